/*
 * Builds the same two-row, six-view mirror as SixWayMirrorFragment but with the rows swapped: the
 * bottom row shows the bitmap as given and the top row the bitmap returned by Utils.FlipBitmap
 * with mode 1. setSourceBitmap stores the bitmap, onCreateView inflates mirror3, and onViewCreated
 * fills the views and attaches one listener per view. A move in any view copies its zoom to the
 * other five. It also writes the view's scroll position, with y reflected about 0.5 as 1 - y, into
 * the three views of the opposite row.
 */
package com.pelvavex.photosuit.mirror;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.utils.Utils;
import com.android.views.TouchImageView;

public class SixWayTopFlipMirrorFragment extends Fragment {
    // direction passed to Utils.FlipBitmap
    static int flipMode = 1;
    /**
     * Must be set before the view is created; onViewCreated reads it once and keeps no other
     * reference to it.
     */
    Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Declared final so the listeners below can capture them.
        final TouchImageView top1 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.top1);
        final TouchImageView top2 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.top2);
        final TouchImageView top3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.top3);
        final TouchImageView bottom1 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.bottom1);
        final TouchImageView bottom2 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.bottom2);
        final TouchImageView bottom3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.bottom3);
        // The bottom row gets the field as given; the top row gets the flipped bitmap held in a
        // local.
        bottom1.setImageBitmap(sourceBitmap);
        bottom2.setImageBitmap(sourceBitmap);
        bottom3.setImageBitmap(sourceBitmap);
        // Flipped once, after the bottom row is filled, and the one result is shared by all three
        // top views.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        top1.setImageBitmap(flippedBitmap);
        top2.setImageBitmap(flippedBitmap);
        top3.setImageBitmap(flippedBitmap);
        top1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top2.setZoom(top1);
                top3.setZoom(top1);
                bottom1.setZoom(top1);
                bottom2.setZoom(top1);
                bottom3.setZoom(top1);
                PointF pointF = top1.getScrollPosition();
                // With top1 at (0.2, 0.1), the three bottom views are set to (0.2, 0.9); the other
                // two top views, which show the same bitmap, receive only the zoom.
                bottom1.setScrollPosition(pointF.x, 1 - pointF.y);
                bottom2.setScrollPosition(pointF.x, 1 - pointF.y);
                bottom3.setScrollPosition(pointF.x, 1 - pointF.y);
            }
        });
        top2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top1.setZoom(top2);
                top3.setZoom(top2);
                bottom1.setZoom(top2);
                bottom2.setZoom(top2);
                bottom3.setZoom(top2);
                PointF pointF = top2.getScrollPosition();
                bottom1.setScrollPosition(pointF.x, 1 - pointF.y);
                bottom2.setScrollPosition(pointF.x, 1 - pointF.y);
                bottom3.setScrollPosition(pointF.x, 1 - pointF.y);
            }
        });
        top3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top2.setZoom(top3);
                top1.setZoom(top3);
                bottom1.setZoom(top3);
                bottom2.setZoom(top3);
                bottom3.setZoom(top3);
                PointF pointF = top3.getScrollPosition();
                bottom1.setScrollPosition(pointF.x, 1 - pointF.y);
                bottom2.setScrollPosition(pointF.x, 1 - pointF.y);
                bottom3.setScrollPosition(pointF.x, 1 - pointF.y);
            }
        });
        bottom1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top1.setZoom(bottom1);
                top2.setZoom(bottom1);
                top3.setZoom(bottom1);
                bottom2.setZoom(bottom1);
                bottom3.setZoom(bottom1);
                PointF pointF = bottom1.getScrollPosition();
                // The reverse path: a bottom view's position, with y reflected, goes to the whole
                // top row, so (0.5, 0.7) becomes (0.5, 0.3).
                top1.setScrollPosition(pointF.x, 1 - pointF.y);
                top2.setScrollPosition(pointF.x, 1 - pointF.y);
                top3.setScrollPosition(pointF.x, 1 - pointF.y);
            }
        });
        bottom2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top1.setZoom(bottom2);
                top2.setZoom(bottom2);
                top3.setZoom(bottom2);
                bottom1.setZoom(bottom2);
                bottom3.setZoom(bottom2);
                PointF pointF = bottom2.getScrollPosition();
                top1.setScrollPosition(pointF.x, 1 - pointF.y);
                top2.setScrollPosition(pointF.x, 1 - pointF.y);
                top3.setScrollPosition(pointF.x, 1 - pointF.y);
            }
        });
        bottom3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top1.setZoom(bottom3);
                top2.setZoom(bottom3);
                top3.setZoom(bottom3);
                bottom2.setZoom(bottom3);
                // Zoom reaches all five other views here too; only the call order differs from the
                // other listeners.
                bottom1.setZoom(bottom3);
                PointF pointF = bottom3.getScrollPosition();
                top1.setScrollPosition(pointF.x, 1 - pointF.y);
                top2.setScrollPosition(pointF.x, 1 - pointF.y);
                top3.setScrollPosition(pointF.x, 1 - pointF.y);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // mirror3 is also inflated by SixWayMirrorFragment, which looks up the same six view ids;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror3, viewGroup, false);
    }
}
