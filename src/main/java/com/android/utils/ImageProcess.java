/*
 * Image helpers for compositing and cropping. cropImage draws an overlay onto the source, then
 * copies pixels outward from the centre into a bitmap of the target size. Along each half-row it
 * makes everything from the first RGB(234,157,33) pixel outward transparent, and it clears all
 * remaining rows once a row's centre pixel has that colour. cropMaskingImage keeps the source only
 * where the mask is opaque, then cuts out a centred rectangle. getCameraPhotoOrientation turns
 * EXIF orientation into degrees. Both crop methods recycle the bitmaps passed in, so callers must
 * not use them afterwards.
 */
package com.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;

import java.io.File;

public class ImageProcess {
    private static String TAG = "ImageProcess";


    public static Bitmap cropImage(Bitmap srcBitmap, Bitmap overlayBitmap, int nWidth, int nHeight) {
        // The composite has the source's size and the overlay is drawn at the origin, so any part
        // of the overlay beyond the source is clipped.
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(srcBitmap, 0f, 0f, null);
        canvas.drawBitmap(overlayBitmap, 0f, 0f, null);

        Bitmap dstBitmap = Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888);

        // The image centre is mapped onto the destination centre. For example, a 100x80 image into
        // 50x40 gives centres (50,40) and (25,20), so image column k lands in column k-25.
        int nStartImgX = bitmap.getWidth() / 2;
        int nStartImgY = bitmap.getHeight() / 2;

        int nStartDstX = dstBitmap.getWidth() / 2;
        int nStartDstY = dstBitmap.getHeight() / 2;

        // Walks upward from the centre row and stops when either bitmap's top is passed.
        for(int i = nStartImgY, j = nStartDstY; i >= 0 && j >= 0; i--, j--) {  // TOP ~ MIDDLE
            boolean bBreak = false;
            // Scans left from the centre; once a key-coloured pixel is met, it and every pixel
            // further left in this row become transparent.
            for(int k = nStartImgX, l = nStartDstX; k >=0 && l >= 0; k--, l--) {  // LEFT ~ MIDDLE
                int color = bitmap.getPixel(k, i);
                if(Color.red(color) == 234 && Color.green(color) == 157 &&  Color.blue(color) == 33){
                    bBreak = true;
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else if(bBreak) {
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else {
                    dstBitmap.setPixel(l, j, color);
                }
            }

            // the right half is scanned independently of the left half
            bBreak = false;
            for(int k = nStartImgX, l = nStartDstX; k < bitmap.getWidth() && l < dstBitmap.getWidth(); k++, l++) {  // MIDDLE ~ RIGHT
                int color = bitmap.getPixel(k, i);
                if(Color.red(color) == 234 && Color.green(color) == 157 &&  Color.blue(color) == 33){
                    bBreak = true;
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else if(bBreak) {
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else {
                    dstBitmap.setPixel(l, j, color);
                }
            }

            // bBreak here reflects only the right half. If that half broke and the centre pixel is
            // itself the key colour, every destination row from j up to the top is cleared and the
            // upward pass ends.
            if(bBreak) {
                int color = bitmap.getPixel(nStartImgX, i);
                if(Color.red(color) == 234 && Color.green(color) == 157 &&  Color.blue(color) == 33) {
                    for(int m = j; m >= 0; m--) {
                        for(int n = 0; n < dstBitmap.getWidth(); n++) {
                            dstBitmap.setPixel(n, m, Color.TRANSPARENT);
                        }
                    }
                    break;
                }
            }
        }

        // The downward pass restarts at the centre row, so that row is written twice with the same
        // result.
        for(int i = nStartImgY, j = nStartDstY; i < bitmap.getHeight() && j < dstBitmap.getHeight(); i++, j++) {  // MIDDLE ~ BOTTOM
            boolean bBreak = false;
            for(int k = nStartImgX, l = nStartDstX; k >=0 && l >= 0; k--, l--) {  // LEFT ~ MIDDLE
                int color = bitmap.getPixel(k, i);
                if(Color.red(color) == 234 && Color.green(color) == 157 &&  Color.blue(color) == 33){
                    bBreak = true;
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else if(bBreak) {
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else {
                    dstBitmap.setPixel(l, j, color);
                }
            }

            // the right half is scanned independently of the left half
            bBreak = false;
            for(int k = nStartImgX, l = nStartDstX; k < bitmap.getWidth() && l < dstBitmap.getWidth(); k++, l++) {  // MIDDLE ~ RIGHT
                int color = bitmap.getPixel(k, i);
                if(Color.red(color) == 234 && Color.green(color) == 157 &&  Color.blue(color) == 33){
                    bBreak = true;
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else if(bBreak) {
                    dstBitmap.setPixel(l, j, Color.TRANSPARENT);
                } else {
                    dstBitmap.setPixel(l, j, color);
                }
            }

            if(bBreak) {
                int color = bitmap.getPixel(nStartImgX, i);
                if(Color.red(color) == 234 && Color.green(color) == 157 &&  Color.blue(color) == 33) {
                    // Clears from row j to the bottom, the mirror of the upward clear.
                    for(int m = j; m < dstBitmap.getHeight(); m++) {
                        for(int n = 0; n < dstBitmap.getWidth(); n++) {
                            dstBitmap.setPixel(n, m, Color.TRANSPARENT);
                        }
                    }
                    break;
                }
            }
        }

        // Recycles the caller's source and overlay as well as the temporary composite.
        srcBitmap.recycle();
        overlayBitmap.recycle();
        bitmap.recycle();

        return dstBitmap;
    }

    public static Bitmap cropMaskingImage(Bitmap srcBitmap, Bitmap maskingBitmap, int nWidth, int nHeight) {
        // The canvas has the mask's size; a source larger than the mask is clipped, and any area
        // outside a smaller source stays empty.
        Bitmap bitmap = Bitmap.createBitmap(maskingBitmap.getWidth(), maskingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // DST_IN keeps the source pixels already on the canvas, scaled by the mask's alpha, and
        // discards the mask's own colours.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        canvas.drawBitmap(maskingBitmap, 0, 0, paint);
        paint.setXfermode(null);

        // Integer division happens before the float conversion. For example, a 101-wide mask and
        // nWidth 50 give x = 51/2 = 25. A target larger than the mask gives a negative offset,
        // which createBitmap rejects with an exception.
        float x = (bitmap.getWidth() - nWidth)/ 2;
        float y = (bitmap.getHeight() - nHeight)/ 2;
        Bitmap dstBitmap = Bitmap.createBitmap(bitmap, (int)x, (int)y, nWidth, nHeight);

        // Recycle errors are swallowed so the cropped result is still returned.
        try {
            srcBitmap.recycle();
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }

        try {
            maskingBitmap.recycle();
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }

        return dstBitmap;
    }

    public static int getCameraPhotoOrientation(Context context, String imagePath) {
        // Stays 0 when the file can't be read or the tag is missing, normal or a mirrored value.
        int rotate = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotations map to degrees; all other orientation values fall
            // through and leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Debug.e("RotateImage", "Exif orientation: " + orientation);
            Debug.e("RotateImage", "Rotate value: " + rotate);
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }

        return rotate;
    }
}
