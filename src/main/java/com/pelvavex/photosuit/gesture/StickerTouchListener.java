/*
 * A callback that gets each raw touch event before the gesture listener moves or scales the view.
 */
package com.pelvavex.photosuit.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told of every touch event that a GestureTouchListener handles.
 */
public interface StickerTouchListener {
    void onTouchEvent(View view, MotionEvent event);
}
