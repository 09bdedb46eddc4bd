package com.pelvavex.photosuit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.utils.Debug;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class StickerActivity extends AdBaseActivity {
    
    private TextView hintText;
    private int categoryPage20;
    private int categoryPage21;
    int selectedDotResource = R.drawable.selected_dots;
    int unselectedDotResource = R.drawable.unselected_dots;
    private int categoryPage24;
    private int categoryPage25;
    private int categoryPage26;
    private int categoryPage27;
    private int categoryPage28;
    private ImageView dotView1;
    private ImageView dotView2;
    private ImageView dotView3;
    private ImageView dotView4;
    private ImageView dotView5;
    private ImageView dotView6;
    private ImageView dotView7;
    private ImageView dotView8;
    private ImageView dotView9;
    private ImageView dotView10;

    /**
     * Clears every state and mode flag, sets only modeFlag12, and then applies the page. Each
     * enterState method leaves exactly one flag true, so a flag added to the class has to be
     * cleared in all of them.
     */
    private void enterStateC(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Same pattern as enterStateC, but only modeFlag13 is left true.
     */
    private void enterStateD(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Same pattern as enterStateC, but only modeFlag14 is left true.
     */
    private void enterStateE(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Same pattern as enterStateC, but only modeFlag15 is left true.
     */
    private void enterStateF(int pageIndex) {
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
        applyPageState(pageIndex);
    }

    /**
     * Same pattern as enterStateC, but only modeFlag16 is left true.
     */
    private void enterStateG(int pageIndex) {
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
        applyPageState(pageIndex);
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
     * Closes this screen when the sticker finish broadcast arrives. Any sender of that action
     * therefore ends this activity.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This string must match the IntentFilter in registerFinishReceiver. Otherwise the
            // receiver is registered but never acts.
            if (action.equals("ACTION_STICKER_FINISH")) {
                Debug.e(tag, "ACTION_STICKER_FINISH");
                getActivityContext().finish();
            }
        }
    };
    private boolean stateR;
    private boolean stateS;
    private boolean stateT;
    private boolean stateU;
    private boolean stateV;
    private boolean stateW;
    private boolean stateX;
    private boolean stateY;
    private boolean stateZ;
    /**
     * Page arithmetic in updatePageButtons divides categoryIndex by this value, so it must never
     * be zero.
     */
    private int pageSize = 9;
    private int pageIndex = 0;
    private int categoryIndex = 0;
    private boolean modeFlag10;
    private boolean modeFlag11;
    private boolean modeFlag12;
    private boolean modeFlag13;
    private boolean modeFlag14;
    private boolean modeFlag15;
    private boolean modeFlag16;
    private boolean modeFlag17;
    private boolean modeFlag18;
    private boolean modeFlag19;
    private boolean modeFlag20;
    private boolean modeFlag21;
    private boolean modeFlag22;
    private boolean modeFlag23;
    private boolean modeFlag24;
    private boolean modeFlag25;
    private boolean modeFlag26;
    private boolean modeFlag27;
    private boolean modeFlag28;
    private boolean modeFlag29;
    private boolean modeFlag30;
    private boolean modeFlag31;
    private boolean modeFlag32;
    private boolean modeFlag33;
    private boolean modeFlag34;
    private boolean modeFlag35;
    private boolean modeFlag36;
    private boolean modeFlag37;
    private boolean modeFlag38;
    private boolean modeFlag39;
    private boolean modeFlag40;
    private boolean modeFlag41;
    private boolean modeFlag42;
    private boolean modeFlag43;
    private boolean modeFlag44;
    private boolean modeFlag45;
    private boolean modeFlag46;
    private boolean modeFlag47;
    private boolean modeFlag48;
    private boolean modeFlag49;
    private boolean modeFlag50;

    /**
     * The next icon is whitened once pageIndex reaches categoryIndex / pageSize, which uses
     * integer division. With pageSize 9, categoryIndex 20 gives 20 / 9 = 2, so page 2 is treated
     * as the last page, and any categoryIndex from 0 to 8 makes page 0 the last. When that last
     * page is also page 0, both icons are whitened in the same call. This method only whitens the
     * icons and never restores them.
     */
    private void updatePageButtons() {
        // next icon
        if (pageIndex == categoryIndex / pageSize) {
            whitenNextIcon();
        }
        // prev icon
        if (pageIndex == 0) {
            whitenPrevIcon();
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

}
