/*
 * One Robolectric test of the text screen: it types "Hi", picks a swatch, presses done and checks
 * the result. The activity must finish with RESULT_OK and a text_path extra naming a PNG, and the
 * test then scans every pixel of the decoded image. Fully opaque pixels must all be the swatch
 * colour, there must be more than 100 of them, and column 0 must hold some alpha, which shows the
 * image was cut to its content.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.utils.Constant;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    @Test
    public void hiInAChosenColourReturnsATrimmedPngOfThatColour() throws Exception {
        // the home screen sets the work folder before any editor opens
        Constant.RootDirPath = RuntimeEnvironment.getApplication().getExternalCacheDir().getAbsolutePath() + "/";
        // setup() runs the activity up to visible before the field and the swatch are used.
        TextActivity activity = Robolectric.buildActivity(TextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TextActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.edt_text)).setText("Hi");
        // the third swatch of the colour list: red
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.color_list)).getChildAt(0)).getChildAt(2).performClick();
        activity.findViewById(R.id.txt_done).performClick();
        // Idles so that anything done posts to the main looper runs before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        byte[] png = Files.readAllBytes(Paths.get(shadow.getResultIntent().getStringExtra("text_path")));
        Bitmap text = BitmapFactory.decodeByteArray(png, 0, png.length);
        int opaque = 0, leftEdge = 0;
        for (int y = 0; y < text.getHeight(); y++) {
            for (int x = 0; x < text.getWidth(); x++) {
                int pixel = text.getPixel(x, y);
                // Partly transparent pixels, such as antialiased edges and the shadow, carry
                // blended colours and are skipped.
                if (Color.alpha(pixel) == 255) {
                    assertEquals(0xFFF44336, pixel);
                    opaque++;
                }
            }
            // Runs once per row after the inner loop, summing the alpha of column 0 over all rows.
            leftEdge += Color.alpha(text.getPixel(0, y));
        }
        // More than 100, so an empty or nearly empty image fails.
        assertTrue(opaque > 100);
        // trimmed: the text (and its shadow) reaches the left edge
        assertTrue(leftEdge > 0);
    }
}
