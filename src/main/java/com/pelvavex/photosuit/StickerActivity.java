package com.pelvavex.photosuit;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.pelvavex.async.DownloadStickerFromServerAsync;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * This screen shows stickers in pages of nine cells, with a row of category frames, labels and
 * icons and a set of page dots. Tapping a cell opens the editor for the sticker at that absolute
 * index.
 *
 * Sticker picker screen with fifty categories, each with its own frame, selection flag and page
 * counter, and a paged grid of stickers.
 *
 * Sticker picker screen. It holds views for 50 category slots (an icon, label, indicator and frame
 * each), nine image frames with their image views and loading indicators, ten dots, and
 * previous/next page controls. All of them are bound in initViews.
 *
 * Screen that lists sticker slots, each with a frame, a label and an icon, plus a row of up to ten
 * page dots. It opens StickerEditActivity for a chosen sticker once the ad step finishes.
 *
 * Sticker picker screen with nine image slots per page, nine loading indicators, ten page dots and
 * a set of mutually exclusive panel flags.
 *
 * Sticker picker screen. It pages stickerPaths2 nine at a time into a fixed grid of slots,
 * keeps exactly one mode active after any selectCategory call, and closes on a finish broadcast.
 *
 * Sticker picker screen that pages through stickerPaths2 in pages of pageSize. Per-category state
 * lives in parallel numbered fields. modeFlagN selects category slot N-1. That slot's filter
 * result goes to categoryResults(N-1) and its page count to categoryPage(N-1). Adding a category
 * means adding a flag, both fields and a branch in each of the two chains in changePage.
 *
 * Scans a folder tree of sticker files into URI lists. It then steps from one category to the next
 * using one boolean flag and one page value per category, and switches a loading indicator per
 * category on and off.
 *
 * Sticker picking screen. onCreate sets up orientation, layout, image loader and banner ad. A back
 * press cancels any background task it holds, and onDestroy empties its image views.
 */
public class StickerActivity extends AdBaseActivity {
    private ImageView stickerCategory27Image;
    private TextView stickerCategory39Label;
    private View stickerCategory41Indicator;
    private FrameLayout stickerCategory43Frame;
    /**
     * Page indexes stay at Java's default of 0 until assigned. Before that, every
     * showLoadedCategory branch highlights dot 0 and passes 1 to showSlotsUpTo.
     */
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
    /**
     * These two views and the seven below make up the nine sticker slots that clearStickerViews
     * resets.
     *
     * Slot order on a page: previewImage, backgroundImage, previewImage03, middleLeftSlot,
     * middleCenterSlot, middleRightSlot, bottomLeftSlot, bottomCenterSlot and bottomRightSlot
     * hold items 0 to 8.
     */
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
    /**
     * Fields come in groups of four per category slot: frame, icon, label and indicator. Some
     * groups use other names (previewImage2, firstIcon, hintText and others); initViews shows
     * which slot each one belongs to.
     */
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
    /**
     * Ten dot views bound to dot1 to dot10 in initViews.
     *
     * Row of page dots. dotView9 and dotView10 are declared further down and belong to the same
     * row of ten.
     *
     * dotView1 to dotView10 stand for pages 0 to 9 in highlightDot, so at most ten pages can be
     * marked.
     */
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
    /**
     * Each indicator is hidden in clearStickerViews, but only when its own field has been
     * assigned.
     */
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
    // Page counts, one per category
    /**
     * Zero-based current page for each category, held separately so that switching categories
     * keeps each one's position. A new category needs a counter here, a branch in
     * categoryClickListener and its own selectCategory method.
     */
    private int baseIndex;
    ImageView backButtonFrame;
    private ImageView stickerCategory6Image;
    private TextView stickerCategory18Label;
    private View stickerCategory20Indicator;
    private FrameLayout stickerCategory22Frame;
    /**
     * Each categoryPage field is the page value for one category. When advanceEmojiCategory
     * reaches a category, it shows slots up to that value plus one.
     */
    private int categoryPage1;
    View loadingView;
    private ImageView stickerCategory7Image;
    private TextView stickerCategory19Label;
    private View stickerCategory21Indicator;
    private FrameLayout stickerCategory23Frame;
    private int categoryPage2;
    /**
     * Sent to the editor as "image_path".
     */
    private String cacheName;
    /**
     * The first eight of the nine image frames. The ninth is bound to stickerFrame9.
     *
     * Frames 01 to 08 and stickerFrame9 match the nine slots in the same order. Visibility is
     * set on the frame, and the image goes to the matching ImageView.
     */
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
    StickerDownloadTask loadTask;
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
     *
     * Drawable IDs handed to setDotState; highlightDot gives one dot the selected ID and the other
     * nine the unselected ID.
     */
    int selectedDotResource = com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.selected_dots;
    int unselectedDotResource = com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.unselected_dots;
    /**
     * This list and stickerPaths2 start empty on every activity instance.
     *
     * Category keywords. The position of an entry decides which categoryResults field its result
     * goes into, so reordering this list moves results between fields.
     *
     * Sticker names used for the slot labels, indexed by slot.
     *
     * Per-category keys indexed by slot. The entry at the selected slot becomes defaultCategory
     * and is matched against stickerNames.
     *
     * Holds directory names in depth-first walk order. Its size decides how far
     * advanceEmojiCategory may move on.
     *
     * The size of this list picks the page in the stateR branch of showLoadedCategory.
     */
    ArrayList<String> stickerNames2 = new ArrayList<String>();
    /**
     * Sticker paths sent to the editor as "sticker_path", indexed by the tapped position.
     *
     * Starts empty like stickerFiles, so it is never null.
     *
     * Paths of the stickers for the current mode, shown nine per page. applyPageState clears
     * it and resets paging each time the mode changes.
     *
     * Stickers loaded so far. After each load it is free of nulls and sorted case-insensitively.
     * Entries from successive loads accumulate and are never removed in changePage.
     */
    ArrayList<String> stickerPaths2 = new ArrayList<String>();
    ArrayList<String> downloadedStickers = new ArrayList<String>();
    /**
     * This is created together with the activity. Only an intent carrying the finish action has
     * any effect.
     *
     * Closes this screen when the sticker finish broadcast arrives. Any sender of that action
     * therefore ends this activity.
     *
     * Closes this screen when a broadcast with the action checked below arrives. It is removed
     * through unregisterFinishReceiver.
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
     *
     * frameLayouts, labelList and iconList are parallel lists, so index i in each belongs to the
     * same slot.
     */
    private ArrayList<FrameLayout> frameLayouts = new ArrayList<FrameLayout>();
    private ArrayList<TextView> labelList = new ArrayList<TextView>();
    private ArrayList<ImageView> iconList = new ArrayList<ImageView>();
    /**
     * This holds the absolute sticker index last chosen in the grid. It starts at 0, so the first
     * sticker is selected until a cell is tapped.
     *
     * Starts at 0.
     */
    private int loadCounter = 0;
    private DialogHelper stickerCatalog = new DialogHelper();
    /**
     * Names that every category filter runs over. Each call to loadStickerLists takes a fresh
     * array of the whole list per category.
     *
     * Full list that every category load filters. It is copied into a fresh array on each load.
     */
    private ArrayList<String> stickerNames = new ArrayList<String>();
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
    /**
     * Starts empty rather than null, so code can read its size or iterate it before anything is
     * loaded.
     */
    private ArrayList<File> stickerFiles = new ArrayList<File>();
    private ArrayList<String> categoryNames = new ArrayList<String>();
    /**
     * Nine stickers per page, one for each cell of the three by three grid handled by
     * stickerClickListener.
     *
     * Stickers per page; page boundaries in the page listener come from integer division of
     * categoryIndex by this value.
     *
     * Page arithmetic in updatePageButtons divides categoryIndex by this value, so it must never
     * be zero.
     *
     * Nine items per page, matching the nine image slots cleared in clearStickerViews.
     *
     * Must match the nine slots filled in showStickerPage. A larger value would skip items
     * between pages, and a smaller one would show some items twice.
     *
     * Stickers per page. It decides whether the current page is full and also derives the stored
     * page counts, so both change together.
     */
    private int pageSize = 9;
    /**
     * Page and category counters start at 0, the first page and the first category.
     *
     * Zero-based page being shown. In changePage it changes only through the back argument.
     */
    private int pageIndex = 0;
    /**
     * Holds a position in stickerPaths2, not a page. showStickerPage(-3) turns it into
     * pageIndex.
     *
     * Holds the size of stickerPaths2 as of the last load in changePage, and 0 before any load. A
     * nonzero value equal to the current size means nothing was added since, so changePage shows
     * the page without loading again.
     */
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
     *
     * Category name used until another one is chosen.
     *
     * Starting value only. Every load replaces it with the selected stickerNames2 entry before
     * filtering.
     */
    private String defaultCategory = "love";
    // One flag per sticker category; exactly one is set when a category is selected
    // Panel selection flags; each select method sets at most one of them
    // Selection flags, one per category
    /**
     * Every state and mode flag starts false on each new activity instance.
     *
     * The nine stateR to stateZ flags plus modeFlag10 to modeFlag50 make 50 flags. Each selectCategory
     * method writes every one of them, leaving exactly one true.
     *
     * There is one flag per category, and advanceEmojiCategory reads them in the order declared
     * here. The first one that is true picks the branch taken.
     *
     * All category flags start false. Until one is set, showLoadedCategory falls through to
     * dimPrevIcon.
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
    // Filter results, one per category
    /**
     * Every result array starts empty rather than null, so reading its length or looping over it
     * before results arrive sees zero entries instead of throwing.
     *
     * One result array per category: categoryResultsk receives the result computed for
     * stickerNames2.get(k). They start as empty arrays rather than null, so reads before any load
     * see length 0.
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
	private ImageView previewImage3;

	private FrameLayout previewFrame;
	private ArrayList<String> stickerPaths = new ArrayList<String>();

	int currentIndex = 0;

	/**
	 * Every click here, including the download button, counts toward the ad counter and rotates
	 * the ad before it is handled.
	 */
	View.OnClickListener categoryClickListener = new View.OnClickListener() {
		@Override	public void onClick(View v) {
		    incrementAndMaybeShowAd();
			rotateAd();

			if (v == downloadButton) {
				// currentIndex is set to 1 even when there is no connection and only the dialog is
				// shown.
				currentIndex = 1;
				if (!Utils.isInternetConnected(getActivityContext())) {
					showDownloadDialog("");
				} else {
					// A new task object is created on each online click rather than reusing
					// loadTask.
					loadTask = new StickerDownloadTask();
					loadTask.execute();
				}
			}
			else if (v == stickerCategory1Frame) {
				// -2 is passed unchanged through to applyPageState as categoryIndexRef. Selection
				// runs before the dots and slots are refreshed, so they are redrawn after the
				// flags change.
				selectCategory1(-2);
				updateAllDots();
				// The category page counter is zero-based, so the + 1 turns it into a count: page
				// 0 passes 1, page 2 passes 3.
				showSlotsUpTo(baseIndex + 1);
			}
			else if (v == stickerCategory2Frame) {
				selectCategory2(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage1 + 1);
			}
			else if (v == stickerCategory3Frame) {
				selectCategory3(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage2 + 1);
			}
			else if (v == stickerCategory4Frame) {
				selectCategory4(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage3 + 1);
			}
			else if (v == stickerCategory5Frame) {
				selectCategory5(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage4 + 1);
			}
			else if (v == stickerCategory6Frame) {
				selectCategory6(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage5 + 1);
			}
			else if (v == stickerCategory7Frame) {
				selectCategory7(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage6 + 1);
			}
			else if (v == stickerCategory8Frame) {
				selectCategory8(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage7 + 1);
			}
			else if (v == stickerCategory9Frame) {
				selectCategory9(-2);
				updateAllDots();
				showSlotsUpTo(activityIndex + 1);
			}
			else if (v == stickerCategory10Frame) {
				selectCategory10(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage9 + 1);
			}
			else if (v == stickerCategory11Frame) {
				selectCategory11(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage10 + 1);
			}
			else if (v == stickerCategory12Frame) {
				selectCategory12(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage11 + 1);
			}
			else if (v == stickerCategory13Frame) {
				selectCategory13(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage12 + 1);
			}
			else if (v == stickerCategory14Frame) {
				selectCategory14(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage13 + 1);
			}
			else if (v == stickerCategory15Frame) {
				selectCategory15(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage14 + 1);
			}
			else if (v == stickerCategory16Frame) {
				selectCategory16(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage15 + 1);
			}
			else if (v == stickerCategory17Frame) {
				selectCategory17(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage16 + 1);
			}
			else if (v == stickerCategory18Frame) {
				selectCategory18(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage17 + 1);
			}
			else if (v == stickerCategory19Frame) {
				selectCategory19(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage18 + 1);
			}
			else if (v == stickerCategory20Frame) {
				selectCategory20(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage19 + 1);
			}
			else if (v == stickerCategory21Frame) {
				selectCategory21(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage20 + 1);
			}
			else if (v == stickerCategory22Frame) {
				selectCategory22(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage21 + 1);
			}
			else if (v == stickerCategory23Frame) {
				selectCategory23(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage22 + 1);
			}
			else if (v == stickerCategory24Frame) {
				selectCategory24(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage23 + 1);
			}
			else if (v == previewFrame) {
				selectCategory25(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage24 + 1);
			}
			else if (v == stickerCategory26Frame) {
				selectCategory26(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage25 + 1);
			}
			else if (v == stickerCategory27Frame) {
				selectCategory27(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage26 + 1);
			}
			else if (v == stickerCategory28Frame) {
				selectCategory28(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage27 + 1);
			}
			else if (v == stickerCategory29Frame) {
				selectCategory29(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage28 + 1);
			}
			else if (v == stickerCategory30Frame) {
				selectCategory30(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage29 + 1);
			}
			else if (v == stickerCategory31Frame) {
				selectCategory31(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage30 + 1);
			}
			else if (v == stickerCategory32Frame) {
				selectCategory32(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage31 + 1);
			}
			else if (v == stickerCategory33Frame) {
				selectCategory33(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage32 + 1);
			}
			else if (v == stickerCategory34Frame) {
				selectCategory34(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage33 + 1);
			}
			else if (v == stickerCategory35Frame) {
				selectCategory35(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage34 + 1);
			}
			else if (v == stickerCategory36Frame) {
				selectCategory36(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage35 + 1);
			}
			else if (v == stickerCategory37Frame) {
				selectCategory37(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage36 + 1);
			}
			else if (v == stickerCategory38Frame) {
				selectCategory38(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage37 + 1);
			}
			else if (v == stickerCategory39Frame) {
				selectCategory39(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage38 + 1);
			}
			else if (v == stickerCategory40Frame) {
				selectCategory40(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage39 + 1);
			}
			else if (v == stickerCategory41Frame) {
				selectCategory41(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage40 + 1);
			}
			else if (v == stickerCategory42Frame) {
				selectCategory42(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage41 + 1);
			}
			else if (v == stickerCategory43Frame) {
				selectCategory43(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage42 + 1);
			}
			else if (v == stickerCategory44Frame) {
				selectCategory44(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage43 + 1);
			}
			else if (v == stickerCategory45Frame) {
				selectCategory45(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage44 + 1);
			}
			else if (v == stickerCategory46Frame) {
				selectCategory46(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage45 + 1);
			}
			else if (v == stickerCategory47Frame) {
				selectCategory47(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage46 + 1);
			}
			else if (v == stickerCategory48Frame) {
				selectCategory48(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage47 + 1);
			}
			else if (v == stickerCategory49Frame) {
				selectCategory49(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage48 + 1);
			}
			else if (v == stickerCategory50Frame) {
				selectCategory50(-2);
				updateAllDots();
				showSlotsUpTo(categoryPage49 + 1);
			}
		}
	};

