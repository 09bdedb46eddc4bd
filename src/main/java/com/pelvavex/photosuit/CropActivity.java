/*
 * Lets the user crop one image, passed as a file path in the "image_path" extra, and returns the
 * saved crop to the caller. onCreate shows progress and reads the path. When the path is present,
 * it builds the views and loads the bitmap into the crop view through Glide, and the load
 * callbacks clear the progress. Tapping a ratio option marks its indicator and sets the crop
 * view's mode, with the 4:3 and 16:9 options flipping orientation on each tap. Done crops and
 * saves on a background task and returns the new path under "cropp_path", while back returns
 * "finish" under the same key, both with RESULT_OK.
 */
package com.pelvavex.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.utils.Debug;
import com.android.utils.Utils;
import com.isseiaoki.simplecropview.CropImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;

public class CropActivity extends AdBaseActivity {


    /**
     * Each flag is read and flipped by its ratio option's click: true means the next tap selects
     * the landscape ratio (4:3 or 16:9), false the portrait one.
     */
    private boolean isPortrait34 = true;
    private boolean isPortrait916 = true;
    int initialCropMode = 1;
    LinearLayout freeCropLayout, ratio16x9Layout, ratio4x3Layout, originalLayout, square1x1Layout;
    ImageView freeCropIcon, ratio16x9Icon, ratio4x3Icon, originalIcon, square1x1Icon;
    private View indicatorFree;
    private View indicator16x9;
    private View indicator4x3;
    private View indicatorOriginal;
    private View indicator1x1;
    TextView ratio16x9Text;
    TextView ratio4x3Text;
    LinearLayout bottomNav, croppingTypeLayout;
    ImageView croppingTypeIcon;
    TextView croppingTypeText;
    ImageView doneButton;
    /**
     * Configured in initViews before loadImage, because the Glide callback puts the bitmap into it
     * and saveCroppedImage reads the crop back from it.
     */
    private CropImageView cropImageView;
    /**
     * Set from the intent; loadImage strips the file scheme in place before building the File.
     */
    private String imagePath;
    String logTag = getClass().getSimpleName();


    /*
     * save cropped image
     * */
    private void saveCroppedImage() {
        try {
            // Crops and writes off the main thread. onPreExecute shows progress and clears
            // croppedPath, and doInBackground fills it in. onPostExecute then runs on the main
            // thread, hides progress and returns the result, so the activity closes whether or not
            // saving worked.
            new AsyncTask<Void, Void, String>() {
                String croppedPath = null;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    showProgress(true);
                    croppedPath = null;
                }

                @Override
                protected String doInBackground(Void... v) {
                    try {
                        Bitmap croppedImage = cropImageView.getCroppedBitmap();
                        // The third argument is the size of the inherited savedPaths list as text,
                        // for example "2" when it holds two entries.
                        croppedPath = Utils.SaveFinalEffectImage(getActivityContext(), croppedImage, String.valueOf(savedPaths.size()));

                    } catch (Exception e) {
                        // A failure leaves croppedPath null, and that null is what gets returned.
                        Debug.printStackTrace(getActivityContext(), "cropped_", e);
                    }

                    return croppedPath;
                }

                @Override
                protected void onPostExecute(String path) {
                    super.onPostExecute(path);
                    showProgress(false);
                    // The caller always gets RESULT_OK; a null "cropp_path" means cropping or
                    // saving threw, while the back button sends "finish" instead.
                    Intent intent = new Intent();
                    intent.putExtra("cropp_path", path);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }.execute();

        } catch (Exception e) {
            Debug.printStackTrace(getActivityContext(), "cropped_", e);
        }
    }

