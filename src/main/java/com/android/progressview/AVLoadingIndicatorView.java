/*
 * Draws an open arc and turns it a fixed step on every frame, asking for the next frame from
 * inside onDraw, so it animates while it is attached and drawn. The stroke width and colour can be
 * changed at any time, and each change redraws at once.
 */
package com.android.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while an image loads.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        // Default arc width is 3 dp.
        setIndicatorStroke(3);
    }

    // Arc width in dp
    public void setIndicatorStroke(int stroke) {
        // Converts dp to pixels; for example, 3 dp at density 2 gives a 6 px stroke.
        paint.setStrokeWidth(stroke * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke so the thick arc stays inside the view's bounds and
        // is not clipped.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweeps 270 degrees, leaving a 90 degree gap that makes the turning visible.
        canvas.drawArc(oval, angle, 270, false, paint);
        // 12 degrees about every 30 ms is 30 frames per turn, so roughly 0.9 s per turn plus
        // drawing time.
        angle = (angle + 12) % 360;
        // Keeps turning while it is drawn
        postInvalidateDelayed(30);
    }
}
