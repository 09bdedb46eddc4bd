/*
 * Shows one photo in two zoomable panes of the shapeeffect14 layout. The right pane holds the
 * bitmap as given and the left holds a copy from Utils.FlipBitmap. setImage must be called before
 * the view is created, since onViewCreated reads the field only once. Panning or zooming either
 * pane copies its zoom to the other and mirrors its horizontal scroll there.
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

public class ShapeEffect14LeftFlipFragment extends Fragment {
    /**
     * This static value is shared across every instance of this class and is read each time a view
     * is created.
     */
    static int flipMode = 2;
    Bitmap image ;
    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView left = view.findViewById(R.id.left);
        final TouchImageView right = view.findViewById(R.id.right);
        right.setImageBitmap(image);
        // The field keeps the bitmap as given; the flipped bitmap is held in a local.
        Bitmap flipped = Utils.FlipBitmap(image , flipMode);
        left.setImageBitmap(flipped);
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                right.setZoom(left);
                PointF point = left.getScrollPosition();
                // With point.x at 0.3, the right pane is scrolled to x 0.7; the y value passes
                // through unchanged.
                right.setScrollPosition(1-point.x,point.y);

            }
        });

        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right);
                PointF point = right.getScrollPosition();
                left.setScrollPosition(1-point.x,point.y);
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach leaves adding the view to container to the fragment host.
        View view = inflater.inflate(R.layout.shapeeffect14, container, false);

        return view;
    }
}
