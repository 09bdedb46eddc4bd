package com.pelvavex.photosuit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.Constant;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

/**
 * Sticker picker screen. It holds views for 50 category slots (an icon, label, indicator and frame
 * each), nine image frames with their image views and loading indicators, ten dots, and
 * previous/next page controls. All of them are bound in initViews.
 */
public class StickerActivity extends AdBaseActivity {
    private AVLoadingIndicatorView activityLoader;
    private ImageView backgroundImage;
    ImageView backButtonFrame;
    private ImageView bottomCenterSlot;
    private ImageView bottomLeftSlot;
    private ImageView bottomRightSlot;
    private File cacheFile;
    private AVLoadingIndicatorView loadingIndicator07;
    /**
     * Fields come in groups of four per category slot: frame, icon, label and indicator. Some
     * groups use other names (previewImage2, firstIcon, hintText and others); initViews shows
     * which slot each one belongs to.
     */
    private FrameLayout stickerCategory1Frame;
    private ImageView previewImage2;
    private TextView stickerCategory1Label;
    private View stickerCategory1Indicator;
    private FrameLayout stickerCategory2Frame;
    private ImageView previewImage4;
    private TextView stickerCategory2Label;
    private View stickerCategory2Indicator;
    private FrameLayout stickerCategory3Frame;
    private ImageView firstIcon;
    private TextView stickerCategory3Label;
    private View stickerCategory3Indicator;
    private FrameLayout stickerCategory4Frame;
    private ImageView secondIcon;
    private TextView stickerCategory4Label;
    private View stickerCategory4Indicator;
    private FrameLayout stickerCategory5Frame;
    private ImageView downloadIcon;
    private TextView stickerCategory5Label;
    private View stickerCategory5Indicator;
    private FrameLayout stickerCategory6Frame;
    private ImageView stickerCategory6Image;
    private TextView stickerCategory6Label;
    private View stickerCategory6Indicator;
    private FrameLayout stickerCategory7Frame;
    private ImageView stickerCategory7Image;
    private TextView stickerCategory7Label;
    private View stickerCategory7Indicator;
    private FrameLayout stickerCategory8Frame;
    private ImageView stickerCategory8Image;
    private TextView stickerCategory8Label;
    private View stickerCategory8Indicator;
    private FrameLayout stickerCategory9Frame;
    private ImageView stickerCategory9Image;
    private TextView stickerCategory9Label;
    private View stickerCategory9Indicator;
    private FrameLayout stickerCategory10Frame;
    private ImageView stickerCategory10Image;
    private TextView stickerCategory10Label;
    private View stickerCategory10Indicator;
    private FrameLayout stickerCategory11Frame;
    private ImageView stickerCategory11Image;
    private TextView stickerCategory11Label;
    private View stickerCategory11Indicator;
    private FrameLayout stickerCategory12Frame;
    private ImageView stickerCategory12Image;
    private TextView stickerCategory12Label;
    private View stickerCategory12Indicator;
    private FrameLayout stickerCategory13Frame;
    private ImageView stickerCategory13Image;
    private TextView stickerCategory13Label;
    private View stickerCategory13Indicator;
    private FrameLayout stickerCategory14Frame;
    private ImageView stickerCategory14Image;
    private TextView stickerCategory14Label;
    private View stickerCategory14Indicator;
    private FrameLayout stickerCategory15Frame;
    private ImageView stickerCategory15Image;
    private TextView stickerCategory15Label;
    private View stickerCategory15Indicator;
    private FrameLayout stickerCategory16Frame;
    private ImageView stickerCategory16Image;
    private TextView stickerCategory16Label;
    private View stickerCategory16Indicator;
    private FrameLayout stickerCategory17Frame;
    private ImageView stickerCategory17Image;
    private TextView hintText;
    private View stickerCategory17Indicator;
    private FrameLayout stickerCategory18Frame;
    private ImageView stickerCategory18Image;
    private TextView statusText;
    private View stickerCategory18Indicator;
    private FrameLayout stickerCategory19Frame;
    private ImageView stickerCategory19Image;
    private TextView stickerCategory19Label;
    private View stickerCategory19Indicator;
    private FrameLayout stickerCategory20Frame;
    private ImageView stickerCategory20Image;
    private TextView stickerCategory20Label;
    private View stickerCategory20Indicator;
    private FrameLayout stickerCategory21Frame;
    private ImageView stickerCategory21Image;
    private TextView infoText;
    private View stickerCategory21Indicator;
    private FrameLayout stickerCategory22Frame;
    private ImageView stickerCategory22Image;
    private TextView stickerCategory22Label;
    private View stickerCategory22Indicator;
    private FrameLayout stickerCategory23Frame;
    private ImageView stickerCategory23Image;
    private TextView stickerCategory23Label;
    private View stickerCategory23Indicator;
    private FrameLayout stickerCategory24Frame;
    private ImageView stickerCategory24Image;
    private TextView stickerCategory24Label;
    private View stickerCategory24Indicator;
    private ImageView stickerCategory25Image;
    private TextView stickerCategory25Label;
    private View stickerCategory25Indicator;
    private FrameLayout stickerCategory26Frame;
    private TextView stickerCategory26Label;
    private View stickerCategory26Indicator;
    private FrameLayout stickerCategory27Frame;
    private View stickerCategory27Indicator;
    private FrameLayout stickerCategory28Frame;
    private View stickerCategory28Indicator;
    private FrameLayout stickerCategory29Frame;
    private View stickerCategory29Indicator;
    private FrameLayout stickerCategory30Frame;
    private ImageView stickerCategory37Image;
    private ImageView stickerCategory38Image;
    private ImageView stickerCategory39Image;
    private TextView stickerCategory39Label;
    private ImageView stickerCategory40Image;
    private TextView stickerCategory40Label;
    private ImageView stickerCategory41Image;
    private TextView stickerCategory41Label;
    private View stickerCategory41Indicator;
    private ImageView stickerCategory42Image;
    private TextView stickerCategory42Label;
    private View stickerCategory42Indicator;
    private FrameLayout stickerCategory43Frame;
    private ImageView stickerCategory43Image;
    private TextView stickerCategory43Label;
    private View stickerCategory43Indicator;
    private FrameLayout stickerCategory44Frame;
    private ImageView stickerCategory44Image;
    private TextView stickerCategory44Label;
    private View stickerCategory44Indicator;
    private FrameLayout stickerCategory45Frame;
    private ImageView stickerCategory45Image;
    private TextView stickerCategory45Label;
    private View stickerCategory45Indicator;
    private FrameLayout stickerCategory46Frame;
    private ImageView stickerCategory46Image;
    private TextView stickerCategory46Label;
    private View stickerCategory46Indicator;
    private FrameLayout stickerCategory47Frame;
    private ImageView stickerCategory47Image;
    private TextView stickerCategory47Label;
    private View stickerCategory47Indicator;
    private FrameLayout stickerCategory48Frame;
    private ImageView stickerCategory48Image;
    private TextView stickerCategory48Label;
    private View stickerCategory48Indicator;
    private FrameLayout stickerCategory49Frame;
    private ImageView stickerCategory49Image;
    private TextView stickerCategory49Label;
    private View stickerCategory49Indicator;
    private FrameLayout stickerCategory50Frame;
    private ImageView stickerCategory50Image;
    private TextView stickerCategory50Label;
    private View stickerCategory50Indicator;
    /**
     * Ten dot views bound to dot1 to dot10 in initViews.
     */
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
    FrameLayout downloadButton;
    View downloadMoreIndicator;

