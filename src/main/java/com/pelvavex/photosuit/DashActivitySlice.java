/*
 * Runs a single-photo editor screen. It loads the photo named by the "image_uri" extra into
 * mainImage, lays a chosen slice drawable over it in pixelImage, and offers four tools:
 * colour-filter adjustments driven by one SeekBar, GPUImage lookup filters, and stickers and text
 * produced by StickerActivity and TextActivity and added back as StickerViews. The static
 * AdBaseActivity.savedPaths list acts as a stack of baked intermediate images. Before most tool
 * switches, saveEffectedImage writes any pending adjustment or filter into a new file, and the
 * effects, sticker and text tools always read the last entry. Saving captures mainFrame to a file
 * and then opens a share dialog or finishes the screen. On startup, frame assets are copied and
 * unzipped to storage, and two broadcast receivers deliver sticker paths and remote account or ad
 * settings.
 */
package com.pelvavex.photosuit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.hlistview.widget.AdapterView;
import com.android.hlistview.widget.HListView;
import com.android.objects.MetaValuesData;
import com.android.objects.ResponceData;
import com.android.stickerview.StickerView;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.UriHelper;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.pelvavex.Object.FilterModel;
import com.pelvavex.Object.MirrorModel;
import com.pelvavex.adapter.EffectAdapter1;
import com.pelvavex.adapter.PixelAdapter;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.pelvavex.photosuit.colorfilter.ColorFilterFactory;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.photosuit.gesture.StickerTouchListener;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Interstitials, banners and the image loader come from AdBaseActivity, and most user actions call
 * incrementAndMaybeShowAd followed by rotateAd before doing their own work. The activity clears
 * AdBaseActivity's static savedPaths and pendingImages lists in onCreate, so the undo history
 * never crosses editor sessions.
 */
public class DashActivitySlice extends AdBaseActivity {
    LinearLayout tempTab;
    ImageView brightnessIcon;
    ImageView contrastIcon;
    ImageView saturationIcon;
    ImageView exposureIcon;
    ImageView hueIcon;
    ImageView tempIcon;
    View brightnessIndicator;
    View contrastIndicator;
    View saturationIndicator;
    View exposureIndicator;
    View hueIndicator;
    View tempIndicator;
    HorizontalScrollView bottomScroll;
    private StickerView activeSticker;
    UpdateReceiver updateReceiver;
    File imageFile;
    String framesPath;
    String framesZipPath;
    String rootDirPath;
    private String savedFileName;
    private androidx.appcompat.app.AlertDialog shareDialog;
    private String imagePath;
    private File framesDir;
    ProgressBar progressBar;
    FrameLayout mainFrame;
    ImageView mainImage;
    ImageView pixelImage;
    ImageView lockButton;
    ImageView stickerButton;
    ImageView adjustButton;
    private HListView pixelList;
    ImageView slicingButton;
    private PixelAdapter pixelAdapter;
    ImageView textButton;
    private ImageView frameImage;
    ImageView effectButton;
    ImageView saveButton;
    private RelativeLayout canvasLayout;
    LinearLayout stickerTab;
    private int iconTint;
    LinearLayout adjustmentTab;
    private LinearLayout effectsPanel;
    LinearLayout slicingTab;
    private HListView effectsList;
    LinearLayout textTab;
    private EffectAdapter1 effectAdapter;
    LinearLayout effectTab;
    private jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter lookupFilter;
    private jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;
    private SeekBar adjustSeekBar;
    private LinearLayout adjustPanel;
    private LinearLayout pixelPanel;
    /**
     * loadedBitmap, baseBitmap and filteredBitmap are all reset to the same bitmap by showBitmap.
     * toggleEffectsPanel later replaces baseBitmap with the last baked image, so lookup filters
     * are always applied to the current edit and never to the untouched original.
     */
    private Bitmap loadedBitmap;
    private Bitmap baseBitmap;
    private Bitmap filteredBitmap;
    /**
     * When true, mainImage has no touch listener, so pan and zoom gestures from
     * GestureTouchListener stop until the lock button is pressed again.
     */
    boolean isLocked = false;
    boolean isFirstTime = true;
    LinearLayout brightnessTab;
    private boolean filtersLoaded;

