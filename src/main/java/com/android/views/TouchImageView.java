/*
 * Shows the image through a matrix built from zoom and a centre point, both kept as fractions of
 * the image, so the view shows the same part at any size. updateMatrix fits the image, applies
 * zoom, clamps the centre so the image covers the view, and stores back the clamped centre. Touch
 * moves change centre or zoom and then call updateMatrix; setZoom copies another view's state the
 * same way.
 */
package com.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView whose image fits the view at zoom 1 and is pinch-zoomed (up to 4x) and dragged by
 * touch. The shown part is kept as the zoom and the image point at the view's centre (fractions
 * 0..1 of the image), so linked views can copy it; every touch is reported through onMove.
 */
@SuppressLint("AppCompatCustomView")
public class TouchImageView extends ImageView {

    public interface OnTouchImageViewListener {
        void onMove();
    }

    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * centerX and centerY are the image point at the view's centre, 0..1 of the image; zoom is
     * 1..MAX_ZOOM times the fit.
     */
    private float zoom = 1f, centerX = 0.5f, centerY = 0.5f;
    /**
     * Size of the image in view pixels at the current zoom, used to turn finger movement into
     * fractions.
     */
    private float imageWidth, imageHeight;
    private float lastX, lastY, startDistance, startZoom;
    private OnTouchImageViewListener onTouchImageViewListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        onTouchImageViewListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateMatrix();
    }

    /**
     * Takes the zoom and the shown part of another view.
     */
    public void setZoom(TouchImageView other) {
        // Zoom is copied before setScrollPosition, so the single updateMatrix there uses both
        // copied values.
        zoom = other.zoom;
        setScrollPosition(other.centerX, other.centerY);
    }

    public PointF getScrollPosition() {
        return new PointF(centerX, centerY);
    }

    public void setScrollPosition(float x, float y) {
        centerX = x;
        centerY = y;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * Offset of the image on one axis: centred when it is smaller than the view, else the given
     * centre as far as the image still covers the view.
     */
    private static float offset(float view, float image, float center) {
        if (image <= view) {
            // A smaller image is centred whatever the stored centre; for example, view 1000 and
            // image 600 give offset 200.
            return (view - image) / 2;
        }
        // View 1000, image 2000: centre 0.5 gives -500; centre 0.1 gives 300, clamped to 0 at the
        // left edge; centre 0.9 gives -1300, clamped to -1000.
        return Math.max(view - image, Math.min(0, view / 2 - center * image));
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Runs before layout or without a drawable too; nothing changes until both have a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The fit scale shows the whole image at zoom 1; zoom multiplies it.
        float scale = zoom * Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        imageWidth = drawable.getIntrinsicWidth() * scale;
        imageHeight = drawable.getIntrinsicHeight() * scale;
        float dx = offset(viewWidth, imageWidth, centerX);
        float dy = offset(viewHeight, imageHeight, centerY);
        // Stores the clamped centre, so a drag past an edge does not build up unseen offset.
        centerX = (viewWidth / 2 - dx) / imageWidth;
        centerY = (viewHeight / 2 - dy) / imageHeight;
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startZoom = zoom;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startDistance = 0;
                // Continues from the pointer that stays down (index 0 or 1), so the drag does not
                // jump when one finger lifts.
                int kept = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(kept);
                lastY = event.getY(kept);
                // Returns early so the end of the method cannot overwrite lastX and lastY with
                // pointer 0, which may be the finger that lifted.
                return report();
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && startDistance > 0) {
                    // Zoom follows the change in finger spread; start 200 px, now 300 px and
                    // startZoom 1.5 give 2.25, clamped to 1..4.
                    zoom = Math.max(1f, Math.min(MAX_ZOOM, startZoom * distance(event) / startDistance));
                } else if (imageWidth > 0) {
                    // The centre moves against the finger; a 100 px drag right on a 2000 px wide
                    // image lowers centerX by 0.05.
                    centerX -= (event.getX() - lastX) / imageWidth;
                    centerY -= (event.getY() - lastY) / imageHeight;
                }
                updateMatrix();
                break;
        }
        // Recorded for every action, ACTION_DOWN included, so the first move is measured from the
        // press.
        lastX = event.getX();
        lastY = event.getY();
        return report();
    }

    /**
     * Reports every handled touch to the listener and returns true, so this view consumes every
     * gesture.
     */
    private boolean report() {
        if (onTouchImageViewListener != null) {
            onTouchImageViewListener.onMove();
        }
        return true;
    }
}
