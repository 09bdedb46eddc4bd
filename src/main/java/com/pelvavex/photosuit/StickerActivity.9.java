package com.pelvavex.photosuit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.utils.Debug;
import com.pelvavex.photosuit.loader.FailReason;
import com.pelvavex.photosuit.listener.ImageLoadListener;
import java.util.ArrayList;

    /**
     * Sticker picker screen. It pages stickerPaths2 nine at a time into a fixed grid of slots,
     * keeps exactly one mode active after any setMode call, and closes on a finish broadcast.
     */
    public class StickerActivity extends AdBaseActivity {

        /**
         * Slot order on a page: previewImage, backgroundImage, previewImage03, middleLeftSlot,
         * middleCenterSlot, middleRightSlot, bottomLeftSlot, bottomCenterSlot and bottomRightSlot
         * hold items 0 to 8.
         */
        private ImageView previewImage;
        private ImageView backgroundImage;
        private ImageView middleLeftSlot;
        private ImageView middleCenterSlot;
        private ImageView middleRightSlot;
        private ImageView bottomLeftSlot;
        private ImageView bottomCenterSlot;
        private ImageView bottomRightSlot;

        private TextView headerText;
        private View contentView;
        private FrameLayout containerFrame;
        private int selectedCategory;
        private int screenWidth;
        private int screenHeight;
        private int itemWidth;
        private int itemHeight;
        private int gridWidth;
        private int gridHeight;

        /**
         * Frames 01 to 08 and stickerFrame9 match the nine slots in the same order. Visibility is
         * set on the frame, and the image goes to the matching ImageView.
         */
        FrameLayout frameImage01;
        FrameLayout frameImage02;
        FrameLayout frameImage03;
        FrameLayout frameImage04;
        FrameLayout frameImage05;
        FrameLayout frameImage06;
        FrameLayout frameImage07;
        FrameLayout frameImage08;
        FrameLayout stickerFrame9;

        /**
         * Closes this screen when a broadcast with the action checked below arrives. It is removed
         * through unregisterFinishReceiver.
         */
        BroadcastReceiver finishReceiver = new BroadcastReceiver() {

            @Override

            public void onReceive(Context context, Intent intent)

            {

                // Only this exact action string finishes the screen, so senders must use it
                // unchanged.
                if(intent.getAction().equals("ACTION_STICKER_FINISH"))

                {

                    Debug.e(tag,"ACTION_STICKER_FINISH");

                    getActivityContext().finish();

                }

            }

        };

        private int selectedIndex = 0;
        /**
         * Must match the nine slots filled in showStickerPage. A larger value would skip items
         * between pages, and a smaller one would show some items twice.
         */
        private int pageSize = 9;
        private int pageIndex = 0;
        /**
         * Holds a position in stickerPaths2, not a page. showStickerPage(-3) turns it into
         * pageIndex.
         */
        private int categoryIndex = 0;
        /**
         * Paths of the stickers for the current mode, shown nine per page. applyPageState clears
         * it and resets paging each time the mode changes.
         */
        private ArrayList<String> stickerPaths2 = new ArrayList<>();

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
         * Both start as empty arrays, so length checks and loops work before any file list is
         * loaded.
         */
        private String[] assetFileNames = new String[0];
        private String[] filteredFileNames = new String[0];

        /**
         * Each setMode method clears every state and modeFlag field, sets at most one of them to
         * true, and then reloads through applyPageState. After any of these methods, exactly one
         * flag is true. This one sets modeFlag50 and leaves stateR to stateZ all false.
         */
        private void setModeO(int fold) {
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
            applyPageState(fold);
        }

        /**
         * Same pattern as setModeO, with only stateV true. A new flag has to be cleared in every
         * setMode method, or it can stay true alongside another one.
         */
        private void setModeV(int fold) {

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
            applyPageState(fold);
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
        private void setModeW(int fold) {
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
            applyPageState(fold);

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

        private ImageView previewImage03;

        /**
         * Same pattern, with only stateX true.
         */
        private void setModeX(int fold) {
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
            applyPageState(fold);
        }

        private ImageView prevPageIcon;

        /**
         * Same 30% darkening as dimNextIcon, applied to the previous-page icon.
         */
        private void dimPrevIcon() {
            int dim = Color.parseColor("#4D4D4D");
            prevPageIcon.setColorFilter(dim, PorterDuff.Mode.MULTIPLY);

        }

        private ImageView nextImage;

        /**
         * Same pattern, with only stateY true.
         */
        private void setModeY(int fold) {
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
            applyPageState(fold);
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
                            new ImageLoadListener() {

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
                                    previewImage.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setPlacesLoaderVisible(false);
                                    // On failure the same path goes to showImage as a second
                                    // attempt. The path is read from the list again when the
                                    // failure arrives, not captured when the load began.
                                    imageLoader.showImage(stickerPaths2.get(index), previewImage);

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
                            new ImageLoadListener() {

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
                                    backgroundImage.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setSmileyLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 1), backgroundImage);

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
                            new ImageLoadListener() {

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
                                    previewImage03.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setObjectsLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 2), previewImage03);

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
                            new ImageLoadListener() {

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
                                    middleLeftSlot.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setSymbolsLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 3), middleLeftSlot);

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
                            new ImageLoadListener() {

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
                                    middleCenterSlot.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setNatureLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 4), middleCenterSlot);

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
                            new ImageLoadListener() {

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
                                    middleRightSlot.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setFoodLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 5), middleRightSlot);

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
                            new ImageLoadListener() {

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
                                    bottomLeftSlot.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setTravelLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 6), bottomLeftSlot);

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
                            new ImageLoadListener() {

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
                                    bottomCenterSlot.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setActivityLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 7), bottomCenterSlot);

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
                            new ImageLoadListener() {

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
                                    bottomRightSlot.setOnClickListener(itemClickListener);
                                }

                                @Override

                                public void onLoadingFailed(String imageUri,

                                              View view, FailReason failReason) {
                                    setFlagsLoaderVisible(false);
                                    imageLoader.showImage(stickerPaths2.get(index + 8), bottomRightSlot);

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
        private void setModeZ(int fold) {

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
            applyPageState(fold);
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
        private void applyPageState(int fold) {

            showProgress(true);
            pageIndex = 0;
            categoryIndex = 0;
            // Cleared here, before reloading, so items from the previous mode are not mixed into
            // the new list.
            stickerPaths2.clear();

            whitenPrevIcon();
            whitenNextIcon();

            onEmojiLoaded();
            changePage(fold);

            showProgress(false);
        }


    }
