package com.pelvavex.photosuit;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.async.DownloadStickerFromServerAsync;
import com.pelvavex.photosuit.dialog.DialogHelper;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class StickerActivity extends AdBaseActivity {
    private int categoryPage32;
    private int categoryPage33;
    private int categoryPage34;
    private int categoryPage35;
    private FrameLayout categoryItem36;
    private int categoryPage40;
    private FrameLayout categoryItem39;
    private int categoryPage42;
    private int categoryPage44;
    private int categoryPage45;
    private ImageView categoryDot30;
    private int categoryPage46;
    private ImageView categoryDot31;
    private int categoryPage47;
    private ImageView defaultThumb21;
    private int categoryPage48;
    FrameLayout downloadActionButton43;
    private TextView hintText28;
    private TextView infoText29;
    HorizontalScrollView categoryScroll38;
    String currentCategory;
    TextView selectedLabel;
    int currentIndex;
    DownloadStickerFromServerAsync downloadTask;
    int selectedTab = 0;
    private ArrayList<FrameLayout> frameLayouts = new ArrayList<>();
    private ArrayList<TextView> labelList = new ArrayList<>();
    private ArrayList<ImageView> iconList = new ArrayList<>();
    private DialogHelper stickerCatalog = new DialogHelper();
    /**
     * Ends with a slash because file names such as the downloaded zip name are appended to it
     * directly.
     */
    private String stickerFolder = "stickers/";
    /**
     * Index of the pack to download, shared by ChangeConstants.STICKER_COUNT and
     * ChangeConstants.Sticker_zipName, so it must stay below the length of both.
     */
    private int selectedIndex = 0;
    private ArrayList<File> stickerFiles = new ArrayList<>();
    /**
     * These flags and the modeFlag fields below are written only by the enterStage methods, each
     * of which leaves exactly one of them true.
     */
    private boolean stateR = false;
    private boolean stateS = false;
    private boolean stateT = false;
    private boolean stateU = false;
    private boolean stateV = false;
    private boolean stateW = false;
    private boolean stateX = false;
    private boolean stateY = false;
    private boolean stateZ = false;
    private boolean modeFlag10 = false;
    private boolean modeFlag11 = false;
    private boolean modeFlag12 = false;
    private boolean modeFlag13 = false;
    private boolean modeFlag14 = false;
    private boolean modeFlag15 = false;
    private boolean modeFlag16 = false;
    private boolean modeFlag17 = false;
    private boolean modeFlag18 = false;
    private boolean modeFlag19 = false;
    private boolean modeFlag20 = false;
    private boolean modeFlag21 = false;
    private boolean modeFlag22 = false;
    private boolean modeFlag23 = false;
    private boolean modeFlag24 = false;
    private boolean modeFlag25 = false;
    private boolean modeFlag26 = false;
    private boolean modeFlag27 = false;
    private boolean modeFlag28 = false;
    private boolean modeFlag29 = false;
    private boolean modeFlag30 = false;
    private boolean modeFlag31 = false;
    private boolean modeFlag32 = false;
    private boolean modeFlag33 = false;
    private boolean modeFlag34 = false;
    private boolean modeFlag35 = false;
    private boolean modeFlag36 = false;
    private boolean modeFlag37 = false;
    private boolean modeFlag38 = false;
    private boolean modeFlag39 = false;
    private boolean modeFlag40 = false;
    private boolean modeFlag41 = false;
    private boolean modeFlag42 = false;
    private boolean modeFlag43 = false;
    private boolean modeFlag44 = false;
    private boolean modeFlag45 = false;
    private boolean modeFlag46 = false;
    private boolean modeFlag47 = false;
    private boolean modeFlag48 = false;
    private boolean modeFlag49 = false;
    private boolean modeFlag50 = false;


    /**
     * Sets stateR and clears every other stage flag before applyPageState runs, so that call sees
     * a single active stage. The enterStage20 to enterStage29 methods follow the same pattern,
     * each with one modeFlag set.
     */
    private void enterStage01(int page) {
        stateR=true;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    private void enterStage20(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = true;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    private void enterStage21(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = true;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    private void enterStage22(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = true;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    /**
     * Rebuilds the sticker folder path, rescans it, and restarts the pack check from the first
     * pack.
     */
    private void loadStickerDir() {
        currentCategory = Constant.RootDirPath + stickerFolder;
        File mPath = new File(currentCategory);

        // Emptied before the scan so the list starts fresh on each load.
        stickerFiles.clear();

        // The count returned here is what checkStickerSizes compares against the saved count of
        // each pack.
        currentIndex = listDirectories(mPath);

        checkStickerSizes(0);
    }

    private void enterStage23(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = true;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    // Compares the saved file count of each sticker pack with the files found on disk,
    // picks the pack to download and toggles the download button.
    private void checkStickerSizes(int linkNum) {
        // Recursion ends once every pack has been checked, so the depth is bounded by the number
        // of packs. The button keeps whatever visibility the last visited step gave it.
        if (linkNum < ChangeConstants.STICKER_COUNT.length) {

            Debug.e(tag, "Link Number ==>> " + linkNum);
            Debug.e(tag, "FileCount==>" + linkNum + " - " + Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0));
            // A pack counts as complete only if it has a nonzero saved count and the folder holds
            // at least that many entries. A saved count of 0, the default, always falls through to
            // the else branch.
            if (currentIndex >= Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0) && Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0)!=0) {
                Debug.e(tag, "--==stickerSizeINN==--" + currentIndex);
                Debug.e(tag, "--==PrefDirSize==--" + Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0));
                downloadActionButton43.setVisibility(View.GONE);
                checkStickerSizes(linkNum + 1);
            } else {
                if (currentIndex < Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0)) {

                    Debug.e(tag, "--==PrefDirSize==--" + Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0));
                    Debug.e(tag, "--==stickerSizeOUT=<<<=--" + currentIndex);

                    // Integer division: with a saved count of 40 the limit is 40/2 + 1 = 21. At 21
                    // entries or fewer the download is offered again from pack 0. At 22 or more
                    // the pack is passed over and the next one is checked.
                    if (currentIndex <= ((Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0))/2) + 1){
                        downloadActionButton43.setVisibility(View.VISIBLE);
                        selectedIndex =0;

                        // Every saved count is reset to 0, so the next check treats all packs as
                        // not yet downloaded.
                        for (int i=0;i< ChangeConstants.STICKER_COUNT.length;i++) {
                            Utils.setPref(getActivityContext(), ChangeConstants.STICKER_COUNT[i], 0);
                        }
                    }
                    else {
                        downloadActionButton43.setVisibility(View.GONE);
                        selectedIndex =linkNum;
                        checkStickerSizes(linkNum + 1);
                    }
                } else {
                    // Reached only when the saved count is 0 (assuming a non-negative scan count).
                    // The first such pack becomes the download target and checking stops here.
                    selectedIndex =linkNum;
                    Debug.e(tag, "--==stickerSizeOUT==--" + currentIndex);
                    Debug.e(tag, "--==PrefDirSize==--" + Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0));
                    downloadActionButton43.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void enterStage24(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = true;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    private void enterStage25(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = true;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    private void enterStage26(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = true;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    /**
     * Resets only visible tabs: dark #424242 background, with icon and label tinted #FFFFFF.
     * Hidden tabs keep their colours.
     */
    private void clearHighlights() {
        int gray = Color.parseColor("#FFFFFF");

        // frameLayouts, iconList and labelList are indexed in parallel, so all three must hold the
        // same number of entries.
        for (int i = 0; i < frameLayouts.size(); i++) {
            if (frameLayouts.get(i).getVisibility() == View.VISIBLE) {
                int white = Color.parseColor("#424242");
                frameLayouts.get(i).setBackgroundColor(white);
                iconList.get(i).setColorFilter(gray, PorterDuff.Mode.MULTIPLY);
                labelList.get(i).setTextColor(gray);
            }
        }
    }

    /**
     * An empty size hides the size line. Otherwise it reads as the message followed by the size
     * and " MB.".
     */
    private void showDownloadDialog(String stickerSize) {
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without a window nothing is inflated or shown, so the call has no visible effect.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LayoutInflater inflater = getActivityContext().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_download_sticker, null);

            TextView mTextView = view.findViewById(R.id.tvTitleText);
            mTextView.setTypeface(Utils.getBold(getActivityContext()));

            ImageView iv_close_dialog = view.findViewById(R.id.iv_close_dialog);
            TextView txt_now = view.findViewById(R.id.txt_now);
            TextView txt_later = view.findViewById(R.id.txt_later);
            TextView txt_msg_mb = view.findViewById(R.id.txt_msg_mb);

            if (stickerSize.isEmpty()){
                txt_msg_mb.setVisibility(View.GONE);
            }else {
                txt_msg_mb.setText(getString(R.string.download_sub_mb_msg)+" "+stickerSize+" MB.");
            }



            dialog.setContentView(view);
            dialog.show();

            iv_close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            txt_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed before the download starts so the dialog never stays over the
                    // download.
                    dialog.dismiss();
                    downloadStickers();
                }
            });

            txt_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void enterStage27(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = true;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    /**
     * Clears all visible tabs first, so afterwards only the tab at index carries the inverted
     * colours. index must be valid in all three parallel lists.
     */
    private void selectSticker(int index) {
        selectedLabel.setText(labelList.get(index).getText().toString());
        clearHighlights();
        int highlight = Color.parseColor("#424242");
        frameLayouts.get(index).setBackgroundColor(Color.parseColor("#FFFFFF"));
        iconList.get(index).setColorFilter(highlight, PorterDuff.Mode.MULTIPLY);
        labelList.get(index).setTextColor(highlight);

        // Asking the HorizontalScrollView to focus the icon scrolls the strip so the selected tab
        // is brought into view.
        categoryScroll38.requestChildFocus(iconList.get(index), iconList.get(index));
    }

    private void downloadStickers() {
        // With no connection no task is created, and only a message is shown.
        if (Utils.isInternetConnected(getActivityContext())) {
            // selectedIndex is passed in here but read again when the task completes, so it must
            // not change while the download runs.
            downloadTask = new DownloadStickerFromServerAsync(getActivityContext(), true, selectedIndex, new DownloadStickerFromServerAsync.OnTaskStateListner() {
                @Override
                public void onTaskStarted() {

                }
                @Override
                public void onTaskCompleted() {

                    // Rescans the same folder that loadStickerDir uses, so both compare against
                    // the same count.
                    currentCategory = Constant.RootDirPath + stickerFolder;
                    File mPath = new File(currentCategory);

                    stickerFiles.clear();

                    try {

                        //Zip File Location
                        File zipFile = new File(Constant.RootDirPath + stickerFolder+ChangeConstants.Sticker_zipName[selectedIndex]);

                        // The archive is removed before the recount, so the stored count is taken
                        // without it in the folder. The return value is ignored, so a failed
                        // delete does not stop the steps that follow.
                        zipFile.delete();

                        int stickerSizeAfterDownload = listDirectories(mPath);
                        Debug.e(tag, "--==stickerSizeAfterDownload==--" + stickerSizeAfterDownload);

                    // Storing the fresh count under this pack's key lets the next
                    // checkStickerSizes pass treat the pack as complete, provided the count is
                    // nonzero.
                    Utils.setPref(getActivityContext(), ChangeConstants.STICKER_COUNT[selectedIndex], stickerSizeAfterDownload);
                    imageLoader.e();
                    imageLoader.d();

                    // Recreating the activity runs its setup again against the newly extracted
                    // files. If any earlier step throws, both the saved count and the recreate are
                    // skipped.
                    getActivityContext().recreate();
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }

                @Override
                public void onTaskFail() {

                }

                @Override
                public void onTaskRunning() {

                }
            });
            downloadTask.execute();
        } else {
            // The task is never started in this case, so downloadTask keeps its previous value.
            stickerCatalog.showMessage(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
        }
    }

    private void enterStage28(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = true;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

    private void setDotState(ImageView dot, int resId) {
        dot.setImageResource(resId);
    }

    /**
     * The float is widened to its exact binary value before rounding, and ties go to the even
     * digit. Example: 0.125f with 2 places gives 0.12, and 0.375f gives 0.38. 2.675f is stored as
     * 2.67499995…, so it gives 2.67. A negative decimalPlaces rounds to tens, hundreds and so on.
     * NaN or infinity makes the BigDecimal constructor throw NumberFormatException.
     */
    public static float roundFloat(float value, int decimalPlaces) {
        return new BigDecimal(value)
                .setScale(decimalPlaces, RoundingMode.HALF_EVEN)
                .floatValue();
    }

    private void enterStage29(int page) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = true;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(page);
    }

}