    LinearLayout contrastTab;
    LinearLayout saturationTab;
    LinearLayout exposureTab;
    LinearLayout hueTab;
    Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            DashActivitySlice.this.showProgress(false);
        }
    };
    ArrayList<File> frameFiles = new ArrayList<>();
    ArrayList<String> pathList = new ArrayList<>();
    /**
     * Set by any seek, filter, slice, sticker or text change and cleared only by a successful
     * save. onBackPressed reads it to choose between the save dialog and finishing at once.
     */
    boolean edited = false;
    /**
     * Stays -1 until setupFrames counts the frames directory. It is then compared with the count
     * stored in preferences to decide whether frames need copying again.
     */
    int localFrameCount = -1;
    int savedFrameCount = 0;
    
    private String tag = getClass().getSimpleName();
    private DialogHelper dialogHelper = new DialogHelper();
    
    /**
     * Mode flags choose which filter seekBarListener applies. resetTabColors clears all six, so
     * every caller sets the wanted mode after calling it, and configureAdjustSeekBar reads the
     * flag to pick the SeekBar range.
     */
    private boolean brightnessMode = false;
    private boolean contrastMode = false;
    private boolean exposureMode = false;
    private boolean hueMode = false;
    private boolean saturationMode = false;
    private boolean tempMode = false;
    private ArrayList<MirrorModel> pixelModels = new ArrayList<>();
    private boolean filterApplied = false;
    private boolean adjustmentOpened = false;
    /**
     * Selected flags make a second tap on the already active adjustment tab do nothing.
     * resetTabFlags clears all of them before a new tab is marked.
     */
    private boolean brightnessSelected = false;
    private boolean contrastSelected = false;
    private boolean saturationSelected = false;
    private boolean exposureSelected = false;
    private boolean hueSelected = false;
    private boolean tempSelected = false;
    /**
     * Neutral values sit at the middle of each SeekBar range: 100 of 200 for the first five and
     * 255 of 510 for temperature. The tab handlers compare against these to learn whether another
     * adjustment is still showing on the image.
     */
    private int brightnessValue = 100;
    private int contrastValue = 100;
    private int exposureValue = 100;
    private int hueValue = 100;
    private int saturationValue = 100;
    private int tempValue = 255;
    private ArrayList<String> stringList = new ArrayList<>();
    private String framesFolder = "frames";
    private int unusedCounter = 0;    
    private boolean pixelsLoaded = false;
    private boolean hasAdjustment = false;
    /**
     * Turns SeekBar progress into a colour filter on mainImage for whichever mode flag is set.
     * setColorFilter replaces the previous filter, so only the current mode's effect is visible
     * until resetImageView bakes it in. Programmatic setProgress calls from configureAdjustSeekBar
     * also arrive here and set hasAdjustment and edited.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Debug.d(DashActivitySlice.this.tag, "Adjust Seekbar:- " + progress);
            DashActivitySlice.this.hasAdjustment = true;
            DashActivitySlice.this.edited = true;
            if (DashActivitySlice.this.brightnessMode) {
                Debug.v(DashActivitySlice.this.tag, "Brightness Adjust Seekbar");
                DashActivitySlice.this.brightnessValue = progress;
                int value = 0;
                // Progress is shifted so that the midpoint means no change. For example, progress
                // 150 gives +50, progress 30 gives -70, and 100 gives exactly 0.
                if (DashActivitySlice.this.brightnessValue != 100) {
                    value = progress - 100;
                }
                DashActivitySlice.this.mainImage.setColorFilter(ColorFilterFactory.brightnessFilter(value));
            } else if (DashActivitySlice.this.contrastMode) {
                Debug.v(DashActivitySlice.this.tag, "Contrast Adjust Seekbar");
                DashActivitySlice.this.contrastValue = progress;
                int value2 = 0;
                if (DashActivitySlice.this.contrastValue != 100) {
                    value2 = progress - 100;
                }
                DashActivitySlice.this.mainImage.setColorFilter(ColorFilterFactory.contrastFilter(value2));
            } else if (DashActivitySlice.this.saturationMode) {
                Debug.v(DashActivitySlice.this.tag, "Saturation Adjust Seekbar");
                DashActivitySlice.this.saturationValue = progress;
                int value3 = 0;
                if (DashActivitySlice.this.saturationValue != 100) {
                    value3 = progress - 100;
                }
                DashActivitySlice.this.mainImage.setColorFilter(ColorFilterFactory.saturationFilter(value3));
            } else if (DashActivitySlice.this.exposureMode) {
                Debug.v(DashActivitySlice.this.tag, "Exposure Adjust Seekbar");
                DashActivitySlice.this.exposureValue = progress;
                int value4 = 0;
                if (DashActivitySlice.this.exposureValue != 100) {
                    value4 = progress - 100;
                }
                DashActivitySlice.this.mainImage.setColorFilter(ColorFilterFactory.exposureFilter(value4));
            } else if (DashActivitySlice.this.hueMode) {
                Debug.v(DashActivitySlice.this.tag, "Hue Adjust Seekbar");
                DashActivitySlice.this.hueValue = progress;
                int value5 = 0;
                if (DashActivitySlice.this.hueValue != 100) {
                    value5 = progress - 100;
                }
                DashActivitySlice.this.mainImage.setColorFilter(ColorFilterFactory.hueFilter(value5));
            } else if (DashActivitySlice.this.tempMode) {
                Debug.v(DashActivitySlice.this.tag, "Temp Adjust Seekbar");
                DashActivitySlice.this.tempValue = progress;
                DashActivitySlice.this.mainImage.setColorFilter(ColorFilterFactory.tempFilter(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    /**
     * Receives gestures on mainImage from GestureTouchListener. Any touch drops the active sticker
     * out of edit mode, and only a touch-down counts as an edit.
     */
    StickerTouchListener touchCallback = new StickerTouchListener() {
        @Override
        public void onTouchEvent(View v, MotionEvent event) {
            DashActivitySlice.this.clearStickerEdit();
            // Only the start of a gesture marks the image as edited.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                DashActivitySlice.this.edited = true;
            }
        }
    };
    /**
     * Attached to the frame, overlay, canvas and main frame so that tapping the background
     * deselects the sticker. Returning false leaves the event free for the view's other handlers.
     */
    View.OnTouchListener stickerDeselectListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            DashActivitySlice.this.clearStickerEdit();
            return false;
        }
    };
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Registered in onCreate and removed in onDestroy. It adds a sticker when another screen
     * broadcasts the same action string that onActivityResult checks for request 333.
     */
    BroadcastReceiver stickerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            Bundle extras;
            // The action, the extras bundle and the "sticker_path" key must all be present; any
            // missing piece makes the broadcast a no-op. The assignment inside the condition reads
            // extras only after the action has matched.
            if (intent.getAction().equals("ACTION_DASHEcho Mirror Magic") && (extras = intent.getExtras()) != null && extras.containsKey("sticker_path")) {
                DashActivitySlice.this.initImageLoader();
                String path = extras.getString("sticker_path");
                Debug.e(DashActivitySlice.this.tag, "sticker_path:--NEW " + path);
                DashActivitySlice.this.loadStickerFromPath(path);
            }
        }
    };
    private int imageQuality = 100;
    private String imageFormat = "jpg";
    private ArrayList<FilterModel> filterModels = new ArrayList<>();
    /**
     * One listener serves every tool button, adjustment tab, save and lock. Each click first ends
     * sticker editing, so no selection handles are showing when the frame is captured or a panel
     * opens.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DashActivitySlice.this.clearStickerEdit();
            if (view == DashActivitySlice.this.stickerTab) {
                DashActivitySlice.this.openStickerEditor();
            } else if (view == DashActivitySlice.this.adjustmentTab) {
                DashActivitySlice.this.toggleAdjustmentPanel();
            } else if (view == DashActivitySlice.this.slicingTab) {
                DashActivitySlice.this.toggleSlicingPanel();
            } else if (view == DashActivitySlice.this.textTab) {
                DashActivitySlice.this.openTextEditor();
            } else if (view == DashActivitySlice.this.effectTab) {
                DashActivitySlice.this.toggleEffectsPanel();
            } else if (view == DashActivitySlice.this.saveButton) {
                DashActivitySlice.this.hideEffectsPanel();
                DashActivitySlice.this.hideBottomPanels();
                DashActivitySlice.this.hidePixelPanel();
                // A pending adjustment is baked into a new saved image before capture, so the
                // saved file shows the same result the user sees on screen.
                if (DashActivitySlice.this.hasAdjustment) {
                    DashActivitySlice.this.saveEffectedImage(DashActivitySlice.this.mainImage);
                }
                DashActivitySlice.this.showProgress(true);
                try {
                    DashActivitySlice.this.incrementAndMaybeShowAd();
                    DashActivitySlice.this.rotateAd();
                    if (DashActivitySlice.this.effectsPanel.getVisibility() == View.VISIBLE) {
                        DashActivitySlice.this.hideView(DashActivitySlice.this.effectsPanel);
                    }
                    // Arguments are (share, finish). This call shares after saving and keeps the
                    // activity open.
                    new SaveImageTask(true, false).execute(new FrameLayout[]{DashActivitySlice.this.mainFrame});
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == DashActivitySlice.this.brightnessTab) {
                // The same sequence runs for every adjustment tab. It marks the tab, bakes the
                // image if another adjustment is showing, resets tab colours and mode flags,
                // highlights this tab, sets its mode and recentres the SeekBar.
                if (!DashActivitySlice.this.brightnessSelected) {
                    DashActivitySlice.this.resetTabFlags();
                    DashActivitySlice.this.brightnessSelected = true;
                    // This checks the other five values and not brightness itself. If any of them
                    // moved off neutral, the current look is flattened into the bitmap before the
                    // colour filter is replaced.
                    if (!(DashActivitySlice.this.contrastValue == 100 && DashActivitySlice.this.saturationValue == 100 && DashActivitySlice.this.exposureValue == 100 && DashActivitySlice.this.hueValue == 100 && DashActivitySlice.this.tempValue == 255)) {
                        DashActivitySlice.this.resetImageView(DashActivitySlice.this.mainImage);
                    }
                    try {
                        DashActivitySlice.this.incrementAndMaybeShowAd();
                        DashActivitySlice.this.rotateAd();
                        // Scrolls the horizontal tab strip so the chosen tab is brought into view.
                        DashActivitySlice.this.bottomScroll.requestChildFocus(DashActivitySlice.this.brightnessTab, DashActivitySlice.this.brightnessTab);
                        DashActivitySlice.this.resetTabColors();
                        DashActivitySlice.this.adjustmentSelected(DashActivitySlice.this.brightnessTab);
                        if (DashActivitySlice.this.adjustPanel.getVisibility() != View.VISIBLE) {
                            DashActivitySlice.this.adjustPanel.setVisibility(View.VISIBLE);
                        }
                        DashActivitySlice.this.brightnessMode = true;
                        // This must run after brightnessMode is set, because
                        // configureAdjustSeekBar chooses its range from the mode flags.
                        DashActivitySlice.this.configureAdjustSeekBar();
                        DashActivitySlice.this.adjustSeekBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            } else if (view == DashActivitySlice.this.contrastTab) {
                if (!DashActivitySlice.this.contrastSelected) {
                    DashActivitySlice.this.resetTabFlags();
                    DashActivitySlice.this.contrastSelected = true;
                    if (!(DashActivitySlice.this.brightnessValue == 100 && DashActivitySlice.this.saturationValue == 100 && DashActivitySlice.this.exposureValue == 100 && DashActivitySlice.this.hueValue == 100 && DashActivitySlice.this.tempValue == 255)) {
                        DashActivitySlice.this.resetImageView(DashActivitySlice.this.mainImage);
                    }
                    try {
                        DashActivitySlice.this.incrementAndMaybeShowAd();
                        DashActivitySlice.this.rotateAd();
                        DashActivitySlice.this.bottomScroll.requestChildFocus(DashActivitySlice.this.contrastTab, DashActivitySlice.this.contrastTab);
                        DashActivitySlice.this.resetTabColors();
                        DashActivitySlice.this.adjustmentSelected(DashActivitySlice.this.contrastTab);
                        if (DashActivitySlice.this.adjustPanel.getVisibility() != View.VISIBLE) {
                            DashActivitySlice.this.adjustPanel.setVisibility(View.VISIBLE);
                        }
                        DashActivitySlice.this.contrastMode = true;
                        DashActivitySlice.this.configureAdjustSeekBar();
                        DashActivitySlice.this.adjustSeekBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            } else if (view == DashActivitySlice.this.saturationTab) {
                if (!DashActivitySlice.this.saturationSelected) {
                    if (!(DashActivitySlice.this.brightnessValue == 100 && DashActivitySlice.this.contrastValue == 100 && DashActivitySlice.this.exposureValue == 100 && DashActivitySlice.this.hueValue == 100 && DashActivitySlice.this.tempValue == 255)) {
                        DashActivitySlice.this.resetImageView(DashActivitySlice.this.mainImage);
                    }
                    DashActivitySlice.this.resetTabFlags();
                    DashActivitySlice.this.saturationSelected = true;
                    try {
                        DashActivitySlice.this.incrementAndMaybeShowAd();
                        DashActivitySlice.this.rotateAd();
                        DashActivitySlice.this.bottomScroll.requestChildFocus(DashActivitySlice.this.saturationTab, DashActivitySlice.this.saturationTab);
                        DashActivitySlice.this.resetTabColors();
                        DashActivitySlice.this.adjustmentSelected(DashActivitySlice.this.saturationTab);
                        if (DashActivitySlice.this.adjustPanel.getVisibility() != View.VISIBLE) {
                            DashActivitySlice.this.adjustPanel.setVisibility(View.VISIBLE);
                        }
                        DashActivitySlice.this.saturationMode = true;
                        DashActivitySlice.this.configureAdjustSeekBar();
                        DashActivitySlice.this.adjustSeekBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            } else if (view == DashActivitySlice.this.exposureTab) {
                if (!DashActivitySlice.this.exposureSelected) {
                    DashActivitySlice.this.resetTabFlags();
                    DashActivitySlice.this.exposureSelected = true;
                    if (!(DashActivitySlice.this.brightnessValue == 100 && DashActivitySlice.this.contrastValue == 100 && DashActivitySlice.this.saturationValue == 100 && DashActivitySlice.this.hueValue == 100 && DashActivitySlice.this.tempValue == 255)) {
                        DashActivitySlice.this.resetImageView(DashActivitySlice.this.mainImage);
                    }
                    try {
                        DashActivitySlice.this.incrementAndMaybeShowAd();
                        DashActivitySlice.this.rotateAd();
                        DashActivitySlice.this.bottomScroll.requestChildFocus(DashActivitySlice.this.exposureTab, DashActivitySlice.this.exposureTab);
                        DashActivitySlice.this.resetTabColors();
                        DashActivitySlice.this.adjustmentSelected(DashActivitySlice.this.exposureTab);
                        if (DashActivitySlice.this.adjustPanel.getVisibility() != View.VISIBLE) {
                            DashActivitySlice.this.adjustPanel.setVisibility(View.VISIBLE);
                        }
                        DashActivitySlice.this.exposureMode = true;
                        DashActivitySlice.this.configureAdjustSeekBar();
                        DashActivitySlice.this.adjustSeekBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            } else if (view == DashActivitySlice.this.hueTab) {
                if (!DashActivitySlice.this.hueSelected) {
                    DashActivitySlice.this.resetTabFlags();
                    DashActivitySlice.this.hueSelected = true;
                    if (!(DashActivitySlice.this.brightnessValue == 100 && DashActivitySlice.this.contrastValue == 100 && DashActivitySlice.this.saturationValue == 100 && DashActivitySlice.this.exposureValue == 100 && DashActivitySlice.this.tempValue == 255)) {
                        DashActivitySlice.this.resetImageView(DashActivitySlice.this.mainImage);
                    }
                    try {
                        DashActivitySlice.this.incrementAndMaybeShowAd();
                        DashActivitySlice.this.rotateAd();
                        DashActivitySlice.this.bottomScroll.requestChildFocus(DashActivitySlice.this.hueTab, DashActivitySlice.this.hueTab);
                        DashActivitySlice.this.resetTabColors();
                        DashActivitySlice.this.adjustmentSelected(DashActivitySlice.this.hueTab);
                        if (DashActivitySlice.this.adjustPanel.getVisibility() != View.VISIBLE) {
                            DashActivitySlice.this.adjustPanel.setVisibility(View.VISIBLE);
                        }
                        DashActivitySlice.this.hueMode = true;
                        DashActivitySlice.this.configureAdjustSeekBar();
                        DashActivitySlice.this.adjustSeekBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            } else if (view == DashActivitySlice.this.tempTab) {
                if (!DashActivitySlice.this.tempSelected) {
                    // tempValue is left out of this test, matching the other tabs, which each skip
                    // their own value.
                    if (!(DashActivitySlice.this.brightnessValue == 100 && DashActivitySlice.this.contrastValue == 100 && DashActivitySlice.this.saturationValue == 100 && DashActivitySlice.this.exposureValue == 100 && DashActivitySlice.this.hueValue == 100)) {
                        DashActivitySlice.this.resetImageView(DashActivitySlice.this.mainImage);
                    }
                    DashActivitySlice.this.resetTabFlags();
                    DashActivitySlice.this.tempSelected = true;
                    try {
                        DashActivitySlice.this.incrementAndMaybeShowAd();
                        DashActivitySlice.this.rotateAd();
                        DashActivitySlice.this.bottomScroll.requestChildFocus(DashActivitySlice.this.tempTab, DashActivitySlice.this.tempTab);
                        DashActivitySlice.this.resetTabColors();
                        DashActivitySlice.this.adjustmentSelected(DashActivitySlice.this.tempTab);
                        // As with the other tabs, the mode flag is set after resetTabColors has
                        // cleared every flag.
                        DashActivitySlice.this.tempMode = true;
                        DashActivitySlice.this.configureAdjustSeekBar();
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            } else if (view == DashActivitySlice.this.lockButton) {
                // Toggles the lock. Unlocking attaches a fresh GestureTouchListener to mainImage
                // and returns early, while locking removes mainImage's touch listener.
                DashActivitySlice slice = DashActivitySlice.this;
                if (slice.isLocked) {
                    slice.isLocked = false;
                    DashActivitySlice.this.lockButton.setImageResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.btn_unlock);
                    DashActivitySlice.this.mainImage.setOnTouchListener(new com.pelvavex.photosuit.gesture.GestureTouchListener(DashActivitySlice.this.touchCallback));
                    return;
                }
                slice.isLocked = true;
                slice.lockButton.setImageResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.btn_lock);
                DashActivitySlice.this.mainImage.setOnTouchListener(null);
            }
        }
    };
    /**
     * Handles both horizontal lists and tells them apart by the parent view. In each list it
     * clears every isSelected flag, marks only the tapped item, and pushes the whole model list
     * back into the adapter to refresh the highlight.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent == DashActivitySlice.this.effectsList) {
                for (int i = 0; i < DashActivitySlice.this.filterModels.size(); i++) {
                    DashActivitySlice.this.filterModels.get(i).isSelected = false;
                }
                DashActivitySlice.this.filterModels.get(position).isSelected = true;
                DashActivitySlice.this.effectAdapter.addAll(DashActivitySlice.this.filterModels);
                DashActivitySlice.this.edited = true;
                DashActivitySlice.this.filterApplied = true;
                Debug.e("data", "checkfilter clicxked");
                // Lookup filtering runs off the main thread. filterApplied makes the next tool
                // switch bake the filtered image into savedPaths.
                new FilterLoadTask(position).execute(new Void[0]);
            } else if (parent == DashActivitySlice.this.pixelList) {
                for (int i = 0; i < DashActivitySlice.this.pixelModels.size(); i++) {
                    DashActivitySlice.this.pixelModels.get(i).isSelected = false;
                }
                DashActivitySlice.this.pixelModels.get(position).isSelected = true;
                DashActivitySlice.this.pixelAdapter.addAll(DashActivitySlice.this.pixelModels);
                DashActivitySlice.this.edited = true;
                // The overlay drawable follows the list position. For example, tapping position 7
                // loads drawable "slice_7".
                String imageName = "slice_" + position;
                String pixelName = DashActivitySlice.this.pixelModels.get(position).Pixel;
                Debug.e("string","check"+pixelName);
                // matches() here compares against a pattern with no regex metacharacters, so it is
                // a plain equality test. Only the "slice_thumb_0" entry, at position 0, clears the
                // overlay to the transparent drawable.
                if (!pixelName.matches("slice_thumb_0")) {
                    int resId = DashActivitySlice.this.getResources().getIdentifier(imageName, "drawable", DashActivitySlice.this.getPackageName());
                    DashActivitySlice.this.pixelImage.setImageResource(resId);
                    DashActivitySlice.this.showProgress(false);
                } else {
                    DashActivitySlice.this.pixelImage.setImageResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.transperent_full);
                    Debug.e("data", "checkEffect click");
                    DashActivitySlice.this.showProgress(false);
                }
            }
        }
    };
    /**
     * Builds 20 models named "filter_0" to "filter_19", all unselected. Because it clears the list
     * first, a repeated call gives the same 20 entries and no duplicates.
     */
    private void loadFilterModels() {
        filterModels.clear();
        int filterCount = 20;
        int i = 0;
        while (i < filterCount) {
            filterModels.add(new FilterModel("filter_" + i, false));
            i++;
        }
    }
    /**
     * Builds 54 models named "slice_thumb_0" to "slice_thumb_53", each matching a "slice_N"
     * overlay chosen by position in itemClickListener.
     */
    private void loadPixelModels() {
        pixelModels.clear();
        int sliceCount = 54;
        for (int i = 0; i < sliceCount; i++) {
            pixelModels.add(new MirrorModel("slice_thumb_" + i, false));
            Debug.e("b","clicked"+pixelModels);
        }
    }
    /**
     * Sets the range and the neutral midpoint for the current mode. The five centred modes use
     * 0–200 starting at 100, and temperature uses 0–510 starting at 255. When the old progress
     * differs, setProgress reports the change to seekBarListener, which reapplies a neutral filter
     * for the new mode.
     */
    private void configureAdjustSeekBar() {
        if (brightnessMode) {
            adjustSeekBar.setMax(200);
            adjustSeekBar.setProgress(100);
        } else if (contrastMode) {
            adjustSeekBar.setMax(200);
            adjustSeekBar.setProgress(100);
        } else if (exposureMode) {
            adjustSeekBar.setMax(200);
            adjustSeekBar.setProgress(100);
        } else if (hueMode) {
            adjustSeekBar.setMax(200);
            adjustSeekBar.setProgress(100);
        } else if (saturationMode) {
            adjustSeekBar.setMax(200);
            adjustSeekBar.setProgress(100);
        } else if (tempMode) {
            adjustSeekBar.setMax(510);
            adjustSeekBar.setProgress(255);
        }
    }
    /**
     * Applies the lookup filter for one list position to baseBitmap and shows the result. It
     * reuses the single lookupFilter and gpuImage created in onCreate, and the progress indicator
     * is shown before the work and hidden after it.
     */
    private class FilterLoadTask extends AsyncTask<Void, Void, Bitmap> {
        int filterIndex;

        public FilterLoadTask(final int index) {
            filterIndex = index;
        }
        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // Position 0 is the original image. Any other position n loads the drawable
                // "lookup" + (n - 1), so position 3 uses "lookup2" and the 20 list entries cover
                // position 0 plus lookup0 to lookup18.
                if (filterIndex == 0) {
                    filteredBitmap = baseBitmap;
                } else {
                    Bitmap lookupBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("lookup" + (filterIndex - 1), "drawable", getPackageName()));
                    lookupFilter.setBitmap(lookupBitmap);
                    gpuImage.setImage(baseBitmap);
                    gpuImage.setFilter(lookupFilter);
                    filteredBitmap = gpuImage.getBitmapWithFilterApplied();
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
            // If decoding or filtering throws, filteredBitmap keeps its previous value, and that
            // earlier bitmap is shown again.
            return filteredBitmap;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            showProgress(false);
            if (bitmap != null) {
                mainImage.setImageBitmap(bitmap);
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
    }
    /**
     * Copies the whole stream in chunks of up to 1024 bytes until read returns -1. Closing both
     * streams is left to the caller.
     */
    private void copyStream(InputStream iStcm, OutputStream oStcm) throws IOException {
        byte[] mdata = new byte[1024];
        while (true) {
            int read = iStcm.read(mdata);
            if (read == -1) {
                return;
            }
            oStcm.write(mdata, 0, read);
        }
    }
    /**
     * updateReceiver is null until registerUpdateReceiver runs, and failures are logged rather
     * than thrown so onDestroy can carry on.
     */
    private void unregisterUpdateReceiver() {
        try {
            if (this.updateReceiver != null) {
                LocalBroadcastManager.getInstance(getActivityContext()).unregisterReceiver(this.updateReceiver);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * unregisterReceiver throws if the receiver was never registered. The catch lets onDestroy
     * continue in that case.
     */
    private void unregisterStickerReceiver() {
        try {
            unregisterReceiver(this.stickerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dismisses and cancels the current share dialog, then drops the reference so that
     * showShareDialog always builds a new one.
     */
    private void dismissShareDialog() {
        try {
            if (this.shareDialog != null) {
                if (this.shareDialog.isShowing()) {
                    this.shareDialog.dismiss();
                }
                this.shareDialog.cancel();
                this.shareDialog = null;
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * Decodes the file with Glide and hands the bitmap to showBitmap, which also resets the filter
     * sources. With applyFit the bitmap is first scaled so its width fills the image area. In both
     * cases the progress bar is hidden once the bitmap is ready.
     */
    private void loadImage(String path, final boolean applyFit) {
        Debug.e(this.tag, "file_path:" + path);
        Glide.with(this).asBitmap().load(new File(path)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (applyFit) {                    
                    float scale = DashActivitySlice.this.computeFitScale(bitmap);
                    Bitmap scaled = DashActivitySlice.this.scaleBitmap(bitmap, scale);
                    DashActivitySlice.this.showBitmap(scaled);
                } else {
                    DashActivitySlice.this.showBitmap(bitmap);
                }
                DashActivitySlice.this.progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onLoadCleared(Drawable placeholderDrawable) {
            }
        });
    }

    /**
     * The scale is the usable width divided by the bitmap width. For example, a 1080 px display
     * with 20 px left and right margins leaves 1040 px, so a 2080 px wide bitmap gets 0.5.
     */
    private float computeFitScale(Bitmap bitmap) {
        int screenWidth =  getWindowManager().getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mainImage.getLayoutParams();
        int imageWidth = screenWidth - (params.leftMargin + params.rightMargin);
        float scale = (float) imageWidth / (float) bitmap.getWidth();
        return scale;
    }
    /**
     * This uses the activity's registerReceiver and not LocalBroadcastManager, unlike
     * registerUpdateReceiver, so the two receivers are removed through different calls.
     */
    private void registerStickerReceiver() {
        try {
            registerReceiver(this.stickerReceiver, new IntentFilter("ACTION_DASHEcho Mirror Magic"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Bakes any applied lookup filter, hides the other panels, then toggles the adjustment strip.
     * Closing it also bakes the current adjustment. Opening it always starts on brightness with
     * the SeekBar at its midpoint.
     */
    private void toggleAdjustmentPanel() {
        if (this.filterApplied) {
            saveEffectedImage(this.mainImage);
        }
        incrementAndMaybeShowAd();
        rotateAd();
        hideEffectsPanel();
        hidePixelPanel();
        resetButtonStyles();
        highlightButton(this.adjustButton);
        // hideView sets GONE only after its 100 ms fade, so a strip that is still fading out still
        // reads as VISIBLE here.
        if (this.bottomScroll.getVisibility() == View.VISIBLE) {
            hideView(this.bottomScroll);
            hideView(this.adjustPanel);
            resetButtonStyles();
            try {
                saveEffectedImage(this.mainImage);
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        } else {
            showView(this.bottomScroll);
            showView(this.adjustPanel);
            try {
                if (this.adjustPanel.getVisibility() != View.VISIBLE) {
                    this.adjustPanel.setVisibility(View.VISIBLE);
                }
                resetTabFlags();
                resetTabColors();
                adjustmentSelected(this.brightnessTab);
                this.bottomScroll.requestChildFocus(this.brightnessTab, this.brightnessTab);
                this.brightnessMode = true;
                configureAdjustSeekBar();
                this.adjustSeekBar.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                Debug.PrintException(e2);
            }
        }
        logImageCounts();
    }
    /**
     * Bakes pending adjustments, loads the newest baked image as the filter source, builds the
     * filter list once, and then toggles the effects panel.
     */
    private void toggleEffectsPanel() {
        if (this.hasAdjustment) {
            saveEffectedImage(this.mainImage);
        }
        hideBottomPanels();
        hidePixelPanel();
        resetButtonStyles();
        highlightButton(this.effectButton);
        try {
            incrementAndMaybeShowAd();
            rotateAd();
            // baseBitmap and filteredBitmap are replaced only once this load finishes. A filter
            // tapped before that point works on the previous source bitmap.
            this.imageLoader.loadImage("file://" + AdBaseActivity.savedPaths.get(AdBaseActivity.savedPaths.size() - 1), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    DashActivitySlice.this.showProgress(true);
                }
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    DashActivitySlice.this.baseBitmap = loadedImage;
                    DashActivitySlice.this.filteredBitmap = loadedImage;
                    DashActivitySlice.this.showProgress(false);
                }
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    DashActivitySlice.this.showProgress(false);
                }
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    DashActivitySlice.this.showProgress(false);
                }
            });
            try {
                // filtersLoaded is set right after the task starts, before it finishes, so later
                // toggles never start a second load.
                if (!this.filtersLoaded) {
                    loadFiltersAsync();
                    this.filtersLoaded = true;
                }                
            } catch (Exception e2) {
                Debug.PrintException(e2);
            }
            // A panel that is already showing is hidden, the button highlight is cleared, and the
            // method returns. Otherwise the panel fades in.
            if (this.effectsPanel.getVisibility() == View.VISIBLE) {
                hideView(this.effectsPanel);
                resetButtonStyles();
                return;
            }
            showView(this.effectsPanel);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * The action is the package name plus ".UPDATE_ACTION", registered through
     * LocalBroadcastManager, so only broadcasts sent inside this app with that exact action
     * arrive.
     */
    private void registerUpdateReceiver() {
        try {
            this.updateReceiver = new UpdateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(getActivityContext().getPackageName() + ".UPDATE_ACTION");
            LocalBroadcastManager.getInstance(getActivityContext()).registerReceiver(this.updateReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
     /**
      * Parses the JSON in the "<package>.SPLASH_DATA" extra into ResponceData with Gson, then
      * updates the account and ad preferences. A missing or empty payload is ignored.
      */
     private class UpdateReceiver extends BroadcastReceiver {
         @Override
         public void onReceive(Context context, Intent intent) {
            Debug.e(DashActivitySlice.this.tag, "UpdateAppData UPDATE_ACTION Call:" + intent.getAction());
            if (intent.getAction().equals(DashActivitySlice.this.getActivityContext().getPackageName() + ".UPDATE_ACTION")) {
                Debug.e(DashActivitySlice.this.tag, "UpdateAppData UPDATE_ACTION Call:");
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey(DashActivitySlice.this.getActivityContext().getPackageName() + ".SPLASH_DATA")) {
                    String remoteResponse = extras.getString(DashActivitySlice.this.getActivityContext().getPackageName() + ".SPLASH_DATA");
                    if (remoteResponse != null && remoteResponse.length() > 0) {
                        Debug.e(DashActivitySlice.this.tag, "UpdateAppData response:" + remoteResponse);
                        Type type = new TypeToken<ResponceData>(){}.getType();
                        ResponceData responceSplash = new Gson().fromJson(remoteResponse, type);
                        // Status codes 1 and 2 both re-enable the account. disabled_ad == 1 also
                        // turns ads off and removes the banner, and any other value turns ads back
                        // on.
                        if (responceSplash != null && ((responceSplash.statuscode == 1 || responceSplash.statuscode == 2) )) {
                            Utils.setPref(DashActivitySlice.this.getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.valueOf(false));
                            if (responceSplash.disabled_ad == 1) {
                                Utils.setPref(DashActivitySlice.this.getActivityContext(), Constant.DISABLE_AD, Boolean.valueOf(true));
                                DashActivitySlice.this.destroyBannerAd();
                            } else {
                                Utils.setPref(DashActivitySlice.this.getActivityContext(), Constant.DISABLE_AD, Boolean.valueOf(false));
                            }
                            MetaValuesData metaValues = responceSplash.meta_values;
                            // The update dialog appears only when update_app is 1 or 2 and the
                            // server's version code is higher than the installed one. For example,
                            // a server code of 12 against an installed 11 shows it, while 11
                            // against 11 does not.
                            if (metaValues != null && ((metaValues.update_app == 1 || metaValues.update_app == 2) && metaValues.current_version_code > Utils.getAppVersionCode(DashActivitySlice.this.getActivityContext()))) {
                                DashActivitySlice.this.dialogHelper.showUpdateDialog(DashActivitySlice.this.getActivityContext(), responceSplash.meta_values.update_app, responceSplash.meta_values.update_url);
                                return;
                            }
                            return;
                        } else if (responceSplash != null && responceSplash.statuscode == 3) {
                            Utils.setPref(DashActivitySlice.this.getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.valueOf(true));
                            DashActivitySlice.this.dialogHelper.showMessage(DashActivitySlice.this.getActivityContext(), DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.no_service_available), false, true);
                            return;
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }
        /**
         * Writes the captured frame to storage in the background and then, depending on the flags,
         * finishes the activity or opens the share dialog.
         */
        private class SaveImageTask extends AsyncTask<FrameLayout, Void, String> {
        final boolean finishAfterSave;
        final boolean shareAfterSave;
        Bitmap capturedBitmap;
        public SaveImageTask(boolean needToShareImage, boolean needToFinishActivity) {
            this.shareAfterSave = needToShareImage;
            this.finishAfterSave = needToFinishActivity;
        }
        @Override
        protected String doInBackground(FrameLayout... params) {
            String savePath = null;
            try {
                // The name is the prefix plus the current time in whole seconds. For example,
                // 5,432 ms after the epoch gives the suffix "_5".
                DashActivitySlice.this.savedFileName = "Echo Mirror Magic" + "_" + (System.currentTimeMillis()/1000L);
                // The bitmap is captured from the whole frame layout in onPreExecute, on the main
                // thread, so stickers and the overlay are included in the output.
                Bitmap bitmap = this.capturedBitmap;
                // A failed capture leaves savePath null, so onPostExecute skips both the finish
                // branch and the share branch.
                if (bitmap != null) {
                    savePath = Utils.savePicture(DashActivitySlice.this.getActivityContext(), bitmap, DashActivitySlice.this.savedFileName, DashActivitySlice.this.imageQuality, DashActivitySlice.this.imageFormat);
                }
            } catch (Exception e) {
                Debug.printStackTrace(DashActivitySlice.this.getActivityContext(), "SaveFilesTask", e);
            }
            return savePath;
        }
        @Override
        protected void onPostExecute(final String path) {
            super.onPostExecute(path);
            try {
                DashActivitySlice.this.showProgress(false);
                // A null or empty path means the save failed. The edited flag then stays set, and
                // the back button still offers the save dialog.
                if (path != null && path.length() != 0) {
                    DashActivitySlice.this.edited = false;
                    // Finishing takes precedence over sharing. The save dialog's
                    // SaveImageTask(true, true) finishes the activity and never shows the share
                    // dialog. When offline it finishes without going through the interstitial.
                    if (this.finishAfterSave) {
                        if (Utils.isInternetConnected(DashActivitySlice.this.getActivityContext())) {
                            DashActivitySlice.this.processDirectAd(DashActivitySlice.this.getActivityContext(), new InterstitialCallback() {
                                @Override
                                public void onFinished() {
                                    DashActivitySlice.this.getActivityContext().finish();
                                }
                            });
                            return;
                        }
                        DashActivitySlice.this.getActivityContext().finish();
                    } else if (this.shareAfterSave) {
                        DashActivitySlice.this.processDirectAd(DashActivitySlice.this.getActivityContext(), new InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                DashActivitySlice.this.showShareDialog(DashActivitySlice.this.getActivityContext(), path);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Toast.makeText(DashActivitySlice.this.getActivityContext(), com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                Debug.PrintException(e);
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DashActivitySlice.this.showProgress(true);
            this.capturedBitmap = Utils.getCacheBitMap(DashActivitySlice.this.mainFrame);
        }
    }
    /**
     * Bakes any pending adjustment or filter, closes every panel, and opens StickerActivity with
     * the newest baked image path. The result returns under request code 333.
     */
    private void openStickerEditor() {
        if (this.hasAdjustment) {
            saveEffectedImage(this.mainImage);
        }
        if (this.filterApplied) {
            saveEffectedImage(this.mainImage);
        }
        incrementAndMaybeShowAd();
        rotateAd();
        hideEffectsPanel();
        hideBottomPanels();
        hidePixelPanel();
        resetButtonStyles();
        highlightButton(this.stickerButton);
        try {
            if (this.effectsPanel.getVisibility() == android.view.View.VISIBLE) {
                hideView(this.effectsPanel);
            }
            hideBannerAd(false);
            // Null entries are removed first so that the last element is a real path. An empty
            // list would make this index -1 and throw, and the catch would then skip the launch.
            AdBaseActivity.savedPaths.removeAll(Collections.singleton(null));
            Intent stickerIntent = new Intent(getActivityContext(), StickerActivity.class);
            stickerIntent.putExtra("image_path", AdBaseActivity.savedPaths.get(AdBaseActivity.savedPaths.size() - 1));
            processDirectAd(getActivityContext(), new InterstitialCallback() {
                @Override
                public void onFinished() {
                    DashActivitySlice.this.startActivityForResult(stickerIntent, 333);
                }
            });
            logImageCounts();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * Prepares RootDirPath + "frames" and its zip path, then counts the ".data" files and
     * directories already there. The copy and unzip run only when that count disagrees with the
     * saved count, or both are zero, and the "snow" or "stickers" folder is missing.
     */
    private void setupFrames() {
        this.framesPath = Constant.RootDirPath + this.framesFolder;
        this.rootDirPath = Constant.RootDirPath;
        this.framesZipPath = Constant.RootDirPath + this.framesFolder + ".zip";
        File file = new File(this.framesPath);
        this.framesDir = file;
        if (!file.exists()) {
            this.framesDir.mkdirs();
        }
        this.localFrameCount = countFrameFiles(this.framesDir);
        // The current local count is the default, so on first run with no stored value the two
        // counts are equal, and the skip below depends only on whether that count is non-zero.
        int localPref = Utils.getPref(this, "FRAME_FILE_TOTAL_COUNT", this.localFrameCount);
        this.savedFrameCount = localPref;
        Debug.e(this.tag, "TotalFileCount==>" + this.localFrameCount);
        int savedCount = this.savedFrameCount;
        int localCount = this.localFrameCount;
        // For example, counts of 12 and 12 return here, while 0 and 0 fall through to the folder
        // check, as do 12 against 15.
        if (savedCount == localCount && (localCount != 0 || savedCount != 0)) {
            return;
        }
        if (!new File(this.framesDir + "/snow").exists() || !new File(this.framesDir + "/stickers").exists()) {
            copyFramesAsync();
        }
    }
    /**
     * Same flow as openStickerEditor but for TextActivity and request code 444. The interstitial
     * is used only when online, and offline the activity starts directly.
     */
    private void openTextEditor() {
        if (this.hasAdjustment) {
            saveEffectedImage(this.mainImage);
        }
        if (this.filterApplied) {
            saveEffectedImage(this.mainImage);
        }
        incrementAndMaybeShowAd();
        rotateAd();
        hideEffectsPanel();
        hideBottomPanels();
        hidePixelPanel();
        resetButtonStyles();
        highlightButton(this.textButton);
        try {
            if (this.effectsPanel.getVisibility() == View.VISIBLE) {
                hideView(this.effectsPanel);
            }
            hideBannerAd(false);
            AdBaseActivity.savedPaths.removeAll(Collections.singleton(null));
            final Intent textIntent = new Intent(getActivityContext(), TextActivity.class);
            textIntent.putExtra("image_path", AdBaseActivity.savedPaths.get(AdBaseActivity.savedPaths.size() - 1));
            if (Utils.isInternetConnected(getActivityContext())) {
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        DashActivitySlice.this.startActivityForResult(textIntent, 444);
                    }
                });
            } else {
                startActivityForResult(textIntent, 444);
            }
            logImageCounts();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * Looks up every view, wires the shared listeners and tints the icons with the theme colour.
     * It then loads the starting image, adds the banner when online, and opens the slicing panel.
     * This last step also loads the slice list and shows the default "slice_1" overlay.
     */
    private void bindViews() {
        this.mainFrame = this.findViewById(R.id.layout_main_frame);
        this.mainFrame.setOnTouchListener(this.stickerDeselectListener);
        this.mainImage = this.findViewById(R.id.img_main_background);


        this.frameImage = this.findViewById(R.id.frame);
        this.frameImage.setOnTouchListener(this.stickerDeselectListener);
        this.canvasLayout = this.findViewById(R.id.canvasView);
        this.canvasLayout.setOnTouchListener(this.stickerDeselectListener);
        this.pixelImage = this.findViewById(R.id.pixel);
        this.pixelImage.setOnTouchListener(this.stickerDeselectListener);

        this.lockButton = this.findViewById(R.id.img_lock);
        this.lockButton.setOnClickListener(this.clickListener);
        this.lockButton.setImageResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.btn_unlock);

        this.bottomScroll = this.findViewById(R.id.bottom_view_color);
        
        this.stickerButton = this.findViewById(R.id.img_sticker);
        this.adjustButton = this.findViewById(R.id.img_adjustment);
        this.slicingButton = this.findViewById(R.id.img_slicing);
        this.textButton = this.findViewById(R.id.img_textplus);
        this.effectButton = this.findViewById(R.id.img_effect);
        this.saveButton = this.findViewById(R.id.img_save);
        this.saveButton.setOnClickListener(this.clickListener);
        this.stickerTab = this.findViewById(R.id.ll_img_sticker);
        this.stickerTab.setOnClickListener(this.clickListener);
        this.adjustmentTab = this.findViewById(R.id.ll_img_adjustment);
        this.adjustmentTab.setOnClickListener(this.clickListener);
        this.slicingTab = this.findViewById(R.id.ll_img_slicing);
        this.slicingTab.setOnClickListener(this.clickListener);
        this.textTab = this.findViewById(R.id.ll_img_textplus);
        this.textTab.setOnClickListener(this.clickListener);
        this.effectTab = this.findViewById(R.id.ll_img_effect);
        this.effectTab.setOnClickListener(this.clickListener);
        this.brightnessTab = this.findViewById(R.id.ll_img_brightness);
        this.contrastTab = this.findViewById(R.id.ll_img_contrast);
        this.saturationTab = this.findViewById(R.id.ll_img_saturation);
        this.exposureTab = this.findViewById(R.id.ll_img_exposure);
        this.hueTab = this.findViewById(R.id.ll_img_hue);
        this.tempTab = this.findViewById(R.id.ll_img_temp);
        
        this.brightnessIcon = this.findViewById(R.id.img_brightness);
        this.contrastIcon = this.findViewById(R.id.img_contrast);
        this.saturationIcon = this.findViewById(R.id.img_saturation);
        this.exposureIcon = this.findViewById(R.id.img_exposure);
        this.hueIcon = this.findViewById(R.id.img_hue);
        this.tempIcon = this.findViewById(R.id.img_temp);
        this.brightnessIndicator = this.findViewById(R.id.indicator_img_brightness);
        this.contrastIndicator = this.findViewById(R.id.indicator_img_contrast);
        this.saturationIndicator = this.findViewById(R.id.indicator_img_saturation);
        this.exposureIndicator = this.findViewById(R.id.indicator_img_exposure);
        this.hueIndicator = this.findViewById(R.id.indicator_img_hue);
        this.tempIndicator = this.findViewById(R.id.indicator_img_temp);
        this.brightnessTab.setOnClickListener(this.clickListener);
        this.contrastTab.setOnClickListener(this.clickListener);
        this.saturationTab.setOnClickListener(this.clickListener);
        this.exposureTab.setOnClickListener(this.clickListener);
        this.hueTab.setOnClickListener(this.clickListener);
        this.tempTab.setOnClickListener(this.clickListener);


        this.adjustPanel = this.findViewById(R.id.ll_adjustSeekbar);
        this.adjustSeekBar = this.findViewById(R.id.seekbar_adjust);
        this.adjustSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        
        try {
            // The theme colour comes from the "APP_COLOR_THEME" preference, falling back to
            // "#424242". An unparsable value throws here, and the catch then also skips attaching
            // the gesture listener on mainImage below.
            int themeColor = Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242"));
            this.lockButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.stickerButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.adjustButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.slicingButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.brightnessIcon.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.contrastIcon.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.saturationIcon.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.exposureIcon.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.hueIcon.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.tempIcon.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.textButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.effectButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.saveButton.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);
            this.mainImage.setOnTouchListener(new com.pelvavex.photosuit.gesture.GestureTouchListener(this.touchCallback));
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        // Also clears every adjustment mode flag, so the SeekBar does nothing until a tab is
        // chosen.
        this.resetTabColors();
        
        this.effectsPanel = this.findViewById(R.id.effects_hor);
        this.effectsList = this.findViewById(R.id.effects_layout);
        this.effectAdapter = new EffectAdapter1(this.getActivityContext());
        this.effectsList.setAdapter(this.effectAdapter);
        this.effectsList.setOnItemClickListener(this.itemClickListener);

        this.pixelPanel = this.findViewById(R.id.pixel_hor);
        this.pixelList = this.findViewById(R.id.pixel_layout);
        this.pixelAdapter = new PixelAdapter(this.getActivityContext());
        this.pixelList.setAdapter(this.pixelAdapter);
        this.pixelList.setOnItemClickListener(this.itemClickListener);
        // imagePath must already be set by onCreate, since Glide opens it as a File.
        this.loadImage(this.imagePath, false);

        if (Utils.isInternetConnected(this.getActivityContext())) {
            this.setupBannerAd(R.id.adLayout);
        }

        this.toggleSlicingPanel();
        this.logImageCounts();
    }
    /**
     * Copies the bundled frame assets to storage off the main thread. When the copy finishes it
     * chains into extractFramesAsync, so the unzip always starts after the copy.
     */
    private void copyFramesAsync() {
        new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(Void... args) {
                try {
                    copyFramesFromAssets();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Debug.e(DashActivitySlice.this.tag, "COPYAZIP End");
                DashActivitySlice.this.showProgress(false);
                // Progress is hidden here and then shown again by the extraction task's
                // onPreExecute.
                DashActivitySlice.this.extractFramesAsync();
            }

            @Override
            protected void onProgressUpdate(String... result) {
                super.onProgressUpdate(result);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                DashActivitySlice.this.showProgress(true);
                Debug.e(DashActivitySlice.this.tag, "COPYAZIP Start");
                DashActivitySlice.this.framesDir.delete();
            }
        }.execute(new Void[0]);
    }
    /**
     * Copies each entry under the "frames" assets folder straight into RootDirPath.
     * extractFramesAsync later opens RootDirPath + "frames.zip", so that archive has to be one of
     * these assets. A failure on one file is logged and the loop moves to the next.
     */
    private void copyFramesFromAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("frames");
        } catch (IOException e) {
            Debug.e("tag", e.getMessage());
        }
        // If listing failed, files is still null and this loop throws. copyFramesAsync catches
        // that, so nothing is copied and the unzip still runs.
        for (String filename : files) {
            System.out.println("File name => " + filename);
            try {
                InputStream in = assetManager.open("frames/" + filename);
                Debug.e(this.tag, "assets Path : frames/" + filename);
                String outputDirPath = Constant.RootDirPath;
                OutputStream out = new FileOutputStream(outputDirPath + filename);
                Debug.e(this.tag, "Storage Path: " + outputDirPath + filename);
                copyStream(in, out);
                in.close();
                out.flush();
                out.close();
            } catch (Exception e2) {
                Debug.e(this.tag, e2.getMessage());
            }
        }
    }
    /**
     * Bakes pending edits, hides the adjustment and effects panels, loads the slice list once, and
     * toggles the slice panel. bindViews calls it at startup, so the screen opens with this panel
     * showing.
     */
    private void toggleSlicingPanel() {
        if (this.hasAdjustment) {
            saveEffectedImage(this.mainImage);
        }
        if (this.filterApplied) {
            saveEffectedImage(this.mainImage);
        }
        hideEffectsPanel();
        hideBottomPanels();
        resetButtonStyles();
        highlightButton(this.slicingButton);
        try {
            incrementAndMaybeShowAd();
            rotateAd();
            try {
                // pixelsLoaded is set as soon as the task starts, so reopening the panel never
                // reloads the list or resets the chosen overlay.
                if (!this.pixelsLoaded) {
                    loadPixelsAsync();
                    this.pixelsLoaded = true;
                }
            } catch (Exception e2) {
                Debug.PrintException(e2);
            }
            if (this.pixelPanel.getVisibility() == View.VISIBLE) {
                hideView(this.pixelPanel);
                resetButtonStyles();
                return;
            }
            showView(this.pixelPanel);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    private void hideBottomPanels() {
        try {
            hideView(this.bottomScroll);
            hideView(this.adjustPanel);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    private void hideEffectsPanel() {
        try {
            hideView(this.effectsPanel);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * Only the "already selected" guards are cleared here. Mode flags and tab backgrounds are
     * reset separately in resetTabColors.
     */
    private void resetTabFlags() {
        this.brightnessSelected = false;
        this.contrastSelected = false;
        this.saturationSelected = false;
        this.exposureSelected = false;
        this.hueSelected = false;
        this.tempSelected = false;
    }
    private void hidePixelPanel(){
        try{
            hideView(this.pixelPanel);
        }catch (Exception e){
            Debug.PrintException(e);
        }
    }

        /**
         * Leaves the previous sticker's edit mode before marking the new one, so at most one
         * sticker shows edit handles. A null view throws and is only logged.
         */
        private void setActiveSticker(StickerView view) {
        try {
            StickerView stickerView = this.activeSticker;
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
            this.activeSticker = view;
            view.setInEdit(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * Builds the filter models in the background and hands them to the adapter on the main thread,
     * with the first entry ("original") preselected.
     */
    private void loadFiltersAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    loadFilterModels();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (DashActivitySlice.this.filterModels.size() > 0) {
                    DashActivitySlice.this.filterModels.get(0).isSelected = true;
                }
                DashActivitySlice.this.effectAdapter.addAll(DashActivitySlice.this.filterModels);
                DashActivitySlice.this.showProgress(false);
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress(true);
            }
        }.execute(new Void[0]);
    }
    /**
     * Builds the slice models in the background, then preselects position 1 and applies its
     * overlay, "slice_1", so a new photo starts with a slice already showing.
     */
    private void loadPixelsAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    loadPixelModels();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                Debug.e("b","clickedpost");
                super.onPostExecute(result);
                if (DashActivitySlice.this.pixelModels.size() > 1) {
                    DashActivitySlice.this.pixelModels.get(1).isSelected = true;
                }
                DashActivitySlice.this.pixelAdapter.addAll(DashActivitySlice.this.pixelModels);
                // Set the initial image AFTER models are loaded
                if (DashActivitySlice.this.pixelModels.get(1).isSelected) {
                    DashActivitySlice.this.edited = true;
                    String pixelName = DashActivitySlice.this.pixelModels.get(1).Pixel;
                    Debug.e("string", "check" + pixelName);
                    if (!pixelName.matches("slice_thumb_0")) {
                        int resId = DashActivitySlice.this.getResources().getIdentifier("slice_1", "drawable", DashActivitySlice.this.getPackageName());
                        DashActivitySlice.this.pixelImage.setImageResource(resId);
                        DashActivitySlice.this.showProgress(false);
                    } else {
                        DashActivitySlice.this.pixelImage.setImageResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.transperent_full);
                        Debug.e("data", "checkEffect click");
                        DashActivitySlice.this.showProgress(false);
                    }
                }
                DashActivitySlice.this.showProgress(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress(true);
            }
        }.execute(new Void[0]);
    }
    /**
     * Ignores a null bitmap. Otherwise it makes the bitmap the display, filter source and filter
     * result at once, and marks the image as edited.
     */
    private void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.edited = true;
            this.loadedBitmap = bitmap;
            this.baseBitmap = bitmap;
            this.filteredBitmap = bitmap;
            
            this.mainImage.setImageBitmap(bitmap);
            
            this.showProgress(false);
        }
    }
    /**
     * Logs the sizes of the two shared static lists: saved steps and pending images.
     */
    public void logImageCounts() {
        Debug.d(this.tag, "imageArray.size()==> " + AdBaseActivity.savedPaths.size());
        Debug.d(this.tag, "imageArrayRedo.size()==> " + AdBaseActivity.pendingImages.size());
    }
    /**
     * Extracts every file entry of the archive under unzipAtLocation, creating parent folders as
     * needed. The read and write use 2048-byte buffers. Any exception stops extraction at that
     * point and is logged.
     */
    public void unzipFrames(String zipFilePath, String unzipAtLocation) {
        try {
            File zipFile = new File(zipFilePath);
            ZipFile zipfile = new ZipFile(zipFile);
            File file = new File(unzipAtLocation);
            file.mkdir();
            Enumeration<? extends ZipEntry> allEntries = zipfile.entries();
            while (allEntries.hasMoreElements()) {
                ZipEntry entry = allEntries.nextElement();
                String name = entry.getName();
                // An entry is written only when its canonical path, resolved against the zip file,
                // still begins with the zip file's own path. Entries that fail this test are
                // skipped silently.
                if (new File(zipFile, entry.getName()).getCanonicalPath().startsWith(String.valueOf(zipFile))) {
                    File file2 = new File(file, name);
                    file2.getParentFile().mkdirs();
                    if (!entry.isDirectory()) {
                        BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
                        byte[] buffer = new byte[2048];
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream, 2048);
                        while (true) {
                            int len = inputStream.read(buffer, 0, 2048);
                            if (len == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                    }
                }
            }
        } catch (Exception e) {
            Debug.e(this.tag, "ERROR: " + e.getMessage());
        }
    }
    /**
     * Unzips RootDirPath + "frames.zip" into RootDirPath off the main thread. It then stores the
     * new frame count in "FRAME_FILE_TOTAL_COUNT" for the next setupFrames and deletes the
     * archive.
     */
    public void extractFramesAsync() {
        new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(Void... args) {
                try {
                    unzipFrames(framesZipPath, rootDirPath);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Debug.e(DashActivitySlice.this.tag, "extractZIP End");
                Utils.setPref(DashActivitySlice.this.getActivityContext(), "FRAME_FILE_TOTAL_COUNT", DashActivitySlice.this.countFrameFiles(DashActivitySlice.this.framesDir));



                // Deletion is tried three ways: the plain path, the canonical path, and
                // Context.deleteFile by name, which only reaches the app's private files
                // directory.
                File fd = new File(DashActivitySlice.this.framesZipPath);
                fd.delete();
                if (fd.exists() ) {
                    try {
                        fd.getCanonicalFile().delete();
                    } catch (IOException eio) {
                        eio.printStackTrace();
                    }
                    if (fd.exists()) {
                        DashActivitySlice.this.getApplicationContext().deleteFile(fd.getName());
                    }
                }



                DashActivitySlice.this.showProgress(false);
            }

            @Override
            protected void onProgressUpdate(String... result) {
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                DashActivitySlice.this.showProgress(true);
                Debug.e(DashActivitySlice.this.tag, "extractZIP Start");
            }
        }.execute(new Void[0]);
    }
    /**
     * Walks the tree depth-first. Directories and files ending in ".data" are added to the shared
     * frameFiles list, and the method returns that list's size. A missing or empty directory adds
     * nothing.
     */
    public int countFrameFiles(File file) {
        File[] flist = file.listFiles();
        if (flist != null && flist.length > 0) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    this.frameFiles.add(flist[i]);
                    countFrameFiles(flist[i]);
                } else if (flist[i].getName().endsWith(".data")) {
                    this.frameFiles.add(flist[i]);
                }
            }
        }
        return this.frameFiles.size();
    }
    /**
     * Wraps the bitmap in a StickerView that fills the canvas, registers it in stickerViews, and
     * makes it the one being edited. The delete callback removes it from both the list and the
     * layout.
     */
    public void addStickerView(Bitmap resource) {
        if (resource != null) {
            try {
                this.edited = true;
                final StickerView iv = new StickerView(this);
                iv.setBitmap(resource);
                iv.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        DashActivitySlice.this.stickerViews.remove(iv);
                        DashActivitySlice.this.canvasLayout.removeView(iv);
                    }
                    @Override
                    public void onEdit(StickerView view) {
                        // Swaps edit mode from the old active sticker to the one just touched, so
                        // only one sticker shows its controls.
                        DashActivitySlice.this.activeSticker.setInEdit(false);
                        DashActivitySlice.this.activeSticker = view;
                        DashActivitySlice.this.edited = true;
                        DashActivitySlice.this.activeSticker.setInEdit(true);
                    }
                });
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(13);
                this.canvasLayout.addView(iv, lp);
                this.stickerViews.add(iv);
                setActiveSticker(iv);
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }
    /**
     * Loads an image file as a new sticker. Both Glide caches are bypassed so a file rewritten at
     * the same path is read fresh.
     */
    public void loadStickerFromPath(String path) {
        Debug.e(this.tag, "sticker_path OLD:" + path);
        String imgName = path;
        if (imgName.startsWith("file://")) {
            imgName = imgName.replace("file://", "");
        }
        Glide.with(this).asBitmap().load(new File(imgName)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable arg0) {
            }
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> arg1) {
                DashActivitySlice.this.showProgress(false);
                if (resource != null) {
                    Debug.e(DashActivitySlice.this.tag, " photoImg.getHeight():" + resource.getHeight());
                    Debug.e(DashActivitySlice.this.tag, "photoImg.getWidth():" + resource.getWidth());
                    DashActivitySlice.this.addStickerView(resource);
                }
            }
        });
    }
    /**
     * Only mainImage is handled. It takes the bitmap Utils.getCacheBitMap returns for the view,
     * clears the colour filter and shows that bitmap, so the next adjustment starts from the
     * current look.
     */
    public void resetImageView(ImageView view) {
        if (view == this.mainImage) {
            Bitmap image = Utils.getCacheBitMap(this.mainImage);
            view.setColorFilter(null);
            view.setImageBitmap(image);
        }
    }
    /**
     * Both sides are multiplied by the ratio and truncated. For example, 2080×1560 at 0.5 becomes
     * 1040×780, and bilinear filtering is requested.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        int newHeight = (int) (((float) bitmap.getHeight()) * ratio);
        return Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) * ratio), newHeight, true);
    }
    /**
     * Flattens the current on-screen image into a new file and adds it to the saved steps. It
     * clears the pending flags and then reloads mainImage from the newest path without a colour
     * filter.
     */
    public void saveEffectedImage(ImageView view) {
        this.hasAdjustment = false;
        this.filterApplied = false;
        Bitmap b = Utils.getCacheBitMap(view);
        // The new file is named after the number of steps before it. For example, with three saved
        // paths the image is stored under "3".
        addImage(Utils.SaveFinalEffectImage(getActivityContext(), b, String.valueOf(AdBaseActivity.savedPaths.size())));
        // Posting to the UI thread lets this be called from a background path. The display is
        // refreshed only after null entries are removed, so the last element is a real file.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdBaseActivity.savedPaths.removeAll(Collections.singleton(null));
                DashActivitySlice.this.imageLoader.displayImage("file://" + AdBaseActivity.savedPaths.get(AdBaseActivity.savedPaths.size() - 1), DashActivitySlice.this.mainImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View loadView, Bitmap loadedImage) {
                        DashActivitySlice.this.mainImage.setColorFilter(null);
                    }
                });
            }
        });
        Debug.d(this.tag, "ImageArrayUndo Size ==> " + AdBaseActivity.savedPaths.size());
    }
    /**
     * A full-screen dialog with three outcomes. Close only dismisses it. Save counts the save in
     * "save_image_count" and saves with finish. Exit returns to StartActivity with the task
     * cleared.
     */
    public void showSaveDialog() {
        Dialog dialog = new Dialog(Utils.GetDialogContext(getActivityContext()));
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!(dialog.getWindow() == null)) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View addGridDialog = getLayoutInflater().inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.dialog_save_change, null);
            ((TextView) addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.tvTitleText)).setTypeface(Utils.getBold(getActivityContext()));
            ImageView close = (ImageView) addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.iv_close_dialog);
            TextView done = (TextView) addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.txt_save);
            TextView cancel = (TextView) addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.txt_exit);
            dialog.setContentView(addGridDialog);
            dialog.show();
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DashActivitySlice.this.incrementAndMaybeShowAd();
                    DashActivitySlice.this.rotateAd();
                    dialog.dismiss();
                }
            });
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DashActivitySlice.this.incrementAndMaybeShowAd();
                    DashActivitySlice.this.rotateAd();
                    Utils.setPref(DashActivitySlice.this.getActivityContext(), "save_image_count", Utils.getPref(DashActivitySlice.this.getActivityContext(), "save_image_count", 0) + 1);
                    dialog.dismiss();
                    // Share and finish are both true, so SaveImageTask finishes the activity and
                    // the share dialog is never shown.
                    new SaveImageTask(true, true).execute(new FrameLayout[]{DashActivitySlice.this.mainFrame});
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DashActivitySlice.this.incrementAndMaybeShowAd();
                    DashActivitySlice.this.rotateAd();
                    dialog.dismiss();
                    // CLEAR_TASK with CLEAR_TOP starts StartActivity in a fresh task. finish()
                    // also closes this screen explicitly, and when online this happens only after
                    // the interstitial.
                    Intent menuIntent = new Intent(DashActivitySlice.this.getActivityContext(), StartActivity.class);
                    menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (Utils.isInternetConnected(DashActivitySlice.this.getActivityContext())) {
                        DashActivitySlice.this.processDirectAd(DashActivitySlice.this.getActivityContext(), new InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                DashActivitySlice.this.startActivity(menuIntent);
                                DashActivitySlice.this.getActivityContext().finish();
                            }
                        });
                        return;
                    }
                    DashActivitySlice.this.startActivity(menuIntent);
                    DashActivitySlice.this.getActivityContext().finish();
                }
            });
        }
    }
    /**
     * Marks the chosen tool button with the selected circle background and a white tint.
     * resetButtonStyles undoes this for the five tool buttons, but not for save.
     */
    public void highlightButton(ImageView button) {
        int tint = Color.parseColor("#FFFFFF");
        button.setBackgroundResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.circle_lyalbum_select);
        button.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
    }
    public void clearStickerEdit() {
        StickerView stickerView = this.activeSticker;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
    }
    public void resetTabColors() {
        this.brightnessTab.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_unselected));
        this.contrastTab.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_unselected));
        this.exposureTab.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_unselected));
        this.hueTab.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_unselected));
        this.saturationTab.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_unselected));
        this.tempTab.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_unselected));
        this.brightnessMode = false;
        this.contrastMode = false;
        this.exposureMode = false;
        this.hueMode = false;
        this.saturationMode = false;
        this.tempMode = false;
    }
    public void resetButtonStyles() {
        int tint = Color.parseColor("#424242");
        this.textButton.setBackgroundResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.circle_lyalbum);
        this.textButton.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        this.stickerButton.setBackgroundResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.circle_lyalbum);
        this.stickerButton.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        this.adjustButton.setBackgroundResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.circle_lyalbum);
        this.adjustButton.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        this.slicingButton.setBackgroundResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.circle_lyalbum);
        this.slicingButton.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        this.effectButton.setBackgroundResource(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.drawable.circle_lyalbum);
        this.effectButton.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
    }
    public void adjustmentSelected(View view) {
        view.setBackgroundColor(getResources().getColor(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.color.back_bottom_menu_selected));
    }
    /**
     * Registers the saved file with the media scanner and, once it has a content URI, offers an
     * "Set as" chooser on the UI thread. If the chooser cannot start, it falls back to a plain
     * image viewer. Paths that are not regular files do nothing.
     */
    public void setAsImage(String imagePath) {
        try {
            File file = new File(imagePath);
            if (file.isFile()) {
                MediaScannerConnection.scanFile(getActivityContext(),
                        new String[]{file.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, final Uri picUri) {
                                try {
                                    getActivityContext().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Debug.e(tag, "picUri : " + picUri);
                                            try {
                                                Intent resizeIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                                                resizeIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                                resizeIntent.setDataAndType(picUri, "image/*");
                                                resizeIntent.putExtra("mimeType", "image/*");
                                                startActivity(Intent.createChooser(resizeIntent, "Set as:"));
                                            } catch (Exception e) {
                                                Debug.PrintException(e);
                                                try {
                                                    Intent intent = new Intent();
                                                    intent.setAction(android.content.Intent.ACTION_VIEW);
                                                    intent.setDataAndType(picUri, "image/*");
                                                    startActivity(intent);
                                                } catch (Exception e2) {
                                                    Debug.PrintException(e2);
                                                }
                                            }
                                        }
                                    });
                                } catch (Exception e3) {
                                    Debug.PrintException(e3);
                                    dialogHelper.showMessage(getActivityContext(), getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.Fail_to_load_image));
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Debug.PrintException(e);
            dialogHelper.showMessage(getActivityContext(), getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.Fail_to_load_image));
        }
    }

    /**
     * Builds a fresh share dialog for the saved file. Each app button is visible only when that
     * app is installed, and each one closes the dialog, shows progress and hands the path to
     * ChangeConstants.shareImageDialog with the target package.
     */
    public void showShareDialog(final Activity activity, final String path) {
        try {
            dismissShareDialog();
            final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(Utils.GetDialogContext(activity));
            View addGridDialog = activity.getLayoutInflater().inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.dialog_share_photo_layout, null);
            dialog.setView(addGridDialog);
            // Clearing both image loader caches here, and removing the path from them below, makes
            // the preview reload from disk rather than reuse an older image at the same path.
            this.imageLoader.clearMemoryCache();
            this.imageLoader.clearDiskCache();
            final ImageView img_crop = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.crop_photo);
            if (path.startsWith("file://")) {
                MemoryCacheUtils.removeFromCache(path, this.imageLoader.getMemoryCache());
                DiskCacheUtils.removeFromCache(path, this.imageLoader.getDiskCache());
                this.imageLoader.displayImage(path, img_crop);
            } else {
                            Glide.with(this).asBitmap().load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable arg0) {
                    }
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> arg1) {
                        img_crop.setImageBitmap(resource);
                    }
                });
            }
            ImageView imgShareFb = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.share_facebook);
            imgShareFb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DashActivitySlice.this.dismissShareDialog();
                        DashActivitySlice.this.showProgress(true);
                        ChangeConstants.shareImageDialog(activity, path, DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.app_name), "com.facebook.katana");
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            });
            ImageView imgShareWhatsup = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.share_whatup);
            imgShareWhatsup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DashActivitySlice.this.dismissShareDialog();
                        DashActivitySlice.this.showProgress(true);
                        ChangeConstants.shareImageDialog(activity, path, DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.app_name), "com.whatsapp");
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            });
            ImageView imgShareInstagram = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.share_instagram);
            imgShareInstagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DashActivitySlice.this.dismissShareDialog();
                        DashActivitySlice.this.showProgress(true);
                        ChangeConstants.shareImageDialog(activity, path, DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.app_name), "com.instagram.android");
                    } catch (Exception e) {
                         Debug.PrintException(e);
                    }
                }
            });
            ImageView imgShareGplus = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.share_gplus);
            imgShareGplus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DashActivitySlice.this.dismissShareDialog();
                        DashActivitySlice.this.showProgress(true);
                        ChangeConstants.shareImageDialog(activity, path, DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.app_name), "com.google.android.apps.plus");
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            });
            ImageView imgShareTwitter = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.share_twitter);
            imgShareTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DashActivitySlice.this.dismissShareDialog();
                        DashActivitySlice.this.showProgress(true);
                        ChangeConstants.shareImageDialog(activity, path, DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.app_name), "com.twitter.android");
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            });
            ImageView imgShareotherApp = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.share_other);
            imgShareotherApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DashActivitySlice.this.dismissShareDialog();
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                    DashActivitySlice.this.showProgress(true);
                    // Unlike the other buttons, the progress and share calls sit outside the try.
                    // An exception here therefore reaches the caller and is not logged.
                    ChangeConstants.shareImageDialog(activity, path, DashActivitySlice.this.getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.app_name));
                }
            });
            ImageView close = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.iv_close_dialog_ss);
            close.setColorFilter(this.iconTint, PorterDuff.Mode.MULTIPLY);
            // Close goes back to StartActivity with the task cleared but does not call finish().
            // Back only dismisses the dialog and stays in the editor.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DashActivitySlice.this.dismissShareDialog();
                    Intent menuIntent = new Intent(DashActivitySlice.this.getActivityContext(), StartActivity.class);
                    menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    DashActivitySlice.this.startActivity(menuIntent);
                }
            });
            ImageView back = addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.iv_back_dialog_ss);
            back.setColorFilter(this.iconTint, PorterDuff.Mode.MULTIPLY);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DashActivitySlice.this.dismissShareDialog();
                }
            });
            ((Button) addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.btn_setAs)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(DashActivitySlice.this.tag, "file://" + path);
                    DashActivitySlice.this.setAsImage(path);
                }
            });
            ((TextView) addGridDialog.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.txt_setAs)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(DashActivitySlice.this.tag, "file://" + path);
                    DashActivitySlice.this.setAsImage(path);
                }
            });
            // Each share button is shown only when its target app is installed.
            if (Utils.isAppInstalled(activity, "com.facebook.katana")) {
                imgShareFb.setVisibility(View.VISIBLE);
            } else {
                imgShareFb.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.whatsapp")) {
                imgShareWhatsup.setVisibility(View.VISIBLE);
            } else {
                imgShareWhatsup.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.instagram.android")) {
                imgShareInstagram.setVisibility(View.VISIBLE);
            } else {
                imgShareInstagram.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.google.android.apps.plus")) {
                imgShareGplus.setVisibility(View.VISIBLE);
            } else {
                imgShareGplus.setVisibility(View.GONE);
            }
            if (Utils.isAppInstalled(activity, "com.twitter.android")) {
                imgShareTwitter.setVisibility(View.VISIBLE);
            } else {
                imgShareTwitter.setVisibility(View.GONE);
            }
            // The transparent window background lets the inflated layout's own shape show through.
            this.shareDialog = dialog.create();
            this.shareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.shareDialog.show();
            int dialogTextColor = Color.parseColor(Utils.getPref(activity, "APP_COLOR_THEME", "#424242"));
            this.shareDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(dialogTextColor);
            this.shareDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTextColor);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
    /**
     * Fades to transparent over 100 ms and only then sets GONE. Until the fade ends, visibility
     * checks still report VISIBLE.
     */
    public void hideView(View view) {
        view.animate().alpha(0.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Routes results by request code. 444 brings a rendered text bitmap that is added as a
     * sticker. 292 brings a picked photo that replaces the image. 333 brings a sticker path. Every
     * result first clears the tool highlights and hides progress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resetButtonStyles();
        showProgress(false);

        Debug.e(this.tag, "onClick:requestCode " + requestCode);
        Debug.e(this.tag, "onClick:resultCode " + resultCode);
        if (requestCode != 444) {
            if (requestCode != 292) {
                
                // A sticker result must carry the same action string the broadcast receiver uses,
                // along with a "sticker_path" extra. Otherwise it is ignored.
                if (requestCode == 333 && data != null && data.getAction() != null && data.getAction().equals("ACTION_DASHEcho Mirror Magic")) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("sticker_path")) {
                        initImageLoader();
                        String stickerPath = bundle.getString("sticker_path");
                        Debug.e(this.tag, "sticker_path:--NEW " + stickerPath);
                        loadStickerFromPath(stickerPath);
                    }
                }
            } else {
                if (Utils.isInternetConnected(getActivityContext())) {
                   setupBannerAd(R.id.adLayout);
                }
                // Any other result leaves the current image unchanged.
                if (resultCode == RESULT_OK) {
                    incrementAndMaybeShowAd();
                    rotateAd();
                    if (data != null && data.getData() != null) {
                        Uri selectedImageUri = data.getData();
                        Debug.e(this.tag, "tmp_fileUri : " + selectedImageUri.getPath());
                        String selectedImagePath = UriHelper.getPath(getActivityContext(), selectedImageUri);
                        if (!(selectedImagePath == null || selectedImagePath.length() == 0)) {
                            Debug.e(this.tag, "selectedImagePath : " + selectedImagePath);
                            this.imageFile = new File(selectedImagePath);
                            Debug.e(this.tag, "fileUri : " + this.imageFile.getAbsolutePath());
                        }
                    }
                    // imageFile keeps its previous value when the result carries no usable URI, so
                    // an earlier file can be loaded again. A null or deleted file shows the
                    // not-found message.
                    File file = this.imageFile;
                    if (file == null || !file.exists()) {
                        this.dialogHelper.showMessage(getActivityContext(), getString(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.string.Picture_not_exist_in_memory_card));
                    } else {
                        this.imagePath = this.imageFile.getAbsolutePath();
                        Debug.e(this.tag, "file_path::" + this.imagePath);
                        loadImage(this.imagePath, false);
                    }
                    logImageCounts();
                }
            }
        }
        else {
            if(Utils.isInternetConnected(getActivityContext()))
            {
                setupBannerAd(R.id.adLayout);
            }
            // The result must be OK and carry a non-empty "text_path". The file is decoded with
            // BitmapFactory, and a null decode adds nothing.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("text_path")) {
                String textPath = data.getStringExtra("text_path");
                if (textPath == null || textPath.length() == 0) {
                    return;
                }
                try {
                    Bitmap resource = BitmapFactory.decodeFile(textPath);
                            if (resource != null) {
                                Debug.e(this.tag, "decodeFile getHeight is " + resource.getHeight());
                                Debug.e(this.tag, "decodeFile getWidth is " + resource.getWidth());
                                addStickerView(resource);
                                return;
                            }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    }
    /**
     * Closes the panels, then shows the save dialog if anything changed since the last save.
     * Otherwise it finishes with a fade transition.
     */
    @Override
    public void onBackPressed() {
        hideBottomPanels();
        hideEffectsPanel();
        incrementAndMaybeShowAd();
        rotateAd();
        if (this.edited) {
            clearStickerEdit();
            showSaveDialog();
            return;
        }
        getActivityContext().finish();
        overridePendingTransition(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.anim.fadein, com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.anim.fadeout);
    }


    /**
     * Setup order matters. Progress shows first, the shared static lists are cleared, and the
     * image path is read and recorded. lookupFilter, gpuImage and the image loader are ready
     * before bindViews loads the image and slice list, and setupFrames runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.activity_dash_slice);
        progressBar = findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.pv_main);
        progressBar.setVisibility(View.GONE);
        showProgress(true);
        iconTint = Color.parseColor("#424242");
        AdBaseActivity.savedPaths.clear();
        AdBaseActivity.pendingImages.clear();
        registerStickerReceiver();


        // Without an "image_uri" extra the activity finishes, and no image is added.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("image_uri")) {
            finish();
        } else {
            imagePath = getIntent().getExtras().getString("image_uri");
            Debug.d(tag, "file_path==> " + imagePath);
            addImage(imagePath);
        }
        if (!(getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("isFirstTime"))) {
            isFirstTime = getIntent().getExtras().getBoolean("isFirstTime");
            Debug.d(tag, "isFirstTime==> " + isFirstTime);
        }
        initImageLoader();
        imageLoader.clearDiskCache();
        imageLoader.clearMemoryCache();

        // One lookup filter and one GPUImage are created here and reused by every FilterLoadTask.
        lookupFilter = new jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter();
        gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(getActivityContext());
        registerUpdateReceiver();
        bindViews();
        setupFrames();
    }

    /**
     * The cleanup steps share one try block. An exception from DeleteTempImageArray or
     * hideBannerAd skips the steps after it, while the two unregister helpers catch their own
     * errors.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterStickerReceiver();
            Utils.DeleteTempImageArray();
            hideBannerAd(true);
            unregisterUpdateReceiver();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Debug.e(this.tag, "onResume");
    }

    /**
     * Fades in to full opacity over 100 ms, but a GONE view becomes VISIBLE only when the
     * animation ends, so it appears at the end rather than gradually.
     */
    public void showView(final View view) {
        view.animate().alpha(1.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
    }
}
