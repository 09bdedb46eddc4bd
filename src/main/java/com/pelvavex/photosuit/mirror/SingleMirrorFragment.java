/*
 * Shows the bitmap given to setSourceBitmap in one zoomable view from the mirror1 layout, with no
 * flipping and no listener, since there is no other view to keep in step.
 */
package com.pelvavex.photosuit.mirror;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.views.TouchImageView;

public class SingleMirrorFragment extends Fragment {
    Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TouchImageView center = view.findViewById(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.id.center);
        // The field is read only here, so it must be set before the view is created.
        center.setImageBitmap(sourceBitmap);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R.layout.mirror1, viewGroup, false);
    }
}
