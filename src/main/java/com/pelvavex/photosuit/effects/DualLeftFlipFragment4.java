/*
 * Fills a two-panel layout with one bitmap and keeps the panels' zoom and pan tied together. The
 * right TouchImageView gets the bitmap as given and the left gets the result of Utils.FlipBitmap.
 * The bitmap arrives through setBitmap and is read only when onViewCreated runs, after
 * onCreateView has inflated the layout. Each panel's listener then pushes its zoom and a reflected
 * scroll position to the other panel.
 */
package com.pelvavex.photosuit.effects;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.utils.Utils;
import com.android.views.TouchImageView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class DualLeftFlipFragment4 extends Fragment {
    /**
     * Passed unchanged to Utils.FlipBitmap. Being static, it is shared by every instance of this
     * class.
     */
    static int flipMode = 2;

    /**
     * Only stores the reference. The panels pick it up in onViewCreated, so this must run before
     * the view exists.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap bitmap;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView leftView = view.findViewById(R.id.left);
        final TouchImageView rightView = view.findViewById(R.id.right);
        rightView.setImageBitmap(bitmap);
        // The field keeps the original bitmap; the flipped copy is held only locally.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        leftView.setImageBitmap(flipped);
        // Keep zoom in sync and mirror the horizontal scroll position on the other view
        leftView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                rightView.setZoom(leftView);
                PointF point = leftView.getScrollPosition();
                rightView.setScrollPosition(1 - point.x, point.y);

            }
        });
        rightView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(rightView);
                PointF point = rightView.getScrollPosition();
                // This is the reverse direction: a right-panel x of 0.75 puts the left panel at
                // 0.25, and the left panel takes the right panel's zoom.
                leftView.setScrollPosition(1 - point.x, point.y);

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shapeeffect4, container, false);
    }
}
