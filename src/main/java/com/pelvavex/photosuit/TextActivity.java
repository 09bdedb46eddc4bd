/*
 * Composes a text sticker. Three horizontal lists pick a font asset, a fill colour and a shadow
 * colour, and each pick updates shared style fields that are previewed on the input box. On Done,
 * the trimmed input is drawn line by line onto an ARGB bitmap using those same fields, cropped,
 * written to a file and returned after an interstitial step. Because preview and render read the
 * same fields, the sticker matches the previewed style in everything but size.
 */
package com.pelvavex.photosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.hlistview.widget.AdapterView;
import com.android.hlistview.widget.HListView;
import com.android.utils.Utils;
import com.android.views.CropTransparent;
import com.pelvavex.Object.ColorModel;
import com.pelvavex.Object.FontModel;
import com.pelvavex.Object.ShadowColorModel;
import com.pelvavex.adapter.ColorAdapter;
import com.pelvavex.adapter.FontAdapter;
import com.pelvavex.adapter.ShadowColorAdapter;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

/**
 * Text sticker maker: the typed text in the chosen font, colour and shadow colour is drawn to a PNG
 * trimmed to the text, and its path is returned as "text_path". An optional "image_path" is shown
 * behind the text.
 */
public class TextActivity extends AdBaseActivity {

    /**
     * Asset paths; entry 0 is loaded as the default in onCreate.
     */
    private static final String[] FONTS = {"fonts/Roboto-Regular.ttf", "fonts/Roboto-Medium.ttf", "fonts/Effortless Tattoo.otf"};
    /**
     * Used by both the fill list and the shadow list. White is the default fill and black the
     * default shadow.
     */
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#FF9800"};
    /**
     * The render size is in pixels. The shadow values are applied the same way to the preview and
     * to the rendered bitmap.
     */
    private static final float TEXT_SIZE = 120f, SHADOW_RADIUS = 6f, SHADOW_OFFSET = 4f;

