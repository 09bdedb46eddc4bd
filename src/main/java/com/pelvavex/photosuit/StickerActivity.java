package com.pelvavex.photosuit;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.Debug;
import com.pelvavex.async.DownloadStickerFromServerAsync;
import com.pelvavex.photosuit.dialogs.DialogHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * This screen shows stickers in pages of nine cells, with a row of category frames, labels and
 * icons and a set of page dots. Tapping a cell opens the editor for the sticker at that absolute
 * index.
 */
public class StickerActivity extends AdBaseActivity {
    private ImageView stickerCategory27Image;
    private TextView stickerCategory39Label;
    private View stickerCategory41Indicator;
    private FrameLayout stickerCategory43Frame;
    private int categoryPage22;
    private ImageView stickerCategory28Image;
    private TextView stickerCategory40Label;
    private View stickerCategory42Indicator;
    private FrameLayout stickerCategory44Frame;
    private int categoryPage23;
    private ImageView stickerCategory29Image;
    private TextView stickerCategory41Label;
    private View stickerCategory43Indicator;
    private FrameLayout stickerCategory45Frame;
    private int categoryPage24;
    private ImageView previewImage;
    private ImageView stickerCategory30Image;
    private TextView stickerCategory42Label;
    private View stickerCategory44Indicator;
    private FrameLayout stickerCategory46Frame;
    private int categoryPage25;
    private ImageView backgroundImage;
    private ImageView stickerCategory31Image;
    private TextView stickerCategory43Label;
    private View stickerCategory45Indicator;
    private FrameLayout stickerCategory47Frame;
    private int categoryPage26;
    private ImageView previewImage03;
    private ImageView stickerCategory32Image;
    private TextView stickerCategory44Label;
    private View stickerCategory46Indicator;
    private FrameLayout stickerCategory48Frame;
    private int categoryPage27;
    private ImageView middleLeftSlot;
    private ImageView stickerCategory33Image;
    private TextView stickerCategory45Label;
    private View stickerCategory47Indicator;
    private FrameLayout stickerCategory49Frame;
    private int categoryPage28;
    private ImageView middleCenterSlot;
    private ImageView stickerCategory34Image;
    private TextView stickerCategory46Label;
    private View stickerCategory48Indicator;
    private FrameLayout stickerCategory50Frame;
    private int categoryPage29;
    private ImageView middleRightSlot;
    private ImageView stickerCategory35Image;
    private TextView stickerCategory47Label;
    private View stickerCategory49Indicator;
    private int categoryPage30;
    private ImageView bottomLeftSlot;
    private ImageView stickerCategory36Image;
    private TextView stickerCategory48Label;
    private View stickerCategory50Indicator;
    private int categoryPage31;
    private ImageView bottomCenterSlot;
    private ImageView stickerCategory37Image;
    private TextView stickerCategory49Label;
    private FrameLayout stickerCategory1Frame;
    private int categoryPage32;
    private ImageView bottomRightSlot;
    private ImageView stickerCategory38Image;
    private TextView stickerCategory50Label;
    private FrameLayout stickerCategory2Frame;
    private AVLoadingIndicatorView loadingIndicator02;
    private int categoryPage33;
    private ImageView previewImage2;
    private ImageView stickerCategory39Image;
    private View stickerCategory1Indicator;
    private FrameLayout stickerCategory3Frame;
    private AVLoadingIndicatorView loadingIndicator03;
    private int categoryPage34;
    private ImageView previewImage4;
    private ImageView stickerCategory40Image;
    private View stickerCategory2Indicator;
    private FrameLayout stickerCategory4Frame;
    private AVLoadingIndicatorView fourthLoadingIndicator;
    private int categoryPage35;
    private FrameLayout firstFrame;
    private TextView stickerCategory1Label;
    private View stickerCategory3Indicator;
    private FrameLayout stickerCategory5Frame;
    private AVLoadingIndicatorView fifthLoadingIndicator;
    private int categoryPage36;
    private FrameLayout nextFrame;
    private TextView stickerCategory2Label;
    private View stickerCategory4Indicator;
    private FrameLayout stickerCategory6Frame;
    private AVLoadingIndicatorView foodLoader;
    private int categoryPage37;
    private ImageView dotView1;
    private TextView stickerCategory3Label;
    private View stickerCategory5Indicator;
    private FrameLayout stickerCategory7Frame;
    private AVLoadingIndicatorView loadingIndicator07;
    private int categoryPage38;
    private ImageView dotView2;
    private TextView stickerCategory4Label;
    private View stickerCategory6Indicator;
    private FrameLayout stickerCategory8Frame;
    private AVLoadingIndicatorView activityLoader;
    private int categoryPage39;
    private ImageView dotView3;
    private TextView stickerCategory5Label;
    private View stickerCategory7Indicator;
    private FrameLayout stickerCategory9Frame;
    private AVLoadingIndicatorView flagsLoader;
    private int categoryPage40;
    private ImageView dotView4;
    private TextView stickerCategory6Label;
    private View stickerCategory8Indicator;
    private FrameLayout stickerCategory10Frame;
    private AVLoadingIndicatorView firstLoadingIndicator;
    private int categoryPage41;
    private ImageView dotView5;
    private TextView stickerCategory7Label;
    private View stickerCategory9Indicator;
    private FrameLayout stickerCategory11Frame;
    private ImageView stickerCategory41Image;
    private int categoryPage42;
    private ImageView dotView6;
    private TextView stickerCategory8Label;
    private View stickerCategory10Indicator;
    private FrameLayout stickerCategory12Frame;
    private ImageView stickerCategory42Image;
    private int categoryPage43;
    private ImageView dotView7;
    private TextView stickerCategory9Label;
    private View stickerCategory11Indicator;
    private FrameLayout stickerCategory13Frame;
    private ImageView stickerCategory43Image;
    private int categoryPage44;
    private ImageView dotView8;
    private TextView stickerCategory10Label;
    private View stickerCategory12Indicator;
    private FrameLayout stickerCategory14Frame;
    private ImageView stickerCategory44Image;
    private int categoryPage45;
    private ImageView dotView9;
    private TextView stickerCategory11Label;
    private View stickerCategory13Indicator;
    private FrameLayout stickerCategory15Frame;
    private ImageView stickerCategory45Image;
    private int categoryPage46;
    FrameLayout downloadButton;
    private ImageView dotView10;
    private TextView stickerCategory12Label;
    private View stickerCategory14Indicator;
    private FrameLayout stickerCategory16Frame;
    private ImageView stickerCategory46Image;
    private int categoryPage47;
    private ImageView stickerCategory1Image;
    private TextView stickerCategory13Label;
    private View stickerCategory15Indicator;
    private FrameLayout stickerCategory17Frame;
    private ImageView stickerCategory47Image;
    private int categoryPage48;
    private ImageView stickerCategory2Image;
    private TextView stickerCategory14Label;
    private View stickerCategory16Indicator;
    private FrameLayout stickerCategory18Frame;
    private ImageView stickerCategory48Image;
    private int categoryPage49;
    private ImageView stickerCategory3Image;
    private TextView stickerCategory15Label;
    private View stickerCategory17Indicator;
    private FrameLayout stickerCategory19Frame;
    private ImageView stickerCategory49Image;
    private File cacheFile;
    private ImageView stickerCategory4Image;
    private TextView stickerCategory16Label;
    private View stickerCategory18Indicator;
    private FrameLayout stickerCategory20Frame;
    private ImageView stickerCategory50Image;
    private ImageView stickerCategory5Image;
    private TextView stickerCategory17Label;
    private View stickerCategory19Indicator;
    private FrameLayout stickerCategory21Frame;
    private int baseIndex;
    ImageView backButtonFrame;
    private ImageView stickerCategory6Image;
    private TextView stickerCategory18Label;
    private View stickerCategory20Indicator;
    private FrameLayout stickerCategory22Frame;
    private int categoryPage1;
    View loadingView;
    private ImageView stickerCategory7Image;
    private TextView stickerCategory19Label;
    private View stickerCategory21Indicator;
    private FrameLayout stickerCategory23Frame;
    private int categoryPage2;
    private String cacheName;
    FrameLayout frameImage01;
    private ImageView stickerCategory8Image;
    private TextView stickerCategory20Label;
    private View stickerCategory22Indicator;
    private FrameLayout stickerCategory24Frame;
    private int categoryPage3;
    FrameLayout frameImage02;
    private ImageView stickerCategory9Image;
    private TextView stickerCategory21Label;
    private View stickerCategory23Indicator;
    private FrameLayout stickerCategory25Frame;
    private int categoryPage4;
    FrameLayout frameImage03;
    private ImageView stickerCategory10Image;
    private TextView stickerCategory22Label;
    private View stickerCategory24Indicator;
    private FrameLayout stickerCategory26Frame;
    private int categoryPage5;
    FrameLayout frameImage04;
    private ImageView stickerCategory11Image;
    private TextView stickerCategory23Label;
    private View stickerCategory25Indicator;
    private FrameLayout stickerCategory27Frame;
    private int categoryPage6;
    FrameLayout frameImage05;
    private ImageView stickerCategory12Image;
    private TextView stickerCategory24Label;
    private View stickerCategory26Indicator;
    private FrameLayout stickerCategory28Frame;
    private int categoryPage7;
    FrameLayout frameImage06;
    private ImageView stickerCategory13Image;
    private TextView stickerCategory25Label;
    private View stickerCategory27Indicator;
    private FrameLayout stickerCategory29Frame;
    private int activityIndex;
    FrameLayout frameImage07;
    private ImageView stickerCategory14Image;
    private TextView stickerCategory26Label;
    private View stickerCategory28Indicator;
    private FrameLayout stickerCategory30Frame;
    private int categoryPage9;
    FrameLayout frameImage08;
    private ImageView stickerCategory15Image;
    private TextView stickerCategory27Label;
    private View stickerCategory29Indicator;
    private FrameLayout stickerCategory31Frame;
    private int categoryPage10;
    FrameLayout nextFrameLayout;
    private ImageView stickerCategory16Image;
    private TextView stickerCategory28Label;
    private View stickerCategory30Indicator;
    private FrameLayout stickerCategory32Frame;
    private int categoryPage11;
    HorizontalScrollView categoryScroll;
    private ImageView stickerCategory17Image;
    private TextView stickerCategory29Label;
    private View stickerCategory31Indicator;
    private FrameLayout stickerCategory33Frame;
    private int categoryPage12;
    String currentCategory;
    private ImageView stickerCategory18Image;
    private TextView stickerCategory30Label;
    private View stickerCategory32Indicator;
    private FrameLayout stickerCategory34Frame;
    private int categoryPage13;
    private ImageView stickerCategory19Image;
    private TextView stickerCategory31Label;
    private View stickerCategory33Indicator;
    private FrameLayout stickerCategory35Frame;
    private int categoryPage14;
    TextView statusText;
    private ImageView stickerCategory20Image;
    private TextView stickerCategory32Label;
    private View stickerCategory34Indicator;
    private FrameLayout stickerCategory36Frame;
    private int categoryPage15;
    int itemCount;
    private ImageView stickerCategory21Image;
    private TextView stickerCategory33Label;
    private View stickerCategory35Indicator;
    private FrameLayout stickerCategory37Frame;
    private int categoryPage16;
    LoadStickerTask loadTask;
    private ImageView stickerCategory22Image;
    private TextView stickerCategory34Label;
    private View stickerCategory36Indicator;
    private FrameLayout stickerCategory38Frame;
    private int categoryPage17;
    DownloadStickerFromServerAsync downloadTask;
    private ImageView stickerCategory23Image;
    private TextView stickerCategory35Label;
    private View stickerCategory37Indicator;
    private FrameLayout stickerCategory39Frame;
    private int categoryPage18;
    private ImageView stickerCategory24Image;
    private TextView stickerCategory36Label;
    private View stickerCategory38Indicator;
    private FrameLayout stickerCategory40Frame;
    private int categoryPage19;
    private ImageView stickerCategory25Image;
    private TextView stickerCategory37Label;
    private View stickerCategory39Indicator;
    private FrameLayout stickerCategory41Frame;
    private int categoryPage20;
    private ImageView stickerCategory26Image;
    private TextView stickerCategory38Label;
    private View stickerCategory40Indicator;
    private FrameLayout stickerCategory42Frame;
    private int categoryPage21;
    int categoryPosition = 0;
    /**
     * These are drawable ids from the app's generated R class, one for the selected page dot and
     * one for the others. Only one dot should show the selected drawable at a time.
     */
    int selectedDotResource = com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.selected_dots;
    int unselectedDotResource = com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.unselected_dots;
    /**
     * This list and stickerPaths2 start empty on every activity instance.
     */
    ArrayList<String> stickerNames2 = new ArrayList<String>();
    ArrayList<String> stickerPaths2 = new ArrayList<String>();
    ArrayList<String> downloadedStickers = new ArrayList<String>();
    /**
     * This is created together with the activity. Only an intent carrying the finish action has
     * any effect.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The action is compared as an exact string, so a sender must use
            // "ACTION_STICKER_FINISH" exactly. Any other action is ignored and the activity stays
            // open.
            if (intent.getAction().equals("ACTION_STICKER_FINISH")) {
                Debug.e(StickerActivity.this.tag, "ACTION_STICKER_FINISH");
                // This closes the activity through getActivityContext(), so another screen can end
                // this one with a single broadcast.
                StickerActivity.this.getActivityContext().finish();
            }
        }
    };
    /**
     * These three lists start empty on every activity instance and are filled while the screen is
     * built.
     */
    private ArrayList<FrameLayout> frameLayouts = new ArrayList<FrameLayout>();
    private ArrayList<TextView> labelList = new ArrayList<TextView>();
    private ArrayList<ImageView> iconList = new ArrayList<ImageView>();
    /**
     * This holds the absolute sticker index last chosen in the grid. It starts at 0, so the first
     * sticker is selected until a cell is tapped.
     */
    private int loadCounter = 0;
    private DialogHelper stickerCatalog = new DialogHelper();
    private ArrayList<String> stickerNames = new ArrayList<String>();
    private String stickerFolder = "stickers/";
    private int selectedIndex = 0;
    private ArrayList<File> stickerFiles = new ArrayList<File>();
    private ArrayList<String> categoryNames = new ArrayList<String>();
    /**
     * Nine stickers per page, one for each cell of the three by three grid handled by
     * stickerClickListener.
     */
    private int pageSize = 9;
    private int pageIndex = 0;
    private int categoryIndex = 0;
    private ArrayList<String> assetNames = new ArrayList<String>();
    // Maps the tapped grid cell to its sticker position on the current page of nine
    View.OnClickListener stickerClickListener = new View.OnClickListener() {
        // This is recomputed at the top of every click, so a value left from an earlier page never
        // carries over.
        private int pageStart;

        @Override
        public void onClick(View view) {
            // A page index of zero gives the same start, 0, that the multiplication would.
            if (StickerActivity.this.pageIndex == 0) {
                pageStart = 0;
            } else {
                // Absolute index of the first sticker on the current page. With pageIndex 2 the
                // page starts at 18, so the centre cell (offset 4) maps to sticker 22. The literal
                // 9 matches pageSize and the nine grid cells below, so changing the page size
                // means changing all three together.
                pageStart = StickerActivity.this.pageIndex * 9;
            }
            // Cells are matched by reference with ==, so these fields must hold the same view
            // instances that this listener is attached to. Offsets 0 to 8 run left to right, top
            // row first.
            if (view == StickerActivity.this.previewImage) {
                StickerActivity.this.loadCounter = pageStart + 0;
            } else if (view == StickerActivity.this.backgroundImage) {
                StickerActivity.this.loadCounter = pageStart + 1;
            } else if (view == StickerActivity.this.previewImage03) {
                StickerActivity.this.loadCounter = pageStart + 2;
            } else if (view == StickerActivity.this.middleLeftSlot) {
                StickerActivity.this.loadCounter = pageStart + 3;
            } else if (view == StickerActivity.this.middleCenterSlot) {
                StickerActivity.this.loadCounter = pageStart + 4;
            } else if (view == StickerActivity.this.middleRightSlot) {
                StickerActivity.this.loadCounter = pageStart + 5;
            } else if (view == StickerActivity.this.bottomLeftSlot) {
                StickerActivity.this.loadCounter = pageStart + 6;
            } else if (view == StickerActivity.this.bottomCenterSlot) {
                StickerActivity.this.loadCounter = pageStart + 7;
            } else if (view == StickerActivity.this.bottomRightSlot) {
                StickerActivity.this.loadCounter = pageStart + 8;
            }
            // If the clicked view is none of the nine cells, loadCounter keeps the value from the
            // previous click, and that sticker is opened again.
            Debug.e(StickerActivity.this.tag, "Position==>" + StickerActivity.this.loadCounter);
            StickerActivity activity = StickerActivity.this;
            // This receives the absolute sticker index, not the cell offset, so it already
            // accounts for the page being shown.
            activity.openStickerEditor(activity.loadCounter);
        }
    };
    /**
     * This is the category name used when none has been chosen.
     */
    private String defaultCategory = "love";
    /**
     * Every state and mode flag starts false on each new activity instance.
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
     * Every result array starts empty rather than null, so reading its length or looping over it
     * before results arrive sees zero entries instead of throwing.
     */
    private String[] categoryResults0 = {};
    private String[] categoryResults1 = {};
    private String[] categoryResults2 = {};
    private String[] categoryResults3 = {};
    private String[] categoryResults4 = {};
    private String[] categoryResults5 = {};
    private String[] categoryResults6 = {};
    private String[] categoryResults7 = {};
    private String[] categoryResults8 = {};
    private String[] categoryResults9 = {};
    private String[] categoryResults10 = {};
    private String[] categoryResults11 = {};
    private String[] categoryResults12 = {};
    private String[] categoryResults13 = {};
    private String[] categoryResults14 = {};
    private String[] categoryResults15 = {};
    private String[] categoryResults16 = {};
    private String[] categoryResults17 = {};
    private String[] categoryResults18 = {};
    private String[] categoryResults19 = {};
    private String[] categoryResults20 = {};
    private String[] categoryResults21 = {};
    private String[] categoryResults22 = {};
    private String[] categoryResults23 = {};
    private String[] categoryResults24 = {};
    private String[] categoryResults25 = {};
    private String[] categoryResults26 = {};
    private String[] categoryResults27 = {};
    private String[] categoryResults28 = {};
    private String[] categoryResults29 = {};
    private String[] categoryResults30 = {};
    private String[] categoryResults31 = {};
    private String[] categoryResults32 = {};
    private String[] categoryResults33 = {};
    private String[] categoryResults34 = {};
    private String[] categoryResults35 = {};
    private String[] categoryResults36 = {};
    private String[] categoryResults37 = {};
    private String[] categoryResults38 = {};
    private String[] categoryResults39 = {};
    private String[] categoryResults40 = {};
    private String[] categoryResults41 = {};
    private String[] categoryResults42 = {};
    private String[] categoryResults43 = {};
    private String[] categoryResults44 = {};
    private String[] categoryResults45 = {};
    private String[] categoryResults46 = {};
    private String[] categoryResults47 = {};
    private String[] categoryResults48 = {};
    private String[] categoryResults49 = {};
}
