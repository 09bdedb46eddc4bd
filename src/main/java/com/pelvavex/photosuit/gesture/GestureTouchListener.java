/*
 * Drags a view with one finger and pinch-scales it uniformly with two by changing its translation
 * and scale properties directly. Drag steps are the difference in raw screen coordinates between
 * successive events. Pinch scale is the current finger distance divided by the distance captured
 * when the second finger went down, times the scale the view had then.
 */
package com.pelvavex.photosuit.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two, after passing each event to the
 * callback.
 */
public class GestureTouchListener implements View.OnTouchListener {

    private final StickerTouchListener listener;
    /**
     * When lastX is NaN there is no reference point, so the next one-finger move only records its
     * position and does not move the view. When startDistance is 0, scaling stays off until
     * another pointer goes down.
     */
    private float lastX = Float.NaN, lastY, startDistance, startScale;

    public GestureTouchListener(StickerTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Distance of the first two pointers on the screen (the event's points are in the view's own,
     * scaled coordinates).
     */
    private static float distance(View view, MotionEvent event) {
        // Multiplying by the view's scale turns the view-local distance into an on-screen
        // distance, keeping the ratio stable while the view grows. For example, at scale 2,
        // pointers 50 apart in view coordinates are 100 apart on screen.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchEvent(view, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The raw position now belongs to another finger: the next move starts afresh.
                startDistance = 0;
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startDistance > 0) {
                        // Example: startScale 1 with fingers 100 px apart that move to 150 px
                        // gives a scale of 1.5. X and Y get the same factor, so the aspect ratio
                        // is kept.
                        float scale = startScale * distance(view, event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else if (!Float.isNaN(lastX)) {
                    // Raw coordinates are used because the view moves under the finger, and
                    // view-local points would shift with each translation.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                // Recorded on every move, pinches included, so each delta is measured from the
                // previous event.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // Returning true keeps the whole gesture, so later move and up events keep arriving here.
        return true;
    }
}
