/*
 * Shows one bitmap in four synced TouchImageViews from shapeeffect22. left and middle2 get the
 * bitmap as given, and middle1 and right get the copy returned by Utils.FlipBitmap for flipAxis,
 * so the copies alternate starting with the original. Moving any view passes it to setZoom on the
 * other three. Only the two views that hold the opposite copy then receive its scroll position,
 * with x reflected as 1 - x and y kept. setBitmap must precede onViewCreated, which reads the
 * field.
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

public class SyncQuadFlipRightFragment22 extends Fragment {
    /**
     * Static and assignable: one value for all instances, read at every onViewCreated.
     */
    static int flipAxis = 2;
    Bitmap bitmap;

    /**
     * Call before onViewCreated, which reads this field and keeps it as given; the flipped copy
     * is local.
     */
    public void setBitmap(Bitmap mBitmap) {
        this.bitmap = mBitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView leftView, middle1View, middle2View, rightView;
        leftView = view.findViewById(R.id.left);
        middle1View = view.findViewById(R.id.middle1);
        middle2View = view.findViewById(R.id.middle2);
        // If shapeeffect22 lacks one of these ids, the lookup gives null and the code below throws
        // NullPointerException.
        rightView = view.findViewById(R.id.right);

        middle2View.setImageBitmap(bitmap);
        leftView.setImageBitmap(bitmap);
        // The flipped result is kept local and shared by right and middle1; the field still holds
        // the original.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipAxis);
        rightView.setImageBitmap(flipped);
        middle1View.setImageBitmap(flipped);

        leftView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Zoom goes to all three other views; scroll goes only to middle1 and right, which
                // show the flipped copy, and not to middle2, which matches left.
                middle1View.setZoom(leftView);
                middle2View.setZoom(leftView);
                rightView.setZoom(leftView);
                PointF p = leftView.getScrollPosition();
                middle1View.setScrollPosition(1 - p.x, p.y);
                // Example: left at (0.4, 0.8) sets middle1 and right to (0.6, 0.8).
                rightView.setScrollPosition(1 - p.x, p.y);
            }
        });

        middle1View.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // The flipped middle1 mirrors onto the original left and middle2, and right, which
                // is also flipped, gets zoom only.
                leftView.setZoom(middle1View);
                middle2View.setZoom(middle1View);
                rightView.setZoom(middle1View);
                PointF p = middle1View.getScrollPosition();
                leftView.setScrollPosition(1 - p.x, p.y);
                middle2View.setScrollPosition(1 - p.x, p.y);
            }
        });

        middle2View.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(middle2View);
                middle1View.setZoom(middle2View);
                rightView.setZoom(middle2View);
                PointF p = middle2View.getScrollPosition();
                // The original middle2 sends its reflected position to the flipped right and
                // middle1.
                rightView.setScrollPosition(1 - p.x, p.y);
                middle1View.setScrollPosition(1 - p.x, p.y);
            }
        });

        rightView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(rightView);
                middle1View.setZoom(rightView);
                middle2View.setZoom(rightView);
                PointF p = rightView.getScrollPosition();
                // The flipped right mirrors onto the original middle2 and left, skipping middle1.
                middle2View.setScrollPosition(1 - p.x, p.y);
                leftView.setScrollPosition(1 - p.x, p.y);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // attachToRoot is false, leaving the fragment manager to attach the returned view to
        // container.
        view = inflater.inflate(R.layout.shapeeffect22, container, false);
        return view;
    }

}
