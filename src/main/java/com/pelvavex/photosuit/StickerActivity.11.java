package com.pelvavex.photosuit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.Debug;
import com.pelvavex.photosuit.dialogs.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Scans a folder tree of sticker files into URI lists. It then steps from one category to the next
 * using one boolean flag and one page value per category, and switches a loading indicator per
 * category on and off.
 */
public class StickerActivity extends AdBaseActivity {

    private AVLoadingIndicatorView loadingIndicator03;

    private TextView infoText;
    private TextView countLabel;
    private AVLoadingIndicatorView fifthLoadingIndicator;
    private AVLoadingIndicatorView foodLoader;
    private AVLoadingIndicatorView loadingIndicator07;
    private AVLoadingIndicatorView activityLoader;
    private AVLoadingIndicatorView flagsLoader;
    private AVLoadingIndicatorView loadingIndicator02;
    private AVLoadingIndicatorView firstLoadingIndicator;
    private AVLoadingIndicatorView fourthLoadingIndicator;

    private View contentView;
    private ImageView previewImage2;



    /**
     * Holds directory names in depth-first walk order. Its size decides how far
     * advanceEmojiCategory may move on.
     */
    ArrayList<String> stickerNames2 = new ArrayList<>();
    ArrayList<String> stickerPaths = new ArrayList<>();
    ArrayList<String> categoryTitles = new ArrayList<>();
    /**
     * Starts at 0.
     */
    private int loadCounter = 0;
    private int baseIndex;
    /**
     * Each categoryPage field is the page value for one category. When advanceEmojiCategory
     * reaches a category, it shows slots up to that value plus one.
     */
    private int categoryPage1;
    private int categoryPage2;
    private int categoryPage3;
    private int categoryPage4;
    private int categoryPage5;
    private int categoryPage6;
    private int categoryPage7;
    private int activityIndex;
    private int categoryPage9;
    private int categoryPage10;
    private int categoryPage11;
    private int categoryPage12;
    private int categoryPage13;
    private int categoryPage14;
    private int categoryPage15;
    private int categoryPage16;
    private int categoryPage17;
    private int categoryPage18;
    private int categoryPage19;
    private int categoryPage20;
    private int categoryPage21;
    private int categoryPage22;
    private int categoryPage23;
    private int categoryPage24;
    private int categoryPage25;
    private int categoryPage26;
    private int categoryPage27;
    private int categoryPage28;
    private int categoryPage29;
    private int categoryPage30;
    private int categoryPage31;
    private int categoryPage32;
    private int categoryPage33;
    private int categoryPage34;
    private int categoryPage35;
    private int categoryPage36;
    private int categoryPage37;
    private int categoryPage38;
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


    private DialogHelper stickerCatalog = new DialogHelper();

    private String cacheName;
    private File cacheFile;

    private ArrayList<String> stickerNames = new ArrayList<>();

    private String stickerFolder = "stickers/";

    private int selectedIndex = 0;


    private ArrayList<File> stickerFiles = new ArrayList<>();

    private ArrayList<String> categoryNames = new ArrayList<>();

    private int pageIndex = 0;
    private int categoryIndex = 0;
    private ArrayList<String> stickerPaths2 = new ArrayList<>();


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




