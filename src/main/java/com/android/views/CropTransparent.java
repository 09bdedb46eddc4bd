/*
 * Scans every pixel's alpha once to find the bounding box of visible content and returns that
 * region as a new bitmap.
 */
package com.android.views;

import android.graphics.Bitmap;

/**
 * Trims the fully transparent border of a bitmap.
 */
public class CropTransparent {

    /**
     * @return the smallest part of the bitmap holding every pixel that is not fully transparent, or
     * null when there is none
     */
    public static Bitmap crop(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Reads all pixels into one int array of width times height, in ARGB order.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bounds start inverted, so the first visible pixel sets all four, and right < 0 means
        // none was found.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The top byte of an ARGB int is alpha; the unsigned shift keeps it between 0 and
                // 255.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        // Bounds are inclusive, hence the +1; visible pixels at x 3..7 and y 2..4 give a 5x3
        // bitmap starting at (3, 2).
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