    private FrameLayout nextFrame;
    private FrameLayout firstFrame;
    private FrameLayout previewFrame;
    private ImageView nextImage;
    private ImageView prevPageIcon;
    private ImageView previewImage;
    private ImageView previewImage03;
    private ImageView middleLeftSlot;
    private ImageView middleCenterSlot;
    private ImageView middleRightSlot;
    private AVLoadingIndicatorView firstLoadingIndicator;
    private AVLoadingIndicatorView loadingIndicator02;
    private AVLoadingIndicatorView loadingIndicator03;
    private AVLoadingIndicatorView fourthLoadingIndicator;
    private AVLoadingIndicatorView fifthLoadingIndicator;
    private AVLoadingIndicatorView foodLoader;
    private AVLoadingIndicatorView flagsLoader;
    /**
     * The first eight of the nine image frames. The ninth is bound to stickerFrame9.
     */
    FrameLayout frameImage01;
    FrameLayout frameImage02;
    FrameLayout frameImage03;
    FrameLayout frameImage04;
    FrameLayout frameImage05;
    FrameLayout frameImage06;
    FrameLayout frameImage07;
    FrameLayout frameImage08;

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
        // previewFrame, countLabel, overlayView2 and statusText2. The position in the list decides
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

        // overlayView2 holds slot 32's icon and is the 32nd entry of iconList.
        this.overlayView2 = findViewById(R.id.sticker_img_category_32);
        this.iconList.add(this.overlayView2);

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
        modeFlag1 = true;
        modeFlag2 = false;
        modeFlag3 = false;
        modeFlag4 = false;
        modeFlag5 = false;
        modeFlag6 = false;
        modeFlag7 = false;
        modeFlag8 = false;
        modeFlag9 = false;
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
        this.imageLoader.clearMemory();
        this.imageLoader.clearCache();
        // -2 lies outside the 0 to 49 slot range used by the loops above. updateAllDots runs after
        // it, so the dots are refreshed after the page state is set.
        applyPageState(-2);
        updateAllDots();

    }
}
