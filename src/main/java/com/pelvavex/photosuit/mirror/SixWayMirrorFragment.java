/*
 * Lays out the bitmap in two rows of three zoomable views from the mirror3 layout: the top row
 * shows the bitmap as given and the bottom row the result of Utils.FlipBitmap with mode 1.
 * setSourceBitmap stores the bitmap before the view exists, onCreateView inflates the layout, and
 * onViewCreated fills the six views and gives each a listener. Whichever view moves, its zoom is
 * copied to the other five. Its scroll position, with y replaced by 1 - y, is written to the three
 * views of the other row.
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

public class SixWayMirrorFragment extends Fragment {
    // direction passed to Utils.FlipBitmap
    static int flipMode = 1;
    /**
     * Read once when the view is created; a later setSourceBitmap does not reach views already
     * filled.
     */
    Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Declared final so the anonymous listeners below can capture these views.
        final TouchImageView top1 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.top1);
        final TouchImageView top2 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.top2);
        final TouchImageView top3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.top3);
        final TouchImageView bottom1 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.bottom1);
        final TouchImageView bottom2 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.bottom2);
        final TouchImageView bottom3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.bottom3);
        top1.setImageBitmap(sourceBitmap);
        top2.setImageBitmap(sourceBitmap);
        top3.setImageBitmap(sourceBitmap);
        // Called once, and the one result is shared by all three bottom views.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        bottom1.setImageBitmap(flippedBitmap);
        bottom2.setImageBitmap(flippedBitmap);
        bottom3.setImageBitmap(flippedBitmap);
        top1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                top2.setZoom(top1);
                top3.setZoom(top1);
                bottom1.setZoom(top1);
                bottom2.setZoom(top1);
                bottom3.setZoom(top1);
                PointF pointF = top1.getScrollPosition();
                // y is reflected and x kept: a top1 position of (0.4, 0.25) puts every bottom view
                // at (0.4, 0.75), while top2 and top3, which share top1's bitmap, get only the
                // zoom.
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
                // Scroll goes the other way here, from the bottom row into the top row with the
                // same 1 - y reflection, so the rows stay paired whichever one is touched.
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
                // The two zoom calls come in a different order than in bottom2's listener, but
                // both still reach all five other views.
                bottom2.setZoom(bottom3);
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
        // attachToRoot is false so the fragment framework, not this inflate call, adds the view to
        // the container; the container is passed only for the root's layout parameters.
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror3, viewGroup, false);
    }
}
