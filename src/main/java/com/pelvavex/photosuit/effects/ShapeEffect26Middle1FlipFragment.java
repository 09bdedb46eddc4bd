/*
 * Shows one photo in four zoomable panes of the shapeeffect26 layout. The outer panes, left and
 * right, hold the bitmap as given, while middle1 and middle2 hold a copy from Utils.FlipBitmap.
 * The bitmap must be set with setImage before the view is created, since onViewCreated reads the
 * field only once. A move in any pane copies its zoom to all three others. It sets the mirrored
 * scroll only on the two panes of the opposite orientation, so the pane sharing its bitmap is
 * zoomed but not scrolled by that listener.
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

public class ShapeEffect26Middle1FlipFragment extends Fragment {
    /**
     * Because this is static, every instance of this class shares one value, and each view reads
     * it when it is created.
     */
    static int flipMode = 2;
    Bitmap image ;
    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView left = view.findViewById(R.id.left);
        final TouchImageView middle1 = view.findViewById(R.id.middle1);
        final TouchImageView middle2 = view.findViewById(R.id.middle2);
        final TouchImageView right = view.findViewById(R.id.right);
        left.setImageBitmap(image);
        right.setImageBitmap(image);
        // Panes set above this line get the bitmap as given, panes set below get the flipped one
        // held in a local; the field itself is left unchanged.
        Bitmap flipped = Utils.FlipBitmap(image , flipMode);
        middle1.setImageBitmap(flipped);
        middle2.setImageBitmap(flipped);
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                middle1.setZoom(left);
                middle2.setZoom(left);
                right.setZoom(left);
                // Left is unflipped, so both flipped middle panes get the reflected x, and right,
                // which shows the same image, gets only the zoom.
                PointF point = left.getScrollPosition();
                // A point.x of 0.4 becomes 0.6 on middle1 and middle2, with y copied as is.
                middle1.setScrollPosition(1-point.x,point.y);
                middle2.setScrollPosition(1-point.x,point.y);
            }
        });

        middle1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(middle1);
                middle2.setZoom(middle1);
                right.setZoom(middle1);
                PointF point = middle1.getScrollPosition();
                left.setScrollPosition(1-point.x,point.y);
                right.setScrollPosition(1-point.x,point.y);
            }
        });

        middle2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(middle2);
                middle1.setZoom(middle2);
                right.setZoom(middle2);
                PointF point = middle2.getScrollPosition();
                right.setScrollPosition(1-point.x,point.y);
                left.setScrollPosition(1-point.x,point.y);
            }
        });

        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right);
                middle1.setZoom(right);
                middle2.setZoom(right);
                // Right is unflipped, so the reflected position goes to both middle panes, and
                // left is only zoomed.
                PointF point = right.getScrollPosition();
                middle2.setScrollPosition(1-point.x,point.y);
                middle1.setScrollPosition(1-point.x,point.y);
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attach is false because the fragment host adds the returned view to container itself.
        View view = inflater.inflate(R.layout.shapeeffect26, container, false);

        return view;
    }
}