    /**
     * There is one flag per category, and advanceEmojiCategory reads them in the order declared
     * here. The first one that is true picks the branch taken.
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
    private boolean modeFlag22= false;
    private boolean modeFlag23= false;
    private boolean modeFlag24= false;
    private boolean modeFlag25= false;
    private boolean modeFlag26= false;
    private boolean modeFlag27= false;
    private boolean modeFlag28= false;
    private boolean modeFlag29= false;
    private boolean modeFlag30= false;
    private boolean modeFlag31= false;
    private boolean modeFlag32= false;
    private boolean modeFlag33= false;
    private boolean modeFlag34= false;
    private boolean modeFlag35= false;
    private boolean modeFlag36= false;
    private boolean modeFlag37= false;
    private boolean modeFlag38= false;
    private boolean modeFlag39= false;
    private boolean modeFlag40= false;
    private boolean modeFlag41= false;
    private boolean modeFlag42= false;
    private boolean modeFlag43= false;
    private boolean modeFlag44= false;
    private boolean modeFlag45= false;
    private boolean modeFlag46= false;
    private boolean modeFlag47= false;
    private boolean modeFlag48= false;

    private boolean modeFlag50= false;

    private String defaultCategory = "love";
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
                selectModeOne(-2);


                updateAllDots();
                // The slot count is one past the stored page value, so a categoryPage1 of 3 shows
                // slots up to 4. Every branch refreshes the dots first and then changes the slots.
                showSlotsUpTo(categoryPage1 + 1);
            } else {
                // This fallback is the same in every branch: load the base batch and show slots up
                // to baseIndex + 1. With baseIndex at its default of 0, that shows slots up to 1.
                loadNextStickerBatch(-2);

                updateAllDots();
                showSlotsUpTo(baseIndex + 1);


            }
        }else if(stateS== true){
            Debug.e(tag, "smiley_emojis_loaded:");
            if(stickerNames2.size()>2){
                selectModeTwelve(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage2+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);

            }

        }else if(stateT== true){
            Debug.e(tag, "objects_emojis_loaded:");
            if(stickerNames2.size()>3){
                selectDownloadPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage3+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateU== true){
            Debug.e(tag, "symbols_emojis_loaded:");
            if(stickerNames2.size()>4){
                setModeV(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage4+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateV== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>5){
                setModeW(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage5+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(stateW== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>6){
                setModeX(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage6+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(stateX== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>7){
                setModeY(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage7+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateY== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>8){
                setModeZ(-2);

                updateAllDots();
                // The eighth flag takes its page value from activityIndex rather than from a
                // numbered categoryPage field.
                showSlotsUpTo(activityIndex+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }
        else if(stateZ== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>9){
                applyStickerModeA(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage9+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag10== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>10){
                applyStickerModeB(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage10+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag11== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>11){
                enterStateC(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage11+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag12== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>12){
                enterStateD(-2);
                updateAllDots();
                showSlotsUpTo(categoryPage12+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag13== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>13){
                enterStateE(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage13+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag14== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>14){
                enterStateF(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage14+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag15== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>15){
                enterStateG(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage15+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag16== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>16){
                setModeH(-2);
                updateAllDots();
                showSlotsUpTo(categoryPage16+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag17== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>17){
                setModeI(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage17+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag18== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>18){
                setModeJ(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage18+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag19== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>19){
               enterStage20(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage19+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag20== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>20){
                enterStage21(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage20+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag21== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>21){
               enterStage22(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage21+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag22== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>22){
                enterStage23(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage22+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag23== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>23){
                enterStage24(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage23+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag24== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>24){
                enterStage25(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage24+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag25== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>25){
                enterStage26(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage25+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag26== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>26){
                enterStage27(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage26+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag27== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>27){
                enterStage28(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage27+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag28== true){
            Debug.e(tag, "nature_emojis_loaded:");
            if(stickerNames2.size()>28){
                enterStage29(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage28+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag29== true){
            if(stickerNames2.size()>29){
                selectModeTwo(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage29+1);
            }
            else{
                loadNextStickerBatch(-2);

                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag30== true){
            if(stickerNames2.size()>30){
                selectModeThree(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage30+1);
            }
            else{
                loadNextStickerBatch(-2);

                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag31== true){
            if(stickerNames2.size()>31){
                selectModeFour(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage31+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag32== true){
            if(stickerNames2.size()>32){
                selectModeFive(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage32+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag33== true){
            if(stickerNames2.size()>33){
                selectModeSix(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage33+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag34== true){
            if(stickerNames2.size()>34){
                selectModeSeven(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage34+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag35== true){
            if(stickerNames2.size()>35){
                selectModeEight(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage35+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag36== true){
            if(stickerNames2.size()>36){
                selectModeNine(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage36+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag37== true){
            if(stickerNames2.size()>37){
                selectModeTen(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage37+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag38== true){
            if(stickerNames2.size()>38){
                selectModeEleven(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage38+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag39== true){
            if(stickerNames2.size()>39){
                selectStickerPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage39+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag40== true){
            if(stickerNames2.size()>40){
                selectEmojiPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage40+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag41== true){
            if(stickerNames2.size()>41){
                selectTexturePanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage41+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag42== true){
            if(stickerNames2.size()>42){
                selectPhotoPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage42+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag43== true){
            if(stickerNames2.size()>43){
                selectPhotoPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage42+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag44== true){
            if(stickerNames2.size()>44){
                selectAlbumPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage44+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag45== true){
            if(stickerNames2.size()>45){
                selectGalleryPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage45+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag46== true){
            if(stickerNames2.size()>46){
                selectFramesetPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage46+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag47== true){
            if(stickerNames2.size()>47){
                selectAccessoryPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage47+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
        }else if(modeFlag48== true){
            if(stickerNames2.size()>48){
                selectCutoutPanel(-2);

                updateAllDots();
                showSlotsUpTo(categoryPage48+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }

        }else if(modeFlag50== true){
            if(stickerNames2.size()>49){
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }
            else{
                loadNextStickerBatch(-2);
                updateAllDots();
                showSlotsUpTo(baseIndex+1);
            }

        }else{

            // With no flag set, nothing is loaded and only the next icon is dimmed.
            dimNextIcon();

        }

    }

}
