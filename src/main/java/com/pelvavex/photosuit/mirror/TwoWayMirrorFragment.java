/*
 * Shows the bitmap and its Utils.FlipBitmap result (mode 2) side by side in two zoomable views
 * from the mirror2 layout and keeps them moving as a pair. After setSourceBitmap stores the bitmap
 * and onCreateView inflates the layout, onViewCreated fills both views. It gives each view a
 * listener that copies its zoom to the other and sets the other's scroll position with x replaced
 * by 1 - x.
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

public class TwoWayMirrorFragment extends Fragment {
    // direction passed to Utils.FlipBitmap
    static int flipMode = 2;
    /**
     * Must be set before the view is created; it is read only in onViewCreated.
     */
    Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView left = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.left);
        final TouchImageView right = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.right);
        left.setImageBitmap(sourceBitmap);
        // The flipped copy is kept in a local, so the field keeps the original and a second
        // onViewCreated flips it afresh.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        right.setImageBitmap(flippedBitmap);
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                right.setZoom(left);
                PointF pointF = left.getScrollPosition();
                // A left position of (0.25, 0.5) puts right at (0.75, 0.5); the right listener
                // below does the same in reverse.
                right.setScrollPosition(1 - pointF.x, pointF.y);
            }
        });
        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right);
                PointF pointF = right.getScrollPosition();
                left.setScrollPosition(1 - pointF.x, pointF.y);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror2, viewGroup, false);
    }
}
