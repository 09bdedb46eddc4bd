/*
 * Runs the photo-editing screen. It takes an image path from the launching intent, shrinks the
 * image, and shows it over a chosen background and frame. Echo effects are applied in background
 * tasks from three values: the effect index, the spacing and the transparency. One click listener
 * drives the toolbar: it toggles panels, steps the effect values, flips the photo, and starts the
 * sticker, text, eraser and background screens. Their results return by request code to
 * onActivityResult and become stickers, a new photo or a new background. Saving captures mainFrame
 * to a file, then opens a share dialog or closes the screen. originalBitmap is the input of every
 * effect and resultBitmap its last output, and hasUnsavedChanges decides whether back asks to
 * save.
 */
package com.pelvavex.photosuit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.hlistview.widget.AdapterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.android.hlistview.widget.HListView;
import com.android.objects.ResponceData;
import com.android.stickerview.StickerView;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.UriHelper;
import com.android.utils.Utils;
import com.app.background.DashboardActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.Object.EchoEffectsClass;
import com.pelvavex.Object.FilterModel;
import com.pelvavex.Object.FrameModel;
import com.pelvavex.Object.MirrorModel;
import com.pelvavex.adapter.EffectAdpater;
import com.pelvavex.adapter.FrameAdapter;
import com.pelvavex.adapter.PixelAdapter;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.pelvavex.photosuit.gesture.GestureTouchListener;
import com.pelvavex.photosuit.gesture.StickerTouchListener;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import com.pelvavex.photosuit.ninepatch.NinePatchHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DashActivity extends AdBaseActivity {
    RelativeLayout canvasContainer;
    ImageView addPhotoButton;
    ImageView eraserButton;
    ImageView emojiButton;
    AppUpdateReceiver updateReceiver;
    /**
     * Base name for the next saved image: a fixed prefix followed by the current time in whole
     * seconds. Both save paths rewrite it just before writing, so two saves within the same second
     * produce the same name.
     */
    private String saveFileName;
    int iconColor;
    private File frameDir;
    ImageView textButton;
    private AlertDialog shareDialog;
    ImageView effectButton;
    private GPUImageLookupFilter appHelper;
    /**
     * Read from the launch intent's "counter" extra. While it is true, each completed loadImage
     * opens the eraser again. Only the eraser-result branch of onActivityResult sets it back to
     * false.
     */
    private boolean openEraserOnLoad;
    Context activityContext;
    ImageView saveButton;
    private jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;
    ImageView spaceMinusIcon;
    /**
     * Latest output of applyEffect. It is written on EffectApplyTask's background thread and reset
     * to the freshly loaded photo by setPhotoBitmap. loadFiltersAsync also shows it in the photo
     * view.
     */
    public Bitmap resultBitmap;
    File selectedFile;
    private String imagePath;
    private EchoEffectsClass effectsProcessor;
    private Bitmap drawingCacheBitmap;
    private float deviceWidth;
    private float deviceHeight;
    private LinearLayout effectsContainer;
    ImageView spacePlusIcon;
    private LinearLayout pixelContainer;
    private LinearLayout frameContainer;
    ImageView frameView;
    private HListView effectsList;
    LinearLayout effectSettingsPanel;
    private HListView pixelList;
    private HListView frameList;
    private EffectAdpater effectAdapter;
    private PixelAdapter pixelAdapter;
    LinearLayout spaceMinusButton;
    private FrameAdapter frameAdapter;
    LinearLayout spacePlusButton;
    private StickerView currentSticker;
    /**
     * Input of every effect. Flip replaces it with a mirrored copy, so every later effect works on
     * the flipped photo until a new photo is loaded.
     */
    private Bitmap originalBitmap;
    private Bitmap previewBitmap;
    LinearLayout transMinusButton;
    LinearLayout transPlusButton;
    int disabledColor;
    ProgressBar progressBar;
    FrameLayout mainFrame;
    FrameLayout backFrame;
    ImageView backgroundView;
    ImageView transMinusIcon;
    ImageView photoView;
    final String imageKey = "image";
    final String imageBackupKey = imageKey + "_backup";
    /**
     * Spacing passed to the echo effects. The space buttons move it in steps of 10 between -50 and
     * 100. Choosing an effect or returning from the eraser resets it to 0.
     */
    int spaceValue = 0;
    int selectedColor;
    /**
     * Position in the 25 filter entries and the selector that applyEffect switches on. A value of
     * 0 shows the photo without an echo effect, and the settings panel stays hidden for it.
     */
    int effectIndex = 0;
    /**
     * Takes only the values 30, 60 and 100. The transparency buttons step between these three, and
     * choosing a new effect puts it back to 60.
     */
    int transparency = 60;
    boolean initialFlag = true;
    /**
     * Set by each edit: a new photo, a sticker, a touch on the photo or a list choice. A
     * successful save clears it. While it is true, onBackPressed opens the save dialog instead of
     * leaving.
     */
    boolean hasUnsavedChanges = false;
    String zipPath;
    String framesPath;
    String rootDir;
    ImageView transPlusIcon;
    ImageView flipButton;
    /**
     * localFileCount is the countFrameFiles result taken at start, and it is -1 until
     * initFrameFolder runs. savedFileCount is the count stored after the last unzip;
     * initFrameFolder compares the two to decide whether frames are copied again.
     */
    int localFileCount = -1;
    int savedFileCount = 0;
    /**
     * Filled by countFrameFiles with every directory and ".data" file it finds. The list is a
     * field, so entries from an earlier walk remain and are counted again by later calls.
     */
    ArrayList<File> fileList = new ArrayList<>();
    private String logTag = getClass().getSimpleName();
    private DialogHelper dialogHelper = new DialogHelper();
    private ArrayList<FrameModel> frameModels = new ArrayList<>();
    private ArrayList<MirrorModel> pixelModels = new ArrayList<>();
    private ArrayList<FilterModel> filterModels = new ArrayList<>();
    /**
     * Written by applyEffect with each effect it runs; it starts at 1.
     */
    private int currentEffect = 1;
    /**
     * filtersLoaded and pixelsLoaded make each list's models load only when its panel is first
     * opened.
     */
    private boolean filtersLoaded = false;
    private boolean pixelsLoaded = false;
    private boolean hasPendingChanges = false;
    /**
     * One listener serves every toolbar button and the photo view; each branch compares the
     * clicked view by identity. A sticker in edit mode leaves edit mode first, so its handles are
     * not left on screen when panels change or the frame is captured.
     */
    View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (currentSticker != null) {
                clearStickerEdit();
                // Tapping the photo while a sticker is current attaches the gesture listener
                // again. Later touches on the photo then still reach stickerTouchListener.
                if (view == photoView) {
                    photoView.setOnTouchListener(new GestureTouchListener(stickerTouchListener));
                }
            }
            clearStickerEdit();
            if (view == spaceMinusButton) {
                Debug.e(logTag, "---space_val:" + spaceValue);
                // Inside the range, the value drops by 10 and the effect re-runs with it. Example:
                // at -40 one press gives -50, starts the task with -50, and then disables minus
                // because -50 is the lower end. Plus is enabled so the user can step back up.
                if (spaceValue >= -50 && spaceValue <= 100) {
                    enableSpacePlus();
                    spaceValue -= 10;
                    Debug.e(logTag, "---EnablePlusSpace:" + spaceValue);
                    new EffectApplyTask(effectIndex, spaceValue, transparency).execute();
                    if (spaceValue == -50){
                        Debug.e(logTag, "---DisableMinusSpace:" + spaceValue);
                        disableSpaceMinus();
                    }
                    enableSpacePlus();
                } else {
                    disableSpaceMinus();
                    Debug.e(logTag, "space_minus >><<" + spaceValue);
                    spaceValue = -50;
                }
            } else if (view == spacePlusButton) {
                // Same as minus but upward. Example: from 90 a press gives 100, runs the effect,
                // and then disables plus at the upper end.
                if (spaceValue >= -50 && spaceValue <= 100) {
                    enableSpaceMinus();
                    spaceValue += 10;
                    Debug.e(logTag, "---+++space_val-" + spaceValue);
                    new EffectApplyTask(effectIndex, spaceValue, transparency).execute();
                    if (spaceValue == 100){
                        Debug.e(logTag, "---DisablePLUSSpace:" + spaceValue);
                        disableSpacePlus();
                    }
                    enableSpaceMinus();
                } else {
                    disableSpacePlus();
                    Debug.e(logTag, "space_plus >><<" + spaceValue);
                    spaceValue = 100;
                }
            } else if (view == transMinusButton) {
                // Steps down 100 → 60 → 30, and reaching 30 disables minus. At 30 the value stays
                // the same but the effect still re-runs with it.
                enableTransPlus();
                if (transparency == 60) {
                    disableTransMinus();
                    transparency = 30;
                }
                else if (transparency == 100) {
                    transparency = 60;
                }
                new EffectApplyTask(effectIndex, spaceValue, transparency).execute();
            } else if (view == transPlusButton) {
                enableTransMinus();
                if (transparency == 30) {
                    transparency = 60;
                }
                else if (transparency == 60) {
                    transparency = 100;
                    disableTransPlus();
                }
                new EffectApplyTask(effectIndex, spaceValue, transparency).execute();
            } else if (view == addPhotoButton) {
                // Background button. It closes the effects panel, counts toward the interstitial
                // ad and loads the 15 background entries once. It then toggles the background list
                // and switches its own look between idle and selected.
                deselectEffectButton();
                noOp();
                try {

                    incrementAndMaybeShowAd();
                    rotateAd();

                    try {
                        if (!pixelsLoaded) {
                            loadPixelsAsync();
                            pixelsLoaded = true;
                        }
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }

                    if (pixelContainer.getVisibility() == View.VISIBLE) {
                        hideView(pixelContainer);
                        try {
                            addPhotoButton.setBackgroundResource(R.drawable.circle_lyalbum);
                            // The idle tint comes from the "APP_COLOR_THEME" preference, default
                            // "#424242". A malformed color string makes parseColor throw, and the
                            // catch only logs it.
                            int heyColor = Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242"));
                            addPhotoButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    } else {
                        showView(pixelContainer);
                        try {
                            addPhotoButton.setBackgroundResource(R.drawable.circle_lyalbum_select);
                            int heyColor = Color.parseColor("#FFFFFF");
                            addPhotoButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == emojiButton) {
                effectSettingsPanel.setVisibility(View.GONE);
                deselectEffectButton();
                deselectAddPhotoButton();
                noOp();
                try {
                    if (effectsContainer.getVisibility() == View.VISIBLE)
                        hideView(effectsContainer);

                    hideBannerAd(false);
                    Intent intent = new Intent(getActivityContext(), StickerActivity.class);

                    processDirectAd(getActivityContext(), new InterstitialCallback() {
                        @Override
                        public void onFinished() {
                                startActivityForResult(intent, 333);
                        }
                    });
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == eraserButton) {
                effectSettingsPanel.setVisibility(View.GONE);
                deselectEffectButton();
                openEraser();
            } else if (view == textButton) {
                effectSettingsPanel.setVisibility(View.GONE);
                deselectEffectButton();
                deselectAddPhotoButton();
                noOp();
                try {
                    if (effectsContainer.getVisibility() == View.VISIBLE)
                        hideView(effectsContainer);

                    hideBannerAd(false);
                    final Intent intent = new Intent(getActivityContext(), TextActivity.class);
                    if (Utils.isInternetConnected(getActivityContext())) {

                        processDirectAd(getActivityContext(), new InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                    startActivityForResult(intent, 444);
                            }
                        });
                    } else {
                        startActivityForResult(intent, 444);
                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == effectButton) {
                effectSettingsPanel.setVisibility(View.GONE);
                deselectAddPhotoButton();
                noOp();
                try {

                    incrementAndMaybeShowAd();
                    rotateAd();

                    try {
                        if (!filtersLoaded) {
                            loadFiltersAsync();
                            filtersLoaded = true;
                        }
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }

                    if (effectsContainer.getVisibility() == View.VISIBLE) {
                        hideView(effectsContainer);
                        try {
                            effectButton.setBackgroundResource(R.drawable.circle_lyalbum);
                            int heyColor = Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242"));
                            effectButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    } else {
                        showView(effectsContainer);
                        if (effectIndex != 0){
                            effectSettingsPanel.setVisibility(View.VISIBLE);
                        } else {
                            effectSettingsPanel.setVisibility(View.GONE);
                        }
                        try {
                            effectButton.setBackgroundResource(R.drawable.circle_lyalbum_select);
                            int heyColor = Color.parseColor("#FFFFFF");
                            effectButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == saveButton) {
                effectSettingsPanel.setVisibility(View.GONE);
                deselectEffectButton();
                deselectAddPhotoButton();
                noOp();
                try {

                    incrementAndMaybeShowAd();
                    rotateAd();

                    if (effectsContainer.getVisibility() == View.VISIBLE)
                        hideView(effectsContainer);
                    processDirectAd(getActivityContext(), new InterstitialCallback() {
                        @Override
                        public void onFinished() {
                                saveImage(true, false);
                        }
                    });
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == flipButton) {
                if (originalBitmap != null) {
                    originalBitmap = flipHorizontal(originalBitmap);
                    new EffectApplyTask(effectIndex, spaceValue, transparency).execute();
                }
            }
        }
    };
    private boolean isProcessing = false;
    /**
     * Handler that the photo view's gesture listener reports to. A finger going down counts as an
     * edit and takes any sticker out of edit mode.
     */
    StickerTouchListener stickerTouchListener = new StickerTouchListener() {
        @Override
        public void onTouchEvent(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                hasUnsavedChanges = true;
                clearStickerEdit();
            }
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {

            }

            if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {

            }
        }
    };
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Handles the sticker action broadcast registered in registerStickerReceiver. A "sticker_path"
     * extra is loaded by loadSticker and added as a new sticker. The same extras can also arrive
     * as a result under request code 333.
     */
    BroadcastReceiver stickerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_DASHEcho Mirror Magic")) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("sticker_path")) {
                    initImageLoader();
                    String sticker_path = extras.getString("sticker_path");
                    Debug.e(logTag, "sticker_path:--NEW " + sticker_path);
                    loadSticker(sticker_path);
                }
            }
        }
    };
    /**
     * saveQuality and saveFormat are passed to Utils.savePicture by both save paths.
     */
    private int saveQuality = 100;
    private String saveFormat = "png";
    /**
     * Used as the name of the asset folder copied at start, of the frames directory under
     * Constant.RootDirPath, and as the base of the "frames.zip" file beside that directory.
     */
    private String frameFolderName = "frames";
    /**
     * Shared by the effects, background and frame lists. In each branch the clicked entry becomes
     * the only selected model, and the whole list is given back to its adapter so the highlight
     * moves.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(com.android.hlistview.widget.AdapterView<?> adapterView,
                      View view, int index, long id) {
            if (adapterView == effectsList) {
                for (int i = 0; i < filterModels.size(); i++) {
                    filterModels.get(i).isSelected = false;
                }
                filterModels.get(index).isSelected = true;
                effectAdapter.addAll(filterModels);
                hasUnsavedChanges = true;
                Debug.e("data", "checkfilter clicxked");
                // A new effect starts from spacing 0 and transparency 60, with all four step
                // buttons enabled again. The task gets the clicked index directly, which is the
                // same value just stored in effectIndex.
                spaceValue = 0;
                effectIndex = index;
                effectsList.smoothScrollToPosition(index);
                effectSettingsPanel.setVisibility(View.VISIBLE);
                if (effectIndex == 0){
                    effectSettingsPanel.setVisibility(View.GONE);
                } else {
                    effectSettingsPanel.setVisibility(View.VISIBLE);
                }
                spaceValue = 0;
                transparency = 60;
                enableTransMinus();
                enableTransPlus();
                enableSpaceMinus();
                enableSpacePlus();
                new EffectApplyTask(index, spaceValue, transparency).execute();

            } else if (adapterView == pixelList) {

                for (int i = 0; i < pixelModels.size(); i++) {
                    pixelModels.get(i).isSelected = false;
                }
                pixelModels.get(index).isSelected = true;
                pixelAdapter.addAll(pixelModels);
                hasUnsavedChanges = true;

                // The resource name is built from the clicked position, while the checks read the
                // model's own name; loadPixelModels builds both from "img_background_" plus the
                // same index. matches() must fit the whole string, so "img_background_10" does not
                // match "img_background_0".
                String imageName = "img_background_" + index;
                String stri = pixelModels.get(index).Pixel;
                Debug.e("string11", "check" + stri);
                if (!stri.matches("img_background_0")) {

                    // Entry 14 does not set a drawable: it opens the background picker under
                    // request code 1235, whose result is decoded into the background view. Entry 0
                    // sets the transparent drawable.
                    if (stri.matches("img_background_14")) {

                        openDashboard();


                    } else {
                        int drawableResourceId = getResources().getIdentifier(imageName, "drawable", getPackageName());
                        backgroundView.setImageResource(drawableResourceId);
                    }

                } else {
                    backgroundView.setImageResource(R.drawable.trans);
                    Debug.e("data", "checkpixl clicxked");

                }
            } else if (adapterView == frameList) {

                for (int i = 0; i < frameModels.size(); i++) {
                    frameModels.get(i).isSelected = false;
                }
                frameModels.get(index).isSelected = true;
                frameAdapter.addAll(frameModels);
                hasUnsavedChanges = true;

                // Frame entries: "border_" plus the position is decoded from the drawables and
                // wrapped as a NinePatchDrawable by NinePatchHelper. It is set as the frame view's
                // background, so it stretches to that view's size. "border_0" sets the transparent
                // drawable instead.
                String imageName = "border_" + index;
                String stri = frameModels.get(index).Frame;
                Debug.e("string11", "check" + stri);
                if (!stri.matches("border_0")) {


                    int imageResource = getResources().getIdentifier(imageName, "drawable", getPackageName());


                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                    NinePatchDrawable drawable = NinePatchHelper.create(getResources(), bitmap);
                    frameView.setBackgroundDrawable(drawable);


                } else {
                    frameView.setBackgroundResource(R.drawable.trans);
                    Debug.e("data", "checkpixl clicxked");
                }
            }
        }
    };

    /**
     * A null bitmap leaves the current background in place, so a failed decode in onActivityResult
     * changes nothing.
     */
    private void setBackgroundBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            backgroundView.setImageBitmap(bitmap);
        }
    }

    /**
     * Every new photo is first shrunk by scaleDownBitmap. That copy becomes the effect input, the
     * preview and the current result, so effects start from the plain photo. Example: a 1200×800
     * bitmap is stored as 900×600. A null bitmap is ignored.
     */
    private void setPhotoBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            originalBitmap = bitmap;
            resultBitmap = bitmap;
            hasUnsavedChanges = true;
            bitmap = scaleDownBitmap(bitmap);
            originalBitmap = bitmap;
            previewBitmap = bitmap;
            resultBitmap = bitmap;
            photoView.setImageBitmap(bitmap);
            photoView.setOnTouchListener(new GestureTouchListener(stickerTouchListener));
        }
    }

    /**
     * First half of frame setup. Assets are copied on a background thread, and onPostExecute then
     * starts unzipFramesInBackground, so unzipping only begins after the copy has finished.
     */
    private void copyFramesInBackground() {
        new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    copyAssetFrames();
                } catch (Exception ex) {
                    Debug.PrintException(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                unzipFramesInBackground();
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before copying. File.delete removes a directory only when
                // it is empty.
                frameDir.delete();
            }
        }.execute();
    }

    /**
     * Writes each file listed under the "frames" asset folder to Constant.RootDirPath under its
     * own name, not into the frames directory. A failure on one file is logged and the loop
     * continues with the next file.
     */
    private void copyAssetFrames() {
        AssetManager assetManager = getAssets();

        String[] files = null;
        try {
            files = assetManager.list(frameFolderName);
        } catch (IOException e) {
            Debug.e("tag", e.getMessage());
        }

        for (String filename : files) {

            System.out.println("File name => " + filename);

            InputStream in = null;
            OutputStream out = null;
            try {

                in = assetManager.open(frameFolderName + "/" + filename);

                Debug.e(logTag, "assets Path : " + frameFolderName + "/" + filename);

                out = new FileOutputStream(Constant.RootDirPath + filename);

                Debug.e(logTag, "Storage Path: " + Constant.RootDirPath + filename);

                copyStream(in, out);
                copyStream(in, out);


                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            } catch (Exception e) {
                Debug.e(logTag, e.getMessage());
            }
        }

    }

    /**
     * Removing the click listener is what blocks further presses; the dim tint and plain circle
     * only show the state. The matching enable method attaches toolbarClickListener again.
     */
    private void disableSpaceMinus() {
        spaceMinusButton.setOnClickListener(null);
        spaceMinusIcon.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY);
        spaceMinusIcon.setBackgroundResource(R.drawable.circle_lyalbum);
    }

    private void disableTransMinus() {
        transMinusButton.setOnClickListener(null);
        transMinusIcon.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY);
        transMinusIcon.setBackgroundResource(R.drawable.circle_lyalbum);
    }

    private void disableSpacePlus() {
        spacePlusButton.setOnClickListener(null);
        spacePlusIcon.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY);
        spacePlusIcon.setBackgroundResource(R.drawable.circle_lyalbum);
    }

    private void disableTransPlus() {
        transPlusButton.setOnClickListener(null);
        transPlusIcon.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY);
        transPlusIcon.setBackgroundResource(R.drawable.circle_lyalbum);
    }

    /**
     * Maps 1..24 to EchoEffect1..EchoEffect24 on the original photo with the given spacing and
     * transparency. Both 0 and any other value return the original unchanged. It runs on
     * EffectApplyTask's background thread and also stores the output in resultBitmap. If an effect
     * throws, resultBitmap was already set to null, so null is returned and the photo view keeps
     * its previous image.
     */
    private Bitmap applyEffect(int effectFlag, int valueSpace, int transpaVal) {
        try {


         if (effectFlag == 0) {
                currentEffect = effectFlag;
                resultBitmap = originalBitmap;
            } else if (effectFlag == 1) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect1(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 2) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect2(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 3) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect3(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 4) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect4(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 5) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect5(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 6) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect6(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 7) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect7(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 8) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect8(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 9) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect9(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 10) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect10(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 11) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect11(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 12) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect12(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 13) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect13(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 14) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect14(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 15) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect15(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 16) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect16(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 17) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect17(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 18) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect18(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 19) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect19(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 20) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect20(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 21) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect21(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 22) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect22(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 23) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect23(originalBitmap, valueSpace, transpaVal);
            } else if (effectFlag == 24) {
                resultBitmap = null;
                currentEffect = effectFlag;
                resultBitmap = effectsProcessor.EchoEffect24(originalBitmap, valueSpace, transpaVal);
            } else {
                resultBitmap = originalBitmap;
            }
        } catch (Exception ex){
                Debug.PrintException(ex);
        }
        return resultBitmap;
    }

    /**
     * Reattaches toolbarClickListener and gives the icon the white selected tint and selected
     * circle; the other three enable methods work the same way for their buttons.
     */
    private void enableSpaceMinus() {
        spaceMinusButton.setOnClickListener(toolbarClickListener);
        spaceMinusIcon.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
        spaceMinusIcon.setBackgroundResource(R.drawable.circle_lyalbum_select);
    }

    private void enableTransMinus() {
        transMinusButton.setOnClickListener(toolbarClickListener);
        transMinusIcon.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
        transMinusIcon.setBackgroundResource(R.drawable.circle_lyalbum_select);
    }

    private void enableSpacePlus() {
        spacePlusButton.setOnClickListener(toolbarClickListener);
        spacePlusIcon.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
        spacePlusIcon.setBackgroundResource(R.drawable.circle_lyalbum_select);
    }

    private void enableTransPlus() {
        transPlusButton.setOnClickListener(toolbarClickListener);
        transPlusIcon.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
        transPlusIcon.setBackgroundResource(R.drawable.circle_lyalbum_select);
    }

    /**
     * Builds 25 entries, "echoeffect_0" to "echoeffect_24", one for each applyEffect index, so a
     * list position equals an effect index.
     */
    private void loadFilterModels() {
        filterModels.clear();
        for (int i = 0; i < 25; i++) {
            filterModels.add(new FilterModel("echoeffect_" + i, false));
        }
    }

    /**
     * Builds 15 background entries, "img_background_0" to "img_background_14". The click handler
     * treats 0 (transparent) and 14 (open picker) differently from the rest.
     */
    private void loadPixelModels() {
        pixelModels.clear();
        for (int i = 0; i < 15; i++) {
            String imageName = "img_background_" + i;
            pixelModels.add(new MirrorModel(imageName, false));
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Closing both streams is left to the caller.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Does nothing when registration never created the receiver. Errors are only logged, so
     * onDestroy goes on with its other cleanup.
     */
    private void unregisterUpdateReceiver() {
        try {
            if (updateReceiver != null) {
                LocalBroadcastManager.getInstance(getActivityContext()).unregisterReceiver(updateReceiver);
            }
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

    /**
     * Called both on onCreate's early exit and in onDestroy. Any exception from the platform call
     * is only printed.
     */
    private void unregisterStickerReceiver() {
        try {
            unregisterReceiver(stickerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a visible dialog, cancels it and drops the reference. showShareDialog and every
     * share button call it first, so at most one share dialog is kept.
     */
    private void dismissShareDialog() {
        try {
            if (shareDialog != null) {
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                shareDialog.cancel();
                shareDialog = null;
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Glide decodes the file off the main thread and delivers the bitmap on it. The callback
     * installs the photo, hides the progress indicators and, while openEraserOnLoad is true, opens
     * the eraser. onLoadCleared is empty, so the photo stays set when Glide clears the target.
     */
    private void loadImage(String file_path) {
        Debug.e(logTag, "file_path:" + file_path);
        Glide.with(this).asBitmap().load(new File(file_path)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                setPhotoBitmap(bitmap);
                showProgress(false);
                if (openEraserOnLoad) {
                    openEraser();
                }
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Closes the background and effects panels and hides the banner before leaving. When a
     * connection exists, the start waits for the interstitial step to finish.
     */
    private void openEraser() {
        deselectAddPhotoButton();
        noOp();
        try {
            if (effectsContainer.getVisibility() == View.VISIBLE)
                hideView(effectsContainer);
            hideBannerAd(false);
            final Intent intent = new Intent(getActivityContext(), EraserActivity.class);
            // The eraser receives the last path in savedPaths. The result comes back under request
            // code 3330.
            intent.putExtra("eraser_path", (savedPaths.get(savedPaths.size() - 1)));

            if (Utils.isInternetConnected(getActivityContext())) {
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                            startActivityForResult(intent, 3330);
                    }
                });
            } else {
                startActivityForResult(intent, 3330);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * preScale(-1, 1) mirrors along the x axis. createBitmap applies it to a new bitmap with the
     * same width and height and filtering on, and the source bitmap is left as it was.
     */
    public static Bitmap flipHorizontal(Bitmap source) {
        Bitmap bitmap = source;
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * On TIRAMISU and later, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching
     * the receiver. Older versions use the two-argument form.
     */
    private void registerStickerReceiver() {
        try {
            IntentFilter stickerFilter = new IntentFilter("ACTION_DASHEcho Mirror Magic");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(stickerReceiver, stickerFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(stickerReceiver, stickerFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process. The action is the
     * package name followed by ".UPDATE_ACTION", and AppUpdateReceiver checks the same string.
     */
    private void registerUpdateReceiver() {
        try {
            updateReceiver = new AppUpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getActivityContext().getPackageName() + ".UPDATE_ACTION");
            LocalBroadcastManager.getInstance(DashActivity.this.getActivityContext()).registerReceiver(updateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the frame paths, creates the frames folder and decides whether to copy frames.
     * Because && binds tighter than ||, copying starts when the stored count differs from the
     * counted one, or when both are 0. In either case it starts only when frames has no "stickers"
     * folder. Example: on a first run the folder is empty, the preference defaults to 0, so 0 and
     * 0 start the copy.
     */
    private void initFrameFolder() {
        framesPath = Constant.RootDirPath + frameFolderName;
        rootDir = Constant.RootDirPath;
        zipPath = Constant.RootDirPath + frameFolderName + ".zip";
        frameDir = new File(framesPath);
        if (!frameDir.exists()) {
            frameDir.mkdirs();
        }
        localFileCount = countFrameFiles(frameDir);
        savedFileCount = Utils.getPref(this, "FRAME_FILE_TOTAL_COUNT", localFileCount);
        Debug.v(logTag, "TotalFileCount==>" + localFileCount);
        if ((savedFileCount != localFileCount || localFileCount == 0 && savedFileCount == 0)
                && !new File(frameDir + "/stickers").exists()) {
            copyFramesInBackground();
        }


    }

    /**
     * Needs imagePath set by onCreate, because it ends by loading that path. It shows the progress
     * indicator, which loadImage hides once the photo is in. Colors are fixed here: icons
     * "#424242", disabled "#4D4D4D" and selected white.
     */
    private void initViews() {
        showProgress(true);
        iconColor = Color.parseColor("#424242");
        disabledColor = Color.parseColor("#4D4D4D");
        selectedColor = Color.parseColor("#FFFFFF");

        spaceMinusIcon = (ImageView) findViewById(R.id.img_space_minus);
        spacePlusIcon = (ImageView) findViewById(R.id.img_space_plus);
        transMinusIcon = (ImageView) findViewById(R.id.img_trans_minus);
        transPlusIcon = (ImageView) findViewById(R.id.img_trans_plus);
        mainFrame = (FrameLayout) findViewById(R.id.layout_main_frame);
        effectSettingsPanel = (LinearLayout) findViewById(R.id.ff_echo_pro);
        backFrame = (FrameLayout) findViewById(R.id.back_frame);
        backFrame.setOnClickListener(toolbarClickListener);
        backgroundView = (ImageView) findViewById(R.id.img_main_background);
        canvasContainer = (RelativeLayout) findViewById(R.id.canvasView);
        spaceMinusButton = (LinearLayout) findViewById(R.id.space_minus);
        spacePlusButton = (LinearLayout) findViewById(R.id.space_plus);

        spaceMinusButton.setOnClickListener(toolbarClickListener);
        spacePlusButton.setOnClickListener(toolbarClickListener);

        transMinusButton = (LinearLayout) findViewById(R.id.trans_minus);
        transPlusButton = (LinearLayout) findViewById(R.id.trans_plus);

        transMinusButton.setOnClickListener(toolbarClickListener);
        transPlusButton.setOnClickListener(toolbarClickListener);

        addPhotoButton = (ImageView) findViewById(R.id.img_add_photo);
        addPhotoButton.setOnClickListener(toolbarClickListener);

        eraserButton = (ImageView) findViewById(R.id.img_eraser);
        eraserButton.setOnClickListener(toolbarClickListener);

        emojiButton = (ImageView) findViewById(R.id.img_emoji);
        emojiButton.setOnClickListener(toolbarClickListener);

        textButton = (ImageView) findViewById(R.id.img_textplus);
        textButton.setOnClickListener(toolbarClickListener);

        effectButton = (ImageView) findViewById(R.id.img_effect);
        effectButton.setOnClickListener(toolbarClickListener);

        saveButton = (ImageView) findViewById(R.id.img_save);
        saveButton.setOnClickListener(toolbarClickListener);

        flipButton = (ImageView) findViewById(R.id.img_flip);
        flipButton.setOnClickListener(toolbarClickListener);

        photoView = (ImageView) findViewById(R.id.pixels);
        photoView.setImageBitmap(null);
        photoView.setOnClickListener(toolbarClickListener);
        frameView = (ImageView) findViewById(R.id.frame);

        frameView.setImageBitmap(null);
        try {
            addPhotoButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            eraserButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            emojiButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            textButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            effectButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            saveButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            flipButton.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            backgroundView.setOnTouchListener(null);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        effectsContainer = (LinearLayout) findViewById(R.id.effects_hor);
        effectsList = (HListView) findViewById(R.id.effects_layout);
        effectAdapter = new EffectAdpater(getActivityContext());
        effectsList.setAdapter(effectAdapter);
        effectsList.setOnItemClickListener(itemClickListener);
        pixelContainer = (LinearLayout) findViewById(R.id.pixel_hor);
        pixelList = (HListView) findViewById(R.id.pixel_layout);
        pixelAdapter = new PixelAdapter(getActivityContext());
        pixelList.setAdapter(pixelAdapter);
        pixelList.setOnItemClickListener(itemClickListener);
        frameContainer = (LinearLayout) findViewById(R.id.frame_hor);
        frameList = (HListView) findViewById(R.id.frame_layout);
        frameAdapter = new FrameAdapter(getActivityContext());
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(itemClickListener);
        loadImage(imagePath);

        // The banner is set up only when a connection exists; onActivityResult repeats this after
        // each returning screen.
        if (Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(R.id.adLayout);
        }


    }


    /**
     * Hides the effects list and its settings panel at once, without the fade used by hideView. It
     * also gives the effects button its idle theme tint.
     */
    private void deselectEffectButton() {
        try {
            effectsContainer.setVisibility(View.INVISIBLE);
            effectSettingsPanel.setVisibility(View.GONE);
            effectButton.setBackgroundResource(R.drawable.circle_lyalbum);
            int heyColor = Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242"));
            effectButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    private void noOp() {
    }

    /**
     * Hides the background list at once and gives its button the idle theme tint.
     */
    private void deselectAddPhotoButton() {
        try {
            pixelContainer.setVisibility(View.INVISIBLE);
            addPhotoButton.setBackgroundResource(R.drawable.circle_lyalbum);
            int heyColor = Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242"));
            addPhotoButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Keeps one sticker in edit mode at a time: the previous sticker leaves edit mode before the
     * new one enters it. A null argument makes setInEdit throw, and the exception is only logged.
     */
    private void setCurrentSticker(StickerView mCurrentSticker) {
        try {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
            currentSticker = mCurrentSticker;
            currentSticker.setInEdit(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Fills the models off the UI thread and gives them to the adapter in onPostExecute. Entry 1
     * is marked selected, matching effect 1, which the eraser result applies. Because
     * loadFilterModels adds 25 entries, the first branch is the one taken. The photo view is also
     * refreshed with resultBitmap.
     */
    private void loadFiltersAsync() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    loadFilterModels();
                } catch (Exception ex) {
                    Debug.PrintException(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (filterModels.size() > 1) {
                    filterModels.get(1).isSelected = true;
                    photoView.setImageBitmap(resultBitmap);
                } else {
                    filterModels.get(0).isSelected = true;
                }
                effectAdapter.addAll(filterModels);
                showProgress(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress(true);
            }
        }.execute();
    }

    /**
     * Same pattern as loadFiltersAsync. Entry 1 is only marked selected in the list; the
     * background view is not changed here.
     */
    private void loadPixelsAsync() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    loadPixelModels();
                } catch (Exception ex) {
                    Debug.PrintException(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (pixelModels.size() > 1) {
                    pixelModels.get(1).isSelected = true;
                } else {
                    pixelModels.get(0).isSelected = true;
                }
                pixelAdapter.addAll(pixelModels);
                showProgress(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress(true);
            }
        }.execute();
    }


    public void showShareDialog(final Activity activity, final String filePath) {
        try {
            dismissShareDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(Utils.GetDialogContext(activity));

            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_share_photo_layout, null);
            builder.setView(dialogView);


            final ImageView cropPhoto = (ImageView) dialogView.findViewById(R.id.crop_photo);
            if (filePath.startsWith("file://")) {

                MemoryCacheUtils.removeFromCache(filePath, imageLoader.getMemoryCache());
                DiskCacheUtils.removeFromCache(filePath, imageLoader.getDiskCache());
                imageLoader.displayImage(filePath, cropPhoto);
            } else {
                ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>)
                        Glide.with(DashActivity.this).asBitmap().load(new File(filePath))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).
                        into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                cropPhoto.setImageBitmap(resource);
                            }
                        });

            }

            // Each app-specific button closes the dialog, shows progress and passes the file with
            // that app's package to ChangeConstants.shareImageDialog. Further down, each button is
            // hidden when its package is not installed.
            final ImageView shareFacebookView = (ImageView) dialogView.findViewById(R.id.share_facebook);
            shareFacebookView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dismissShareDialog();
                        showProgress(true);
                        ChangeConstants.shareImageDialog(activity, filePath, getString(R.string.app_name), "com.facebook.katana");
                    } catch (Exception ex) {
                        Debug.PrintException(ex);
                    }
                }
            });

            ImageView shareWhatsappView = (ImageView) dialogView.findViewById(R.id.share_whatup);
            shareWhatsappView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dismissShareDialog();
                        showProgress(true);
                        ChangeConstants.shareImageDialog(activity, filePath, getString(R.string.app_name), "com.whatsapp");
                    } catch (Exception ex) {
                        Debug.PrintException(ex);
                    }
                }
            });

            ImageView shareInstagram = (ImageView) dialogView.findViewById(R.id.share_instagram);
            shareInstagram.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dismissShareDialog();
                        showProgress(true);
                        ChangeConstants.shareImageDialog(activity, filePath, getString(R.string.app_name), "com.instagram.android");
                    } catch (Exception ex) {
                        Debug.PrintException(ex);
                    }
                }
            });
            ImageView shareGoogleView = (ImageView) dialogView.findViewById(R.id.share_gplus);
            shareGoogleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dismissShareDialog();
                        showProgress(true);
                        ChangeConstants.shareImageDialog(activity, filePath, getString(R.string.app_name), "com.google.android.apps.plus");
                    } catch (Exception ex) {
                        Debug.PrintException(ex);
                    }
                }
            });

            ImageView shareTwitter = (ImageView) dialogView.findViewById(R.id.share_twitter);
            shareTwitter.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dismissShareDialog();
                        showProgress(true);
                        ChangeConstants.shareImageDialog(activity, filePath, getString(R.string.app_name), "com.twitter.android");
                    } catch (Exception ex) {
                        Debug.PrintException(ex);
                    }
                }
            });
            // The generic button calls the shareImageDialog overload that takes no package name.
            ImageView shareOtherView = (ImageView) dialogView.findViewById(R.id.share_other);
            shareOtherView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        dismissShareDialog();
                    } catch (Exception ex) {
                        Debug.PrintException(ex);
                    }
                    showProgress(true);
                    ChangeConstants.shareImageDialog(activity, filePath, getString(R.string.app_name));
                }
            });
            // Close leaves the editor for StartActivity with the CLEAR_TOP and CLEAR_TASK flags.
            // Back only closes the dialog and stays on this screen.
            ImageView cancel_img = (ImageView) dialogView.findViewById(R.id.iv_close_dialog_ss);
            cancel_img.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            cancel_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissShareDialog();
                    Intent sdIntent = new Intent(DashActivity.this, StartActivity.class);
                    sdIntent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(sdIntent);

                }
            });
            ImageView back_img = (ImageView) dialogView.findViewById(R.id.iv_back_dialog_ss);
            back_img.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            back_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissShareDialog();
                }
            });
            // The button and its label both run setAsPicture on the same saved file.
            Button setAsButton = (Button) dialogView.findViewById(R.id.btn_setAs);
            setAsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(logTag, "file://" + filePath);
                    setAsPicture(filePath);

                }
            });
            TextView setAsTxt = (TextView) dialogView.findViewById(R.id.txt_setAs);
            setAsTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(logTag, "file://" + filePath);
                    setAsPicture(filePath);

                }
            });
            // Visibility is set after the listeners, according to whether each target package is
            // installed.
            if (Utils.isAppInstalled(activity, "com.facebook.katana")) {
                shareFacebookView.setVisibility(View.VISIBLE);
            } else {
                shareFacebookView.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.whatsapp")) {
                shareWhatsappView.setVisibility(View.VISIBLE);
            } else {
                shareWhatsappView.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.instagram.android")) {
                shareInstagram.setVisibility(View.VISIBLE);
            } else {
                shareInstagram.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.google.android.apps.plus")) {
                shareGoogleView.setVisibility(View.VISIBLE);
            } else {
                shareGoogleView.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.twitter.android")) {
                shareTwitter.setVisibility(View.VISIBLE);
            } else {
                shareTwitter.setVisibility(View.GONE);
            }

            // getWindow is called after create, once the dialog has its window. A transparent
            // window background lets the custom layout's own shape show.
            shareDialog = builder.create();
            shareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            shareDialog.show();
            int heyColor = Color.parseColor(Utils.getPref(activity, "APP_COLOR_THEME", "#424242"));
            shareDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(heyColor);
            shareDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(heyColor);

        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

    /**
     * Starts the background picker under request code 1235, and onActivityResult decodes its
     * "image_path" into the background view. It is also called when the read/write permission
     * result arrives.
     */
    public void openDashboard() {
        try {
            Intent intent = new Intent(getActivityContext(), DashboardActivity.class);
            startActivityForResult(intent, 1235);
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

    /**
     * Full-screen, untitled dialog opened by back while there are unsaved changes. Close only
     * dismisses it. Save adds one to the "save_image_count" preference and runs SaveImageTask with
     * both flags set, which toasts and finishes on success. Exit starts StartActivity and finishes
     * this screen, after the interstitial step when a connection exists. If the dialog has no
     * window, nothing is shown.
     */
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(Utils.GetDialogContext(getActivityContext()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            View layout = getLayoutInflater().inflate(R.layout.dialog_save_change, null);
            TextView toptxt = (TextView) layout.findViewById(R.id.tvTitleText);
            toptxt.setTypeface(Utils.getBold(getActivityContext()));
            final ImageView closeBtn = (ImageView) layout.findViewById(R.id.iv_close_dialog);
            final TextView saveTxt = (TextView) layout.findViewById(R.id.txt_save);
            final TextView exitTxt = (TextView) layout.findViewById(R.id.txt_exit);


            dialog.setContentView(layout);


            dialog.show();


            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    incrementAndMaybeShowAd();
                    rotateAd();
                    dialog.dismiss();


                }
            });
            saveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    incrementAndMaybeShowAd();
                    rotateAd();

                    Utils.setPref(getActivityContext(), "save_image_count", Utils.getPref(getActivityContext(), "save_image_count", 0) + 1);

                    dialog.dismiss();
                    new SaveImageTask(true, true).execute(mainFrame);
                }
            });
            exitTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    incrementAndMaybeShowAd();
                    rotateAd();
                    dialog.dismiss();
                    final Intent i = new Intent(DashActivity.this, StartActivity.class);
                    i.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    if (Utils.isInternetConnected(getActivityContext())) {
                        processDirectAd(getActivityContext(), new InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                startActivity(i);
                                getActivityContext().finish();
                            }
                        });
                    } else {
                        startActivity(i);
                        getActivityContext().finish();
                    }
                }
            });
        }
    }

    /**
     * Extracts every entry below location, copying through 2 KB buffers and creating parent
     * folders as needed; a directory entry only gets its folders. Any exception stops the whole
     * extraction and is logged, and files written before it stay.
     */
    public void unzipFrames(String zipFile, String location) {
        try {
            File file = new File(zipFile);
            ZipFile zipfile = new ZipFile(file);
            new File(location).mkdir();
            // The canonical folder path ends with a separator, so a sibling folder whose name
            // starts the same way does not pass the prefix test.
            String locationPath = new File(location).getCanonicalPath() + File.separator;
            for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String runningPath = entry.getName();
                // skip entries that would resolve outside the destination folder
                if (!new File(location, runningPath).getCanonicalPath().startsWith(locationPath)) {
                    continue;
                }
                File addedFile = new File(location, runningPath);
                addedFile.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    BufferedInputStream bis = new BufferedInputStream(zipfile.getInputStream(entry));
                    int currentByte;
                    // buffer for writing file
                    byte data[] = new byte[2048];
                    FileOutputStream fos = new FileOutputStream(addedFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos, 2048);
                    while ((currentByte = bis.read(data, 0, 2048)) != -1) {
                        bos.write(data, 0, currentByte);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                }
            }
        } catch (Exception e) {
            Debug.e(logTag, "ERROR: " + e.getMessage());
        }
    }

    /**
     * Extracts RootDirPath plus "frames.zip" into RootDirPath. It then stores the new frame count
     * in "FRAME_FILE_TOTAL_COUNT", which initFrameFolder compares on the next start. Finally it
     * deletes the zip, retrying through the canonical path and then the app's private file store
     * while the file still exists.
     */
    public void unzipFramesInBackground() {
        new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    unzipFrames(zipPath, rootDir);
                } catch (Exception ex) {
                    Debug.PrintException(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Utils.setPref(getActivityContext(), "FRAME_FILE_TOTAL_COUNT", countFrameFiles(frameDir));
                File file = new File(zipPath);
                file.delete();
                if (file.exists()) {
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (file.exists()) {
                        getApplicationContext().deleteFile(file.getName());
                    }
                }
            }

            @Override
            protected void onProgressUpdate(String... values) {
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }.execute();
    }

    /**
     * Fades to transparent over 100 ms and only then sets INVISIBLE, so the view keeps its layout
     * space. Alpha stays at 0 until showView fades it back.
     */
    public void hideView(final View view) {
        view.animate().alpha(0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Walks fileDir recursively, adding each directory and each file ending in ".data" to
     * fileList, and returns the list's total size. Example: on a first call, a folder with one
     * subfolder holding two ".data" files and one ".png" gives 3. A missing or empty folder adds
     * nothing.
     */
    public int countFrameFiles(File fileDir) {

        File[] allFiles = fileDir.listFiles();
        if (allFiles != null && allFiles.length > 0) {
            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].isDirectory()) {
                    fileList.add(allFiles[i]);
                    countFrameFiles(allFiles[i]);
                } else {
                    if (allFiles[i].getName().endsWith(".data")) {
                        fileList.add(allFiles[i]);
                    }
                }
            }
        }


        return fileList.size();
    }

    /**
     * Wraps the bitmap in a StickerView that fills canvasContainer, centered, and makes it the
     * current sticker. Delete removes it from both the container and stickerViews. Edit moves edit
     * mode from the current sticker to the touched one.
     */
    public void addStickerBitmap(Bitmap photoImg) {
        if (photoImg != null) {
            try {
                hasUnsavedChanges = true;
                final StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(photoImg);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        stickerViews.remove(stickerView);
                        canvasContainer.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView sticker) {
                        currentSticker.setInEdit(false);
                        currentSticker = sticker;
                        hasUnsavedChanges = true;
                        currentSticker.setInEdit(true);
                    }
                });
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                canvasContainer.addView(stickerView, param);
                stickerViews.add(stickerView);
                setCurrentSticker(stickerView);
            } catch (Exception ex) {
                Debug.PrintException(ex);
            }
        }
    }

    /**
     * Routes each returning screen by request code. Most branches set the banner up again when a
     * connection exists, because launching those screens hid it. Progress is hidden for every
     * result.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showProgress(false);
        Debug.e(logTag, "onClick:requestCode " + requestCode);
        Debug.e(logTag, "onClick:resultCode " + resultCode);


        // Text result: the file at "text_path" is decoded and added as a sticker. A failed decode
        // returns null, and nothing is added.
        if (requestCode == 444) {

            if (Utils.isInternetConnected(getActivityContext())) {
                setupBannerAd(R.id.adLayout);
            }

            if (resultCode == DashActivity.RESULT_OK) {

                if (data != null) {
                    if (data.getExtras() != null && data.getExtras().containsKey("text_path")) {
                        String text_path = data.getStringExtra("text_path");
                        if (text_path != null && text_path.length() != 0) {

                            try {
                                Bitmap photoImg = BitmapFactory
                                        .decodeFile(text_path);

                                if (photoImg != null) {
                                    Debug.e(logTag, "decodeFile getHeight is " + photoImg.getHeight());
                                    Debug.e(logTag, "decodeFile getHeight is " + photoImg.getWidth());
                                    addStickerBitmap(photoImg);
                                }

                            } catch (Exception ex) {
                                Debug.PrintException(ex);
                            }
                        }
                    }
                }

            }
        } else if (requestCode == 3330) {
            if (Utils.isInternetConnected(getActivityContext())) {
                setupBannerAd(R.id.adLayout);
            }
            if (resultCode == Activity.RESULT_OK) {
                showProgress(false);
                if (data != null) {
                    if (data.getExtras() != null && data.getExtras().containsKey("eraser_path")) {
                        String eraser_path = data.getStringExtra("eraser_path");
                        if (eraser_path != null) {
                            try {
                                ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>)
                                        Glide.with(DashActivity.this).asBitmap().load(new File(eraser_path))
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).
                                        into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onLoadCleared(Drawable drawable) {
                                            }

                                            @Override
                                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                showProgress(false);
                                                setPhotoBitmap(bitmap);
                                                spaceValue = 0;
                                                effectIndex = 1;
                                                new EffectApplyTask(effectIndex, spaceValue, transparency).execute();
                                                // The effect list is loaded on first use.
                                                // openEraserOnLoad is cleared here, so later
                                                // loadImage calls no longer reopen the eraser.
                                                if (effectsContainer.getVisibility() == View.VISIBLE ||openEraserOnLoad) {

                                                    try {
                                                        if (!filtersLoaded) {
                                                            loadFiltersAsync();
                                                            filtersLoaded = true;
                                                        }
                                                    } catch (Exception e) {
                                                        Debug.PrintException(e);
                                                    }


                                                    showView(effectsContainer);
                                                    effectButton.setBackgroundResource(R.drawable.circle_lyalbum_select);
                                                    int heyColor = Color.parseColor("#FFFFFF");
                                                    effectButton.setColorFilter(heyColor, PorterDuff.Mode.MULTIPLY);
                                                    openEraserOnLoad=false;
                                                }

                                                showView(effectsContainer);
                                                effectSettingsPanel.setVisibility(View.VISIBLE);
                                            }
                                        });

                            } catch (Exception e) {
                                Debug.PrintException(e);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 292) {
            if (Utils.isInternetConnected(getActivityContext())) {
                setupBannerAd(R.id.adLayout);
            }
            if (resultCode == Activity.RESULT_OK) {
                incrementAndMaybeShowAd();
                rotateAd();
                if (data != null) {
                    if (data.getData() != null) {
                        Uri fileUri = data.getData();
                        Debug.e(logTag, "tmp_fileUri : " + fileUri.getPath());
                        String selectedImagePath = UriHelper.getPath(getActivityContext(), fileUri);
                        if (selectedImagePath != null && selectedImagePath.length() != 0) {
                            Debug.e(logTag, "selectedImagePath : " + selectedImagePath);
                            selectedFile = new File(selectedImagePath);
                            Debug.e(logTag, "fileUri : " + selectedFile.getAbsolutePath());
                        }
                    }


                }

                if (selectedFile != null && selectedFile.exists()) {
                    imagePath = selectedFile.getAbsolutePath();

                    Debug.e(logTag, "file_path::" + imagePath);
                    loadImage(imagePath);

                } else {
                    dialogHelper.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));
                }


            }
        } else if (requestCode == 393) {
            if (Utils.isInternetConnected(getActivityContext())) {
                setupBannerAd(R.id.adLayout);
            }

            if (resultCode == DashActivity.RESULT_OK) {

                if (data != null) {
                    if (data.getExtras() != null && data.getExtras().containsKey("cropp_path")) {
                        String text_path = data.getStringExtra("cropp_path");
                        if (text_path != null && text_path.length() != 0) {
                            loadImage(text_path);
                        }
                    }
                }

            }
        } else if (requestCode == 1235) {
            if (Utils.isInternetConnected(getActivityContext())) {
                setupBannerAd(R.id.adLayout);
            }
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getExtras() != null) {
                        Debug.e(logTag, "onActivityResult: getextra : " + data.getStringExtra("image_path"));
                        if (data.getExtras().containsKey("image_path")) {
                            final String selectedImagePath = data.getStringExtra("image_path");
                            if (selectedImagePath != null && selectedImagePath.length() != 0) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                setBackgroundBitmap(BitmapFactory.decodeFile(selectedImagePath, options));
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 333) {
            if (data != null && data.getAction() != null && data.getAction().equals("ACTION_DASHEcho Mirror Magic")) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("sticker_path")) {
                    initImageLoader();
                    String sticker_path = extras.getString("sticker_path");
                    Debug.e(logTag, "sticker_path:--NEW " + sticker_path);
                    loadSticker(sticker_path);
                }
            }
        }

    }

    /**
     * Handles back in three steps: an open effects panel is closed first, then unsaved changes
     * open the save dialog, and otherwise StartActivity is started. super.onBackPressed is never
     * called.
     */
    @Override
    public void onBackPressed() {

        if (effectsContainer.getVisibility() == View.VISIBLE) {
            deselectEffectButton();
            noOp();
            deselectAddPhotoButton();
            hideView(effectsContainer);
        } else if (hasUnsavedChanges) {
            clearStickerEdit();
            showSaveDialog();
        } else {
            final Intent i = new Intent(DashActivity.this, StartActivity.class);
            i.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preference value 1 selects landscape with no title bar and full screen.
        // requestWindowFeature must come before setContentView, which is why this block runs
        // first.
        if (Utils.getPref(getActivityContext(), "ORIENTATION", 0) == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_dash);
        progressBar = (ProgressBar) findViewById(R.id.pv_main);
        progressBar.setVisibility(View.GONE);
        activityContext = DashActivity.this;
        deviceHeight = Utils.getDeviceHeight(getActivityContext());
        deviceWidth = Utils.getDeviceWidth(getActivityContext());
        // The receiver is registered before the extras are checked, so the early exit below
        // unregisters it again.
        registerStickerReceiver();
        // Without the "image_uri" extra the activity finishes and onCreate returns at once.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("image_uri")) {
            imagePath = getIntent().getExtras().getString("image_uri");
            openEraserOnLoad = getIntent().getExtras().getBoolean("counter");
            addImage(imagePath);
        } else {
            unregisterStickerReceiver();
            finish();
            return;
        }

        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.replace("file://", "");
        }
        initImageLoader();

        registerUpdateReceiver();
        initFrameFolder();
        appHelper = new GPUImageLookupFilter();
        gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(getActivityContext());
        // The effect processor must exist before initViews, whose photo load can lead to effect
        // tasks that call applyEffect.
        effectsProcessor = new EchoEffectsClass();
        initViews();
    }

    /**
     * Clears the background bitmap, unregisters both receivers and hides the banner before
     * super.onDestroy. A failure in any step is logged, and the steps after it are skipped.
     */
    @Override
    public void onDestroy() {
        try {
            Debug.e(logTag, "On Destroy");
            backgroundView.setImageBitmap(null);
            unregisterStickerReceiver();
            hideBannerAd(true);

            unregisterUpdateReceiver();

        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Debug.e(logTag, "On Pause");
        super.onPause();
    }

    /**
     * Only the read/write permission request code leads on to the background picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.READ_WRITE_PERMISSION_TATTOOIDES) {
            openDashboard();
        }
    }

    /**
     * The capture happens in onPreExecute on the UI thread, and the file write happens in the
     * background. closeAfter takes priority over showShare. A null or empty path only hides
     * progress, with no message shown.
     */
    private class SaveImageTask extends AsyncTask<FrameLayout, Void, String> {
        String stiker_path = null;
        Bitmap capturedBitmap = null;
        final boolean showShare;
        final boolean closeAfter;

        public SaveImageTask(boolean showShare, boolean closeAfter) {
            this.showShare = showShare;
            this.closeAfter = closeAfter;

        }

        @Override
        protected String doInBackground(FrameLayout... views) {
            // Saves the drawing cache of mainFrame captured in onPreExecute, so the saved image
            // contains the photo, background, frame and stickers exactly as shown on screen. The
            // file name uses the current time in seconds.
            try {
                saveFileName = "Echo Mirror Magic_" + System.currentTimeMillis() / 1000;

                Bitmap drawingCache = capturedBitmap;
                if (drawingCache != null) {
                    stiker_path = Utils.savePicture(getActivityContext(), drawingCache, saveFileName, saveQuality, saveFormat);
                }
                Debug.e(logTag, "stiker_path: " + stiker_path);
            } catch (Exception ex) {
                Debug.printStackTrace(getActivityContext(), "SaveFilesTask", ex);
            }
            return stiker_path;
        }


        @Override
        protected void onPostExecute(String stickerPath) {
            super.onPostExecute(stickerPath);
            try {
                showProgress(false);
                if (stickerPath != null && stickerPath.length() != 0) {
                    hasUnsavedChanges = false;
                    if (closeAfter) {
                        Toast.makeText(getActivityContext(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                        getActivityContext().finish();
                    } else if (showShare) {
                        showShareDialog(getActivityContext(), stickerPath);

                    } else {
                        Toast.makeText(getActivityContext(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception ex) {
                Toast.makeText(getActivityContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                Debug.PrintException(ex);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
            // Captured on the UI thread before the background step starts, so the image matches
            // what is on screen at the moment of the tap.
            capturedBitmap = Utils.getCacheBitMap(mainFrame);
        }
    }

    /**
     * Keeps its own copy of the effect index, spacing and transparency, taken when it is
     * constructed, so later presses cannot change a task already queued. Tasks started with
     * execute() run one at a time on AsyncTask's serial executor, so their results are shown in
     * the order of the presses.
     */
    private class EffectApplyTask extends AsyncTask<Void, Void, Bitmap> {

        int effectIndex;
        int spaceValue;
        int transparency;


        public EffectApplyTask(int effectIndex, int spaceValue, int trans) {
            this.effectIndex = effectIndex;
            this.spaceValue = spaceValue;
            this.transparency = trans;

        }


        @Override
        protected Bitmap doInBackground(Void... voids) {

            return applyEffect(effectIndex, spaceValue, transparency);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            showProgress(false);

            // A null result from a failed effect leaves the current image. CENTER_INSIDE fits the
            // whole result into the view without cropping.
            if (bitmap != null) {
                photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                photoView.setImageBitmap(bitmap);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
    }

    public void loadSticker(String sticker_path) {
        Debug.e(logTag, "sticker_path OLD:" + sticker_path);
        String file_path;
        if (sticker_path.startsWith("file://")) {
            file_path = sticker_path.replace("file://", "");
        } else {
            file_path = sticker_path;
        }

        ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>)
                Glide.with(DashActivity.this).asBitmap().load(new File(file_path)).
                diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).
                into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        showProgress(false);
                        if (bitmap != null) {
                            Debug.e(logTag, " photoImg.getHeight():" + bitmap.getHeight());
                            Debug.e(logTag, "photoImg.getWidth():" + bitmap.getWidth());
                            addStickerBitmap(bitmap);
                        }
                    }
                });


    }

    /**
     * Only turns edit mode off and keeps the reference, so setCurrentSticker can still switch it
     * out later.
     */
    public void clearStickerEdit() {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
    }

    /**
     * Fades alpha up to 1 over 100 ms and sets VISIBLE only when the fade ends, so an INVISIBLE
     * view stays hidden during the fade.
     */
    public void showView(final View view) {
        view.animate().alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Synchronous form of SaveImageTask, run on the UI thread. mainFrame's drawing cache is turned
     * on for the capture and off again after the write. Example: at 1,234,567 ms the name ends in
     * "_1234". The outcome rules are the same: closeAfter toasts and finishes, showShare opens the
     * share dialog, and otherwise a success toast is shown.
     */
    public void saveImage(final boolean showShare, final boolean closeAfter) {
        try {
            showProgress(true);
            saveFileName = "Echo Mirror Magic_" + System.currentTimeMillis() / 1000;
            mainFrame.setDrawingCacheEnabled(true);
            String stiker_path;
            drawingCacheBitmap = mainFrame.getDrawingCache();
            if (drawingCacheBitmap != null) {
                stiker_path = Utils.savePicture(getActivityContext(), drawingCacheBitmap, saveFileName, saveQuality, saveFormat);
            } else {
                stiker_path = null;
            }

            mainFrame.setDrawingCacheEnabled(false);
            Debug.e(logTag, "stiker_path: " + stiker_path);
            if (stiker_path != null && stiker_path.length() != 0) {
                hasUnsavedChanges = false;
                if (closeAfter) {
                    Toast.makeText(getActivityContext(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                    getActivityContext().finish();
                } else if (showShare) {
                    showShareDialog(getActivityContext(), stiker_path);
                } else {
                    Toast.makeText(getActivityContext(), R.string.saved_success, Toast.LENGTH_SHORT).show();
                }
            }
            showProgress(false);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shrinks to 75% of each side, with the int cast truncating. Example: 1001×667 becomes
     * 750×500, since 750.75 and 500.25 lose their fractions. A 1-pixel side becomes 0, which
     * createScaledBitmap rejects.
     */
    public Bitmap scaleDownBitmap(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        Debug.e(logTag, "~~~~Width and height are " + width + "--" + height);
        double myscale = 0.75d;
        int resizewidth = (int) (width * myscale);
        int resizeheight = (int) (height * myscale);

        Debug.e(logTag, "~~~~Width and height are " + resizewidth + "--" + resizeheight);
        Debug.e(logTag, "~~~~after scaling Width and height are " + resizewidth + "--" + resizeheight);

        return Bitmap.createScaledBitmap(photo, resizewidth, resizeheight, true);
    }


    /**
     * Scans the file so that the media store returns a content URI, then hands the callback's work
     * to the UI thread before starting activities. An ACTION_ATTACH_DATA chooser is tried first,
     * with ACTION_VIEW as the fallback. A path that is not a regular file does nothing.
     */
    public void setAsPicture(String file_path) {
        try {
            File tmp = new File(file_path);
            if (tmp.isFile()) {
                MediaScannerConnection.scanFile(getActivityContext(), new String[]{tmp.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(final String path, final Uri uri) {
                                try {
                                    getActivityContext().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Debug.e(logTag, "picUri : " + uri);
                                            try {
                                                Intent intent = new Intent(android.content.Intent.ACTION_ATTACH_DATA);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.setDataAndType(uri, "image/*");
                                                intent.putExtra("mimeType", "image/*");
                                                startActivity(Intent.createChooser(intent, "Set as:"));
                                            } catch (Exception ex) {
                                                Debug.PrintException(ex);
                                                try {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    intent.setDataAndType(uri, "image/*");
                                                    startActivity(intent);
                                                } catch (Exception ex1) {
                                                    Debug.PrintException(ex1);
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    Debug.PrintException(ex);
                                    dialogHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            Debug.PrintException(ex);
            dialogHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
        }
    }


    /**
     * Reads the JSON under the package name plus ".SPLASH_DATA" with Gson. Status 1 or 2 enables
     * the account and sets the ad flag from disabled_ad, where 1 turns ads off and destroys the
     * banner. It shows the update dialog when update_app is 1 or 2 and the server's version code
     * is higher than the installed one. Status 3 marks the account disabled and shows a message;
     * other codes change nothing.
     */
    private class AppUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Debug.e(logTag, "UpdateAppData UPDATE_ACTION Call:" + intent.getAction());
            if (intent.getAction().equals(getActivityContext().getPackageName() + ".UPDATE_ACTION")) {
                Debug.e(logTag, "UpdateAppData UPDATE_ACTION Call:");
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey(getActivityContext().getPackageName() + ".SPLASH_DATA")) {
                    String data = extras.getString(getActivityContext().getPackageName() + ".SPLASH_DATA");
                    if (data != null && data.length() > 0) {
                        Debug.e(logTag, "UpdateAppData response:" + data);
                        // The anonymous TypeToken subclass gives Gson the ResponceData type to
                        // build from the JSON string.
                        Type type = new TypeToken<ResponceData>() {
                        }.getType();
                        ResponceData responceData = new Gson().fromJson(data, type);
                        if (responceData != null && (responceData.statuscode == 1 || responceData.statuscode == 2)) {
                            Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.FALSE);
                            if (responceData.disabled_ad == 1) {
                                Utils.setPref(getActivityContext(), Constant.DISABLE_AD, Boolean.TRUE);
                                destroyBannerAd();
                            } else {
                                Utils.setPref(getActivityContext(), Constant.DISABLE_AD, Boolean.FALSE);
                            }
                            if (responceData.meta_values != null && (responceData.meta_values.update_app == 1 || responceData.meta_values.update_app == 2)) {
                                if (responceData.meta_values.current_version_code > Utils.getAppVersionCode(getActivityContext())) {
                                    dialogHelper.showUpdateDialog(getActivityContext(), responceData.meta_values.update_app, responceData.meta_values.update_url);
                                }
                            }
                        } else if (responceData != null && responceData.statuscode == 3) {
                            Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.TRUE);
                            dialogHelper.showMessage(getActivityContext(), getString(R.string.no_service_available), false, true);
                        }
                    }
                }
            }
        }
    }

}
