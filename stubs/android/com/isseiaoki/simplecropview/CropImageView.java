/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview), which Maven Central
 * does not serve: only the members CropActivity calls. It shows the bitmap fitted in the view with a
 * crop frame of the mode's ratio, centred and as large as fits; a drag moves the frame, and in FREE
 * mode a drag from the lower right handle resizes it. getCroppedBitmap returns that part of the bitmap.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /**
     * The library's CUSTOM and circle modes are missing here.
     */
    public enum CropMode {FIT_IMAGE, FREE, SQUARE, RATIO_4_3, RATIO_3_4, RATIO_16_9, RATIO_9_16}

    /**
     * The library's ShowMode also has NOT_SHOW, which this enum lacks.
     */
    public enum ShowMode {SHOW_ALWAYS, SHOW_ON_TOUCH}

    private Bitmap bitmap;
    // The frame in bitmap pixels.
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS, guideShowMode = ShowMode.SHOW_ALWAYS;
    private int frameColor = Color.WHITE, handleColor = Color.WHITE, guideColor = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float handleRadius;
    private boolean touching, resizing;
    private float lastX, lastY;

    /**
     * Only this constructor exists and the XML attributes are not read, whereas the library takes
     * its frame and handle settings from them.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 16 * density;
        paint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        resetFrame();
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
        invalidate();
    }

    public void setGuideShowMode(ShowMode mode) {
        guideShowMode = mode;
        invalidate();
    }

    public void setFrameColor(int color) {
        frameColor = color;
        invalidate();
    }

    public void setHandleColor(int color) {
        handleColor = color;
        invalidate();
    }

    public void setGuideColor(int color) {
        guideColor = color;
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        frame.round(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** Width to height of the mode's frame; 0 for the bitmap's own shape. */
    private float ratio() {
        switch (cropMode) {
            case SQUARE: return 1f;
            case RATIO_4_3: return 4f / 3;
            case RATIO_3_4: return 3f / 4;
            case RATIO_16_9: return 16f / 9;
            case RATIO_9_16: return 9f / 16;
            default: return 0;
        }
    }

    private void resetFrame() {
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight(), ratio = ratio();
            if (ratio > 0 && w / h > ratio) {
                w = h * ratio;
            } else if (ratio > 0) {
                h = w / ratio;
            }
            float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
            frame.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /** The frame (or the whole bitmap) on the view. */
    private RectF onView(RectF rect) {
        float s = scale(), dx = (getWidth() - bitmap.getWidth() * s) / 2, dy = (getHeight() - bitmap.getHeight() * s) / 2;
        return new RectF(dx + rect.left * s, dy + rect.top * s, dx + rect.right * s, dy + rect.bottom * s);
    }

    private boolean shown(ShowMode mode) {
        return mode == ShowMode.SHOW_ALWAYS || touching;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, onView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight())), paint);
        RectF f = onView(frame);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(frameColor);
        canvas.drawRect(f, paint);
        if (shown(guideShowMode)) {
            paint.setColor(guideColor);
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(f.left + f.width() * i / 3, f.top, f.left + f.width() * i / 3, f.bottom, paint);
                canvas.drawLine(f.left, f.top + f.height() * i / 3, f.right, f.top + f.height() * i / 3, paint);
            }
        }
        if (shown(handleShowMode)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(handleColor);
            canvas.drawCircle(f.left, f.top, handleRadius / 2, paint);
            canvas.drawCircle(f.right, f.top, handleRadius / 2, paint);
            canvas.drawCircle(f.left, f.bottom, handleRadius / 2, paint);
            canvas.drawCircle(f.right, f.bottom, handleRadius / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY(), s = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF f = onView(frame);
                // Only FREE mode and only the lower right corner start a resize; the library's
                // CropImageView resizes from every corner handle and keeps the ratio in
                // fixed-ratio modes.
                resizing = cropMode == CropMode.FREE && Math.hypot(x - f.right, y - f.bottom) <= handleRadius;
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = (x - lastX) / s, dy = (y - lastY) / s;
                if (resizing) {
                    float min = 2 * handleRadius / s;
                    frame.right = Math.min(bitmap.getWidth(), Math.max(frame.left + min, frame.right + dx));
                    frame.bottom = Math.min(bitmap.getHeight(), Math.max(frame.top + min, frame.bottom + dy));
                } else {
                    dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
