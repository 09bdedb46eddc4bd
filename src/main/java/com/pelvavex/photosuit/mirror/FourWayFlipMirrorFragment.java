/*
 * Shows one bitmap in four zoomable views, two with the bitmap as given and two with the result of
 * Utils.FlipBitmap, and keeps them moving together. A caller hands in the bitmap through
 * setSourceBitmap, onCreateView inflates the mirror4 layout, and onViewCreated fills the views and
 * attaches one listener to each. Each listener copies the moved view's zoom to the other three. It
 * also writes the moved view's scroll position, with x replaced by 1 - x, into the two views that
 * hold the other bitmap.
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

public class FourWayFlipMirrorFragment extends Fragment {
    // direction passed to Utils.FlipBitmap
    static int flipMode = 2;
    /**
     * Read once in onViewCreated, so it must be set before the view is created; setting it later
     * changes nothing already on screen.
     */
    Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView left4 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.left4);
        final TouchImageView middle4 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.middle4);
        final TouchImageView right4 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.right4);
        final TouchImageView right41 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.right41);
        // left4 and right4 share the bitmap as given, and middle4 and right41 share the flipped
        // one; the scroll pairs in the listeners below follow this split.
        left4.setImageBitmap(sourceBitmap);
        right4.setImageBitmap(sourceBitmap);
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        middle4.setImageBitmap(flippedBitmap);
        right41.setImageBitmap(flippedBitmap);
        left4.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                middle4.setZoom(left4);
                right4.setZoom(left4);
                right41.setZoom(left4);
                PointF pointF = left4.getScrollPosition();
                // The x coordinate is reflected and y kept: a position of (0.3, 0.6) on left4 is
                // set as (0.7, 0.6) here and on right41, while right4, which shows the same bitmap
                // as left4, gets only the zoom.
                middle4.setScrollPosition(1 - pointF.x, pointF.y);
                right41.setScrollPosition(1 - pointF.x, pointF.y);
            }
        });
        middle4.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left4.setZoom(middle4);
                right4.setZoom(middle4);
                right41.setZoom(middle4);
                PointF pointF = middle4.getScrollPosition();
                left4.setScrollPosition(1 - pointF.x, pointF.y);
                right4.setScrollPosition(1 - pointF.x, pointF.y);
            }
        });
        right4.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left4.setZoom(right4);
                middle4.setZoom(right4);
                right41.setZoom(right4);
                PointF pointF = right4.getScrollPosition();
                right41.setScrollPosition(1 - pointF.x, pointF.y);
                middle4.setScrollPosition(1 - pointF.x, pointF.y);
            }
        });
        right41.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left4.setZoom(right41);
                middle4.setZoom(right41);
                right4.setZoom(right41);
                PointF pointF = right41.getScrollPosition();
                right4.setScrollPosition(1 - pointF.x, pointF.y);
                left4.setScrollPosition(1 - pointF.x, pointF.y);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing the container still lets the layout's root take its layout
        // parameters.
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror4, viewGroup, false);
    }
}
