/*
 * Checks that cutting a uniformly red 400x400 photo with a smaller all-black 200x200 mask at 100,
 * 100 gives a 100-pixel-wide result whose pixel at 99, 99 is still red.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives the bitmaps real pixel storage, so eraseColor and getPixel work on
 * actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessTest {

    @Test
    public void aMaskSmallerThanThePhotoIsCutAtItsOwnCentre() {
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        Bitmap cut = ImageProcess.cropMaskingImage(photo, mask, 100, 100);
        assertEquals(100, cut.getWidth());
        assertEquals(Color.RED, cut.getPixel(99, 99));
    }
}
