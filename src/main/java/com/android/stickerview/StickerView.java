/*
 * Shows a bitmap through a single Matrix that starts centred and is then changed by drags and by
 * the scale handle. Handle positions come from mapping the bitmap's corners through that matrix,
 * so the frame and handles follow every move and scale. onTouchEvent returns false on a down press
 * outside the bitmap and its handles, so the gesture passes to the views below. The owner decides
 * which sticker is in edit through setInEdit, usually in response to onEdit.
 */
package com.android.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker laid over the photo. Touching it makes it the edited one (onEdit) and drags it;
 * while in edit it shows a frame, a delete handle at the upper left (onDeleteClick) and a scale
 * handle at the lower right. Touches outside the sticker go on to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    /**
     * Gesture state, chosen on ACTION_DOWN and reset to NONE on up or cancel; ACTION_MOVE acts on
     * it.
     */
    private static final int NONE = 0, MOVE = 1, SCALE = 2;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Touch radius of both handles and radius of their drawn circles, 12 dp in pixels.
     */
    private final float handleRadius;
    /**
     * placed records that the starting layout has been applied, so later size changes do not reset
     * where the user moved the sticker.
     */
    private boolean inEdit, placed;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        paint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clears placed so a new bitmap is centred again instead of taking the old transform.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Starts the sticker centred, at most half the view's size and never enlarged.
     */
    private void place() {
        // Waits until there is both a bitmap and a measured size; onSizeChanged calls this again
        // once layout gives a size.
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: view 1080x1920, bitmap 800x600 gives min(540/800, 960/600) = 0.675, below 1, so
        // the scale is 0.675.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // Continuing the example: the scaled size is 540x405, so the offset is (270, 757.5), which
        // centres it.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * The bitmap's corners on the view: upper left, upper right, lower right, lower left.
     */
    private float[] corners() {
        // Pairs of x and y in bitmap coordinates; mapPoints turns them into view coordinates in
        // place.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] p = corners();
            paint.setColor(Color.WHITE);
            // Draws the four frame edges; the modulo joins the lower left corner back to the upper
            // left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // Delete handle at the upper left corner (p[0], p[1]) and scale handle at the lower
            // right corner (p[4], p[5]), matching the hit tests in onTouchEvent.
            canvas.drawCircle(p[0], p[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], handleRadius, paint);
            paint.setColor(Color.WHITE);
            float r = handleRadius / 2;
            // Two diagonals make an X on the delete handle.
            canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, paint);
            canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, paint);
        }
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap coordinates, so the test holds for any scale and
        // position.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete handle is checked first and consumes the press without setting a
                // mode, so no drag follows from it.
                if (inEdit && Math.hypot(x - p[0], y - p[1]) <= handleRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // The scale handle counts only while in edit; it does not call onEdit.
                if (inEdit && Math.hypot(x - p[4], y - p[5]) <= handleRadius) {
                    mode = SCALE;
                } else if (onBitmap(x, y)) {
                    mode = MOVE;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                    }
                } else {
                    // Not consuming ACTION_DOWN means this view gets no more events from this
                    // gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // Moves by the change since the last event, because lastX and lastY are
                    // updated after every event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    // The bitmap's centre in view coordinates is the fixed point of the scale.
                    float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(c);
                    double from = Math.hypot(lastX - c[0], lastY - c[1]);
                    // Skips the ratio when the last point sat exactly on the centre, which would
                    // divide by zero.
                    if (from > 0) {
                        // Ratio of the finger's distances from the centre; for example, 100 px at
                        // the last event and 150 px now gives 1.5, scaling about the centre.
                        float scale = (float) (Math.hypot(x - c[0], y - c[1]) / from);
                        matrix.postScale(scale, scale, c[0], c[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
