/*
 * Shows the same bitmap, unchanged, in four zoomable views of the mirror4 layout and keeps their
 * zoom in step. setSourceBitmap stores the bitmap, onCreateView inflates the layout, and
 * onViewCreated loads the bitmap into every view. It then gives each view a listener that copies
 * its zoom to the other three. Unlike the flip variant, no scroll position is passed between views
 * here.
 */
package com.pelvavex.photosuit.mirror;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.views.TouchImageView;

public class FourWayMirrorFragment extends Fragment {
    /**
     * Must be set before onViewCreated runs, which reads it once into all four views.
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
        // No Utils.FlipBitmap call is made, so all four views hold the very same Bitmap object.
        left4.setImageBitmap(sourceBitmap);
        middle4.setImageBitmap(sourceBitmap);

        right4.setImageBitmap(sourceBitmap);
        right41.setImageBitmap(sourceBitmap);
        left4.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Only zoom is copied from the moved view; nothing in these listeners sets scroll
                // positions.
                middle4.setZoom(left4);
                right4.setZoom(left4);
                right41.setZoom(left4);
            }
        });
        middle4.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left4.setZoom(middle4);
                right4.setZoom(middle4);
                right41.setZoom(middle4);
            }
        });
        right4.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left4.setZoom(right4);
                middle4.setZoom(right4);
                right41.setZoom(right4);
            }
        });
        right41.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left4.setZoom(right41);
                middle4.setZoom(right41);
                right4.setZoom(right41);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Same layout resource as FourWayFlipMirrorFragment, with the same four view ids looked up
        // above.
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror4, viewGroup, false);
    }
}
