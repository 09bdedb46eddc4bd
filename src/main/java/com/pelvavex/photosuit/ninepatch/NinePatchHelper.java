/*
 * Wraps a decoded nine-patch bitmap in a drawable that stretches according to the chunk embedded
 * in it.
 */
package com.pelvavex.photosuit.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Builds a stretchable drawable from a bitmap decoded from a nine-patch (.9.png) resource.
 */
public class NinePatchHelper {

    public static NinePatchDrawable create(Resources resources, Bitmap bitmap) {
        // new Rect() gives zero padding and null gives no source name. getNinePatchChunk returns
        // null for a bitmap that was not decoded from a nine-patch.
        return new NinePatchDrawable(resources, bitmap, bitmap.getNinePatchChunk(), new Rect(), null);
    }
}
