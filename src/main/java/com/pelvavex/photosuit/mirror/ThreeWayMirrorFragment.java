/*
 * Shows one bitmap in three zoomable views side by side, the outer two as given and the middle one
 * as returned by Utils.FlipBitmap with mode 1, and keeps their zoom in step. setSourceBitmap
 * stores the bitmap, onCreateView inflates mirror3, and onViewCreated fills the views and attaches
 * one listener to each. Each listener copies the moved view's zoom to the other two, and no scroll
 * position is passed between them.
 */
package com.pelvavex.photosuit.mirror;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.utils.Utils;
import com.android.views.TouchImageView;

public class ThreeWayMirrorFragment extends Fragment {
    // direction passed to Utils.FlipBitmap
    static int flipMode = 1;
    /**
     * Read once by onViewCreated, so it has to be set before the fragment's view is created.
     */
    Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView left3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.left3);
        final TouchImageView middle3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.middle3);
        final TouchImageView right3 = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.right3);
        // Left and right are given the bitmap as is; only middle3 gets the flipped copy, which is
        // kept local so the field stays unflipped.
        left3.setImageBitmap(sourceBitmap);

        right3.setImageBitmap(sourceBitmap);
        // Uses mode 1, the same value the six-way fragments use; the two-way and four-way flip
        // fragments pass 2.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        middle3.setImageBitmap(flippedBitmap);
        left3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Zoom only: unlike the two-way fragment, no scroll position is read or reflected
                // here.
                middle3.setZoom(left3);
                right3.setZoom(left3);
            }
        });
        middle3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left3.setZoom(middle3);
                right3.setZoom(middle3);
            }
        });
        right3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left3.setZoom(right3);
                middle3.setZoom(right3);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Same resource as the six-way fragments; this class looks up left3, middle3 and right3 in
        // it.
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror3, viewGroup, false);
    }
}