    private EditText textInput;
    private HListView fontList, colorList, shadowList;
    private FontAdapter fontAdapter;
    private ColorAdapter colorAdapter;
    private ShadowColorAdapter shadowColorAdapter;
    private ArrayList<FontModel> fontModels = new ArrayList<>();
    private ArrayList<ColorModel> colorModels = new ArrayList<>();
    private ArrayList<ShadowColorModel> shadowColorModels = new ArrayList<>();
    /**
     * The system default applies only until onCreate loads FONTS[0].
     */
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * These indices must agree with the initial selections set in onCreate: 0 for the fill and 1
     * for the shadow.
     */
    private int textColor = Color.parseColor(COLORS[0]), shadowColor = Color.parseColor(COLORS[1]);

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each branch clears only its own list's flags, marks the tapped row, re-adds the
            // models to refresh the adapter and parses the new style value. A colour pick
            // therefore keeps the font selection.
            if (parent == fontList) {
                for (FontModel model : fontModels) {
                    model.isSelected = false;
                }
                fontModels.get(position).isSelected = true;
                fontAdapter.addAll(fontModels);
                // The typeface is recreated from the asset on every tap.
                typeface = Typeface.createFromAsset(getAssets(), fontModels.get(position).font);
            } else if (parent == colorList) {
                for (ColorModel model : colorModels) {
                    model.isSelected = false;
                }
                colorModels.get(position).isSelected = true;
                colorAdapter.addAll(colorModels);
                // The strings come from COLORS in #RRGGBB form, which parseColor accepts.
                textColor = Color.parseColor(colorModels.get(position).color);
            } else if (parent == shadowList) {
                for (ShadowColorModel model : shadowColorModels) {
                    model.isSelected = false;
                }
                shadowColorModels.get(position).isSelected = true;
                shadowColorAdapter.addAll(shadowColorModels);
                shadowColor = Color.parseColor(shadowColorModels.get(position).shadowColor);
            }
            // Runs after every branch, so the preview always reflects the current fields.
            showTextStyle();
        }
    };

    /**
     * Repeats the paint setup used in renderText, so the input box previews the font, colour and
     * shadow of the result.
     */
    private void showTextStyle() {
        textInput.setTypeface(typeface);
        textInput.setTextColor(textColor);
        textInput.setShadowLayer(SHADOW_RADIUS, SHADOW_OFFSET, SHADOW_OFFSET, shadowColor);
    }

    /**
     * Draws each line of the text with the chosen style, then trims the transparent border.
     */
    private Bitmap renderText(String text) {
        // The paint is fully configured before measuring, because font and size decide the canvas
        // width.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(textColor);
        paint.setShadowLayer(SHADOW_RADIUS, SHADOW_OFFSET, SHADOW_OFFSET, shadowColor);
        // Each newline starts a new drawn line, and a blank line in the middle still takes one
        // line of height.
        String[] lines = text.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // a margin of half the text size leaves room for overhanging glyphs and the shadow
        int margin = (int) (TEXT_SIZE / 2);
        // Example: two lines with the widest measuring 500.4 px, font spacing 140 and a margin of
        // 60. The bitmap is 500 + 120 = 620 wide and 280 + 120 = 400 high, since the int casts
        // truncate.
        Bitmap bitmap = Bitmap.createBitmap((int) width + 2 * margin, (int) (paint.getFontSpacing() * lines.length) + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ascent is negative, so subtracting it places the first baseline one ascent below the top
        // margin; for example, margin 60 and ascent -111 give y = 171.
        float y = margin - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += paint.getFontSpacing();
        }
        // Cropping removes the unused margin, so the saved size follows the drawn pixels and the
        // shadow. onClickDone treats a null return as empty text.
        return CropTransparent.crop(bitmap);
    }

    public void onClickDone(View view) {
        // Trimming keeps leading and trailing spaces and blank lines from widening or heightening
        // the sticker.
        Bitmap bitmap = renderText(textInput.getText().toString().trim());
        if (bitmap == null) {
            Toast.makeText(getActivityContext(), R.string.text_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent intent = new Intent();
        // The file is written before the ad step, so the path in the intent already exists
        // whatever the ad does. A millisecond timestamp forms part of the name.
        intent.putExtra("text_path", Utils.SaveFinalEffectImage(getActivityContext(), bitmap, "text_" + System.currentTimeMillis()));
        // The result is set and the screen closed only in onFinished, so the caller receives
        // RESULT_OK after the interstitial flow ends.
        processDirectAd(getActivityContext(), new InterstitialCallback() {
            @Override
            public void onFinished() {
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back counts toward the ad cadence and finishes without setting a result, so the caller
        // sees RESULT_CANCELED.
        incrementAndMaybeShowAd();
        rotateAd();
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = (EditText) findViewById(R.id.edt_text);
        fontList = (HListView) findViewById(R.id.font_list);
        colorList = (HListView) findViewById(R.id.color_list);
        shadowList = (HListView) findViewById(R.id.shadow_list);

        // The background image is optional and only displayed; renderText never draws it into the
        // sticker.
        String imagePath = getIntent().getStringExtra("image_path");
        if (imagePath != null) {
            initImageLoader();
            // The prefix turns the bare file path from the extra into a URI string for the loader.
            imageLoader.displayImage("file://" + imagePath, (ImageView) findViewById(R.id.img_background));
        }

        for (int i = 0; i < FONTS.length; i++) {
            fontModels.add(new FontModel(FONTS[i], i == 0));
        }
        // The shadow list reuses COLORS but starts on index 1.
        for (int i = 0; i < COLORS.length; i++) {
            colorModels.add(new ColorModel(COLORS[i], i == 0));
            shadowColorModels.add(new ShadowColorModel(COLORS[i], i == 1));
        }
        fontAdapter = new FontAdapter(getActivityContext());
        fontAdapter.addAll(fontModels);
        fontList.setAdapter(fontAdapter);
        colorAdapter = new ColorAdapter(getActivityContext());
        colorAdapter.addAll(colorModels);
        colorList.setAdapter(colorAdapter);
        shadowColorAdapter = new ShadowColorAdapter(getActivityContext());
        shadowColorAdapter.addAll(shadowColorModels);
        shadowList.setAdapter(shadowColorAdapter);
        fontList.setOnItemClickListener(itemClickListener);
        colorList.setOnItemClickListener(itemClickListener);
        shadowList.setOnItemClickListener(itemClickListener);
        // getAssets is available here, unlike during field initialisation. showTextStyle then
        // applies the defaults to the input box.
        typeface = Typeface.createFromAsset(getAssets(), FONTS[0]);
        showTextStyle();

        if (Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(R.id.adLayout);
        }
    }
}