    /*func to load image */
    private void loadImage() {
        Debug.e(logTag, "file_path:" + imagePath);
        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.replace("file://", "");
        }
        try {
            // Glide decodes asynchronously and delivers the bitmap later in onResourceReady, so no
            // code after this call can assume an image is shown.
            Glide.with(this)
                    .asBitmap()
                    .load(new File(imagePath))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Clears the progress that onCreate showed and tells the user the
                            // image could not be loaded.
                            showProgress(false);
                            sharedState.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> b) {

                            // The progress shown in onCreate is cleared here, in onLoadFailed or in
                            // the catch below.
                            cropImageView.setImageBitmap(bitmap);
                            showProgress(false);
                        }
                    });
        } catch (Exception e) {
            // A failure thrown while starting the load is handled the same way as onLoadFailed.
            Debug.printStackTrace(getActivityContext(), logTag, e);
            showProgress(false);
            sharedState.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
        }
    }

    /*read extras from intents */
    private void readImagePathExtra() {
        Bundle extras = getIntent().getExtras();
        // The path stays null when the extras or the key are absent; the check below covers both
        // that case and an empty string.
        if (extras != null && extras.containsKey("image_path")) {
            imagePath = extras.getString("image_path");
            Debug.e(logTag, "image_path:" + imagePath);

        }
        // finish() does not stop this method or onCreate; onCreate returns early only when
        // imagePath is null.
        if (imagePath == null || imagePath.length() == 0) {
            Debug.e(logTag, "finish!!!");
            finish();
        }
    }

    /**
     * initViews
     */
    private void initViews() {


        // Every tappable view shares clickListener, which tells the views apart by identity.
        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(clickListener);
        croppingTypeText = findViewById(R.id.cropping_type);
        croppingTypeText.setOnClickListener(clickListener);

        bottomNav = findViewById(R.id.bottom_nav);
        croppingTypeIcon = findViewById(R.id.img_cropping_type);
        croppingTypeLayout = findViewById(R.id.ll_cropping_type);

        freeCropLayout = findViewById(R.id.ll_CropFree);
        square1x1Layout = findViewById(R.id.ll_Crop1_1);
        ratio4x3Layout = findViewById(R.id.ll_Crop4_3);
        originalLayout = findViewById(R.id.ll_Original);
        ratio16x9Layout = findViewById(R.id.ll_Crop16_9);


        freeCropIcon = findViewById(R.id.img_CropFree);
        square1x1Icon = findViewById(R.id.img_Crop1_1);
        ratio4x3Icon = findViewById(R.id.img_Crop4_3);
        originalIcon = findViewById(R.id.img_Original);
        ratio16x9Icon = findViewById(R.id.img_Crop16_9);

        indicatorOriginal = (View) findViewById(R.id.indicator_img_Original);
        indicatorFree = (View) findViewById(R.id.indicator_img_CropFree);
        indicator1x1 = (View) findViewById(R.id.indicator_img_Crop1_1);
        indicator4x3 = (View) findViewById(R.id.indicator_img_Crop4_3);
        indicator16x9 = (View) findViewById(R.id.indicator_img_Crop16_9);

        ratio4x3Text = findViewById(R.id.txt_Crop4_3);
        ratio16x9Text = findViewById(R.id.txt_Crop16_9);

        cropImageView =  findViewById(R.id.cropimageview);

        // Handles always show, while guide lines appear only during touch; FIT_IMAGE matches the
        // Original option, whose indicator is made visible at the end of this method.
        cropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ON_TOUCH);
        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

        int colorFrame = ContextCompat.getColor(getActivityContext(), R.color.frame);
        int colorHandle = ContextCompat.getColor(getActivityContext(), R.color.handle);
        int colorGuide = ContextCompat.getColor(getActivityContext(), R.color.guide);
        cropImageView.setFrameColor(colorFrame);
        cropImageView.setHandleColor(colorHandle);
        cropImageView.setGuideColor(colorGuide);

        freeCropLayout.setOnClickListener(clickListener);
        square1x1Layout.setOnClickListener(clickListener);
        ratio4x3Layout.setOnClickListener(clickListener);
        originalLayout.setOnClickListener(clickListener);
        ratio16x9Layout.setOnClickListener(clickListener);

        // Called after the crop view is fully configured, so the loaded bitmap lands in a view
        // with its mode and colours already set.
        loadImage();

        indicatorOriginal.setVisibility(View.VISIBLE);


    }

    /**
     * Every option click calls this first and then shows its own indicator, so exactly one
     * indicator stays visible.
     */
    public void hideIndicators() {
        indicatorOriginal.setVisibility(View.INVISIBLE);
        indicatorFree.setVisibility(View.INVISIBLE);
        indicator1x1.setVisibility(View.INVISIBLE);
        indicator4x3.setVisibility(View.INVISIBLE);
        indicator16x9.setVisibility(View.INVISIBLE);
    }


    /**
     * Each branch calls incrementAndMaybeShowAd and rotateAd before its own work, and crop mode
     * changes are wrapped so a failure is only logged.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == doneButton) {
                incrementAndMaybeShowAd();
                rotateAd();
                saveCroppedImage();
            } else if (view == originalLayout) {
                incrementAndMaybeShowAd();
                rotateAd();
                hideIndicators();
                indicatorOriginal.setVisibility(View.VISIBLE);
                try {
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == freeCropLayout) {
                incrementAndMaybeShowAd();
                rotateAd();
                hideIndicators();
                indicatorFree.setVisibility(View.VISIBLE);
                try {
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == square1x1Layout) {
                incrementAndMaybeShowAd();
                rotateAd();
                hideIndicators();
                indicator1x1.setVisibility(View.VISIBLE);
                try {

                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == ratio4x3Layout) {
                incrementAndMaybeShowAd();
                rotateAd();
                hideIndicators();
                indicator4x3.setVisibility(View.VISIBLE);
                try {
                    // each tap toggles between 4:3 and 3:4
                    if (isPortrait34) {
                        // Starting from the initial true, the first tap selects 4:3 and stores
                        // false, the second selects 3:4 and stores true, and the third selects 4:3
                        // again.
                        isPortrait34 = false;
                        ratio4x3Icon.setImageResource(R.drawable.img_crop_4x3);
                        ratio4x3Text.setText("4 : 3");
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    } else {
                        isPortrait34 = true;
                        ratio4x3Icon.setImageResource(R.drawable.img_crop_3x4);
                        ratio4x3Text.setText("3 : 4");
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            } else if (view == ratio16x9Layout) {
                incrementAndMaybeShowAd();
                rotateAd();
                hideIndicators();
                indicator16x9.setVisibility(View.VISIBLE);
                try {
                    // each tap toggles between 16:9 and 9:16
                    if (isPortrait916) {
                        // Flips the same way as the 4:3 option: starting from true, taps alternate
                        // 16:9, 9:16, 16:9.
                        isPortrait916 = false;
                        ratio16x9Icon.setImageResource(R.drawable.img_crop_16x9);
                        ratio16x9Text.setText("16 : 9");
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    } else {
                        isPortrait916 = true;
                        ratio16x9Icon.setImageResource(R.drawable.img_crop_9x16);
                        ratio16x9Text.setText("9 : 16");
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        try {
            // Banner teardown failures are only logged, so super.onDestroy still runs.
            hideBannerAd(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that returns to this activity clears the progress indicator.
        showProgress(false);
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, but with "finish" in place of a path, so the caller tells
        // it apart from a crop by the value.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("cropp_path", "finish");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        // Called right after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);
        // Progress stays up until loadImage's success or failure path, or onActivityResult, clears
        // it.
        showProgress(true);
        initImageLoader();
        readImagePathExtra();
        // Setup stops when no path arrived; readImagePathExtra has already called finish in that
        // case.
        if (imagePath == null) {
            return;
        }
        initViews();

        // The banner is set up only while a connection is present.
        if (Utils.isInternetConnected(getActivityContext())) {
            this.setupBannerAd(R.id.adLayout);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        Debug.e(logTag, "onResume");
    }
}
