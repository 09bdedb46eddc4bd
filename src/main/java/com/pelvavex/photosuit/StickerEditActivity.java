/*
 * Activity that loads the sticker image named by the intent's "sticker_path" extra and lets the
 * user recolour it with ten preset swatches or a clear default. A seek bar fades it, and OK
 * returns the cropped result as a PNG path. The Glide callback fills sourceBitmap, tintedBitmap
 * and outputBitmap and writes the untouched image once, so stickerFile exists early. Swatch taps
 * re-tint from sourceBitmap and rebuild outputBitmap, and seek bar moves rebuild outputBitmap from
 * tintedBitmap. On OK, editedFlag decides which bitmap is cropped and saved.
 */
package com.pelvavex.photosuit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.android.utils.Debug;
import com.android.utils.Utils;
import com.android.views.CropTransparent;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StickerEditActivity extends AdBaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    File externalDir;

    LinearLayout colorRow1, colorRow2;
    Button okButton;
    ImageView stickerImage, defaultImage;
    ImageView markC1, markC2, markC3, markC4, markC5, markC6, markC7, markC8, markC9, markC10Image;
    SeekBar alphaSeekBar;
    ImageView colorSwatch1, colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5, colorSwatch6, colorSwatch7, colorSwatch8, colorSwatch9, colorSwatch10;
    private int selectedIndex = -1;
    String defaultColor, color1Hex, color2Hex, color3Hex, color4Hex, color5Hex, color6Hex, color7Hex, color8Hex, color9Hex, color10Hex;
    /**
     * tintedBitmap holds the current colour at full opacity, sourceBitmap the image as loaded, and
     * outputBitmap the tint after the seek bar's alpha has been applied.
     */
    Bitmap tintedBitmap, sourceBitmap, outputBitmap;

    File stickerFile;
    /**
     * loadedFlag and editedFlag are "0"/"1" strings: loadedFlag stops repeat load callbacks from
     * re-saving, and editedFlag records that the seek bar has produced outputBitmap.
     */
    String stickerPath, loadedFlag, editedFlag;


    /**
     * Returns a new ARGB_8888 bitmap and leaves input untouched; with an opaque colour every
     * visible pixel takes that colour but keeps its own alpha, giving a solid silhouette.
     */
    public static Bitmap tintBitmap(Bitmap input, int color) {
        Paint paint = new Paint();
        Bitmap first = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(first);
        paint.setColorFilter(new PorterDuffColorFilter(color,
                PorterDuff.Mode.OVERLAY));
        canvas1.drawBitmap(input, 0, 0, paint);
        Bitmap result = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(result);
        // SRC_ATOP keeps the pixel's alpha and mixes colour as filter*pixelAlpha +
        // (1-filterAlpha)*pixel; for "#00000000" the filter alpha is 0, so pixels pass unchanged,
        // and for "#2C4A49" a half-transparent red pixel becomes #2C4A49 at the same half alpha.
        paint.setColorFilter(new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_ATOP));
        canvas2.drawBitmap(input, 0, 0, paint);
        return result;
    }

    /**
     * Returns null only when the ".TEMP" cache folder is missing and cannot be created; otherwise
     * it always gives the same img.png path, so each save overwrites the last one.
     */
    private File getTempImageFile() {
        File cacheDir = new File(getApplicationContext().getCacheDir() + "/.TEMP");

        // Create the directory if it doesn't exist
        if (!cacheDir.exists()) {
            boolean dirCreated = cacheDir.mkdirs();
            if (!dirCreated) {
                return null;
            }
        }

        return new File(cacheDir.getPath() + File.separator + "img.png");
    }


    /**
     * Writes the bitmap as PNG to the temp file and stores that file in stickerFile, which the OK
     * handler later returns; on failure it only logs, and stickerFile stays null if the folder
     * could not be made.
     */
    private void saveBitmap(Bitmap finalBitmap) {
        stickerFile = getTempImageFile();
        if (stickerFile == null) {
            Log.d(tag, "Error creating media file, check storage permissions: ");
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(stickerFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d(tag, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(tag, "Error accessing file: " + e.getMessage());
        }
    }


    /**
     * Called before a swatch's own mark is shown, so at most one selection mark is visible at a
     * time.
     */
    public void hideSelectionMarks() {

        markC1.setVisibility(View.GONE);
        markC2.setVisibility(View.GONE);
        markC3.setVisibility(View.GONE);
        markC4.setVisibility(View.GONE);
        markC5.setVisibility(View.GONE);
        markC6.setVisibility(View.GONE);
        markC7.setVisibility(View.GONE);
        markC8.setVisibility(View.GONE);
        markC9.setVisibility(View.GONE);
        markC10Image.setVisibility(View.GONE);
    }

    /**
     * Builds a new bitmap rather than changing originalImage: the paint alpha scales each pixel's
     * alpha by alpha/255, so with alpha 128 an opaque pixel ends at about 128 and a pixel at 100
     * at about 50.
     */
    public Bitmap withAlpha(Bitmap originalImage, int alpha) {
        Bitmap transparentBitmap = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transparentBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(originalImage, 0, 0, paint);
        return transparentBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Orientation is a stored preference: 1 means landscape with a full-screen, title-less
        // window, any other value means portrait.
        if (Utils.getPref(getActivityContext(), "ORIENTATION", 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // requestWindowFeature must run before setContentView below, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_sticker_edit);
        loadedFlag = "0";
        editedFlag = "0";

        externalDir = Environment.getExternalStorageDirectory();

        // The default colour has alpha 00, so tinting with it leaves the image as it is; the
        // six-digit swatch colours parse as fully opaque.
        defaultColor = "#00000000";
        color1Hex = "#2C4A49";
        color2Hex = "#4B2A2E";
        color3Hex = "#4B2A41";
        color4Hex = "#402B4A";
        color5Hex = "#2B2B4B";
        color6Hex = "#000000";
        color7Hex = "#2B3B4A";
        color8Hex = "#2C444A";
        color9Hex = "#2B4A42";
        color10Hex = "#493C2A";
        colorRow1 = findViewById(R.id.ll_color_row_1);
        colorRow2 = findViewById(R.id.ll_color_row_2);
        okButton = findViewById(R.id.btn_ok);
        stickerImage = findViewById(R.id.img_stiker);
        defaultImage = findViewById(R.id.img_default);
        alphaSeekBar = findViewById(R.id.seekbar_color);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        colorSwatch1 = findViewById(R.id.c1);
        colorSwatch2 = findViewById(R.id.c2);
        colorSwatch3 = findViewById(R.id.c3);
        colorSwatch4 = findViewById(R.id.c4);
        colorSwatch5 = findViewById(R.id.c5);
        colorSwatch6 = findViewById(R.id.c6);
        colorSwatch7 = findViewById(R.id.c7);
        colorSwatch8 = findViewById(R.id.c8);
        colorSwatch9 = findViewById(R.id.c9);
        colorSwatch10 = findViewById(R.id.c10);

        markC1 = findViewById(R.id.c1_r);
        markC2 = findViewById(R.id.c2_r);
        markC3 = findViewById(R.id.c3_r);
        markC4 = findViewById(R.id.c4_r);
        markC5 = findViewById(R.id.c5_r);
        markC6 = findViewById(R.id.c6_r);
        markC7 = findViewById(R.id.c7_r);
        markC8 = findViewById(R.id.c8_r);
        markC9 = findViewById(R.id.c9_r);
        markC10Image = findViewById(R.id.c10_r);
        hideSelectionMarks();

        GradientDrawable grad = new GradientDrawable();
        grad.setColor(Color.parseColor("#424242"));
        grad.setCornerRadius(5);

        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(Color.parseColor(color1Hex));
        drawable1.setCornerRadius(5); // Set corner radius
        colorSwatch1.setImageDrawable(drawable1);

        // Repeat the same for each swatch (c2 to c10) with their respective colors

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(Color.parseColor(color2Hex));
        drawable2.setCornerRadius(5);
        colorSwatch2.setImageDrawable(drawable2);

        GradientDrawable drawable3 = new GradientDrawable();
        drawable3.setColor(Color.parseColor(color3Hex));
        drawable3.setCornerRadius(5);
        colorSwatch3.setImageDrawable(drawable3);

        GradientDrawable drawable4 = new GradientDrawable();
        drawable4.setColor(Color.parseColor(color4Hex));
        drawable4.setCornerRadius(5);
        colorSwatch4.setImageDrawable(drawable4);

        GradientDrawable drawable5 = new GradientDrawable();
        drawable5.setColor(Color.parseColor(color5Hex));
        drawable5.setCornerRadius(5);
        colorSwatch5.setImageDrawable(drawable5);

        GradientDrawable drawable6 = new GradientDrawable();
        drawable6.setColor(Color.parseColor(color6Hex));
        drawable6.setCornerRadius(5);
        colorSwatch6.setImageDrawable(drawable6);

        GradientDrawable drawable7 = new GradientDrawable();
        drawable7.setColor(Color.parseColor(color7Hex));
        drawable7.setCornerRadius(5);
        colorSwatch7.setImageDrawable(drawable7);

        GradientDrawable drawable8 = new GradientDrawable();
        drawable8.setColor(Color.parseColor(color8Hex));
        drawable8.setCornerRadius(5);
        colorSwatch8.setImageDrawable(drawable8);
        GradientDrawable drawable9 = new GradientDrawable();
        drawable9.setColor(Color.parseColor(color9Hex));
        drawable9.setCornerRadius(5);
        colorSwatch9.setImageDrawable(drawable9);
        GradientDrawable drawable10 = new GradientDrawable();
        drawable10.setColor(Color.parseColor(color10Hex));
        drawable10.setCornerRadius(5);
        colorSwatch10.setImageDrawable(drawable10);
        defaultImage.setOnClickListener(this);
        colorSwatch1.setOnClickListener(this);
        colorSwatch2.setOnClickListener(this);
        colorSwatch3.setOnClickListener(this);
        colorSwatch4.setOnClickListener(this);
        colorSwatch5.setOnClickListener(this);
        colorSwatch6.setOnClickListener(this);
        colorSwatch7.setOnClickListener(this);
        colorSwatch8.setOnClickListener(this);
        colorSwatch9.setOnClickListener(this);
        colorSwatch10.setOnClickListener(this);
        okButton.setOnClickListener(this);


        stickerPath = getIntent().getStringExtra("sticker_path");
        if (stickerPath.startsWith("file://")) {
            stickerPath = stickerPath.replace("file://", "");
        }
        // skipMemoryCache(true) makes Glide decode a fresh bitmap rather than reuse one held in
        // memory, while DATA still caches the source bytes on disk.
        Glide.with(this)
                .asBitmap()
                .load(new File(stickerPath))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        sourceBitmap = bitmap;
                        // Tinting with the clear default yields an unchanged copy, so the first
                        // thing shown is the sticker as loaded.
                        tintedBitmap = tintBitmap(bitmap, Color.parseColor(defaultColor));
                        stickerImage.setImageBitmap(tintedBitmap); // Display the result
                        // Until a swatch or the seek bar changes it, outputBitmap is the loaded
                        // image itself.
                        outputBitmap = sourceBitmap;
                        // Only the first delivery saves, so stickerFile points at a real file
                        // before OK can be pressed.
                        if (loadedFlag.equals("0")) {
                            loadedFlag = "1";
                            saveBitmap(sourceBitmap);
                        }
                    }
                });
        // Both swatch rows show unless the preference has been set to false.
        if (Utils.getPref(getActivityContext(), "STICKER_EDIT_COLOR_SHOW", Boolean.TRUE)) {
            colorRow1.setVisibility(View.VISIBLE);
            colorRow2.setVisibility(View.VISIBLE);
        } else {
            colorRow1.setVisibility(View.GONE);
            colorRow2.setVisibility(View.GONE);
        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int tansparency, boolean b) {
        // Moves before the sticker has loaded are ignored, since there is nothing to fade.
        if (tintedBitmap == null) {
            return;
        }
        // Set on every change, user or programmatic, so OK then saves outputBitmap instead of
        // tintedBitmap.
        editedFlag = "1";
        int alfa = tansparency;
        // Progress is used directly as the paint alpha: 0 makes the sticker invisible and 255
        // leaves the tint as it is.
        outputBitmap = withAlpha(tintedBitmap, alfa);

        stickerImage.setImageBitmap(withAlpha(tintedBitmap, alfa));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        try {
            // The common counter is reset to 0 and incremented on every click, before the ad calls
            // run.
            Utils.setPref(getActivityContext(), "Common_Counter", 0);
            Utils.incrementCommonCounter(getActivityContext());
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        incrementAndMaybeShowAd();
        rotateAd();
        // Swatch taps need sourceBitmap to tint from, but OK is let through so the result path can
        // still be sent.
        if (v.getId() != R.id.btn_ok && sourceBitmap == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_ok:
                try {
                    // If no save has set stickerFile, this line throws and the catch below logs
                    // it, leaving the activity open with no result.
                    Debug.e(tag, "" + stickerFile.getAbsolutePath());
                    // Without seek bar input, tintedBitmap carries the last chosen colour;
                    // otherwise outputBitmap carries colour plus alpha, and either way transparent
                    // margins are cropped before saving.
                    if (editedFlag.equals("0")) {
                        tintedBitmap = CropTransparent.crop(tintedBitmap);
                        saveBitmap(tintedBitmap);
                    } else {
                        outputBitmap = CropTransparent.crop(outputBitmap);
                        saveBitmap(outputBitmap);
                    }
                    Intent intnt = new Intent();
                    intnt.setAction("ACTION_DASHEcho Mirror Magic");
                    Bundle bundle1 = new Bundle();
                    // The caller reads the saved PNG's absolute path from the "sticker_path" extra
                    // of the RESULT_OK intent.
                    bundle1.putString("sticker_path", stickerFile.getAbsolutePath());
                    intnt.putExtras(bundle1);
                    setResult(RESULT_OK, intnt);
                    Log.d(tag, "onClick:resultSent ");
                    finish();
                } catch (Exception exception) {
                    Debug.PrintException(exception);
                }
                break;
            case R.id.img_default:
                // Swatch cases tint from sourceBitmap, not from the current tint, so colours
                // replace each other rather than stacking. Taps before the load finishes return
                // above.
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(defaultColor));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();

                // Each new colour resets the fade to fully opaque.
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c1:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color1Hex));
                stickerImage.setImageBitmap(tintedBitmap);

                hideSelectionMarks();
                markC1.setVisibility(View.VISIBLE);

                alphaSeekBar.setProgress(255);
                break;
            case R.id.c2:

                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color2Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC2.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c3:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color3Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC3.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c4:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color4Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC4.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c5:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color5Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC5.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c6:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color6Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC6.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c7:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color7Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC7.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c8:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color8Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC8.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c9:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color9Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC9.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
            case R.id.c10:
                tintedBitmap = tintBitmap(sourceBitmap, Color.parseColor(color10Hex));
                stickerImage.setImageBitmap(tintedBitmap);
                hideSelectionMarks();
                markC10Image.setVisibility(View.VISIBLE);
                alphaSeekBar.setProgress(255);
                break;
        }
        // Keeps outputBitmap in step with the new tint: after a swatch tap progress is 255, so
        // outputBitmap equals the fresh colour and a later OK with editedFlag "1" still saves that
        // colour rather than an older faded one.
        if (v.getId() != R.id.btn_ok) {
            outputBitmap = withAlpha(tintedBitmap, alphaSeekBar.getProgress());
        }
    }
}
