/*
 * Passes a solid red 200x300 bitmap through EchoEffect1 with arguments 0 and 50, then checks the
 * drawn pixels. It expects a 1000x900 result with the opaque original, two half-transparent copies
 * beside it, and transparency elsewhere.
 */
package com.pelvavex.Object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EchoEffectsClassTest {

    @Test
    public void echoEffectPutsFadedCopiesBesideTheOpaqueOriginal() {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);

        Bitmap echo = new EchoEffectsClass().EchoEffect1(photo, 0, 50);

        assertEquals(1000, echo.getWidth());
        assertEquals(900, echo.getHeight());
        // the original at (140, 52), the two 134x200 copies at 50 % alpha at (0, 105) and (346, 105)
        assertEquals(Color.RED, echo.getPixel(240, 200));
        for (int x : new int[]{20, 450}) {
            int copy = echo.getPixel(x, 200);
            // Half of 255 is 127.5, so blending gives 127 or 128. A tolerance of 2 allows for
            // rounding.
            assertTrue("alpha " + Color.alpha(copy), Math.abs(Color.alpha(copy) - 127) <= 2);
            // The copies keep the red colour; only their alpha is reduced.
            assertTrue(Color.red(copy) > 240 && Color.green(copy) < 10);
        }
        // Both points lie outside all three images, so nothing was drawn there.
        assertEquals(0, Color.alpha(echo.getPixel(20, 50)));
        assertEquals(0, Color.alpha(echo.getPixel(600, 200)));
    }
}