	View.OnClickListener pageClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			// With no items loaded, neither arrow navigates and changePage(0) is called instead.
			if (categoryIndex != 0) {
				Debug.e(tag, "page number:" + (categoryIndex / pageSize));
				if (v == nextFrame) {
					// categoryIndex / pageSize is the index of the last page under integer division:
					// 20 items with 9 per page gives 2, so pages 0 to 2. Pressing next on that
					// page moves on to the next emoji category instead of changing page.
					if (pageIndex == categoryIndex / pageSize) {
						// The dot is highlighted before pageIndex changes, so pageIndex + 1 here
						// is the page being moved to.
						highlightDot(pageIndex+1);
						whitenNextIcon();
						advanceEmojiCategory();
						incrementAndMaybeShowAd();
						rotateAd();
					} else {
						highlightDot(pageIndex+1);
						whitenPrevIcon(); whitenNextIcon();
						changePage(1);
						incrementAndMaybeShowAd();
						rotateAd();
					}
				}
				else if (v == firstFrame) {
					// Pressing the first arrow on page 0 loads the next emoji batch instead of
					// going back a page.
					if (pageIndex == 0) {
						showLoadedCategory();
						incrementAndMaybeShowAd();
						rotateAd();
					} else {
						// Uses the current pageIndex, before changePage(-1) lowers it, so
						// pageIndex - 1 is the target page.
						highlightDot(pageIndex - 1);
						whitenNextIcon(); whitenPrevIcon();
						changePage(-1);
						incrementAndMaybeShowAd();
						rotateAd();
					}
				}
			} else {
				Debug.e(tag, "total page is " + categoryIndex);
				changePage(0);
			}
		}
	};

	private void selectCategory10(int move) {
		// Every other flag is cleared explicitly. Adding a category means clearing its flag in
		// every selectCategory method, or two flags can be set at once.
		stateR = false; stateS = false; stateT = false; stateU = false; stateV = false; stateW = false; stateX = false; stateY = false; stateZ = false;
		modeFlag10 = true; modeFlag11 = false; modeFlag12 = false; modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false; modeFlag16 = false; modeFlag17 = false; modeFlag18 = false;
		modeFlag19 = false; modeFlag20 = false; modeFlag21 = false; modeFlag22 = false; modeFlag23 = false; modeFlag24 = false; modeFlag25 = false; modeFlag26 = false; modeFlag27 = false; modeFlag28 = false;
		modeFlag29 = false; modeFlag30 = false; modeFlag31 = false; modeFlag32 = false; modeFlag33 = false; modeFlag34 = false; modeFlag35 = false; modeFlag36 = false; modeFlag37 = false; modeFlag38 = false; modeFlag39 = false;
		modeFlag40 = false;  modeFlag41 = false;  modeFlag42 = false;  modeFlag43 = false;  modeFlag44 = false;  modeFlag45 = false;  modeFlag46 = false;
		modeFlag47 = false;  modeFlag48 = false;  modeFlag49 = false;  modeFlag50 = false;
		// Runs after the flags are updated, so the page state is applied with category 10 as the
		// only one selected.
		applyPageState(move);
	}

	private void selectCategory11(int move) {
		stateR = false; stateS = false; stateT = false; stateU = false; stateV = false; stateW = false; stateX = false; stateY = false; stateZ = false;
		modeFlag10 = false; modeFlag11 = true; modeFlag12 = false; modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false; modeFlag16 = false; modeFlag17 = false; modeFlag18 = false;
		modeFlag19 = false; modeFlag20 = false; modeFlag21 = false; modeFlag22 = false; modeFlag23 = false; modeFlag24 = false; modeFlag25 = false; modeFlag26 = false; modeFlag27 = false; modeFlag28 = false;
		modeFlag29 = false; modeFlag30 = false; modeFlag31 = false; modeFlag32 = false; modeFlag33 = false; modeFlag34 = false; modeFlag35 = false; modeFlag36 = false; modeFlag37 = false; modeFlag38 = false; modeFlag39 = false;
		modeFlag40 = false; modeFlag41 = false; modeFlag42 = false; modeFlag43 = false; modeFlag44 = false; modeFlag45 = false; modeFlag46 = false;
		modeFlag47 = false; modeFlag48 = false; modeFlag49 = false; modeFlag50 = false;
		// Applied after the flags are reset, with category 11 as the only one selected.
		applyPageState(move);
	}
    
    private TextView hintText;

    /**
     * Clears every state and mode flag, sets only modeFlag12, and then applies the page. Each
     * selectCategory method leaves exactly one flag true, so a flag added to the class has to be
     * cleared in all of them.
     */
    private void selectCategory12(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = true;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        // Runs only after every flag has been written, so applyPageState sees the new one-hot
        // state and nothing left over from an earlier mode.
        applyPageState(move);
    }

    /**
     * Same pattern as selectCategory12, but only modeFlag13 is left true.
     */
    private void selectCategory13(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = true;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Same pattern as selectCategory12, but only modeFlag14 is left true.
     */
    private void selectCategory14(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = true;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Same pattern as selectCategory12, but only modeFlag15 is left true.
     */
    private void selectCategory15(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = true;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Same pattern as selectCategory12, but only modeFlag16 is left true.
     */
    private void selectCategory16(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = true;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    // Marks the first dot as selected and all others as unselected
    private void updateAllDots() {
        // Only the first dot is set to the selected drawable. The other nine always get the
        // unselected one, whatever pageIndex holds.
        setDotState(dotView1, selectedDotResource);
        setDotState(dotView2, unselectedDotResource);
        setDotState(dotView3, unselectedDotResource);
        setDotState(dotView4, unselectedDotResource);
        setDotState(dotView5, unselectedDotResource);
        setDotState(dotView6, unselectedDotResource);
        setDotState(dotView7, unselectedDotResource);
        setDotState(dotView8, unselectedDotResource);
        setDotState(dotView9, unselectedDotResource);
        setDotState(dotView10, unselectedDotResource);
    }

    /**
     * The next icon is dimmed once pageIndex reaches categoryIndex / pageSize, which uses
     * integer division. With pageSize 9, categoryIndex 20 gives 20 / 9 = 2, so page 2 is treated
     * as the last page, and any categoryIndex from 0 to 8 makes page 0 the last. When that last
     * page is also page 0, both icons are dimmed in the same call. This method only dims the
     * icons; the arrow clicks and applyPageState whiten them again.
     */
    private void updatePageButtons() {
        // next icon
        if (pageIndex == categoryIndex / pageSize) {
            dimNextIcon();
        }
        // prev icon
        if (pageIndex == 0) {
            dimPrevIcon();
        }
    }

    private void registerFinishReceiver() {
        // A failure to register is only printed. The activity then keeps running without the
        // finish receiver, so the broadcast will not close it.
        try {
            registerReceiver(finishReceiver, new IntentFilter("ACTION_STICKER_FINISH"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView downloadIcon;
    private TextView infoText;
    View downloadMoreIndicator;
    private ImageView nextImage;
    private ImageView prevPageIcon;

    /**
     * Binds every view by id, wires the click listeners, then fills labels and thumbnails and sets
     * the starting selection. It only appends to iconList, labelList and frameLayouts and never
     * clears them, so a second call would add another 50 entries to each list.
     */
    private void initViews() {
        this.categoryScroll = findViewById(R.id.sticker_horizontal);
        this.downloadButton = findViewById(R.id.sticker_frm_download_more);
        // The download-more frame shares categoryClickListener with the 50 category frames. That
        // listener is reached from 51 views and can only tell them apart by the view it is given.
        this.downloadButton.setOnClickListener(this.categoryClickListener);
        // The download-more image is stored in backButtonFrame. No listener is set on it; only
        // downloadButton gets one.
        this.backButtonFrame = findViewById(R.id.sticker_img_download_more);
        this.downloadMoreIndicator = findViewById(R.id.sticker_indicator_download_more);
        this.selectedLabel = (TextView) findViewById(R.id.tv_title);

        // Each category slot takes four views in a fixed order: the icon goes into iconList, the
        // label into labelList, the indicator is kept only in its field, and the frame goes into
        // frameLayouts with the shared click listener. All three lists are appended in the same
        // slot order, so position k in each list belongs to category k + 1. Skipping or reordering
        // one add shifts every later slot.
        this.previewImage2 = findViewById(R.id.sticker_img_category_1);
        this.iconList.add(this.previewImage2);

        this.stickerCategory1Label = findViewById(R.id.sticker_txt_category_1);
        this.labelList.add(this.stickerCategory1Label);

        // Indicators are not collected into any list. Each one is reached only through its own
        // field.
        this.stickerCategory1Indicator = findViewById(R.id.sticker_indicator_category_1);

        this.stickerCategory1Frame = findViewById(R.id.sticker_frm_category_1);
        this.frameLayouts.add(this.stickerCategory1Frame);
        this.stickerCategory1Frame.setOnClickListener(this.categoryClickListener);

        this.previewImage4 = findViewById(R.id.sticker_img_category_2);
        this.iconList.add(this.previewImage4);

        this.stickerCategory2Label = findViewById(R.id.sticker_txt_category_2);
        this.labelList.add(this.stickerCategory2Label);

        this.stickerCategory2Indicator = findViewById(R.id.sticker_indicator_category_2);

        this.stickerCategory2Frame = findViewById(R.id.sticker_frm_category_2);
        this.frameLayouts.add(this.stickerCategory2Frame);
        this.stickerCategory2Frame.setOnClickListener(this.categoryClickListener);

        // From here on, several slots are stored in fields that don't follow the stickerCategoryN
        // pattern: firstIcon, secondIcon, downloadIcon, hintText, statusText, infoText,
        // previewFrame, countLabel, stickerCategory32Image and statusText2. The position in the list decides
        // which category a view belongs to, not the field name.
        this.firstIcon = findViewById(R.id.sticker_img_category_3);
        this.iconList.add(this.firstIcon);

        this.stickerCategory3Label = findViewById(R.id.sticker_txt_category_3);
        this.labelList.add(this.stickerCategory3Label);

        this.stickerCategory3Indicator = findViewById(R.id.sticker_indicator_category_3);

        this.stickerCategory3Frame = findViewById(R.id.sticker_frm_category_3);
        this.frameLayouts.add(this.stickerCategory3Frame);
        this.stickerCategory3Frame.setOnClickListener(this.categoryClickListener);

        this.secondIcon = findViewById(R.id.sticker_img_category_4);
        this.iconList.add(this.secondIcon);

        this.stickerCategory4Label = findViewById(R.id.sticker_txt_category_4);
        this.labelList.add(this.stickerCategory4Label);

        this.stickerCategory4Indicator = findViewById(R.id.sticker_indicator_category_4);

        this.stickerCategory4Frame = findViewById(R.id.sticker_frm_category_4);
        this.frameLayouts.add(this.stickerCategory4Frame);
        this.stickerCategory4Frame.setOnClickListener(this.categoryClickListener);

        this.downloadIcon = findViewById(R.id.sticker_img_category_5);
        this.iconList.add(this.downloadIcon);

        this.stickerCategory5Label = findViewById(R.id.sticker_txt_category_5);
        this.labelList.add(this.stickerCategory5Label);

        this.stickerCategory5Indicator = findViewById(R.id.sticker_indicator_category_5);

        this.stickerCategory5Frame = findViewById(R.id.sticker_frm_category_5);
        this.frameLayouts.add(this.stickerCategory5Frame);
        this.stickerCategory5Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory6Image = findViewById(R.id.sticker_img_category_6);
        this.iconList.add(this.stickerCategory6Image);

        this.stickerCategory6Label = findViewById(R.id.sticker_txt_category_6);
        this.labelList.add(this.stickerCategory6Label);

        this.stickerCategory6Indicator = findViewById(R.id.sticker_indicator_category_6);

        this.stickerCategory6Frame = findViewById(R.id.sticker_frm_category_6);
        this.frameLayouts.add(this.stickerCategory6Frame);
        this.stickerCategory6Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory7Image = findViewById(R.id.sticker_img_category_7);
        this.iconList.add(this.stickerCategory7Image);

        this.stickerCategory7Label = findViewById(R.id.sticker_txt_category_7);
        this.labelList.add(this.stickerCategory7Label);

        this.stickerCategory7Indicator = findViewById(R.id.sticker_indicator_category_7);

        this.stickerCategory7Frame = findViewById(R.id.sticker_frm_category_7);
        this.frameLayouts.add(this.stickerCategory7Frame);
        this.stickerCategory7Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory8Image = findViewById(R.id.sticker_img_category_8);
        this.iconList.add(this.stickerCategory8Image);

        this.stickerCategory8Label = findViewById(R.id.sticker_txt_category_8);
        this.labelList.add(this.stickerCategory8Label);

        this.stickerCategory8Indicator = findViewById(R.id.sticker_indicator_category_8);

        this.stickerCategory8Frame = findViewById(R.id.sticker_frm_category_8);
        this.frameLayouts.add(this.stickerCategory8Frame);
        this.stickerCategory8Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory9Image = findViewById(R.id.sticker_img_category_9);
        this.iconList.add(this.stickerCategory9Image);

        this.stickerCategory9Label = findViewById(R.id.sticker_txt_category_9);
        this.labelList.add(this.stickerCategory9Label);

        this.stickerCategory9Indicator = findViewById(R.id.sticker_indicator_category_9);

        this.stickerCategory9Frame = findViewById(R.id.sticker_frm_category_9);
        this.frameLayouts.add(this.stickerCategory9Frame);
        this.stickerCategory9Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory10Image = findViewById(R.id.sticker_img_category_10);
        this.iconList.add(this.stickerCategory10Image);

        this.stickerCategory10Label = findViewById(R.id.sticker_txt_category_10);
        this.labelList.add(this.stickerCategory10Label);

        this.stickerCategory10Indicator = findViewById(R.id.sticker_indicator_category_10);

        this.stickerCategory10Frame = findViewById(R.id.sticker_frm_category_10);
        this.frameLayouts.add(this.stickerCategory10Frame);
        this.stickerCategory10Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory11Image = findViewById(R.id.sticker_img_category_11);
        this.iconList.add(this.stickerCategory11Image);

        this.stickerCategory11Label = findViewById(R.id.sticker_txt_category_11);
        this.labelList.add(this.stickerCategory11Label);

        this.stickerCategory11Indicator = findViewById(R.id.sticker_indicator_category_11);

        this.stickerCategory11Frame = findViewById(R.id.sticker_frm_category_11);
        this.frameLayouts.add(this.stickerCategory11Frame);
        this.stickerCategory11Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory12Image = findViewById(R.id.sticker_img_category_12);
        this.iconList.add(this.stickerCategory12Image);

        this.stickerCategory12Label = findViewById(R.id.sticker_txt_category_12);
        this.labelList.add(this.stickerCategory12Label);

        this.stickerCategory12Indicator = findViewById(R.id.sticker_indicator_category_12);

        this.stickerCategory12Frame = findViewById(R.id.sticker_frm_category_12);
        this.frameLayouts.add(this.stickerCategory12Frame);
        this.stickerCategory12Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory13Image = findViewById(R.id.sticker_img_category_13);
        this.iconList.add(this.stickerCategory13Image);

        this.stickerCategory13Label = findViewById(R.id.sticker_txt_category_13);
        this.labelList.add(this.stickerCategory13Label);

        this.stickerCategory13Indicator = findViewById(R.id.sticker_indicator_category_13);

        this.stickerCategory13Frame = findViewById(R.id.sticker_frm_category_13);
        this.frameLayouts.add(this.stickerCategory13Frame);
        this.stickerCategory13Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory14Image = findViewById(R.id.sticker_img_category_14);
        this.iconList.add(this.stickerCategory14Image);

        this.stickerCategory14Label = findViewById(R.id.sticker_txt_category_14);
        this.labelList.add(this.stickerCategory14Label);

        this.stickerCategory14Indicator = findViewById(R.id.sticker_indicator_category_14);

        this.stickerCategory14Frame = findViewById(R.id.sticker_frm_category_14);
        this.frameLayouts.add(this.stickerCategory14Frame);
        this.stickerCategory14Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory15Image = findViewById(R.id.sticker_img_category_15);
        this.iconList.add(this.stickerCategory15Image);

        this.stickerCategory15Label = findViewById(R.id.sticker_txt_category_15);
        this.labelList.add(this.stickerCategory15Label);

        this.stickerCategory15Indicator = findViewById(R.id.sticker_indicator_category_15);

        this.stickerCategory15Frame = findViewById(R.id.sticker_frm_category_15);
        this.frameLayouts.add(this.stickerCategory15Frame);
        this.stickerCategory15Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory16Image = findViewById(R.id.sticker_img_category_16);
        this.iconList.add(this.stickerCategory16Image);

        this.stickerCategory16Label = findViewById(R.id.sticker_txt_category_16);
        this.labelList.add(this.stickerCategory16Label);

        this.stickerCategory16Indicator = findViewById(R.id.sticker_indicator_category_16);

        this.stickerCategory16Frame = findViewById(R.id.sticker_frm_category_16);
        this.frameLayouts.add(this.stickerCategory16Frame);
        this.stickerCategory16Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory17Image = findViewById(R.id.sticker_img_category_17);
        this.iconList.add(this.stickerCategory17Image);

        // hintText holds slot 17's label and is the 17th entry of labelList. statusText and
        // infoText below hold the labels of slots 18 and 21 in the same way.
        this.hintText = findViewById(R.id.sticker_txt_category_17);
        this.labelList.add(this.hintText);

        this.stickerCategory17Indicator = findViewById(R.id.sticker_indicator_category_17);

        this.stickerCategory17Frame = findViewById(R.id.sticker_frm_category_17);
        this.frameLayouts.add(this.stickerCategory17Frame);
        this.stickerCategory17Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory18Image = findViewById(R.id.sticker_img_category_18);
        this.iconList.add(this.stickerCategory18Image);

        this.statusText = findViewById(R.id.sticker_txt_category_18);
        this.labelList.add(this.statusText);

        this.stickerCategory18Indicator = findViewById(R.id.sticker_indicator_category_18);

        this.stickerCategory18Frame = findViewById(R.id.sticker_frm_category_18);
        this.frameLayouts.add(this.stickerCategory18Frame);
        this.stickerCategory18Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory19Image = findViewById(R.id.sticker_img_category_19);
        this.iconList.add(this.stickerCategory19Image);

        this.stickerCategory19Label = findViewById(R.id.sticker_txt_category_19);
        this.labelList.add(this.stickerCategory19Label);

        this.stickerCategory19Indicator = findViewById(R.id.sticker_indicator_category_19);

        this.stickerCategory19Frame = findViewById(R.id.sticker_frm_category_19);
        this.frameLayouts.add(this.stickerCategory19Frame);
        this.stickerCategory19Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory20Image = findViewById(R.id.sticker_img_category_20);
        this.iconList.add(this.stickerCategory20Image);

        this.stickerCategory20Label = findViewById(R.id.sticker_txt_category_20);
        this.labelList.add(this.stickerCategory20Label);

        this.stickerCategory20Indicator = findViewById(R.id.sticker_indicator_category_20);

        this.stickerCategory20Frame = findViewById(R.id.sticker_frm_category_20);
        this.frameLayouts.add(this.stickerCategory20Frame);
        this.stickerCategory20Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory21Image = findViewById(R.id.sticker_img_category_21);
        this.iconList.add(this.stickerCategory21Image);

        this.infoText = findViewById(R.id.sticker_txt_category_21);
        this.labelList.add(this.infoText);

        this.stickerCategory21Indicator = findViewById(R.id.sticker_indicator_category_21);

        this.stickerCategory21Frame = findViewById(R.id.sticker_frm_category_21);
        this.frameLayouts.add(this.stickerCategory21Frame);
        this.stickerCategory21Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory22Image = findViewById(R.id.sticker_img_category_22);
        this.iconList.add(this.stickerCategory22Image);

        this.stickerCategory22Label = findViewById(R.id.sticker_txt_category_22);
        this.labelList.add(this.stickerCategory22Label);

        this.stickerCategory22Indicator = findViewById(R.id.sticker_indicator_category_22);

        this.stickerCategory22Frame = findViewById(R.id.sticker_frm_category_22);
        this.frameLayouts.add(this.stickerCategory22Frame);
        this.stickerCategory22Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory23Image = findViewById(R.id.sticker_img_category_23);
        this.iconList.add(this.stickerCategory23Image);

        this.stickerCategory23Label = findViewById(R.id.sticker_txt_category_23);
        this.labelList.add(this.stickerCategory23Label);

        this.stickerCategory23Indicator = findViewById(R.id.sticker_indicator_category_23);

        this.stickerCategory23Frame = findViewById(R.id.sticker_frm_category_23);
        this.frameLayouts.add(this.stickerCategory23Frame);
        this.stickerCategory23Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory24Image = findViewById(R.id.sticker_img_category_24);
        this.iconList.add(this.stickerCategory24Image);

        this.stickerCategory24Label = findViewById(R.id.sticker_txt_category_24);
        this.labelList.add(this.stickerCategory24Label);

        this.stickerCategory24Indicator = findViewById(R.id.sticker_indicator_category_24);

        this.stickerCategory24Frame = findViewById(R.id.sticker_frm_category_24);
        this.frameLayouts.add(this.stickerCategory24Frame);
        this.stickerCategory24Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory25Image = findViewById(R.id.sticker_img_category_25);
        this.iconList.add(this.stickerCategory25Image);

        this.stickerCategory25Label = findViewById(R.id.sticker_txt_category_25);
        this.labelList.add(this.stickerCategory25Label);

        this.stickerCategory25Indicator = findViewById(R.id.sticker_indicator_category_25);

        // Slot 25's frame is stored in previewFrame. It is still the 25th entry of frameLayouts
        // and gets the same category listener.
        this.previewFrame = findViewById(R.id.sticker_frm_category_25);
        this.frameLayouts.add(this.previewFrame);
        this.previewFrame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory26Image = findViewById(R.id.sticker_img_category_26);
        this.iconList.add(this.stickerCategory26Image);

        this.stickerCategory26Label = findViewById(R.id.sticker_txt_category_26);
        this.labelList.add(this.stickerCategory26Label);

        this.stickerCategory26Indicator = findViewById(R.id.sticker_indicator_category_26);

        this.stickerCategory26Frame = findViewById(R.id.sticker_frm_category_26);
        this.frameLayouts.add(this.stickerCategory26Frame);
        this.stickerCategory26Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory27Image = findViewById(R.id.sticker_img_category_27);
        this.iconList.add(this.stickerCategory27Image);

        this.stickerCategory27Label = findViewById(R.id.sticker_txt_category_27);
        this.labelList.add(this.stickerCategory27Label);

        this.stickerCategory27Indicator = findViewById(R.id.sticker_indicator_category_27);

        this.stickerCategory27Frame = findViewById(R.id.sticker_frm_category_27);
        this.frameLayouts.add(this.stickerCategory27Frame);
        this.stickerCategory27Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory28Image = findViewById(R.id.sticker_img_category_28);
        this.iconList.add(this.stickerCategory28Image);

        this.stickerCategory28Label = findViewById(R.id.sticker_txt_category_28);
        this.labelList.add(this.stickerCategory28Label);

        this.stickerCategory28Indicator = findViewById(R.id.sticker_indicator_category_28);

        this.stickerCategory28Frame = findViewById(R.id.sticker_frm_category_28);
        this.frameLayouts.add(this.stickerCategory28Frame);
        this.stickerCategory28Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory29Image = findViewById(R.id.sticker_img_category_29);
        this.iconList.add(this.stickerCategory29Image);

        this.stickerCategory29Label = findViewById(R.id.sticker_txt_category_29);
        this.labelList.add(this.stickerCategory29Label);

        this.stickerCategory29Indicator = findViewById(R.id.sticker_indicator_category_29);

        this.stickerCategory29Frame = findViewById(R.id.sticker_frm_category_29);
        this.frameLayouts.add(this.stickerCategory29Frame);
        this.stickerCategory29Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory30Image = findViewById(R.id.sticker_img_category_30);
        this.iconList.add(this.stickerCategory30Image);

        this.stickerCategory30Label = findViewById(R.id.sticker_txt_category_30);
        this.labelList.add(this.stickerCategory30Label);

        this.stickerCategory30Indicator = findViewById(R.id.sticker_indicator_category_30);

        this.stickerCategory30Frame = findViewById(R.id.sticker_frm_category_30);
        this.frameLayouts.add(this.stickerCategory30Frame);
        this.stickerCategory30Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory31Image = findViewById(R.id.sticker_img_category_31);
        this.iconList.add(this.stickerCategory31Image);

        // countLabel holds slot 31's label and is the 31st entry of labelList.
        this.countLabel = findViewById(R.id.sticker_txt_category_31);
        this.labelList.add(this.countLabel);

        this.stickerCategory31Indicator = findViewById(R.id.sticker_indicator_category_31);

        this.stickerCategory31Frame = findViewById(R.id.sticker_frm_category_31);
        this.frameLayouts.add(this.stickerCategory31Frame);
        this.stickerCategory31Frame.setOnClickListener(this.categoryClickListener);

        // stickerCategory32Image holds slot 32's icon and is the 32nd entry of iconList.
        this.stickerCategory32Image = findViewById(R.id.sticker_img_category_32);
        this.iconList.add(this.stickerCategory32Image);

        this.stickerCategory32Label = findViewById(R.id.sticker_txt_category_32);
        this.labelList.add(this.stickerCategory32Label);

        this.stickerCategory32Indicator = findViewById(R.id.sticker_indicator_category_32);

        this.stickerCategory32Frame = findViewById(R.id.sticker_frm_category_32);
        this.frameLayouts.add(this.stickerCategory32Frame);
        this.stickerCategory32Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory33Image = findViewById(R.id.sticker_img_category_33);
        this.iconList.add(this.stickerCategory33Image);

        this.stickerCategory33Label = findViewById(R.id.sticker_txt_category_33);
        this.labelList.add(this.stickerCategory33Label);

        this.stickerCategory33Indicator = findViewById(R.id.sticker_indicator_category_33);

        this.stickerCategory33Frame = findViewById(R.id.sticker_frm_category_33);
        this.frameLayouts.add(this.stickerCategory33Frame);
        this.stickerCategory33Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory34Image = findViewById(R.id.sticker_img_category_34);
        this.iconList.add(this.stickerCategory34Image);

        // statusText2 holds slot 34's label and is the 34th entry of labelList.
        this.statusText2 = findViewById(R.id.sticker_txt_category_34);
        this.labelList.add(this.statusText2);

        this.stickerCategory34Indicator = findViewById(R.id.sticker_indicator_category_34);

        this.stickerCategory34Frame = findViewById(R.id.sticker_frm_category_34);
        this.frameLayouts.add(this.stickerCategory34Frame);
        this.stickerCategory34Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory35Image = findViewById(R.id.sticker_img_category_35);
        this.iconList.add(this.stickerCategory35Image);

        this.stickerCategory35Label = findViewById(R.id.sticker_txt_category_35);
        this.labelList.add(this.stickerCategory35Label);

        this.stickerCategory35Indicator = findViewById(R.id.sticker_indicator_category_35);

        this.stickerCategory35Frame = findViewById(R.id.sticker_frm_category_35);
        this.frameLayouts.add(this.stickerCategory35Frame);
        this.stickerCategory35Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory36Image = findViewById(R.id.sticker_img_category_36);
        this.iconList.add(this.stickerCategory36Image);

        this.stickerCategory36Label = findViewById(R.id.sticker_txt_category_36);
        this.labelList.add(this.stickerCategory36Label);

        this.stickerCategory36Indicator = findViewById(R.id.sticker_indicator_category_36);

        this.stickerCategory36Frame = findViewById(R.id.sticker_frm_category_36);
        this.frameLayouts.add(this.stickerCategory36Frame);
        this.stickerCategory36Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory37Image = findViewById(R.id.sticker_img_category_37);
        this.iconList.add(this.stickerCategory37Image);

        this.stickerCategory37Label = findViewById(R.id.sticker_txt_category_37);
        this.labelList.add(this.stickerCategory37Label);

        this.stickerCategory37Indicator = findViewById(R.id.sticker_indicator_category_37);

        this.stickerCategory37Frame = findViewById(R.id.sticker_frm_category_37);
        this.frameLayouts.add(this.stickerCategory37Frame);
        this.stickerCategory37Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory38Image = findViewById(R.id.sticker_img_category_38);
        this.iconList.add(this.stickerCategory38Image);

        this.stickerCategory38Label = findViewById(R.id.sticker_txt_category_38);
        this.labelList.add(this.stickerCategory38Label);

        this.stickerCategory38Indicator = findViewById(R.id.sticker_indicator_category_38);

        this.stickerCategory38Frame = findViewById(R.id.sticker_frm_category_38);
        this.frameLayouts.add(this.stickerCategory38Frame);
        this.stickerCategory38Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory39Image = findViewById(R.id.sticker_img_category_39);
        this.iconList.add(this.stickerCategory39Image);

        this.stickerCategory39Label = findViewById(R.id.sticker_txt_category_39);
        this.labelList.add(this.stickerCategory39Label);

        this.stickerCategory39Indicator = findViewById(R.id.sticker_indicator_category_39);

        this.stickerCategory39Frame = findViewById(R.id.sticker_frm_category_39);
        this.frameLayouts.add(this.stickerCategory39Frame);
        this.stickerCategory39Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory40Image = findViewById(R.id.sticker_img_category_40);
        this.iconList.add(this.stickerCategory40Image);

        this.stickerCategory40Label = findViewById(R.id.sticker_txt_category_40);
        this.labelList.add(this.stickerCategory40Label);

        this.stickerCategory40Indicator = findViewById(R.id.sticker_indicator_category_40);

        this.stickerCategory40Frame = findViewById(R.id.sticker_frm_category_40);
        this.frameLayouts.add(this.stickerCategory40Frame);
        this.stickerCategory40Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory41Image = findViewById(R.id.sticker_img_category_41);
        this.iconList.add(this.stickerCategory41Image);

        this.stickerCategory41Label = findViewById(R.id.sticker_txt_category_41);
        this.labelList.add(this.stickerCategory41Label);

        this.stickerCategory41Indicator = findViewById(R.id.sticker_indicator_category_41);

        this.stickerCategory41Frame = findViewById(R.id.sticker_frm_category_41);
        this.frameLayouts.add(this.stickerCategory41Frame);
        this.stickerCategory41Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory42Image = findViewById(R.id.sticker_img_category_42);
        this.iconList.add(this.stickerCategory42Image);

        this.stickerCategory42Label = findViewById(R.id.sticker_txt_category_42);
        this.labelList.add(this.stickerCategory42Label);

        this.stickerCategory42Indicator = findViewById(R.id.sticker_indicator_category_42);

        this.stickerCategory42Frame = findViewById(R.id.sticker_frm_category_42);
        this.frameLayouts.add(this.stickerCategory42Frame);
        this.stickerCategory42Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory43Image = findViewById(R.id.sticker_img_category_43);
        this.iconList.add(this.stickerCategory43Image);

        this.stickerCategory43Label = findViewById(R.id.sticker_txt_category_43);
        this.labelList.add(this.stickerCategory43Label);

        this.stickerCategory43Indicator = findViewById(R.id.sticker_indicator_category_43);

        this.stickerCategory43Frame = findViewById(R.id.sticker_frm_category_43);
        this.frameLayouts.add(this.stickerCategory43Frame);
        this.stickerCategory43Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory44Image = findViewById(R.id.sticker_img_category_44);
        this.iconList.add(this.stickerCategory44Image);

        this.stickerCategory44Label = findViewById(R.id.sticker_txt_category_44);
        this.labelList.add(this.stickerCategory44Label);

        this.stickerCategory44Indicator = findViewById(R.id.sticker_indicator_category_44);

        this.stickerCategory44Frame = findViewById(R.id.sticker_frm_category_44);
        this.frameLayouts.add(this.stickerCategory44Frame);
        this.stickerCategory44Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory45Image = findViewById(R.id.sticker_img_category_45);
        this.iconList.add(this.stickerCategory45Image);

        this.stickerCategory45Label = findViewById(R.id.sticker_txt_category_45);
        this.labelList.add(this.stickerCategory45Label);

        this.stickerCategory45Indicator = findViewById(R.id.sticker_indicator_category_45);

        this.stickerCategory45Frame = findViewById(R.id.sticker_frm_category_45);
        this.frameLayouts.add(this.stickerCategory45Frame);
        this.stickerCategory45Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory46Image = findViewById(R.id.sticker_img_category_46);
        this.iconList.add(this.stickerCategory46Image);

        this.stickerCategory46Label = findViewById(R.id.sticker_txt_category_46);
        this.labelList.add(this.stickerCategory46Label);

        this.stickerCategory46Indicator = findViewById(R.id.sticker_indicator_category_46);

        this.stickerCategory46Frame = findViewById(R.id.sticker_frm_category_46);
        this.frameLayouts.add(this.stickerCategory46Frame);
        this.stickerCategory46Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory47Image = findViewById(R.id.sticker_img_category_47);
        this.iconList.add(this.stickerCategory47Image);

        this.stickerCategory47Label = findViewById(R.id.sticker_txt_category_47);
        this.labelList.add(this.stickerCategory47Label);

        this.stickerCategory47Indicator = findViewById(R.id.sticker_indicator_category_47);

        this.stickerCategory47Frame = findViewById(R.id.sticker_frm_category_47);
        this.frameLayouts.add(this.stickerCategory47Frame);
        this.stickerCategory47Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory48Image = findViewById(R.id.sticker_img_category_48);
        this.iconList.add(this.stickerCategory48Image);

        this.stickerCategory48Label = findViewById(R.id.sticker_txt_category_48);
        this.labelList.add(this.stickerCategory48Label);

        this.stickerCategory48Indicator = findViewById(R.id.sticker_indicator_category_48);

        this.stickerCategory48Frame = findViewById(R.id.sticker_frm_category_48);
        this.frameLayouts.add(this.stickerCategory48Frame);
        this.stickerCategory48Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory49Image = findViewById(R.id.sticker_img_category_49);
        this.iconList.add(this.stickerCategory49Image);

        this.stickerCategory49Label = findViewById(R.id.sticker_txt_category_49);
        this.labelList.add(this.stickerCategory49Label);

        this.stickerCategory49Indicator = findViewById(R.id.sticker_indicator_category_49);

        this.stickerCategory49Frame = findViewById(R.id.sticker_frm_category_49);
        this.frameLayouts.add(this.stickerCategory49Frame);
        this.stickerCategory49Frame.setOnClickListener(this.categoryClickListener);

        this.stickerCategory50Image = findViewById(R.id.sticker_img_category_50);
        this.iconList.add(this.stickerCategory50Image);

        this.stickerCategory50Label = findViewById(R.id.sticker_txt_category_50);
        this.labelList.add(this.stickerCategory50Label);

        this.stickerCategory50Indicator = findViewById(R.id.sticker_indicator_category_50);

        this.stickerCategory50Frame = findViewById(R.id.sticker_frm_category_50);
        this.frameLayouts.add(this.stickerCategory50Frame);
        this.stickerCategory50Frame.setOnClickListener(this.categoryClickListener);

        // The next and previous frames share pageClickListener, so it has to tell them apart by
        // the clicked view. Listeners go on the frames only; the next and previous image views get
        // none.
        this.nextImage = findViewById(R.id.sticker_img_next);
        this.nextFrame = (FrameLayout) findViewById(R.id.sticker_frm_next);
        this.nextFrame.setOnClickListener(this.pageClickListener);

        this.prevPageIcon = findViewById(R.id.sticker_img_previous);
        this.firstFrame = (FrameLayout) findViewById(R.id.sticker_frm_previous);
        this.firstFrame.setOnClickListener(this.pageClickListener);

        // There are nine frames, frmImage01 to frmImage09. The ninth is stored in stickerFrame9,
        // not in a frameImage field.
        this.frameImage01 = findViewById(R.id.frmImage01);
        this.frameImage02 = findViewById(R.id.frmImage02);
        this.frameImage03 = findViewById(R.id.frmImage03);
        this.frameImage04 = findViewById(R.id.frmImage04);
        this.frameImage05 = findViewById(R.id.frmImage05);
        this.frameImage06 = findViewById(R.id.frmImage06);
        this.frameImage07 = findViewById(R.id.frmImage07);
        this.frameImage08 = findViewById(R.id.frmImage08);
        this.stickerFrame9 = findViewById(R.id.frmImage09);

        // image01 to image09 follow the same 1 to 9 numbering as the frames above and the progress
        // bars below. The field names (previewImage, backgroundImage, middleLeftSlot and so on)
        // don't follow that numbering.
        this.previewImage = findViewById(R.id.image01);

        this.backgroundImage = findViewById(R.id.image02);

        this.previewImage03 = findViewById(R.id.image03);

        this.middleLeftSlot = findViewById(R.id.image04);

        this.middleCenterSlot = findViewById(R.id.image05);

        this.middleRightSlot = findViewById(R.id.image06);
        this.bottomLeftSlot = findViewById(R.id.image07);

        this.bottomCenterSlot = findViewById(R.id.image08);

        this.bottomRightSlot = findViewById(R.id.image09);

        // All nine indicators get stroke 5 and start as GONE, so none takes layout space until
        // something makes it visible.
        this.firstLoadingIndicator = findViewById(R.id.progressBar01);
        this.firstLoadingIndicator.setIndicatorStroke(5);
        this.firstLoadingIndicator.setVisibility(View.GONE);

        this.loadingIndicator02 = findViewById(R.id.progressBar02);
        this.loadingIndicator02.setIndicatorStroke(5);
        this.loadingIndicator02.setVisibility(View.GONE);

        this.loadingIndicator03 = findViewById(R.id.progressBar03);
        this.loadingIndicator03.setIndicatorStroke(5);
        this.loadingIndicator03.setVisibility(View.GONE);

        this.fourthLoadingIndicator = findViewById(R.id.progressBar04);
        this.fourthLoadingIndicator.setIndicatorStroke(5);
        this.fourthLoadingIndicator.setVisibility(View.GONE);

        this.fifthLoadingIndicator = findViewById(R.id.progressBar05);
        this.fifthLoadingIndicator.setIndicatorStroke(5);
        this.fifthLoadingIndicator.setVisibility(View.GONE);

        this.foodLoader = findViewById(R.id.progressBar06);
        this.foodLoader.setIndicatorStroke(5);
        this.foodLoader.setVisibility(View.GONE);

        this.loadingIndicator07 = findViewById(R.id.progressBar07);
        this.loadingIndicator07.setIndicatorStroke(5);
        this.loadingIndicator07.setVisibility(View.GONE);

        this.activityLoader = findViewById(R.id.progressBar08);
        this.activityLoader.setIndicatorStroke(5);
        this.activityLoader.setVisibility(View.GONE);

        this.flagsLoader = findViewById(R.id.progressBar09);
        this.flagsLoader.setIndicatorStroke(5);
        this.flagsLoader.setVisibility(View.GONE);

        // Ten dot views, dot1 to dot10, which updateAllDots refreshes together at the end of this
        // method.
        this.dotView1 = findViewById(R.id.dot1);
        this.dotView2 = findViewById(R.id.dot2);
        this.dotView3 = findViewById(R.id.dot3);
        this.dotView4 = findViewById(R.id.dot4);
        this.dotView5 = findViewById(R.id.dot5);
        this.dotView6 = findViewById(R.id.dot6);
        this.dotView7 = findViewById(R.id.dot7);
        this.dotView8 = findViewById(R.id.dot8);
        this.dotView9 = findViewById(R.id.dot9);
        this.dotView10 = findViewById(R.id.dot10);

        // Plain string concatenation adds no separator, so RootDirPath or stickerFolder must
        // supply the slash between them. For example, "root" + "stickers" gives "rootstickers",
        // not a folder inside "root".
        this.currentCategory = Constant.RootDirPath + this.stickerFolder;
        this.cacheFile = new File(this.currentCategory);
        this.stickerNames = collectStickerFiles(this.cacheFile);

        if (this.stickerNames2 != null) {
            // The sort ignores case, so "apple", "Banana", "cherry" keep that order. A plain
            // compareTo would put "Banana" first, because uppercase letters sort before lowercase
            // ones. The list is sorted in place.
            Collections.sort(this.stickerNames2, new Comparator<String>() {

                @Override
                public int compare(String object1, String object2) {
                    return object1.compareToIgnoreCase(object2);
                }
            });
        }

        // The frame is hidden only when the list has more than two names. With 0, 1 or 2 entries
        // the download-more frame stays visible; with 3 or more it is gone.
        if (this.stickerNames2.size() > 2) {
            this.downloadButton.setVisibility(View.GONE);
        }
        // The bound 50 has to equal the number of slots bound above. Index 0 is category 1 and
        // index 49 is category 50.
        for (int i = 0; i < 50; i++) {
            updateStickerLabel(i);
        }

        // This pass starts only after all 50 labels have been updated, because the two passes are
        // separate loops over the same 0 to 49 range.
        for (int i2 = 0; i2 < 50; i2++) {
            loadThumbnail(i2);
        }

        // Only the first category starts out selected.
        stateR = true;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        // Both the loader's memory and its cache are emptied after the 50 thumbnail loads above
        // have been requested, and before the page state is applied.
        this.imageLoader.clearMemoryCache();
        this.imageLoader.clearDiskCache();
        // -2 lies outside the 0 to 49 slot range used by the loops above. updateAllDots runs after
        // it, so the dots are refreshed after the page state is set.
        applyPageState(-2);
        updateAllDots();

    }

    private TextView statusText2;

    /**
     * Sets modeFlag18 as the single true flag and clears the other 49, then applies the page.
     */
    private void selectCategory18(int move) {
        stateR=false;
        stateS=false;
        stateT=false;
        stateU=false;
        stateV=false;
        stateW=false;
        stateX=false;
        stateY=false;
        stateZ=false;
        modeFlag10=false;
        modeFlag11=false;
        modeFlag12=false;
        modeFlag13=false;
        modeFlag14=false;
        modeFlag15=false;
        modeFlag16=false;
        modeFlag17=false;
        modeFlag18=true;
        modeFlag19=false;
        modeFlag20=false;
        modeFlag21=false;
        modeFlag22=false;
        modeFlag23=false;
        modeFlag24=false;
        modeFlag25=false;
        modeFlag26=false;
        modeFlag27=false;
        modeFlag28=false;
        modeFlag29=false;
        modeFlag30=false;
        modeFlag31=false;
        modeFlag32=false;
        modeFlag33=false;
        modeFlag34=false;
        modeFlag35=false;
        modeFlag36=false;
        modeFlag37=false;
        modeFlag38=false;
        modeFlag39=false;
        modeFlag40=false;
        modeFlag41=false;
        modeFlag42=false;
        modeFlag43=false;
        modeFlag44=false;
        modeFlag45=false;
        modeFlag46=false;
        modeFlag47=false;
        modeFlag48=false;
        modeFlag49=false;
        modeFlag50=false;

        // All flags are settled before applyPageState runs with the page as passed in.
        applyPageState(move);
    }

    /**
     * Sets modeFlag19 as the single true flag and clears the other 49, then applies the page.
     */
    private void selectCategory19(int move) {
        stateR=false;
        stateS=false;
        stateT=false;
        stateU=false;
        stateV=false;
        stateW=false;
        stateX=false;
        stateY=false;
        stateZ=false;
        modeFlag10=false;
        modeFlag11=false;
        modeFlag12=false;
        modeFlag13=false;
        modeFlag14=false;
        modeFlag15=false;
        modeFlag16=false;
        modeFlag17=false;
        modeFlag18=false;
        modeFlag19=true;
        modeFlag20=false;
        modeFlag21=false;
        modeFlag22=false;
        modeFlag23=false;
        modeFlag24=false;
        modeFlag25=false;
        modeFlag26=false;
        modeFlag27=false;
        modeFlag28=false;
        modeFlag29=false;
        modeFlag30=false;
        modeFlag31=false;
        modeFlag32=false;
        modeFlag33=false;
        modeFlag34=false;
        modeFlag35=false;
        modeFlag36=false;
        modeFlag37=false;
        modeFlag38=false;
        modeFlag39=false;
        modeFlag40=false;
        modeFlag41=false;
        modeFlag42=false;
        modeFlag43=false;
        modeFlag44=false;
        modeFlag45=false;
        modeFlag46=false;
        modeFlag47=false;
        modeFlag48=false;
        modeFlag49=false;
        modeFlag50=false;


        // Called only after the flag writes above, as in the other selectCategory methods.
        applyPageState(move);
    }

    /**
     * Sets modeFlag17 as the single true flag and clears the other 49, then applies the page.
     */
    private void selectCategory17(int move) {
        stateR=false;
        stateS=false;
        stateT=false;
        stateU=false;
        stateV=false;
        stateW=false;
        stateX=false;
        stateY=false;
        stateZ=false;
        modeFlag10=false;
        modeFlag11=false;
        modeFlag12=false;
        modeFlag13=false;
        modeFlag14=false;
        modeFlag15=false;
        modeFlag16=false;
        modeFlag17=true;
        modeFlag18=false;
        modeFlag19=false;
        modeFlag20=false;
        modeFlag21=false;
        modeFlag22=false;
        modeFlag23=false;
        modeFlag24=false;
        modeFlag25=false;
        modeFlag26=false;
        modeFlag27=false;
        modeFlag28=false;
        modeFlag29=false;
        modeFlag30=false;
        modeFlag31=false;
        modeFlag32=false;
        modeFlag33=false;
        modeFlag34=false;
        modeFlag35=false;
        modeFlag36=false;
        modeFlag37=false;
        modeFlag38=false;
        modeFlag39=false;
        modeFlag40=false;
        modeFlag41=false;
        modeFlag42=false;
        modeFlag43=false;
        modeFlag44=false;
        modeFlag45=false;
        modeFlag46=false;
        modeFlag47=false;
        modeFlag48=false;
        modeFlag49=false;
        modeFlag50=false;

        // Same order as the other selectCategory methods: flags first, then applyPageState.
        applyPageState(move);
    }

    // Filters the sticker names for each category in the background, then shows the given page.
    private void loadStickerLists(final int page) {
        // The order is onPreExecute on the main thread, then doInBackground on a worker, then
        // onPostExecute back on the main thread. page is final so this anonymous task can capture
        // it and pass it on unchanged.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                // When stickerNames is null or empty, no array is reassigned. Every
                // categoryResults field keeps its earlier value, which on the first run is the
                // empty array from its initialiser. Nothing is cleared here.
                if(stickerNames!=null && stickerNames.size()>0) {
                    // Each block handles one index of stickerNames2, and its size check skips
                    // indexes the list does not reach. For example, with 3 entries only
                    // categoryResults0 to categoryResults2 are recomputed. Arrays 3 to 49 keep
                    // whatever an earlier run with a longer list left in them.
                    if(stickerNames2.size()>0) {
                        // toArray builds a fresh array in every block, so each filter call gets
                        // its own snapshot of the full name list. With 50 categories that is up to
                        // 50 copies per load.
                        categoryResults0 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(0));
                    }
                    if(stickerNames2.size()>1) {
                        categoryResults1 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(1));
                    }

                    if(stickerNames2.size()>2) {
                        categoryResults2 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(2));
                    }

                    if(stickerNames2.size()>3) {
                        categoryResults3 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(3));
                    }
                    if(stickerNames2.size()>4) {
                        categoryResults4 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(4));
                    }
                    if(stickerNames2.size()>5) {
                        categoryResults5 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(5));
                    }
                    if(stickerNames2.size()>6) {
                        categoryResults6 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(6));
                    }

                    if(stickerNames2.size()>7) {
                        categoryResults7 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(7));
                    }

                    if(stickerNames2.size()>8) {
                        categoryResults8 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(8));
                    }
                    if(stickerNames2.size()>9) {
                        categoryResults9 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(9));
                    }
                    if(stickerNames2.size()>10) {
                        categoryResults10 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(10));
                    }
                    if(stickerNames2.size()>11) {
                        categoryResults11 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(11));
                    }

                    if(stickerNames2.size()>12) {
                        categoryResults12 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(12));
                    }

                    if(stickerNames2.size()>13) {
                        categoryResults13 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(13));
                    }
                    if(stickerNames2.size()>14) {
                        categoryResults14 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(14));
                    }
                    if(stickerNames2.size()>15) {
                        categoryResults15 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(15));
                    }
                    if(stickerNames2.size()>16) {
                        categoryResults16 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(16));
                    }
                    if(stickerNames2.size()>17) {
                        categoryResults17 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(17));
                    }

                    if(stickerNames2.size()>18) {
                        categoryResults18 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(18));
                    }

                    if(stickerNames2.size()>19) {
                        categoryResults19 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(19));
                    }
                    if(stickerNames2.size()>20) {
                        categoryResults20 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(20));
                    }
                    if(stickerNames2.size()>21) {
                        categoryResults21 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(21));
                    }
                    if(stickerNames2.size()>22) {
                        categoryResults22 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(22));
                    }
                    if(stickerNames2.size()>23) {
                        categoryResults23 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(23));
                    }

                    if(stickerNames2.size()>24) {
                        categoryResults24 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(24));
                    }

                    if(stickerNames2.size()>25) {
                        categoryResults25 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(25));
                    }
                    if(stickerNames2.size()>26) {
                        categoryResults26 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(26));
                    }
                    if(stickerNames2.size()>27) {
                        categoryResults27 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(27));
                    }
                    if(stickerNames2.size()>28) {
                        categoryResults28 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(28));
                    }
                    if(stickerNames2.size()>29) {
                        categoryResults29 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(29));
                    }


                    if(stickerNames2.size()>30) {
                        categoryResults30 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(30));
                    }

                    if(stickerNames2.size()>31) {
                        categoryResults31 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(31));
                    }

                    if(stickerNames2.size()>32) {
                        categoryResults32 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(32));
                    }
                    if(stickerNames2.size()>33) {
                        categoryResults33 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(33));
                    }
                    if(stickerNames2.size()>34) {
                        categoryResults34 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(34));
                    }
                    if(stickerNames2.size()>35) {
                        categoryResults35 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(35));
                    }
                    if(stickerNames2.size()>36) {
                        categoryResults36 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(36));
                    }
                    if(stickerNames2.size()>37) {
                        categoryResults37 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(37));
                    }

                    if(stickerNames2.size()>38) {
                        categoryResults38 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(38));
                    }

                    if(stickerNames2.size()>39) {
                        categoryResults39 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(39));
                    }
                    if(stickerNames2.size()>40) {
                        categoryResults40 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(40));
                    }
                    if(stickerNames2.size()>41) {
                        categoryResults41 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(41));
                    }
                    if(stickerNames2.size()>42) {
                        categoryResults42 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(42));
                    }
                    if(stickerNames2.size()>43) {
                        categoryResults43 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(43));
                    }

                    if(stickerNames2.size()>44) {
                        categoryResults44 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(44));
                    }

                    if(stickerNames2.size()>45) {
                        categoryResults45 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(45));
                    }
                    if(stickerNames2.size()>46) {
                        categoryResults46 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(46));
                    }
                    if(stickerNames2.size()>47) {
                        categoryResults47 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(47));
                    }
                    if(stickerNames2.size()>48) {
                        categoryResults48 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(48));
                    }
                    // Index 49 is the last one handled. Entries of stickerNames2 from index 50 on
                    // are never filtered. Adding a category means a new array field, a new block
                    // here and a new flag written in every selectCategory method.
                    if(stickerNames2.size()>49) {
                        categoryResults49 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), stickerNames2.get(49));
                    }


                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The indicator turned on in onPreExecute is turned off before the page changes.
                showProgress(false);

                // changePage runs only after all category assignments in doInBackground have
                // finished. AsyncTask makes fields set in doInBackground visible here on the main
                // thread.
                changePage(page);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress indicator is shown before any filtering starts.
                showProgress(true);
            }
        }.execute();
    }
    private FrameLayout categoryItem36;
    private FrameLayout categoryItem39;
    private ImageView categoryDot30;
    private ImageView categoryDot31;
    private ImageView defaultThumb21;
    private TextView hintText28;
    private TextView infoText29;
    TextView selectedLabel;
    int selectedTab = 0;


    /**
     * Sets stateR and clears every other stage flag before applyPageState runs, so that call sees
     * a single active stage. The selectCategory20 to selectCategory29 methods follow the same pattern,
     * each with one modeFlag set.
     */
    private void selectCategory1(int move) {
        stateR=true;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    private void selectCategory20(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = true;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    private void selectCategory21(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = true;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    private void selectCategory22(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = true;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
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

    private void selectCategory23(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = true;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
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
                downloadButton.setVisibility(View.GONE);
                checkStickerSizes(linkNum + 1);
            } else {
                if (currentIndex < Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0)) {

                    Debug.e(tag, "--==PrefDirSize==--" + Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0));
                    Debug.e(tag, "--==stickerSizeOUT=<<<=--" + currentIndex);

                    // Integer division: with a saved count of 40 the limit is 40/2 + 1 = 21. At 21
                    // entries or fewer the download is offered again from pack 0. At 22 or more
                    // the pack is passed over and the next one is checked.
                    if (currentIndex <= ((Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0))/2) + 1){
                        downloadButton.setVisibility(View.VISIBLE);
                        selectedIndex =0;

                        // Every saved count is reset to 0, so the next check treats all packs as
                        // not yet downloaded.
                        for (int i=0;i< ChangeConstants.STICKER_COUNT.length;i++) {
                            Utils.setPref(getActivityContext(), ChangeConstants.STICKER_COUNT[i], 0);
                        }
                    }
                    else {
                        downloadButton.setVisibility(View.GONE);
                        selectedIndex =linkNum;
                        checkStickerSizes(linkNum + 1);
                    }
                } else {
                    // Reached only when the saved count is 0 (assuming a non-negative scan count).
                    // The first such pack becomes the download target and checking stops here.
                    selectedIndex =linkNum;
                    Debug.e(tag, "--==stickerSizeOUT==--" + currentIndex);
                    Debug.e(tag, "--==PrefDirSize==--" + Utils.getPref(getActivityContext(), ChangeConstants.STICKER_COUNT[linkNum], 0));
                    downloadButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void selectCategory24(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = true;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    private void selectCategory25(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = true;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    private void selectCategory26(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = true;modeFlag27 = false;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Resets only visible tabs: dark #424242 background, with icon and label tinted #FFFFFF.
     * Hidden tabs keep their colours.
     */
    private void clearHighlights() {
        int white = Color.parseColor("#FFFFFF");

        // frameLayouts, iconList and labelList are indexed in parallel, so all three must hold the
        // same number of entries.
        for (int i = 0; i < frameLayouts.size(); i++) {
            if (frameLayouts.get(i).getVisibility() == View.VISIBLE) {
                int dark = Color.parseColor("#424242");
                frameLayouts.get(i).setBackgroundColor(dark);
                iconList.get(i).setColorFilter(white, PorterDuff.Mode.MULTIPLY);
                labelList.get(i).setTextColor(white);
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

    private void selectCategory27(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = true;modeFlag28 = false;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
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
        categoryScroll.requestChildFocus(iconList.get(index), iconList.get(index));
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
                    imageLoader.clearMemoryCache();
                    imageLoader.clearDiskCache();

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
            stickerCatalog.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
        }
    }

    private void selectCategory28(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = true;modeFlag29 = false;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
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

    private void selectCategory29(int move) {
        stateR=false;stateS=false;stateT=false;stateU=false;stateV=false;stateW=false;stateX=false;stateY=false;stateZ=false;
        modeFlag10 = false;modeFlag11 = false;modeFlag12 = false;modeFlag13 = false;modeFlag14 = false;modeFlag15 = false;modeFlag16 = false;modeFlag17 = false;modeFlag18 = false;modeFlag19 = false;
        modeFlag20 = false;modeFlag21 = false;modeFlag22 = false;modeFlag23 = false;modeFlag24 = false;modeFlag25 = false;modeFlag26 = false;modeFlag27 = false;modeFlag28 = false;modeFlag29 = true;
        modeFlag30 = false;modeFlag31 = false;modeFlag32 = false;modeFlag33 = false;modeFlag34 = false;modeFlag35 = false;modeFlag36 = false;modeFlag37 = false;modeFlag38 = false;modeFlag39 = false;
        modeFlag40 = false;modeFlag41 = false;modeFlag42 = false;modeFlag43 = false;modeFlag44 = false;modeFlag45 = false;modeFlag46 = false;modeFlag47 = false;modeFlag48 = false;modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

	private TextView countLabel;

	private View contentView;
	/**
	 * Holds the URIs handed to the image loader for each slot's thumbnail, indexed by slot.
	 *
	 * Only its size is read in changePage: a slot loads only when this list also has an entry
	 * there.
	 */
	ArrayList<String> categoryTitles = new ArrayList<String>();


	/**
	 * Fills the label of slot span from stickerNames2, and hides the slot when there is no name
	 * for it.
	 */
	private void updateStickerLabel(int span) {


		// span must be a valid index into frameLayouts and labelList in both branches; only
		// stickerNames2 may be shorter. Slots past its end are hidden with GONE, so they take no
		// layout space.
		if (stickerNames2.size() > span) {
			// A name without an underscore keeps whatever text the label already had, and the
			// frame below is still shown.
			if (stickerNames2.get(span).contains("_")) {
				// Only the text after the first underscore becomes the label, so "animal_cat"
				// shows "Cat" and "a_b_c" shows "B_c". A name that ends in the underscore leaves
				// an empty string, and substring(0, 1) then throws, so every name containing an
				// underscore needs at least one character after it.
				String label	 = stickerNames2.get(span).substring(stickerNames2.get(span).indexOf("_") + 1);
				String label2	 = label.substring(0, 1).toUpperCase() + label.substring(1);
				labelList.get(span).setText(label2);
			}
			frameLayouts.get(span).setVisibility(View.VISIBLE);
		} else {
			frameLayouts.get(span).setVisibility(View.GONE);
		}

	}

	/**
	 * Each selectCategory method clears every state and mode flag, sets exactly one, then calls
	 * applyPageState, so only one flag is ever set when it runs. This one sets stateS. A newly
	 * added flag must be cleared in every selectCategory method, or two flags can end up set together.
	 */
	private void selectCategory2(int move) {
		stateR = false;
		stateS = true;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;


		// Runs after all flags are written, so it never sees a mix of old and new values.
		applyPageState(move);

	}

	/**
	 * Loads the image at URI categoryTitles[span] into iconList[span]. If the load fails, it
	 * displays the same URI into that icon instead. span is final because the listener callbacks
	 * read it after this method returns.
	 */
	private void loadThumbnail(final int span) {
		// Both caches are wiped on every call, before the size check, so each thumbnail is fetched
		// again. Even an out-of-range span clears what other slots had cached.
		imageLoader.clearMemoryCache(); imageLoader.clearDiskCache();

		// With no entry at this index nothing is loaded, and the icon keeps its current image.
		if (categoryTitles.size() > span) {
			imageLoader.loadImage(categoryTitles.get(span), new ImageLoadingListener() {
			
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					Debug.d(tag, "setThumbImg : onLoadingStarted");
				}
			
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					Debug.d(tag, "setThumbImg : onLoadingFailed " + failReason.toString());
					// fall back to displaying the thumbnail directly
					imageLoader.displayImage(categoryTitles.get(span), iconList.get(span));
				}
			
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					Debug.d(tag, "setThumbImg : onLoadingComplete");
					// The bitmap goes straight into the icon at the same index, so iconList has to
					// line up with categoryTitles.
					iconList.get(span).setImageBitmap(loadedImage);
				}
			
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					Debug.d(tag, "setThumbImg : onLoadingCancelled");
				}
			});
		}
	}
	
	/**
	 * Same pattern as selectCategory2; sets modeFlag30 only.
	 */
	private void selectCategory30(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = true;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;


		applyPageState(move);
	}

	/**
	 * Opens StickerEditActivity for the sticker at position. It passes that sticker's path and
	 * cacheName as the image to edit.
	 */
	private void openStickerEditor(int position) {
		// The ad counter and rotation run before the try block, so they happen even when position
		// turns out to be invalid and no editor opens.
		incrementAndMaybeShowAd();

		rotateAd();
		try {
			final Intent editActivity = new Intent(this, StickerEditActivity.class);
			// An out-of-range position throws here and is caught below, so the tap only logs and
			// nothing opens.
			editActivity.putExtra("sticker_path", stickerPaths2.get(position));
			editActivity.putExtra("image_path", cacheName);

			// The editor is started only from onFinished, so it opens only after the interstitial
			// step reports done.
			processDirectAd(getActivityContext(), new InterstitialCallback() {
				
				@Override
				public void onFinished() {
					// Results from the editor come back tagged with request code 555.
					startActivityForResult(editActivity, 555);
				}
			});		
			
		} catch (Exception e) {
			Debug.PrintException(e);
		}


	}

	/**
	 * Same pattern; sets modeFlag31 only.
	 */
	private void selectCategory31(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = true;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Shows the first count dots and hides the rest. For example, count 3 leaves dots 1 to 3
	 * visible and 4 to 10 gone. Any count outside 1..10 hides all ten, including 0 and negatives,
	 * and a count above 10 hides all instead of capping at ten.
	 */
	private void showSlotsUpTo(int count) {
		if (count == 1) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.GONE);
			dotView3.setVisibility(View.GONE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 2) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.GONE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 3) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 4) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 5) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 6) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 7) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 8) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.VISIBLE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 9) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.VISIBLE);
			dotView9.setVisibility(View.VISIBLE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 10) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.VISIBLE);
			dotView9.setVisibility(View.VISIBLE);
			dotView10.setVisibility(View.VISIBLE);
		} else {
			dotView1.setVisibility(View.GONE);
			dotView2.setVisibility(View.GONE);
			dotView3.setVisibility(View.GONE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		}

	}

	/**
	 * Same pattern; sets modeFlag32 only.
	 */
	private void selectCategory32(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = true;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag33 only.
	 */
	private void selectCategory33(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = true;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag34 only.
	 */
	private void selectCategory34(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = true;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag35 only.
	 */
	private void selectCategory35(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = true;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag36 only.
	 */
	private void selectCategory36(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = true;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag37 only.
	 */
	private void selectCategory37(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = true;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag38 only.
	 */
	private void selectCategory38(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = true;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern; sets modeFlag39 only.
	 */
	private void selectCategory39(int move) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = true;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}

	/**
	 * Same pattern, but the one flag set is stateT, not a modeFlag.
	 */
	private void selectCategory3(int move) {
		stateR = false;
		stateS = false;
		stateT = true;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(move);
	}


    /**
     * Turns on modeFlag40 alone. Every select method writes every flag, so the flag left by the
     * previous panel is always cleared. The pageIndex parameter shadows the pageIndex field;
     * inside these methods the name means the argument, and only applyPageState receives it.
     */
    private void selectCategory40(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = true;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        // Called after all flags are written, so applyPageState never sees a mix of the old and
        // new panel.
        applyPageState(move);
    }

    /**
     * Turns on modeFlag41 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory41(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        // The only flag this method sets to true.
        modeFlag41 = true;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag42 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory42(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        // The only flag this method sets to true.
        modeFlag42 = true;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag43 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory43(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        // The only flag this method sets to true.
        modeFlag43 = true;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag44 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory44(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        // The only flag this method sets to true.
        modeFlag44 = true;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag45 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory45(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        // The only flag this method sets to true.
        modeFlag45 = true;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    // Turns on modeFlag46 alone, then applies the page
    private void selectCategory46(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = true;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag47 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory47(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        // The only flag this method sets to true.
        modeFlag47 = true;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag48 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory48(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        // The only flag this method sets to true.
        modeFlag48 = true;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Turns on modeFlag49 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCategory49(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        // The only flag this method sets to true.
        modeFlag49 = true;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Marks the dot for a zero-based page, so page 0 selects dotView1 and page 9 selects
     * dotView10. Each case sets all ten dots, which leaves exactly one selected after any page
     * from 0 to 9.
     */
    private void highlightDot(int page) {
        switch (page) {
            case 0:
                setDotState(dotView1, selectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 1:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, selectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 2:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, selectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 3:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, selectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 4:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, selectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 5:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, selectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 6:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, selectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 7:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, selectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 8:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, selectedDotResource);
                setDotState(dotView10, unselectedDotResource);
                break;
            case 9:
                setDotState(dotView1, unselectedDotResource);
                setDotState(dotView2, unselectedDotResource);
                setDotState(dotView3, unselectedDotResource);
                setDotState(dotView4, unselectedDotResource);
                setDotState(dotView5, unselectedDotResource);
                setDotState(dotView6, unselectedDotResource);
                setDotState(dotView7, unselectedDotResource);
                setDotState(dotView8, unselectedDotResource);
                setDotState(dotView9, unselectedDotResource);
                setDotState(dotView10, selectedDotResource);
                break;
            // A page below 0 or above 9 changes no dot, so whichever dot was selected before stays
            // selected.
            default:
                break;
        }
    }

    /**
     * Unlike the other select methods, this one turns on stateU and leaves every modeFlag false.
     * The parameter shadows the pageIndex field.
     */
    private void selectCategory4(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        // The only flag this method sets to true.
        stateU = true;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;
        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /*
     * Resets all sticker slots to a transparent image and hides their loaders
     * */
    private void clearStickerViews() {
        // One try block covers every slot and loader. If one step throws, the slots and loaders
        // after it are left as they were.
        try {
            // View fields stay null until they are assigned, so each slot is skipped when it has
            // not been bound.
            if (previewImage != null) {
                previewImage.invalidate();
                // The old bitmap is dropped first, then the transparent drawable is set, so the
                // slot shows nothing instead of the previous sticker.
                previewImage.setImageBitmap(null);
                previewImage.setImageResource(R.drawable.transperent_full);
                // Clears any tag the slot still holds from its last image.
                previewImage.setTag(null);
                // Recycling comes last, after the view has stopped showing the old image and has
                // lost its tag.
                imageLoader.cancelDisplayTask(previewImage);
            }
            if (backgroundImage != null) {
                backgroundImage.invalidate();
                backgroundImage.setImageBitmap(null);
                backgroundImage.setImageResource(R.drawable.transperent_full);
                backgroundImage.setTag(null);
                imageLoader.cancelDisplayTask(backgroundImage);
            }
            if (previewImage03 != null) {
                previewImage03.invalidate();
                previewImage03.setImageBitmap(null);
                previewImage03.setImageResource(R.drawable.transperent_full);
                previewImage03.setTag(null);
                imageLoader.cancelDisplayTask(previewImage03);
            }
            if (middleLeftSlot != null) {
                middleLeftSlot.invalidate();
                middleLeftSlot.setImageBitmap(null);
                middleLeftSlot.setImageResource(R.drawable.transperent_full);
                middleLeftSlot.setTag(null);
                imageLoader.cancelDisplayTask(middleLeftSlot);
            }
            if (middleCenterSlot != null) {
                middleCenterSlot.invalidate();
                middleCenterSlot.setImageBitmap(null);
                middleCenterSlot.setImageResource(R.drawable.transperent_full);
                middleCenterSlot.setTag(null);
                imageLoader.cancelDisplayTask(middleCenterSlot);
            }
            if (middleRightSlot != null) {
                middleRightSlot.invalidate();
                middleRightSlot.setImageBitmap(null);
                middleRightSlot.setImageResource(R.drawable.transperent_full);
                middleRightSlot.setTag(null);
                imageLoader.cancelDisplayTask(middleRightSlot);
            }
            if (bottomLeftSlot != null) {
                bottomLeftSlot.invalidate();
                bottomLeftSlot.setImageBitmap(null);
                bottomLeftSlot.setImageResource(R.drawable.transperent_full);
                bottomLeftSlot.setTag(null);
                imageLoader.cancelDisplayTask(bottomLeftSlot);
            }
            if (bottomCenterSlot != null) {
                bottomCenterSlot.invalidate();
                bottomCenterSlot.setImageBitmap(null);
                bottomCenterSlot.setImageResource(R.drawable.transperent_full);
                bottomCenterSlot.setTag(null);
                imageLoader.cancelDisplayTask(bottomCenterSlot);
            }
            if (bottomRightSlot != null) {
                bottomRightSlot.invalidate();
                bottomRightSlot.setImageBitmap(null);
                bottomRightSlot.setImageResource(R.drawable.transperent_full);
                bottomRightSlot.setTag(null);
                imageLoader.cancelDisplayTask(bottomRightSlot);
            }
            // The null check is on the indicator field, but the hiding is done by
            // setPlacesLoaderVisible. Each pair below follows the same pattern.
            if (firstLoadingIndicator != null) {
                setPlacesLoaderVisible(false);
            }
            if (loadingIndicator02 != null) {
                setSmileyLoaderVisible(false);
            }
            if (loadingIndicator03 != null) {
                setObjectsLoaderVisible(false);
            }
            if (fourthLoadingIndicator != null) {
                setSymbolsLoaderVisible(false);
            }
            if (fifthLoadingIndicator != null) {
                setNatureLoaderVisible(false);
            }
            if (foodLoader != null) {
                setFoodLoaderVisible(false);
            }
            if (loadingIndicator07 != null) {
                setTravelLoaderVisible(false);
            }
            if (activityLoader != null) {
                setActivityLoaderVisible(false);
            }
            if (flagsLoader != null) {
                setFlagsLoaderVisible(false);
            }
        } catch (Exception e) {
            // The exception is only logged. The caller gets no sign that clearing stopped part
            // way.
            Debug.PrintException(e);
        }
    }

    private TextView headerText;
    private FrameLayout containerFrame;
    private int selectedCategory;
    private int screenWidth;
    private int screenHeight;
    private int itemWidth;
    private int itemHeight;
    private int gridWidth;
    private int gridHeight;
    FrameLayout stickerFrame9;

    /**
     * Both start as empty arrays, so length checks and loops work before any file list is
     * loaded.
     */
    private String[] assetFileNames = new String[0];
    private String[] filteredFileNames = new String[0];

    /**
     * Each selectCategory method clears every state and modeFlag field, sets at most one of them to
     * true, and then reloads through applyPageState. After any of these methods, exactly one
     * flag is true. This one sets modeFlag50 and leaves stateR to stateZ all false.
     */
    private void selectCategory50(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;

        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = true;
        applyPageState(move);
    }

    /**
     * Same pattern as selectCategory50, with only stateV true. A new flag has to be cleared in every
     * selectCategory method, or it can stay true alongside another one.
     */
    private void selectCategory5(int move) {

        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = true;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = false;

        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
     * Catching it here lets this run more than once, or before registration, without crashing
     * the screen.
     */
    private void unregisterFinishReceiver()

    {

        try{

            unregisterReceiver(finishReceiver);

        }catch (Exception e)

        {


            e.printStackTrace();

        }



    }

    /**
     * Same pattern, with only stateW true.
     */
    private void selectCategory6(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = true;
        stateX = false;
        stateY = false;
        stateZ = false;

        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);

    }

    /**
     * MULTIPLY by #4D4D4D scales each color channel by 0x4D/0xFF, which is 77/255, about 0.30.
     * The icon shows at roughly 30% brightness. Alpha is kept because the filter color is
     * opaque.
     */
    private void dimNextIcon() {
        int dim = Color.parseColor("#4D4D4D");
        nextImage.setColorFilter(dim, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Same pattern, with only stateX true.
     */
    private void selectCategory7(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = true;
        stateY = false;
        stateZ = false;

        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Same 30% darkening as dimNextIcon, applied to the previous-page icon.
     */
    private void dimPrevIcon() {
        int dim = Color.parseColor("#4D4D4D");
        prevPageIcon.setColorFilter(dim, PorterDuff.Mode.MULTIPLY);

    }

    /**
     * Same pattern, with only stateY true.
     */
    private void selectCategory8(int move) {
        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = true;
        stateZ = false;

        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Fills the nine grid slots with one page of stickerPaths2. Slot k shows item index + k.
     * Slots past the end of the list are set to INVISIBLE rather than GONE, so they keep their
     * space and the grid does not reflow on the last page.
     */
    private void showStickerPage(int move) {

        // With an empty list nothing here runs, so every slot keeps whatever it showed before.
        if (stickerPaths2.size() > 0){
            // -3 recomputes the page from the selected item
            if (move == -3){
                // Integer division turns an item position into its page. Position 20 with
                // pageSize 9 gives page 2. Any other move value leaves pageIndex as it is, so
                // the caller must have set it already.
                pageIndex = categoryIndex / pageSize;
                Debug.e(tag,"page number:"+pageIndex);
            }

            // First list position on this page. Page 2 with pageSize 9 starts at 18 and fills
            // the slots with items 18 to 26, if they exist. It is final so the load callbacks
            // below can capture it.
            final int index = pageIndex * pageSize;

            // Runs before any slot is filled, with pageIndex already settled for this page.
            updatePageButtons();
            if(stickerPaths2.size() > index){
                frameImage01.setVisibility(FrameLayout.VISIBLE);
                // The tag holds the path this slot is showing and is set before the load
                // starts.
                previewImage.setTag(stickerPaths2.get(index));
                imageLoader.displayImage(
                        stickerPaths2.get(index),
                        previewImage,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                // Each slot drives its own loader indicator, so one slot
                                // finishing does not hide the indicator of another that is
                                // still loading.
                                setPlacesLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setPlacesLoaderVisible(false);
                                // The click listener is attached only after the image loads. A
                                // failed or cancelled load attaches none here, so that slot
                                // keeps whatever listener it had before.
                                previewImage.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setPlacesLoaderVisible(false);
                                // On failure the same path goes to displayImage as a second
                                // attempt. The path is read from the list again when the
                                // failure arrives, not captured when the load began.
                                imageLoader.displayImage(stickerPaths2.get(index), previewImage);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                // A cancelled load also turns the indicator off, so it does
                                // not stay on after the slot's load ends early.
                                setPlacesLoaderVisible(false);

                            }

                        });
            }
            else
            {
                // The frame is hidden, but the ImageView inside keeps its old tag and
                // listener.
                frameImage01.setVisibility(FrameLayout.INVISIBLE);
            }

            if(stickerPaths2.size() > index + 1){
                frameImage02.setVisibility(FrameLayout.VISIBLE);
                backgroundImage.setTag(stickerPaths2.get(index + 1));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 1),
                        backgroundImage,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setSmileyLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setSmileyLoaderVisible(false);
                                backgroundImage.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setSmileyLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 1), backgroundImage);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setSmileyLoaderVisible(false);

                            }

                        });
            }
            else
            {
                frameImage02.setVisibility(FrameLayout.INVISIBLE);
            }

            if(stickerPaths2.size() > index + 2){
                frameImage03.setVisibility(FrameLayout.VISIBLE);
                previewImage03.setTag(stickerPaths2.get(index + 2));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 2),
                        previewImage03,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setObjectsLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setObjectsLoaderVisible(false);
                                previewImage03.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setObjectsLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 2), previewImage03);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setObjectsLoaderVisible(false);

                            }

                        });
            }
            else
            {
                frameImage03.setVisibility(FrameLayout.INVISIBLE);

            }
            if(stickerPaths2.size() > index + 3){
                frameImage04.setVisibility(FrameLayout.VISIBLE);
                middleLeftSlot.setTag(stickerPaths2.get(index + 3));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 3),
                        middleLeftSlot,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setSymbolsLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setSymbolsLoaderVisible(false);
                                middleLeftSlot.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setSymbolsLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 3), middleLeftSlot);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setSymbolsLoaderVisible(false);

                            }

                        });

            }
            else
            {
                frameImage04.setVisibility(FrameLayout.INVISIBLE);

            }
            if(stickerPaths2.size() > index + 4){
                frameImage05.setVisibility(FrameLayout.VISIBLE);
                middleCenterSlot.setTag(stickerPaths2.get(index + 4));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 4),
                        middleCenterSlot,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setNatureLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setNatureLoaderVisible(false);
                                middleCenterSlot.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setNatureLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 4), middleCenterSlot);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setNatureLoaderVisible(false);

                            }

                        });


            }
            else
            {
                frameImage05.setVisibility(FrameLayout.INVISIBLE);

            }
            if(stickerPaths2.size() > index + 5){
                frameImage06.setVisibility(FrameLayout.VISIBLE);
                middleRightSlot.setTag(stickerPaths2.get(index + 5));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 5),
                        middleRightSlot,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setFoodLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setFoodLoaderVisible(false);
                                middleRightSlot.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setFoodLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 5), middleRightSlot);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setFoodLoaderVisible(false);

                            }

                        });

            }
            else
            {
                frameImage06.setVisibility(FrameLayout.INVISIBLE);

            }
            if(stickerPaths2.size() > index + 6){
                frameImage07.setVisibility(FrameLayout.VISIBLE);
                bottomLeftSlot.setTag(stickerPaths2.get(index + 6));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 6),
                        bottomLeftSlot,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setTravelLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setTravelLoaderVisible(false);
                                bottomLeftSlot.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setTravelLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 6), bottomLeftSlot);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setTravelLoaderVisible(false);

                            }

                        });

            }
            else
            {
                frameImage07.setVisibility(FrameLayout.INVISIBLE);

            }
            if(stickerPaths2.size() > index + 7){
                frameImage08.setVisibility(FrameLayout.VISIBLE);
                bottomCenterSlot.setTag(stickerPaths2.get(index + 7));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 7),
                        bottomCenterSlot,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setActivityLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setActivityLoaderVisible(false);
                                bottomCenterSlot.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setActivityLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 7), bottomCenterSlot);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setActivityLoaderVisible(false);

                            }

                        });

            }
            else
            {
                frameImage08.setVisibility(FrameLayout.INVISIBLE);

            }
            if(stickerPaths2.size() > index + 8){
                stickerFrame9.setVisibility(FrameLayout.VISIBLE);
                bottomRightSlot.setTag(stickerPaths2.get(index + 8));
                imageLoader.displayImage(
                        stickerPaths2.get(index + 8),
                        bottomRightSlot,
                        new ImageLoadingListener() {

                            @Override

                            public void onLoadingStarted(

                                    String imageUri, View view) {
                                setFlagsLoaderVisible(true);
                            }

                            @Override

                            public void onLoadingComplete(

                                    String imageUri, View view,

                                    Bitmap loadedImage) {
                                setFlagsLoaderVisible(false);
                                bottomRightSlot.setOnClickListener(stickerClickListener);
                            }

                            @Override

                            public void onLoadingFailed(String imageUri,

                                          View view, FailReason failReason) {
                                setFlagsLoaderVisible(false);
                                imageLoader.displayImage(stickerPaths2.get(index + 8), bottomRightSlot);

                            }

                            @Override

                            public void onLoadingCancelled(String imageUri,

                                          View view) {
                                setFlagsLoaderVisible(false);

                            }

                        });

            }
            else
            {
                stickerFrame9.setVisibility(FrameLayout.INVISIBLE);

            }
        }
    }

    /**
     * Same pattern, with only stateZ true.
     */
    private void selectCategory9(int move) {

        stateR = false;
        stateS = false;
        stateT = false;
        stateU = false;
        stateV = false;
        stateW = false;
        stateX = false;
        stateY = false;
        stateZ = true;

        modeFlag10 = false;
        modeFlag11 = false;
        modeFlag12 = false;
        modeFlag13 = false;
        modeFlag14 = false;
        modeFlag15 = false;
        modeFlag16 = false;
        modeFlag17 = false;
        modeFlag18 = false;
        modeFlag19 = false;
        modeFlag20 = false;
        modeFlag21 = false;
        modeFlag22 = false;
        modeFlag23 = false;
        modeFlag24 = false;
        modeFlag25 = false;
        modeFlag26 = false;
        modeFlag27 = false;
        modeFlag28 = false;
        modeFlag29 = false;
        modeFlag30 = false;
        modeFlag31 = false;
        modeFlag32 = false;
        modeFlag33 = false;
        modeFlag34 = false;
        modeFlag35 = false;
        modeFlag36 = false;
        modeFlag37 = false;
        modeFlag38 = false;
        modeFlag39 = false;
        modeFlag40 = false;
        modeFlag41 = false;
        modeFlag42 = false;
        modeFlag43 = false;
        modeFlag44 = false;
        modeFlag45 = false;
        modeFlag46 = false;
        modeFlag47 = false;
        modeFlag48 = false;
        modeFlag49 = false;
        modeFlag50 = false;
        applyPageState(move);
    }

    /**
     * Multiplying by white leaves every channel unchanged, so this undoes dimNextIcon while
     * still keeping a color filter set.
     */
    private void whitenNextIcon() {
        int white = Color.parseColor("#FFFFFF");
        nextImage.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Returns an array as long as the input, with the matches packed at the front in input
     * order and every later entry null. For example, {"a1","b","a2"} with keyword "a" gives
     * {"a1","a2",null}. Callers must stop at the first null rather than rely on length. Every
     * element and the keyword must be non-null, since contains is called on each element with
     * the keyword. An empty input gives an empty array.
     */
    public String[] filterContaining(String[] array, String keyword) {
        // Temporary array to hold the results
        String[] temp = new String[array.length];
        // Ends equal to the number of matches, but that count is not returned, so the caller
        // cannot see where the matches stop except by the first null.
        int index = 0; // To track the next position in temp

        for (int i = 0; i < array.length; i++) {
            if (array[i].contains(keyword)) {
                temp[index++] = array[i];
            }
        }

        return temp;
    }

    /**
     * Undoes dimPrevIcon in the same way, with a white MULTIPLY filter that changes no
     * channel.
     */
    private void whitenPrevIcon() {
        int white = Color.parseColor("#FFFFFF");
        prevPageIcon.setColorFilter(white, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Resets paging and reloads for the newly chosen mode. The list is cleared and both
     * positions are set to zero before onEmojiLoaded runs, so the reload starts on page 0 of
     * an empty list. Both page icons are undimmed first, so a dim state from the previous mode
     * does not carry over. showProgress(false) runs as soon as changePage returns.
     */
    private void applyPageState(int move) {

        showProgress(true);
        pageIndex = 0;
        categoryIndex = 0;
        // Cleared here, before reloading, so items from the previous mode are not mixed into
        // the new list.
        stickerPaths2.clear();

        whitenPrevIcon();
        whitenNextIcon();

        onEmojiLoaded();
        changePage(move);

        showProgress(false);
    }
	private TextView pageText;
	private View hintView;

	/**
	 * Moves to another page and loads the selected category's stickers when the loaded list cannot
	 * fill that page. back is 1 for next, -1 for previous and 0 to return to the first page; any
	 * other value keeps pageIndex and just redraws. Only the first true modeFlag, checked from 1
	 * to 50, takes effect. With none set, nothing is loaded and no page count is stored.
	 */
	public void changePage(int back) {
		// Every exception, including an index out of range or one thrown by a helper, is passed to
		// Debug.PrintException and not rethrown, so the caller always sees a normal return.
		try {
			// Views are cleared before anything else, so an exception later in this method leaves
			// the page empty with pageIndex already moved.
			clearStickerViews();

			// No bound is applied to pageIndex here in either direction.
			if (back == 1) {
				pageIndex += 1;
			} else if (back == -1) {
				pageIndex -= 1;
			} else if (back == 0) {
				pageIndex = 0;
			}

			// True when the loaded list covers the whole target page. With pageSize 9 and
			// pageIndex 2, the page spans entries 18 to 26, so at least 27 entries are needed.
			if (stickerPaths2.size() >= (pageIndex * pageSize) + pageSize) {
				showStickerPage(back);
			} else if (categoryIndex != 0 && categoryIndex == stickerPaths2.size()) {
				showStickerPage(back);
			} else {
				// Not enough stickers loaded yet: add those of the selected category
				if (stateR) {
					// stateR reads slot 0. It loads only when both lists have an entry there;
					// otherwise stickerPaths2 is left unchanged.
					if (stickerNames2.size() > 0 && categoryTitles.size() > 0) {
						defaultCategory = stickerNames2.get(0);
						// Called with the slot number before filtering, in every branch.
						selectSticker(0);
						// The result is kept in the slot's own field as well as appended below.
						categoryResults0 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						// An empty result falls back to loadStickerLists with the same back value
						// instead of appending.
						if (categoryResults0 != null && categoryResults0.length == 0) {
							loadStickerLists(back);
						} else {
							// Appends to whatever earlier loads added; duplicates are kept.
							Collections.addAll(stickerPaths2, categoryResults0);
							// Nulls must go before sorting, since compareToIgnoreCase throws when
							// the first argument is null.
							stickerPaths2.removeAll(Collections.singleton(null));
							// The whole list is re-sorted, so entries already shown can move to
							// another page after a load. Case is ignored, so "apple" sorts before
							// "Banana".
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateS) {
					// stateS reads slot 1, loading only when both lists hold at least 2
					// entries.
					if (stickerNames2.size() > 1 && categoryTitles.size() > 1) {
						defaultCategory = stickerNames2.get(1);
						selectSticker(1);
						categoryResults1 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults1 != null && categoryResults1.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults1);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateT) {
					// stateT reads slot 2, loading only when both lists hold at least 3
					// entries.
					if (stickerNames2.size() > 2 && categoryTitles.size() > 2) {
						defaultCategory = stickerNames2.get(2);
						selectSticker(2);
						categoryResults2 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults2 != null && categoryResults2.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults2);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateU) {
					// stateU reads slot 3, loading only when both lists hold at least 4
					// entries.
					if (stickerNames2.size() > 3 && categoryTitles.size() > 3) {
						defaultCategory = stickerNames2.get(3);
						selectSticker(3);
						categoryResults3 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults3 != null && categoryResults3.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults3);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateV) {
					// stateV reads slot 4, loading only when both lists hold at least 5
					// entries.
					if (stickerNames2.size() > 4 && categoryTitles.size() > 4) {
						defaultCategory = stickerNames2.get(4);
						selectSticker(4);
						categoryResults4 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults4 != null && categoryResults4.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults4);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateW) {
					// stateW reads slot 5, loading only when both lists hold at least 6
					// entries.
					if (stickerNames2.size() > 5 && categoryTitles.size() > 5) {
						defaultCategory = stickerNames2.get(5);
						selectSticker(5);
						categoryResults5 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults5 != null && categoryResults5.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults5);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateX) {
					// stateX reads slot 6, loading only when both lists hold at least 7
					// entries.
					if (stickerNames2.size() > 6 && categoryTitles.size() > 6) {
						defaultCategory = stickerNames2.get(6);
						selectSticker(6);
						categoryResults6 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults6 != null && categoryResults6.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults6);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateY) {
					// stateY reads slot 7, loading only when both lists hold at least 8
					// entries.
					if (stickerNames2.size() > 7 && categoryTitles.size() > 7) {
						defaultCategory = stickerNames2.get(7);
						selectSticker(7);
						categoryResults7 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults7 != null && categoryResults7.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults7);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (stateZ) {
					// stateZ reads slot 8, loading only when both lists hold at least 9
					// entries.
					if (stickerNames2.size() > 8 && categoryTitles.size() > 8) {
						defaultCategory = stickerNames2.get(8);
						selectSticker(8);
						categoryResults8 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults8 != null && categoryResults8.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults8);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag10) {
					// modeFlag10 reads slot 9, loading only when both lists hold at least 10
					// entries.
					if (stickerNames2.size() > 9 && categoryTitles.size() > 9) {
						defaultCategory = stickerNames2.get(9);
						selectSticker(9);
						categoryResults9 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults9 != null && categoryResults9.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults9);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag11) {
					// modeFlag11 reads slot 10, loading only when both lists hold at least 11
					// entries.
					if (stickerNames2.size() > 10 && categoryTitles.size() > 10) {
						defaultCategory = stickerNames2.get(10);
						selectSticker(10);
						categoryResults10 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults10 != null && categoryResults10.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults10);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag12) {
					// modeFlag12 reads slot 11, loading only when both lists hold at least 12
					// entries.
					if (stickerNames2.size() > 11 && categoryTitles.size() > 11) {
						defaultCategory = stickerNames2.get(11);
						selectSticker(11);
						categoryResults11 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults11 != null && categoryResults11.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults11);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag13) {
					// modeFlag13 reads slot 12, loading only when both lists hold at least 13
					// entries.
					if (stickerNames2.size() > 12 && categoryTitles.size() > 12) {
						defaultCategory = stickerNames2.get(12);
						selectSticker(12);
						categoryResults12 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults12 != null && categoryResults12.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults12);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag14) {
					// modeFlag14 reads slot 13, loading only when both lists hold at least 14
					// entries.
					if (stickerNames2.size() > 13 && categoryTitles.size() > 13) {
						defaultCategory = stickerNames2.get(13);
						selectSticker(13);
						categoryResults13 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults13 != null && categoryResults13.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults13);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag15) {
					// modeFlag15 reads slot 14, loading only when both lists hold at least 15
					// entries.
					if (stickerNames2.size() > 14 && categoryTitles.size() > 14) {
						defaultCategory = stickerNames2.get(14);
						selectSticker(14);
						categoryResults14 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults14 != null && categoryResults14.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults14);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag16) {
					// modeFlag16 reads slot 15, loading only when both lists hold at least 16
					// entries.
					if (stickerNames2.size() > 15 && categoryTitles.size() > 15) {
						defaultCategory = stickerNames2.get(15);
						selectSticker(15);
						categoryResults15 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults15 != null && categoryResults15.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults15);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag17) {
					// modeFlag17 reads slot 16, loading only when both lists hold at least 17
					// entries.
					if (stickerNames2.size() > 16 && categoryTitles.size() > 16) {
						defaultCategory = stickerNames2.get(16);
						selectSticker(16);
						categoryResults16 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults16 != null && categoryResults16.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults16);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag18) {
					// modeFlag18 reads slot 17, loading only when both lists hold at least 18
					// entries.
					if (stickerNames2.size() > 17 && categoryTitles.size() > 17) {
						defaultCategory = stickerNames2.get(17);
						selectSticker(17);
						categoryResults17 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults17 != null && categoryResults17.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults17);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag19) {
					// modeFlag19 reads slot 18, loading only when both lists hold at least 19
					// entries.
					if (stickerNames2.size() > 18 && categoryTitles.size() > 18) {
						defaultCategory = stickerNames2.get(18);
						selectSticker(18);
						categoryResults18 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults18 != null && categoryResults18.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults18);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag20) {
					// modeFlag20 reads slot 19, loading only when both lists hold at least 20
					// entries.
					if (stickerNames2.size() > 19 && categoryTitles.size() > 19) {
						defaultCategory = stickerNames2.get(19);
						selectSticker(19);
						categoryResults19 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults19 != null && categoryResults19.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults19);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag21) {
					// modeFlag21 reads slot 20, loading only when both lists hold at least 21
					// entries.
					if (stickerNames2.size() > 20 && categoryTitles.size() > 20) {
						defaultCategory = stickerNames2.get(20);
						selectSticker(20);
						categoryResults20 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults20 != null && categoryResults20.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults20);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag22) {
					// modeFlag22 reads slot 21, loading only when both lists hold at least 22
					// entries.
					if (stickerNames2.size() > 21 && categoryTitles.size() > 21) {
						defaultCategory = stickerNames2.get(21);
						selectSticker(21);
						categoryResults21 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults21 != null && categoryResults21.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults21);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag23) {
					// modeFlag23 reads slot 22, loading only when both lists hold at least 23
					// entries.
					if (stickerNames2.size() > 22 && categoryTitles.size() > 22) {
						defaultCategory = stickerNames2.get(22);
						selectSticker(22);
						categoryResults22 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults22 != null && categoryResults22.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults22);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag24) {
					// modeFlag24 reads slot 23, loading only when both lists hold at least 24
					// entries.
					if (stickerNames2.size() > 23 && categoryTitles.size() > 23) {
						defaultCategory = stickerNames2.get(23);
						selectSticker(23);
						categoryResults23 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults23 != null && categoryResults23.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults23);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag25) {
					// modeFlag25 reads slot 24, loading only when both lists hold at least 25
					// entries.
					if (stickerNames2.size() > 24 && categoryTitles.size() > 24) {
						defaultCategory = stickerNames2.get(24);
						selectSticker(24);
						categoryResults24 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults24 != null && categoryResults24.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults24);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag26) {
					// modeFlag26 reads slot 25, loading only when both lists hold at least 26
					// entries.
					if (stickerNames2.size() > 25 && categoryTitles.size() > 25) {
						defaultCategory = stickerNames2.get(25);
						selectSticker(25);
						categoryResults25 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults25 != null && categoryResults25.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults25);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag27) {
					// modeFlag27 reads slot 26, loading only when both lists hold at least 27
					// entries.
					if (stickerNames2.size() > 26 && categoryTitles.size() > 26) {
						defaultCategory = stickerNames2.get(26);
						selectSticker(26);
						categoryResults26 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults26 != null && categoryResults26.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults26);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag28) {
					// modeFlag28 reads slot 27, loading only when both lists hold at least 28
					// entries.
					if (stickerNames2.size() > 27 && categoryTitles.size() > 27) {
						defaultCategory = stickerNames2.get(27);
						selectSticker(27);
						categoryResults27 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults27 != null && categoryResults27.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults27);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag29) {
					// modeFlag29 reads slot 28, loading only when both lists hold at least 29
					// entries.
					if (stickerNames2.size() > 28 && categoryTitles.size() > 28) {
						defaultCategory = stickerNames2.get(28);
						selectSticker(28);
						categoryResults28 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults28 != null && categoryResults28.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults28);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag30) {
					// modeFlag30 reads slot 29, loading only when both lists hold at least 30
					// entries.
					if (stickerNames2.size() > 29 && categoryTitles.size() > 29) {
						defaultCategory = stickerNames2.get(29);
						selectSticker(29);
						categoryResults29 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults29 != null && categoryResults29.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults29);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag31) {
					// modeFlag31 reads slot 30, loading only when both lists hold at least 31
					// entries.
					if (stickerNames2.size() > 30 && categoryTitles.size() > 30) {
						defaultCategory = stickerNames2.get(30);
						selectSticker(30);
						categoryResults30 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults30 != null && categoryResults30.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults30);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag32) {
					// modeFlag32 reads slot 31, loading only when both lists hold at least 32
					// entries.
					if (stickerNames2.size() > 31 && categoryTitles.size() > 31) {
						defaultCategory = stickerNames2.get(31);
						selectSticker(31);
						categoryResults31 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults31 != null && categoryResults31.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults31);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag33) {
					// modeFlag33 reads slot 32, loading only when both lists hold at least 33
					// entries.
					if (stickerNames2.size() > 32 && categoryTitles.size() > 32) {
						defaultCategory = stickerNames2.get(32);
						selectSticker(32);
						categoryResults32 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults32 != null && categoryResults32.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults32);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag34) {
					// modeFlag34 reads slot 33, loading only when both lists hold at least 34
					// entries.
					if (stickerNames2.size() > 33 && categoryTitles.size() > 33) {
						defaultCategory = stickerNames2.get(33);
						selectSticker(33);
						categoryResults33 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults33 != null && categoryResults33.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults33);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag35) {
					// modeFlag35 reads slot 34, loading only when both lists hold at least 35
					// entries.
					if (stickerNames2.size() > 34 && categoryTitles.size() > 34) {
						defaultCategory = stickerNames2.get(34);
						selectSticker(34);
						categoryResults34 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults34 != null && categoryResults34.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults34);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag36) {
					// modeFlag36 reads slot 35, loading only when both lists hold at least 36
					// entries.
					if (stickerNames2.size() > 35 && categoryTitles.size() > 35) {
						defaultCategory = stickerNames2.get(35);
						selectSticker(35);
						categoryResults35 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults35 != null && categoryResults35.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults35);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag37) {
					// modeFlag37 reads slot 36, loading only when both lists hold at least 37
					// entries.
					if (stickerNames2.size() > 36 && categoryTitles.size() > 36) {
						defaultCategory = stickerNames2.get(36);
						selectSticker(36);
						categoryResults36 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults36 != null && categoryResults36.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults36);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag38) {
					// modeFlag38 reads slot 37, loading only when both lists hold at least 38
					// entries.
					if (stickerNames2.size() > 37 && categoryTitles.size() > 37) {
						defaultCategory = stickerNames2.get(37);
						selectSticker(37);
						categoryResults37 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults37 != null && categoryResults37.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults37);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag39) {
					// modeFlag39 reads slot 38, loading only when both lists hold at least 39
					// entries.
					if (stickerNames2.size() > 38 && categoryTitles.size() > 38) {
						defaultCategory = stickerNames2.get(38);
						selectSticker(38);
						categoryResults38 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults38 != null && categoryResults38.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults38);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag40) {
					// modeFlag40 reads slot 39, loading only when both lists hold at least 40
					// entries.
					if (stickerNames2.size() > 39 && categoryTitles.size() > 39) {
						defaultCategory = stickerNames2.get(39);
						selectSticker(39);
						categoryResults39 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults39 != null && categoryResults39.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults39);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag41) {
					// modeFlag41 reads slot 40, loading only when both lists hold at least 41
					// entries.
					if (stickerNames2.size() > 40 && categoryTitles.size() > 40) {
						defaultCategory = stickerNames2.get(40);
						selectSticker(40);
						categoryResults40 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults40 != null && categoryResults40.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults40);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag42) {
					// modeFlag42 reads slot 41, loading only when both lists hold at least 42
					// entries.
					if (stickerNames2.size() > 41 && categoryTitles.size() > 41) {
						defaultCategory = stickerNames2.get(41);
						selectSticker(41);
						categoryResults41 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults41 != null && categoryResults41.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults41);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag43) {
					// modeFlag43 reads slot 42, loading only when both lists hold at least 43
					// entries.
					if (stickerNames2.size() > 42 && categoryTitles.size() > 42) {
						defaultCategory = stickerNames2.get(42);
						selectSticker(42);
						categoryResults42 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults42 != null && categoryResults42.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults42);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag44) {
					// modeFlag44 reads slot 43, loading only when both lists hold at least 44
					// entries.
					if (stickerNames2.size() > 43 && categoryTitles.size() > 43) {
						defaultCategory = stickerNames2.get(43);
						selectSticker(43);
						categoryResults43 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults43 != null && categoryResults43.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults43);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag45) {
					// modeFlag45 reads slot 44, loading only when both lists hold at least 45
					// entries.
					if (stickerNames2.size() > 44 && categoryTitles.size() > 44) {
						defaultCategory = stickerNames2.get(44);
						selectSticker(44);
						categoryResults44 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults44 != null && categoryResults44.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults44);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag46) {
					// modeFlag46 reads slot 45, loading only when both lists hold at least 46
					// entries.
					if (stickerNames2.size() > 45 && categoryTitles.size() > 45) {
						defaultCategory = stickerNames2.get(45);
						selectSticker(45);
						categoryResults45 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults45 != null && categoryResults45.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults45);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag47) {
					// modeFlag47 reads slot 46, loading only when both lists hold at least 47
					// entries.
					if (stickerNames2.size() > 46 && categoryTitles.size() > 46) {
						defaultCategory = stickerNames2.get(46);
						selectSticker(46);
						categoryResults46 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults46 != null && categoryResults46.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults46);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag48) {
					// modeFlag48 reads slot 47, loading only when both lists hold at least 48
					// entries.
					if (stickerNames2.size() > 47 && categoryTitles.size() > 47) {
						defaultCategory = stickerNames2.get(47);
						selectSticker(47);
						categoryResults47 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults47 != null && categoryResults47.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults47);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag49) {
					// modeFlag49 reads slot 48, loading only when both lists hold at least 49
					// entries.
					if (stickerNames2.size() > 48 && categoryTitles.size() > 48) {
						defaultCategory = stickerNames2.get(48);
						selectSticker(48);
						categoryResults48 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults48 != null && categoryResults48.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults48);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				} else if (modeFlag50) {
					// modeFlag50 reads slot 49, loading only when both lists hold at least 50
					// entries.
					if (stickerNames2.size() > 49 && categoryTitles.size() > 49) {
						defaultCategory = stickerNames2.get(49);
						selectSticker(49);
						categoryResults49 = filterContaining(stickerNames.toArray(new String[stickerNames.size()]), defaultCategory);
						if (categoryResults49 != null && categoryResults49.length == 0) {
							loadStickerLists(back);
						} else {
							Collections.addAll(stickerPaths2, categoryResults49);
							stickerPaths2.removeAll(Collections.singleton(null));
							Collections.sort(stickerPaths2, new Comparator<String>() {
								public int compare(String object1, String object2) {
									return object1.compareToIgnoreCase(object2);

								}
							});
						}
					}
				}

				// Recorded after the load so the second check at the top can skip reloading on the
				// next call. It is also taken after loadStickerLists, so it reflects any change
				// that call makes to stickerPaths2.
				categoryIndex = stickerPaths2.size();
				// categoryIndex was just set to this size, so this only tests that the list is
				// non-empty. An empty list shows no page.
				if (categoryIndex != 0 && categoryIndex == stickerPaths2.size()) {
					showStickerPage(back);
				}

				// Store and show the page count of the selected category
				if (stateR) {
					// Whole pages loaded, by integer division. With pageSize 9, 20 stickers give 2
					// and showSlotsUpTo receives 3; 0 stickers give 0 and showSlotsUpTo receives
					// 1.
					baseIndex = categoryIndex / pageSize;
					// This chain also runs when the slot guard in the load chain failed, so the
					// count then reflects whatever stickerPaths2 already held.
					showSlotsUpTo(baseIndex + 1);
				} else if (stateS) {
					// Same slot mapping as the load chain: stateS stores into categoryPage1,
					// and so on through modeFlag50 and categoryPage49.
					categoryPage1 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage1 + 1);
				} else if (stateT) {
					categoryPage2 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage2 + 1);
				} else if (stateU) {
					categoryPage3 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage3 + 1);
				} else if (stateV) {
					categoryPage4 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage4 + 1);
				} else if (stateW) {
					categoryPage5 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage5 + 1);
				} else if (stateX) {
					categoryPage6 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage6 + 1);
				} else if (stateY) {
					categoryPage7 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage7 + 1);
				} else if (stateZ) {
					activityIndex = categoryIndex / pageSize;
					showSlotsUpTo(activityIndex + 1);
				} else if (modeFlag10) {
					categoryPage9 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage9 + 1);
				} else if (modeFlag11) {
					categoryPage10 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage10 + 1);
				} else if (modeFlag12) {
					categoryPage11 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage11 + 1);
				} else if (modeFlag13) {
					categoryPage12 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage12 + 1);
				} else if (modeFlag14) {
					categoryPage13 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage13 + 1);
				} else if (modeFlag15) {
					categoryPage14 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage14 + 1);
				} else if (modeFlag16) {
					categoryPage15 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage15 + 1);
				} else if (modeFlag17) {
					categoryPage16 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage16 + 1);
				} else if (modeFlag18) {
					categoryPage17 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage17 + 1);
				} else if (modeFlag19) {
					categoryPage18 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage18 + 1);
				} else if (modeFlag20) {
					categoryPage19 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage19 + 1);
				} else if (modeFlag21) {
					categoryPage20 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage20 + 1);
				} else if (modeFlag22) {
					categoryPage21 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage21 + 1);
				} else if (modeFlag23) {
					categoryPage22 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage22 + 1);
				} else if (modeFlag24) {
					categoryPage23 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage23 + 1);
				} else if (modeFlag25) {
					categoryPage24 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage24 + 1);
				} else if (modeFlag26) {
					categoryPage25 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage25 + 1);
				} else if (modeFlag27) {
					categoryPage26 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage26 + 1);
				} else if (modeFlag28) {
					categoryPage27 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage27 + 1);
				} else if (modeFlag29) {
					categoryPage28 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage28 + 1);
				} else if (modeFlag30) {
					categoryPage29 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage29 + 1);
				} else if (modeFlag31) {
					categoryPage30 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage30 + 1);
				} else if (modeFlag32) {
					categoryPage31 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage31 + 1);
				} else if (modeFlag33) {
					categoryPage32 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage32 + 1);
				} else if (modeFlag34) {
					categoryPage33 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage33 + 1);
				} else if (modeFlag35) {
					categoryPage34 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage34 + 1);
				} else if (modeFlag36) {
					categoryPage35 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage35 + 1);
				} else if (modeFlag37) {
					categoryPage36 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage36 + 1);
				} else if (modeFlag38) {
					categoryPage37 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage37 + 1);
				} else if (modeFlag39) {
					categoryPage38 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage38 + 1);
				} else if (modeFlag40) {
					categoryPage39 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage39 + 1);
				} else if (modeFlag41) {
					categoryPage40 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage40 + 1);
				} else if (modeFlag42) {
					categoryPage41 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage41 + 1);
				} else if (modeFlag43) {
					categoryPage42 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage42 + 1);
				} else if (modeFlag44) {
					categoryPage43 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage43 + 1);
				} else if (modeFlag45) {
					categoryPage44 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage44 + 1);
				} else if (modeFlag46) {
					categoryPage45 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage45 + 1);
				} else if (modeFlag47) {
					categoryPage46 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage46 + 1);
				} else if (modeFlag48) {
					categoryPage47 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage47 + 1);
				} else if (modeFlag49) {
					categoryPage48 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage48 + 1);
				} else if (modeFlag50) {
					categoryPage49 = categoryIndex / pageSize;
					showSlotsUpTo(categoryPage49 + 1);
				}
			}
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}


    public ArrayList<String> collectStickerFiles(File stickerDirectory) {

            // listFiles returns null when the path is not a directory or cannot be read. In that
            // case nothing is added and stickerPaths comes back unchanged.
            File[] files = stickerDirectory.listFiles();

            // The file system does not define the listing order, so entries are sorted by name to
            // give stickerNames2 and stickerPaths a stable order. String.compareTo is case
            // sensitive, so "Zoo" sorts before "apple". A single entry is left as is.
            if(files != null && files.length > 1){
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File object1, File object2) {
                        return object1.getName().compareTo(object2.getName());
                    }
                });
            }

            if (files != null && files.length > 0) {

                for (int i = 0; i < files.length; i++) {
                    // Directories are tested first, so a folder whose name ends in ".data" is
                    // descended into rather than added as a sticker.
                    if (files[i].isDirectory()) {
                        stickerNames2.add(files[i].getName());
                        collectStickerFiles(files[i]);
                    } else if (files[i].getName().endsWith(".data")) {
                        // This matches by suffix only, so both "cat_thumb.data" and "thumb.data"
                        // count as thumbnails.
                        if (files[i].getName().endsWith("thumb.data")) {
                            categoryTitles.add("file://" + files[i].getAbsolutePath());

                            // The list is re-sorted after every add, by full URI and ignoring
                            // case. categoryTitles is therefore ordered by path, not by the
                            // case-sensitive walk order used for the other two lists.
                            Collections.sort(categoryTitles, new Comparator<String>() {
                                @Override
                                public int compare(String categoryNameString, String otherCategoryNameString) {
                                    return categoryNameString.compareToIgnoreCase(otherCategoryNameString);
                                }
                            });
                        } else {
                            stickerPaths.add("file://" + files[i].getAbsolutePath());
                        }

                    }

                }

            }
            // When stickerDirectory has no readable entries, this still returns whatever earlier
            // calls left in stickerPaths.
            return stickerPaths;

        }

    /**
     * This setter and the eight after it follow the same pattern. true makes the indicator
     * VISIBLE; false makes it GONE, so it also stops taking layout space. Each setter expects its
     * view field to be assigned already, because a null field throws NullPointerException here.
     */
    public void setPlacesLoaderVisible(boolean placesloader){
        if (placesloader == true){
            firstLoadingIndicator.setVisibility(View.VISIBLE);

        }else{firstLoadingIndicator.setVisibility(View.GONE);}

    }
    public void setSmileyLoaderVisible(boolean smileyloader){
        if (smileyloader == true){
            loadingIndicator02.setVisibility(View.VISIBLE);

        }else{loadingIndicator02.setVisibility(View.GONE);}

    }
    public void setObjectsLoaderVisible(boolean objectsloader){
        if (objectsloader == true){
            loadingIndicator03.setVisibility(View.VISIBLE);

        }else{loadingIndicator03.setVisibility(View.GONE);}

    }
    public void setSymbolsLoaderVisible(boolean symbolsloader){
        if (symbolsloader == true){
            fourthLoadingIndicator.setVisibility(View.VISIBLE);

        }else{fourthLoadingIndicator.setVisibility(View.GONE);}

    }
    public void setNatureLoaderVisible(boolean naturaloader){
        if (naturaloader == true){
            fifthLoadingIndicator.setVisibility(View.VISIBLE);

        }else{fifthLoadingIndicator.setVisibility(View.GONE);}

    }
    public void setFoodLoaderVisible(boolean foodloader){
        if (foodloader == true){
            foodLoader.setVisibility(View.VISIBLE);

        }else{foodLoader.setVisibility(View.GONE);}

    }
    public void setTravelLoaderVisible(boolean travelloader){
        if (travelloader == true){
            loadingIndicator07.setVisibility(View.VISIBLE);

        }else{loadingIndicator07.setVisibility(View.GONE);}

    }
    public void setActivityLoaderVisible(boolean activityloader){
        if (activityloader == true){
            activityLoader.setVisibility(View.VISIBLE);

        }else{activityLoader.setVisibility(View.GONE);}

    }
    public void setFlagsLoaderVisible(boolean flagsloader){
        if (flagsloader == true){
            flagsLoader.setVisibility(View.VISIBLE);

        }else{flagsLoader.setVisibility(View.GONE);}

    }
    // Moves on to the next category after the current one finished loading,
    // or falls back to the base page when there are not enough categories.
    public void advanceEmojiCategory() {
        // Only the first flag found true is handled, checked from stateR down to modeFlag50, so a
        // later flag is ignored while an earlier one is still set. The k-th flag moves on only
        // when stickerNames2 holds more than k names. For example, stateS is the second flag and
        // needs at least three collected directory names; with fewer, the base page is loaded
        // instead.
        if(stateR== true){
            Debug.e(tag, "places_emojis_loaded:");
            // stickerNames2 counts every directory collectStickerFiles met, nested ones included,
            // so subfolders inside a category also raise this count. With a single category folder
            // the size is 1, and this branch falls through to the base page.
            if (stickerNames2.size() > 1) {
                selectCategory2(-2);


                updateAllDots();
                // The slot count is one past the stored page value, so a categoryPage1 of 3 shows
                // slots up to 4. Every branch refreshes the dots first and then changes the slots.
                showSlotsUpTo(categoryPage1 + 1);
            } else {
                // This fallback is the same in every branch: load the base batch and show slots up
                // to baseIndex + 1. With baseIndex at its default of 0, that shows slots up to 1.
                selectCategory1(-2);

                updateAllDots();
                showSlotsUpTo(baseIndex + 1);


            }
        }else if(stateS== true){
            Debug.e(tag, "smiley_emojis_loaded:");
            if(stickerNames2.size()>2){
                selectCategory3(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage2+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);

            }

        }else if(stateT== true){
            Debug.e(tag, "objects_emojis_loaded:");
            if(stickerNames2.size()>3){
                selectCategory4(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage3+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateU== true){
            Debug.e(tag, "symbols_emojis_loaded:");
            if(stickerNames2.size()>4){
                selectCategory5(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage4+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateV== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>5){
                selectCategory6(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage5+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(stateW== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>6){
                selectCategory7(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage6+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(stateX== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>7){
                selectCategory8(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage7+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateY== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>8){
                selectCategory9(-2);

                updateAllDots();
                // The eighth flag takes its page value from activityIndex rather than from a
                // numbered categoryPage field.
                showSlotsUpTo(activityIndex+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateZ== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>9){
                selectCategory10(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage9+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag10== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>10){
                selectCategory11(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage10+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag11== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>11){
                selectCategory12(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage11+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag12== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>12){
                selectCategory13(-2);
                updateAllDots();
                showSlotsUpTo(categoryPage12+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag13== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>13){
                selectCategory14(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage13+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag14== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>14){
                selectCategory15(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage14+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag15== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>15){
                selectCategory16(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage15+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag16== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>16){
                selectCategory17(-2);
                updateAllDots();
                showSlotsUpTo(categoryPage16+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag17== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>17){
                selectCategory18(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage17+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag18== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>18){
                selectCategory19(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage18+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag19== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>19){
               selectCategory20(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage19+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag20== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>20){
                selectCategory21(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage20+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag21== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>21){
               selectCategory22(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage21+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag22== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>22){
                selectCategory23(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage22+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag23== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>23){
                selectCategory24(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage23+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag24== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>24){
                selectCategory25(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage24+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag25== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>25){
                selectCategory26(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage25+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag26== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>26){
                selectCategory27(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage26+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag27== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>27){
                selectCategory28(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage27+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag28== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>28){
                selectCategory29(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage28+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag29== true){
            if(stickerNames2.size()>29){
                selectCategory30(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage29+1);
            }
            else{
                selectCategory1(-2);

                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag30== true){
            if(stickerNames2.size()>30){
                selectCategory31(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage30+1);
            }
            else{
                selectCategory1(-2);

                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag31== true){
            if(stickerNames2.size()>31){
                selectCategory32(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage31+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag32== true){
            if(stickerNames2.size()>32){
                selectCategory33(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage32+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag33== true){
            if(stickerNames2.size()>33){
                selectCategory34(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage33+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag34== true){
            if(stickerNames2.size()>34){
                selectCategory35(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage34+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag35== true){
            if(stickerNames2.size()>35){
                selectCategory36(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage35+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag36== true){
            if(stickerNames2.size()>36){
                selectCategory37(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage36+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag37== true){
            if(stickerNames2.size()>37){
                selectCategory38(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage37+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag38== true){
            if(stickerNames2.size()>38){
                selectCategory39(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage38+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag39== true){
            if(stickerNames2.size()>39){
                selectCategory40(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage39+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag40== true){
            if(stickerNames2.size()>40){
                selectCategory41(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage40+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag41== true){
            if(stickerNames2.size()>41){
                selectCategory42(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage41+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag42== true){
            if(stickerNames2.size()>42){
                selectCategory43(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage42+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag43== true){
            if(stickerNames2.size()>43){
                selectCategory44(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage43+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag44== true){
            if(stickerNames2.size()>44){
                selectCategory45(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage44+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag45== true){
            if(stickerNames2.size()>45){
                selectCategory46(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage45+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag46== true){
            if(stickerNames2.size()>46){
                selectCategory47(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage46+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag47== true){
            if(stickerNames2.size()>47){
                selectCategory48(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage47+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag48== true){
            if(stickerNames2.size()>48){
                selectCategory49(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage48+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }

        }else if(modeFlag49== true){
            if(stickerNames2.size()>49){
                selectCategory50(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage49+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag50== true){
            if(stickerNames2.size()>49){
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
            else{
                selectCategory1(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }

        }else{

            // With no flag set, nothing is loaded and only the next icon is dimmed.
            dimNextIcon();

        }

    }
    /**
     * Only a returned intent whose action equals this exact string is passed back to this screen's
     * caller in onActivityResult. Any other action is ignored.
     */
    private static final String ACTION_DASH_EMOJI = "ACTION_DASHEcho Mirror Magic";
    private ImageView previewImage04;
    private ImageView previewImage5;
    private DialogHelper dialogHelper = new DialogHelper();
    private int stickerIndex = 0;
    private ArrayList<String> downloadedNames = new ArrayList<>();
    private int slotCount = 9;
    private int selectedPosition = 0;
    private int previousPosition = 0;

    // Re-selects the category that was loaded and moves the page dots to it.
    public void showLoadedCategory() {
        // Flags are tested in the order written, and only the first true one is acted on. If two
        // are set at once, the one written earlier decides the page.
        if(stateR){
            Debug.e(tag, "smiley_emojis_loaded:");
            // For stateR the page follows the size of stickerNames2. Thresholds run from 49 down,
            // so the largest one that matches wins. A size of 12 fails every test from >49 to >12,
            // stops at >11 and uses categoryPage11. Sizes 0 and 1 reach the final else and use
            // baseIndex. If the tests ran from the low end, every size above 1 would stop at the
            // >1 branch.
            if((stickerNames2.size()>49)){
                // Every branch keeps the same order: first the selector with -3, then
                // updateAllDots, then showSlotsUpTo with one more than the page index, then
                // highlightDot with the index itself.
                selectCategory50(-3);
                updateAllDots();
                // The count passed is one past the page index. For example, a page index of 4
                // passes 5 to showSlotsUpTo.
                int EnterScreen= categoryPage49+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage49);
            }
            else if((stickerNames2.size()>48)){
                selectCategory49(-3);
                updateAllDots();
                int EnterScreen= categoryPage48+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage48);
            }
            else if((stickerNames2.size()>47)){
                selectCategory48(-3);
                updateAllDots();
                int EnterScreen= categoryPage47+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage47);
            }
            else if((stickerNames2.size()>46)){
                selectCategory47(-3);
                updateAllDots();
                int EnterScreen= categoryPage46+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage46);
            }
            else if((stickerNames2.size()>45)){
                selectCategory46(-3);
                updateAllDots();
                int EnterScreen= categoryPage45+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage45);
            }
            else if((stickerNames2.size()>44)){
                selectCategory45(-3);
                updateAllDots();
                int EnterScreen= categoryPage44+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage44);
            }
            else if((stickerNames2.size()>43)){
                selectCategory44(-3);
                updateAllDots();
                int EnterScreen= categoryPage43+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage43);
            }
            else if((stickerNames2.size()>42)){
                selectCategory43(-3);
                updateAllDots();
                int EnterScreen= categoryPage42+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage42);
            }
            else if((stickerNames2.size()>41)){
                selectCategory42(-3);
                updateAllDots();
                int EnterScreen= categoryPage41+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage41);
            }
            else if((stickerNames2.size()>40)){
                selectCategory41(-3);
                updateAllDots();
                int EnterScreen= categoryPage40+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage40);
            }
            else if((stickerNames2.size()>39)){
                selectCategory40(-3);
                updateAllDots();
                int EnterScreen= categoryPage39+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage39);
            }
            else if((stickerNames2.size()>38)){
                selectCategory39(-3);
                updateAllDots();
                int EnterScreen= categoryPage38+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage38);
            }
            else if((stickerNames2.size()>37)){
                selectCategory38(-3);
                updateAllDots();
                int EnterScreen= categoryPage37+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage37);
            }
            else if((stickerNames2.size()>36)){
                selectCategory37(-3);
                updateAllDots();
                int EnterScreen= categoryPage36+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage36);
            }
            else if((stickerNames2.size()>35)){
                selectCategory36(-3);
                updateAllDots();
                int EnterScreen= categoryPage35+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage35);
            }
            else if((stickerNames2.size()>34)){
                selectCategory35(-3);
                updateAllDots();
                int EnterScreen= categoryPage34+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage34);
            }
            else if((stickerNames2.size()>33)){
                selectCategory34(-3);
                updateAllDots();
                int EnterScreen= categoryPage33+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage33);
            }
            else if((stickerNames2.size()>32)){
                selectCategory33(-3);
                updateAllDots();
                int EnterScreen= categoryPage32+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage32);
            }
            else if((stickerNames2.size()>31)){
                selectCategory32(-3);
                updateAllDots();
                int EnterScreen= categoryPage31+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage31);
            }
            else if((stickerNames2.size()>30)){
                selectCategory31(-3);
                updateAllDots();
                int EnterScreen= categoryPage30+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage30);
            }
            else if((stickerNames2.size()>29)){
                selectCategory30(-3);
                updateAllDots();
                int EnterScreen= categoryPage29+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage29);
            }
            else if((stickerNames2.size()>28)){
                selectCategory29(-3);
                updateAllDots();
                int EnterScreen= categoryPage28+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage28);
            }
            else if((stickerNames2.size()>27)){
                selectCategory28(-3);
                updateAllDots();
                int EnterScreen= categoryPage27+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage27);
            }
            else if((stickerNames2.size()>26)){
                selectCategory27(-3);
                updateAllDots();
                int EnterScreen= categoryPage26+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage26);
            }
            else if((stickerNames2.size()>25)){
                selectCategory26(-3);
                updateAllDots();
                int EnterScreen= categoryPage25+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage25);
            }
            else if((stickerNames2.size()>24)){
                selectCategory25(-3);
                updateAllDots();
                int EnterScreen= categoryPage24+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage24);
            }
            else if((stickerNames2.size()>23)){
                selectCategory24(-3);
                updateAllDots();
                int EnterScreen= categoryPage23+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage23);
            }
            else if((stickerNames2.size()>22)){
                selectCategory23(-3);
                updateAllDots();
                int EnterScreen= categoryPage22+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage22);
            }
            else if((stickerNames2.size()>21)){
                selectCategory22(-3);
                updateAllDots();
                int EnterScreen= categoryPage21+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage21);
            }
            else if((stickerNames2.size()>20)){
                selectCategory21(-3);
                updateAllDots();
                int EnterScreen= categoryPage20+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage20);
            }
            else if((stickerNames2.size()>19)){
                selectCategory20(-3);
                updateAllDots();
                int EnterScreen= categoryPage19+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage19);
            }
            else if((stickerNames2.size()>18)){
                selectCategory19(-3);
                updateAllDots();
                int EnterScreen= categoryPage18+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage18);
            }
            else if((stickerNames2.size()>17)){
                selectCategory18(-3);
                updateAllDots();
                int EnterScreen= categoryPage17+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage17);
            }
            else if((stickerNames2.size()>16)){
                selectCategory17(-3);
                updateAllDots();
                int EnterScreen= categoryPage16+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage16);
            }
            else if((stickerNames2.size()>15)){
                selectCategory16(-3);
                updateAllDots();
                int EnterScreen= categoryPage15+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage15);
            }
            else if((stickerNames2.size()>14)){
                selectCategory15(-3);
                updateAllDots();
                int EnterScreen= categoryPage14+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage14);
            }
            else if((stickerNames2.size()>13)){
                selectCategory14(-3);
                updateAllDots();
                int EnterScreen= categoryPage13+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage13);
            }
            else if((stickerNames2.size()>12)){
                selectCategory13(-3);
                updateAllDots();
                int EnterScreen= categoryPage12+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage12);
            }
            else if((stickerNames2.size()>11)){
                selectCategory12(-3);
                updateAllDots();
                int EnterScreen= categoryPage11+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage11);
            }
            else if((stickerNames2.size()>10)){
                selectCategory11(-3);
                updateAllDots();
                int EnterScreen= categoryPage10+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage10);
            }
            else if((stickerNames2.size()>9)){
                selectCategory10(-3);
                updateAllDots();
                int EnterScreen= categoryPage9+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage9);
            }
            else if((stickerNames2.size()>8)){
                // The >8 and >7 branches take their index from activityIndex and categoryPage7. In this
                // ladder these sit between categoryPage6 and categoryPage9.
                selectCategory9(-3);
                updateAllDots();
                int EnterScreen= activityIndex+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(activityIndex);
            }
            else if((stickerNames2.size()>7)){
                selectCategory8(-3);
                updateAllDots();
                int EnterScreen= categoryPage7+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage7);
            }
            else if((stickerNames2.size()>6)){
                selectCategory7(-3);
                updateAllDots();
                int EnterScreen= categoryPage6+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage6);
            }
            else if((stickerNames2.size()>5)){
                selectCategory6(-3);
                updateAllDots();
                int EnterScreen= categoryPage5+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage5);
            }
            else if((stickerNames2.size()>4)){
                selectCategory5(-3);
                updateAllDots();
                int EnterScreen= categoryPage4+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage4);
            }
            else if((stickerNames2.size()>3)){
                selectCategory4(-3);
                updateAllDots();
                int EnterScreen= categoryPage3+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage3);
            }
            else if((stickerNames2.size()>2)){
                selectCategory3(-3);
                updateAllDots();
                int EnterScreen= categoryPage2+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage2);
            }
            else if((stickerNames2.size()>1)){
                selectCategory2(-3);
                updateAllDots();
                int EnterScreen= categoryPage1+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage1);
            }
            else{
                selectCategory1(-3);
                updateAllDots();
                int EnterScreen= baseIndex+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(baseIndex);
            }
        }else if(stateS){
            Debug.e(tag, "objects_emojis_loaded:");
            selectCategory1(-3);
            updateAllDots();
            int EnterScreen= baseIndex+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(baseIndex);
        }else if(stateT){
            Debug.e(tag, "places_emojis_loaded:");
            selectCategory2(-3);
            updateAllDots();
            int EnterScreen= categoryPage1+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage1);
        }else if(stateU){
            Debug.e(tag, "symbols_emojis_loaded:");
            selectCategory3(-3);
            updateAllDots();
            int EnterScreen= categoryPage2+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage2);
        }else if(stateV){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory4(-3);
            updateAllDots();
            int EnterScreen= categoryPage3+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage3);
        }else if(stateW){
            Debug.e(tag, "objects_emojis_loaded:");
            selectCategory5(-3);
            updateAllDots();
            int EnterScreen= categoryPage4+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage4);
        }
        else if(stateX){
            Debug.e(tag, "places_emojis_loaded:");
            selectCategory6(-3);
            updateAllDots();
            int EnterScreen= categoryPage5+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage5);
        }
        else if(stateY){
            Debug.e(tag, "symbols_emojis_loaded:");
            selectCategory7(-3);
            updateAllDots();
            int EnterScreen= categoryPage6+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage6);

        }
        else if(stateZ){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory8(-3);
            updateAllDots();
            int EnterScreen= categoryPage7+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage7);
        }
        else if(modeFlag10){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory9(-3);
            updateAllDots();
            int EnterScreen= activityIndex+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(activityIndex);
        }
        else if(modeFlag11){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory10(-3);
            updateAllDots();
            int EnterScreen= categoryPage9+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage9);

        }else if(modeFlag12){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory11(-3);
            updateAllDots();
            int EnterScreen= categoryPage10+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage10);

        }
        else if(modeFlag13){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory12(-3);
            updateAllDots();
            int EnterScreen= categoryPage11+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage11);
        }
        else if(modeFlag14){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory13(-3);
            updateAllDots();
            int EnterScreen= categoryPage12+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage12);
        }
        else if(modeFlag15){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory14(-3);
            updateAllDots();
            int EnterScreen= categoryPage13+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage13);
        }else if(modeFlag16){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory15(-3);
            updateAllDots();
            int EnterScreen= categoryPage14+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage14);
        }else if(modeFlag17){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory16(-3);
            updateAllDots();
            int EnterScreen= categoryPage15+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage15);

        }else if(modeFlag18){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory17(-3);
            updateAllDots();
            int EnterScreen= categoryPage16+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage16);

        }else if(modeFlag19){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory18(-3);
            updateAllDots();
            int EnterScreen= categoryPage17+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage17);

        }else if(modeFlag20){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory19(-3);
            updateAllDots();
            int EnterScreen= categoryPage18+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage18);
        }

        else if(modeFlag21){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory20(-3);
            updateAllDots();
            int EnterScreen= categoryPage19+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage19);
        }

        else if(modeFlag22){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory21(-3);
            updateAllDots();
            int EnterScreen= categoryPage20+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage20);
        }

        else if(modeFlag23){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory22(-3);
            updateAllDots();
            int EnterScreen= categoryPage21+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage21);
        }
        else if(modeFlag24){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory23(-3);
            updateAllDots();
            int EnterScreen= categoryPage22+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage22);
        }

        else if(modeFlag25){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory24(-3);
            updateAllDots();
            int EnterScreen= categoryPage23+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage23);
        }
        else if(modeFlag26){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory25(-3);
            updateAllDots();
            int EnterScreen= categoryPage24+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage24);
        }
        else if(modeFlag27){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory26(-3);
            updateAllDots();
            int EnterScreen= categoryPage25+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage25);
        }

        else if(modeFlag28){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory27(-3);
            updateAllDots();
            int EnterScreen= categoryPage26+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage26);
        }
        else if(modeFlag29){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory28(-3);
            updateAllDots();
            int EnterScreen= categoryPage27+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage27);
        }
        else if(modeFlag30){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory29(-3);
            updateAllDots();
            int EnterScreen= categoryPage28+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage28);
        }else if(modeFlag31){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory30(-3);
            updateAllDots();
            int EnterScreen= categoryPage29+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage29);
        }else if(modeFlag32){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory31(-3);
            updateAllDots();
            int EnterScreen= categoryPage30+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage30);
        }
        else if(modeFlag33){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory32(-3);
            updateAllDots();
            int EnterScreen= categoryPage31+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage31);
        }
        else if(modeFlag34){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory33(-3);
            updateAllDots();
            int EnterScreen= categoryPage32+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage32);
        }
        else if(modeFlag35){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory34(-3);
            updateAllDots();
            int EnterScreen= categoryPage33+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage33);
        }
        else if(modeFlag36){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory35(-3);
            updateAllDots();
            int EnterScreen= categoryPage34+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage34);
        }
        else if(modeFlag37){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory36(-3);
            updateAllDots();
            int EnterScreen= categoryPage35+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage35);
        }

        else if(modeFlag38){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory37(-3);
            updateAllDots();
            int EnterScreen= categoryPage36+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage36);
        }

        else if(modeFlag39){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory38(-3);
            updateAllDots();
            int EnterScreen= categoryPage37+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage37);
        }
        else if(modeFlag40){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory39(-3);
            updateAllDots();
            int EnterScreen= categoryPage38+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage38);
        }
        else if(modeFlag41){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory40(-3);
            updateAllDots();
            int EnterScreen= categoryPage39+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage39);
        }

        else if(modeFlag42){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory41(-3);
            updateAllDots();
            int EnterScreen= categoryPage40+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage40);
        }

        else if(modeFlag43){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory42(-3);
            updateAllDots();
            int EnterScreen= categoryPage41+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage41);
        }

        else if(modeFlag44){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory43(-3);
            updateAllDots();
            int EnterScreen= categoryPage42+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage42);
        }


        else if(modeFlag45){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory44(-3);
            updateAllDots();
            int EnterScreen= categoryPage43+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage43);
        }
        else if(modeFlag46){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory45(-3);
            updateAllDots();
            int EnterScreen= categoryPage44+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage44);
        }
        else if(modeFlag47){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory46(-3);
            updateAllDots();
            int EnterScreen= categoryPage45+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage45);
        }

        else if(modeFlag48){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory47(-3);
            updateAllDots();
            int EnterScreen= categoryPage46+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage46);
        }
        else if(modeFlag49){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory48(-3);
            updateAllDots();
            int EnterScreen= categoryPage47+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage47);
        }
        else if(modeFlag50){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCategory49(-3);
            updateAllDots();
            int EnterScreen= categoryPage48+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage48);
        }
        else{
            dimPrevIcon();
        }
    }
    public void onEmojiLoaded(){
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress indicator is hidden before any result is examined, so it is cleared for
        // every request and result code.
        showProgress(false);
        Debug.e(tag, "onClick:requestCode " + requestCode);
        Debug.e(tag, "onClick:resultCode " + resultCode);
        // Result code 9824 closes this screen whatever the request code or returned data.
        if (resultCode == 9824) {
            getActivityContext().finish();
        } else {
            // Only request 555 can forward a result. A null intent or a null action leaves this
            // screen open. Both are checked before equals is called on the action.
            if (requestCode == 555) {
                if (data != null) {
                    if (data.getAction() != null) {
                        if (data.getAction().equals(ACTION_DASH_EMOJI)) {
                            // The returned intent is passed back as RESULT_OK, so the caller
                            // receives the same action and extras.
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Ad counting and rotation run before the tasks are cancelled and the screen closes.
        incrementAndMaybeShowAd();
        rotateAd();

        // Either task may be null if it was never started. cancel(true) asks a running task to
        // stop so it does not keep working after the screen closes.
        if (loadTask != null)
            loadTask.cancel(true);

        if (downloadTask != null)
            downloadTask.cancel(true);

        // The screen is closed directly rather than through the default back handling.
        getActivityContext().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An ORIENTATION preference of 1 gives landscape, with no title bar and in fullscreen. Any
        // other value, including the default 0, gives portrait.
        if (Utils.getPref(getActivityContext(), "ORIENTATION", 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // requestWindowFeature has to run before setContentView. Android throws if a window
            // feature is requested after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.activity_sticker);
        Debug.e(tag, "onCreate ::");
        // Paired with unregisterFinishReceiver in onDestroy.
        registerFinishReceiver();

        Intent intent = getIntent();
        // Without an image_path extra, cacheName stays null.
        if (intent.hasExtra("image_path")) {
            cacheName = intent.getStringExtra("image_path");
        }
        // initImageLoader comes before the cache clears below, which go through imageLoader.
        initImageLoader();
        initViews();
        // Memory and disk caches are emptied on every create, before loadStickerDir runs. This way
        // stickers are not shown from images cached on an earlier visit.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        loadStickerDir();
        // The banner is set up only when a connection is present. Offline, the ad layout is left
        // as it is.
        if(Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.adLayout);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered first, matching registerFinishReceiver in onCreate.
        unregisterFinishReceiver();
        Debug.e(tag, "ONDESTROYYY FRAGMENT");
        Debug.e(tag, "onDestroy ::");

        // Sticker views and image views are emptied before super.onDestroy runs.
        clearStickerViews();

        releaseImageViews();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Debug.e(tag, "onPause ::");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Debug.e(tag, "onResume ::");
    }

    /**
     * Clears all nine image views in three passes: bitmap, resource 0 and drawable. Each pass has
     * its own try, so an exception ends only that pass. Within a pass, the views after the failing
     * one are left as they were.
     */
    public void releaseImageViews() {
        try {
            previewImage.setImageBitmap(null);
            backgroundImage.setImageBitmap(null);
            previewImage03.setImageBitmap(null);
            middleLeftSlot.setImageBitmap(null);
            middleCenterSlot.setImageBitmap(null);
            middleRightSlot.setImageBitmap(null);
            bottomLeftSlot.setImageBitmap(null);
            bottomCenterSlot.setImageBitmap(null);
            bottomRightSlot.setImageBitmap(null);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        try {
            // Resource id 0 means no resource, so each view is left without an image.
            previewImage.setImageResource(0);
            backgroundImage.setImageResource(0);
            previewImage03.setImageResource(0);
            middleLeftSlot.setImageResource(0);
            middleCenterSlot.setImageResource(0);
            middleRightSlot.setImageResource(0);
            bottomLeftSlot.setImageResource(0);
            bottomCenterSlot.setImageResource(0);
            bottomRightSlot.setImageResource(0);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        try {
            previewImage.setImageDrawable(null);
            backgroundImage.setImageDrawable(null);
            previewImage03.setImageDrawable(null);
            middleLeftSlot.setImageDrawable(null);
            middleCenterSlot.setImageDrawable(null);
            middleRightSlot.setImageDrawable(null);
            bottomLeftSlot.setImageDrawable(null);
            bottomCenterSlot.setImageDrawable(null);
            bottomRightSlot.setImageDrawable(null);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    private ImageView cancelButton, previewIcon;

    /**
     * Rebuilds categoryNames from scratch and counts only subdirectories. A null listing (path not
     * a directory, or unreadable) leaves the list empty and returns 0.
     */
    public int listDirectories(File path) {
        categoryNames.clear();
        File[] list = path.listFiles();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].isDirectory()) {
                    categoryNames.add(list[i].getName());
                }
            }
        }
        return categoryNames.size();

    }

    // Reads the remote sticker zip's size and compares it with the size stored in preferences.
    class StickerDownloadTask extends AsyncTask<Void, Void, Float> {

        @Override
        protected Float doInBackground(Void... params) {

            URL url = null;
            URLConnection uconn = null;
            try {

                // selectedIndex must be a valid index in both Sticker_zipUrl and STICKER_ZIP_SIZE,
                // since the same slot pairs a URL with its stored size.
                url = new URL(ChangeConstants.Sticker_zipUrl[selectedIndex]);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                uconn = url.openConnection();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                uconn.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // getContentLength reports -1 when the server sends no length.
            return (float) uconn.getContentLength();
        }

        @Override
        protected void onPostExecute(Float fileSize) {
            // Converts bytes to MB, e.g. 5242880 bytes gives 5.0.
            float fileSizeInMB = roundFloat(fileSize / 1024.0F / 1024.0F, 2);
            Debug.e(tag, "fileSizeInMB ::" + fileSizeInMB);

            if (currentIndex == 1) {
                showDownloadDialog("" + fileSizeInMB);
            } else {
                // Compares as strings. A float concatenated to "" always has a decimal point, so
                // the default "0" never matches and the button shows.
                if (!Utils.getPref(getActivityContext(), ChangeConstants.STICKER_ZIP_SIZE[selectedIndex], "0").equals("" + fileSizeInMB)) {
                    Debug.e(tag, "MMMMBBBB" + fileSizeInMB);
                    downloadButton.setVisibility(View.VISIBLE);
                } else {
                    downloadButton.setVisibility(View.GONE);
                    Debug.e(tag, "ELSE MMMMBBBB" + fileSizeInMB);
                }
            }
            // Hides the spinner from onPreExecute on both branches.
            showProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
    }
}
