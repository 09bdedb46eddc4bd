package com.pelvavex.photosuit;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.Debug;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Sticker picker screen with nine image slots per page, nine loading indicators, ten page dots and
 * a set of mutually exclusive panel flags.
 */
public class StickerActivity extends BaseActivity {

    /**
     * These two views and the seven below make up the nine sticker slots that clearStickerViews
     * resets.
     */
    private ImageView previewImage, backgroundImage;
    private ImageView previewImage03, middleLeftSlot, middleCenterSlot, middleRightSlot, bottomLeftSlot, bottomCenterSlot, bottomRightSlot;

    /**
     * Each indicator is hidden in clearStickerViews, but only when its own field has been
     * assigned.
     */
    private AVLoadingIndicatorView firstLoadingIndicator, loadingIndicator02, loadingIndicator03;
    private AVLoadingIndicatorView fourthLoadingIndicator, fifthLoadingIndicator;
    private AVLoadingIndicatorView foodLoader, loadingIndicator07;
    private AVLoadingIndicatorView activityLoader, flagsLoader;

    /**
     * dotView1 to dotView10 stand for pages 0 to 9 in highlightDot, so at most ten pages can be
     * marked.
     */
    private ImageView dotView1, dotView2, dotView3, dotView4,dotView5;
    private ImageView dotView6, dotView7, dotView8, dotView9, dotView10;

    private TextView hintText;

    private int categoryPage13, categoryPage14;

    /**
     * Drawable IDs handed to setDotState; highlightDot gives one dot the selected ID and the other
     * nine the unselected ID.
     */
    int selectedDotResource = R.drawable.selected_dots;
    int unselectedDotResource = R.drawable.unselected_dots;

    private String stickerFolder = "stickers/";

    private int selectedIndex = 0;

    /**
     * Starts empty rather than null, so code can read its size or iterate it before anything is
     * loaded.
     */
    private ArrayList<File> stickerFiles = new ArrayList<>();
    private ArrayList<String> categoryNames = new ArrayList<>();

    /**
     * Nine items per page, matching the nine image slots cleared in clearStickerViews.
     */
    private int pageSize = 9;
    /**
     * Page and category counters start at 0, the first page and the first category.
     */
    private int pageIndex = 0;
    private int categoryIndex = 0;

    /**
     * Starts empty like stickerFiles, so it is never null.
     */
    private ArrayList<String> stickerPaths2 = new ArrayList<>();

    /**
     * Category name used until another one is chosen.
     */
    private String defaultCategory = "love";

    // Panel selection flags; each select method sets at most one of them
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
     * Turns on modeFlag40 alone. Every select method writes every flag, so the flag left by the
     * previous panel is always cleared. The pageIndex parameter shadows the pageIndex field;
     * inside these methods the name means the argument, and only applyPageState receives it.
     */
    private void selectStickerPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag41 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectEmojiPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag42 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectTexturePanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag43 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectPhotoPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag44 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCameraPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag45 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectAlbumPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    // Clears every panel flag without setting any
    private void selectGalleryPanel(int pageIndex) {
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
        modeFlag50 = false;
        // Runs with every flag false, so applyPageState sees no panel selected.
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag47 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectFramesetPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag48 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectAccessoryPanel(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Turns on modeFlag49 alone, then applies the page. The parameter shadows the pageIndex field.
     */
    private void selectCutoutPanel(int pageIndex) {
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
        applyPageState(pageIndex);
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
    private void selectDownloadPanel(int pageIndex) {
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
        applyPageState(pageIndex);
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
                ImageLoader.recycleView(previewImage);
            }
            if (backgroundImage != null) {
                backgroundImage.invalidate();
                backgroundImage.setImageBitmap(null);
                backgroundImage.setImageResource(R.drawable.transperent_full);
                backgroundImage.setTag(null);
                ImageLoader.recycleView(backgroundImage);
            }
            if (previewImage03 != null) {
                previewImage03.invalidate();
                previewImage03.setImageBitmap(null);
                previewImage03.setImageResource(R.drawable.transperent_full);
                previewImage03.setTag(null);
                ImageLoader.recycleView(previewImage03);
            }
            if (middleLeftSlot != null) {
                middleLeftSlot.invalidate();
                middleLeftSlot.setImageBitmap(null);
                middleLeftSlot.setImageResource(R.drawable.transperent_full);
                middleLeftSlot.setTag(null);
                ImageLoader.recycleView(middleLeftSlot);
            }
            if (middleCenterSlot != null) {
                middleCenterSlot.invalidate();
                middleCenterSlot.setImageBitmap(null);
                middleCenterSlot.setImageResource(R.drawable.transperent_full);
                middleCenterSlot.setTag(null);
                ImageLoader.recycleView(middleCenterSlot);
            }
            if (middleRightSlot != null) {
                middleRightSlot.invalidate();
                middleRightSlot.setImageBitmap(null);
                middleRightSlot.setImageResource(R.drawable.transperent_full);
                middleRightSlot.setTag(null);
                ImageLoader.recycleView(middleRightSlot);
            }
            if (bottomLeftSlot != null) {
                bottomLeftSlot.invalidate();
                bottomLeftSlot.setImageBitmap(null);
                bottomLeftSlot.setImageResource(R.drawable.transperent_full);
                bottomLeftSlot.setTag(null);
                ImageLoader.recycleView(bottomLeftSlot);
            }
            if (bottomCenterSlot != null) {
                bottomCenterSlot.invalidate();
                bottomCenterSlot.setImageBitmap(null);
                bottomCenterSlot.setImageResource(R.drawable.transperent_full);
                bottomCenterSlot.setTag(null);
                ImageLoader.recycleView(bottomCenterSlot);
            }
            if (bottomRightSlot != null) {
                bottomRightSlot.invalidate();
                bottomRightSlot.setImageBitmap(null);
                bottomRightSlot.setImageResource(R.drawable.transperent_full);
                bottomRightSlot.setTag(null);
                ImageLoader.recycleView(bottomRightSlot);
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

}
