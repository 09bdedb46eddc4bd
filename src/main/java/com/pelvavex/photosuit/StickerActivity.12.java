package com.pelvavex.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.pelvavex.async.DownloadStickerFromServerAsync;
import com.pelvavex.photosuit.dialogs.DialogHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Sticker picking screen. onCreate sets up orientation, layout, image loader and banner ad. A back
 * press cancels any background task it holds, and onDestroy empties its image views.
 */
public class StickerActivity extends AdBaseActivity {
    /**
     * Only a returned intent whose action equals this exact string is passed back to this screen's
     * caller in onActivityResult. Any other action is ignored.
     */
    private static final String ACTION_DASH_EMOJI = "ACTION_DASHEcho Mirror Magic";

    /**
     * Page indexes stay at Java's default of 0 until assigned. Before that, every
     * showLoadedCategory branch highlights dot 0 and passes 1 to showSlotsUpTo.
     */
    private int categoryPage22;
    private int categoryPage23;
    private int categoryPage24;
    private ImageView previewImage;
    private int categoryPage25;
    private ImageView backgroundImage;
    private int categoryPage26;
    private ImageView previewImage03;
    private int categoryPage27;
    private ImageView middleLeftSlot;
    private int categoryPage28;
    private ImageView middleCenterSlot;
    private int categoryPage29;
    private ImageView middleRightSlot;
    private int categoryPage30;
    private ImageView bottomLeftSlot;
    private int categoryPage31;
    private ImageView bottomCenterSlot;
    private int categoryPage32;
    private ImageView bottomRightSlot;
    private int categoryPage33;
    private ImageView previewImage04;
    private int categoryPage34;
    private ImageView previewImage5;
    private int categoryPage35;
    private FrameLayout firstFrame;
    private int categoryPage36;
    private int categoryPage37;
    private int categoryPage38;
    private ImageView previewImage4;
    private int categoryPage39;
    private int categoryPage40;
    private int categoryPage41;
    private int categoryPage42;
    private int categoryPage43;
    private int categoryPage44;
    private int categoryPage45;
    private int categoryPage46;
    private int categoryPage47;
    private int categoryPage48;
    private int categoryPage49;
    private File cacheFile;
    private TextView hintText;
    private int baseIndex;
    private int categoryPage1;
    private int categoryPage2;
    private String cacheName;
    private int categoryPage3;
    private int categoryPage4;
    private int categoryPage5;
    private int categoryPage6;
    private int pageSize;
    private int activityIndex;
    private int categoryPage9;
    private int categoryPage10;
    private int categoryPage11;
    private int categoryPage12;
    private int categoryPage13;
    private int categoryPage14;
    TextView infoText;
    private int categoryPage15;
    private int categoryPage16;
    StickerDownloadTask loadTask;
    private int categoryPage17;
    DownloadStickerFromServerAsync downloadTask;
    private int categoryPage18;
    private int categoryPage19;
    private int categoryPage20;
    private ImageView nextImage;
    private int categoryPage21;
    int currentIndex = 0;
    /**
     * The size of this list picks the page in the stateR branch of showLoadedCategory.
     */
    ArrayList<String> stickerNames2 = new ArrayList<>();
    private int loadCounter = 0;
    private DialogHelper dialogHelper = new DialogHelper();
    private ArrayList<String> stickerPaths = new ArrayList<>();
    private String stickerFolder = "stickers/";
    private int stickerIndex = 0;
    private ArrayList<File> stickerFiles = new ArrayList<>();
    private ArrayList<String> downloadedNames = new ArrayList<>();
    private int slotCount = 9;
    private int selectedPosition = 0;
    private int previousPosition = 0;
    private ArrayList<String> categoryNames = new ArrayList<>();
    private String selectedCategory = "love";
    /**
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
                setModeO(-3);
                updateAllDots();
                // The count passed is one past the page index. For example, a page index of 4
                // passes 5 to showSlotsUpTo.
                int EnterScreen= categoryPage49+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage49);
            }
            else if((stickerNames2.size()>48)){
                selectCutoutPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage48+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage48);
            }
            else if((stickerNames2.size()>47)){
                selectAccessoryPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage47+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage47);
            }
            else if((stickerNames2.size()>46)){
                selectFramesetPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage46+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage46);
            }
            else if((stickerNames2.size()>45)){
                selectGalleryPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage45+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage45);
            }
            else if((stickerNames2.size()>44)){
                selectAlbumPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage44+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage44);
            }
            else if((stickerNames2.size()>43)){
                selectCameraPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage43+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage43);
            }
            else if((stickerNames2.size()>42)){
                selectPhotoPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage42+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage42);
            }
            else if((stickerNames2.size()>41)){
                selectTexturePanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage41+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage41);
            }
            else if((stickerNames2.size()>40)){
                selectEmojiPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage40+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage40);
            }
            else if((stickerNames2.size()>39)){
                selectStickerPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage39+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage39);
            }
            else if((stickerNames2.size()>38)){
                selectModeEleven(-3);
                updateAllDots();
                int EnterScreen= categoryPage38+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage38);
            }
            else if((stickerNames2.size()>37)){
                selectModeTen(-3);
                updateAllDots();
                int EnterScreen= categoryPage37+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage37);
            }
            else if((stickerNames2.size()>36)){
                selectModeNine(-3);
                updateAllDots();
                int EnterScreen= categoryPage36+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage36);
            }
            else if((stickerNames2.size()>35)){
                selectModeEight(-3);
                updateAllDots();
                int EnterScreen= categoryPage35+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage35);
            }
            else if((stickerNames2.size()>34)){
                selectModeSeven(-3);
                updateAllDots();
                int EnterScreen= categoryPage34+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage34);
            }
            else if((stickerNames2.size()>33)){
                selectModeSix(-3);
                updateAllDots();
                int EnterScreen= categoryPage33+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage33);
            }
            else if((stickerNames2.size()>32)){
                selectModeFive(-3);
                updateAllDots();
                int EnterScreen= categoryPage32+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage32);
            }
            else if((stickerNames2.size()>31)){
                selectModeFour(-3);
                updateAllDots();
                int EnterScreen= categoryPage31+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage31);
            }
            else if((stickerNames2.size()>30)){
                selectModeThree(-3);
                updateAllDots();
                int EnterScreen= categoryPage30+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage30);
            }
            else if((stickerNames2.size()>29)){
                selectModeTwo(-3);
                updateAllDots();
                int EnterScreen= categoryPage29+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage29);
            }
            else if((stickerNames2.size()>28)){
                enterStage29(-3);
                updateAllDots();
                int EnterScreen= categoryPage28+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage28);
            }
            else if((stickerNames2.size()>27)){
                enterStage28(-3);
                updateAllDots();
                int EnterScreen= categoryPage27+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage27);
            }
            else if((stickerNames2.size()>26)){
                enterStage27(-3);
                updateAllDots();
                int EnterScreen= categoryPage26+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage26);
            }
            else if((stickerNames2.size()>25)){
                enterStage26(-3);
                updateAllDots();
                int EnterScreen= categoryPage25+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage25);
            }
            else if((stickerNames2.size()>24)){
                enterStage25(-3);
                updateAllDots();
                int EnterScreen= categoryPage24+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage24);
            }
            else if((stickerNames2.size()>23)){
                enterStage24(-3);
                updateAllDots();
                int EnterScreen= categoryPage23+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage23);
            }
            else if((stickerNames2.size()>22)){
                enterStage23(-3);
                updateAllDots();
                int EnterScreen= categoryPage22+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage22);
            }
            else if((stickerNames2.size()>21)){
                enterStage22(-3);
                updateAllDots();
                int EnterScreen= categoryPage21+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage21);
            }
            else if((stickerNames2.size()>20)){
                enterStage21(-3);
                updateAllDots();
                int EnterScreen= categoryPage20+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage20);
            }
            else if((stickerNames2.size()>19)){
                enterStage20(-3);
                updateAllDots();
                int EnterScreen= categoryPage19+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage19);
            }
            else if((stickerNames2.size()>18)){
                setModeJ(-3);
                updateAllDots();
                int EnterScreen= categoryPage18+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage18);
            }
            else if((stickerNames2.size()>17)){
                setModeI(-3);
                updateAllDots();
                int EnterScreen= categoryPage17+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage17);
            }
            else if((stickerNames2.size()>16)){
                setModeH(-3);
                updateAllDots();
                int EnterScreen= categoryPage16+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage16);
            }
            else if((stickerNames2.size()>15)){
                enterStateG(-3);
                updateAllDots();
                int EnterScreen= categoryPage15+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage15);
            }
            else if((stickerNames2.size()>14)){
                enterStateF(-3);
                updateAllDots();
                int EnterScreen= categoryPage14+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage14);
            }
            else if((stickerNames2.size()>13)){
                enterStateE(-3);
                updateAllDots();
                int EnterScreen= categoryPage13+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage13);
            }
            else if((stickerNames2.size()>12)){
                enterStateD(-3);
                updateAllDots();
                int EnterScreen= categoryPage12+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage12);
            }
            else if((stickerNames2.size()>11)){
                enterStateC(-3);
                updateAllDots();
                int EnterScreen= categoryPage11+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage11);
            }
            else if((stickerNames2.size()>10)){
                applyStickerModeB(-3);
                updateAllDots();
                int EnterScreen= categoryPage10+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage10);
            }
            else if((stickerNames2.size()>9)){
                applyStickerModeA(-3);
                updateAllDots();
                int EnterScreen= categoryPage9+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage9);
            }
            else if((stickerNames2.size()>8)){
                // The >8 and >7 branches take their index from activityIndex and pageSize. In this
                // ladder these sit between categoryPage6 and categoryPage9.
                setModeZ(-3);
                updateAllDots();
                int EnterScreen= activityIndex+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(activityIndex);
            }
            else if((stickerNames2.size()>7)){
                setModeY(-3);
                updateAllDots();
                int EnterScreen= pageSize+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(pageSize);
            }
            else if((stickerNames2.size()>6)){
                setModeX(-3);
                updateAllDots();
                int EnterScreen= categoryPage6+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage6);
            }
            else if((stickerNames2.size()>5)){
                setModeW(-3);
                updateAllDots();
                int EnterScreen= categoryPage5+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage5);
            }
            else if((stickerNames2.size()>4)){
                setModeV(-3);
                updateAllDots();
                int EnterScreen= categoryPage4+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage4);
            }
            else if((stickerNames2.size()>3)){
                selectDownloadPanel(-3);
                updateAllDots();
                int EnterScreen= categoryPage3+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage3);
            }
            else if((stickerNames2.size()>2)){
                selectModeTwelve(-3);
                updateAllDots();
                int EnterScreen= categoryPage2+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage2);
            }
            else if((stickerNames2.size()>1)){
                selectModeOne(-3);
                updateAllDots();
                int EnterScreen= categoryPage1+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(categoryPage1);
            }
            else{
                enterStage01(-3);
                updateAllDots();
                int EnterScreen= baseIndex+1;
                showSlotsUpTo(EnterScreen);
                highlightDot(baseIndex);
            }
        }else if(stateS){
            Debug.e(tag, "objects_emojis_loaded:");
            enterStage01(-3);
            updateAllDots();
            int EnterScreen= baseIndex+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(baseIndex);
        }else if(stateT){
            Debug.e(tag, "places_emojis_loaded:");
            selectModeOne(-3);
            updateAllDots();
            int EnterScreen= categoryPage1+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage1);
        }else if(stateU){
            Debug.e(tag, "symbols_emojis_loaded:");
            selectModeTwelve(-3);
            updateAllDots();
            int EnterScreen= categoryPage2+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage2);
        }else if(stateV){
            Debug.e(tag, "nature_emojis_loaded:");
            selectDownloadPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage3+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage3);
        }else if(stateW){
            Debug.e(tag, "objects_emojis_loaded:");
            setModeV(-3);
            updateAllDots();
            int EnterScreen= categoryPage4+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage4);
        }
        else if(stateX){
            Debug.e(tag, "places_emojis_loaded:");
            setModeW(-3);
            updateAllDots();
            int EnterScreen= categoryPage5+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage5);
        }
        else if(stateY){
            Debug.e(tag, "symbols_emojis_loaded:");
            setModeX(-3);
            updateAllDots();
            int EnterScreen= categoryPage6+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage6);

        }
        else if(stateZ){
            Debug.e(tag, "nature_emojis_loaded:");
            setModeY(-3);
            updateAllDots();
            int EnterScreen= pageSize+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(pageSize);
        }
        else if(modeFlag10){
            Debug.e(tag, "nature_emojis_loaded:");
            setModeZ(-3);
            updateAllDots();
            int EnterScreen= activityIndex+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(activityIndex);
        }
        else if(modeFlag11){
            Debug.e(tag, "nature_emojis_loaded:");
            applyStickerModeA(-3);
            updateAllDots();
            int EnterScreen= categoryPage9+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage9);

        }else if(modeFlag12){
            Debug.e(tag, "nature_emojis_loaded:");
            applyStickerModeB(-3);
            updateAllDots();
            int EnterScreen= categoryPage10+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage10);

        }
        else if(modeFlag13){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStateC(-3);
            updateAllDots();
            int EnterScreen= categoryPage11+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage11);
        }
        else if(modeFlag14){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStateD(-3);
            updateAllDots();
            int EnterScreen= categoryPage12+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage12);
        }
        else if(modeFlag15){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStateE(-3);
            updateAllDots();
            int EnterScreen= categoryPage13+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage13);
        }else if(modeFlag16){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStateF(-3);
            updateAllDots();
            int EnterScreen= categoryPage14+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage14);
        }else if(modeFlag17){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStateG(-3);
            updateAllDots();
            int EnterScreen= categoryPage15+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage15);

        }else if(modeFlag18){
            Debug.e(tag, "nature_emojis_loaded:");
            setModeH(-3);
            updateAllDots();
            int EnterScreen= categoryPage16+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage16);

        }else if(modeFlag18){
            Debug.e(tag, "nature_emojis_loaded:");
            setModeI(-3);
            updateAllDots();
            int EnterScreen= categoryPage17+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage17);

        }else if(modeFlag20){
            Debug.e(tag, "nature_emojis_loaded:");
            setModeJ(-3);
            updateAllDots();
            int EnterScreen= categoryPage18+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage18);
        }

        else if(modeFlag21){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage20(-3);
            updateAllDots();
            int EnterScreen= categoryPage19+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage19);
        }

        else if(modeFlag22){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage21(-3);
            updateAllDots();
            int EnterScreen= categoryPage20+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage20);
        }

        else if(modeFlag23){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage22(-3);
            updateAllDots();
            int EnterScreen= categoryPage21+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage21);
        }
        else if(modeFlag24){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage23(-3);
            updateAllDots();
            int EnterScreen= categoryPage22+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage22);
        }

        else if(modeFlag25){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage24(-3);
            updateAllDots();
            int EnterScreen= categoryPage23+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage23);
        }
        else if(modeFlag26){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage25(-3);
            updateAllDots();
            int EnterScreen= categoryPage24+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage24);
        }
        else if(modeFlag27){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage26(-3);
            updateAllDots();
            int EnterScreen= categoryPage25+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage25);
        }

        else if(modeFlag28){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage28(-3);
            updateAllDots();
            int EnterScreen= categoryPage27+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage27);
        }
        else if(modeFlag29){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage28(-3);
            updateAllDots();
            int EnterScreen= categoryPage27+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage27);
        }
        else if(modeFlag30){
            Debug.e(tag, "nature_emojis_loaded:");
            enterStage29(-3);
            updateAllDots();
            int EnterScreen= categoryPage28+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage28);
        }else if(modeFlag31){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeTwo(-3);
            updateAllDots();
            int EnterScreen= categoryPage29+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage29);
        }else if(modeFlag32){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeThree(-3);
            updateAllDots();
            int EnterScreen= categoryPage30+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage30);
        }
        else if(modeFlag33){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeFour(-3);
            updateAllDots();
            int EnterScreen= categoryPage31+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage31);
        }
        else if(modeFlag34){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeFive(-3);
            updateAllDots();
            int EnterScreen= categoryPage32+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage32);
        }
        else if(modeFlag35){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeSix(-3);
            updateAllDots();
            int EnterScreen= categoryPage33+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage33);
        }
        else if(modeFlag36){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeSeven(-3);
            updateAllDots();
            int EnterScreen= categoryPage34+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage34);
        }
        else if(modeFlag37){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeEight(-3);
            updateAllDots();
            int EnterScreen= categoryPage35+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage35);
        }

        else if(modeFlag38){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeNine(-3);
            updateAllDots();
            int EnterScreen= categoryPage36+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage36);
        }

        else if(modeFlag39){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeTen(-3);
            updateAllDots();
            int EnterScreen= categoryPage37+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage37);
        }
        else if(modeFlag40){
            Debug.e(tag, "nature_emojis_loaded:");
            selectModeEleven(-3);
            updateAllDots();
            int EnterScreen= categoryPage38+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage38);
        }
        else if(modeFlag41){
            Debug.e(tag, "nature_emojis_loaded:");
            selectStickerPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage39+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage39);
        }

        else if(modeFlag42){
            Debug.e(tag, "nature_emojis_loaded:");
            selectEmojiPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage40+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage40);
        }

        else if(modeFlag43){
            Debug.e(tag, "nature_emojis_loaded:");
            selectTexturePanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage41+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage41);
        }

        else if(modeFlag44){
            Debug.e(tag, "nature_emojis_loaded:");
            selectPhotoPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage42+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage42);
        }


        else if(modeFlag45){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCameraPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage43+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage43);
        }
        else if(modeFlag46){
            Debug.e(tag, "nature_emojis_loaded:");
            selectAlbumPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage44+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage44);
        }
        else if(modeFlag47){
            Debug.e(tag, "nature_emojis_loaded:");
            selectGalleryPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage45+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage45);
        }

        else if(modeFlag48){
            Debug.e(tag, "nature_emojis_loaded:");
            selectFramesetPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage46+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage46);
        }
        else if(modeFlag49){
            Debug.e(tag, "nature_emojis_loaded:");
            selectAccessoryPanel(-3);
            updateAllDots();
            int EnterScreen= categoryPage47+1;
            showSlotsUpTo(EnterScreen);
            highlightDot(categoryPage47);
        }
        else if(modeFlag50){
            Debug.e(tag, "nature_emojis_loaded:");
            selectCutoutPanel(-3);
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
}
