/*
 * Builds ColorMatrixColorFilter instances: each public method maps a slider value to a 4x5 colour
 * matrix, either through the shared linear helper or through ColorMatrix. No state is kept, and
 * every call returns a new filter.
 */
package com.pelvavex.photosuit.colorfilter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters for the adjustment sliders. Brightness, contrast, saturation, exposure and hue
 * take -100..100 with 0 neutral; temperature takes 0..510 with 255 neutral.
 */
public class ColorFilterFactory {

    /**
     * Each colour channel multiplied by scale, then offset added (channels run 0..255).
     */
    private static ColorFilter linear(float scale, float offset) {
        // Rows are R, G, B, A. The fifth column is added after scaling, and alpha passes through
        // unchanged.
        return new ColorMatrixColorFilter(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Adds up to half the channel range: -100 darkens by 127.5, 100 lightens by 127.5. */
    public static ColorFilter brightnessFilter(int value) {
        // Example: 40 gives an offset of 40 * 255 / 200 = 51.
        return linear(1f, value * 255f / 200f);
    }

    /** Spreads the channels around mid grey: -100 gives flat grey, 100 doubles the contrast. */
    public static ColorFilter contrastFilter(int value) {
        // 128 stays fixed, because 128 * scale + 128 * (1 - scale) = 128. At 50 the scale is 1.5
        // and the offset -64, so a channel of 200 becomes 300 - 64 = 236.
        float scale = (value + 100) / 100f;
        return linear(scale, 128 * (1 - scale));
    }

    /** -100 gives grey, 100 doubles the saturation. */
    public static ColorFilter saturationFilter(int value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation((value + 100) / 100f);
        return new ColorMatrixColorFilter(matrix);
    }

    /** -100 is one stop darker (half), 100 one stop lighter (double). */
    public static ColorFilter exposureFilter(int value) {
        // Example: 50 scales every channel by 2^0.5, about 1.41.
        return linear((float) Math.pow(2, value / 100f), 0);
    }

    /** Turns the hue around the grey axis, keeping luminance: -100..100 is -180..180 degrees. */
    public static ColorFilter hueFilter(int value) {
        // Example: 50 gives 90 degrees.
        double angle = Math.toRadians(value * 1.8);
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrixColorFilter(new float[]{
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Above 255 warmer (more red, less blue), below cooler: at 0 and 510 red and blue change by a quarter. */
    public static ColorFilter tempFilter(int value) {
        // Example: 357 gives t = 0.4, so red is multiplied by 1.1 and blue by 0.9.
        float t = (value - 255) / 255f;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1 + t / 4, 1, 1 - t / 4, 1);
        return new ColorMatrixColorFilter(matrix);
    }
}
