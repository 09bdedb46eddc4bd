/*
 * Shows one bitmap in two synced TouchImageViews. Here the left view holds the bitmap as given,
 * and the right view holds the copy from Utils.FlipBitmap for flipAxis. Moving either view calls
 * the other view's setZoom with the moved view and gives the other view its scroll position with x
 * reflected as 1 - x and y kept. setBitmap must run before onViewCreated, which uses the views
 * inflated from shapeeffect10 by onCreateView.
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

public class SyncPairFlipRightFragment10 extends Fragment {
    /**
     * Static and assignable, so one value serves all instances and is read fresh at each
     * onViewCreated.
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
        final TouchImageView leftView, rightView;
        leftView = view.findViewById(R.id.left);
        // If the layout lacks either id, findViewById returns null and the following calls throw
        // NullPointerException.
        rightView = view.findViewById(R.id.right);

        leftView.setImageBitmap(bitmap);

        // This flipped copy stays local and goes only to the right view, while the left view keeps
        // the original bitmap.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipAxis);
        rightView.setImageBitmap(flipped);

        leftView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                rightView.setZoom(leftView);
                PointF p = leftView.getScrollPosition();
                // Worked case: a left scroll of (0.35, 0.7) sets the right view to (0.65, 0.7).
                rightView.setScrollPosition(1 - p.x, p.y);
            }
        });

        rightView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(rightView);
                PointF p = rightView.getScrollPosition();
                leftView.setScrollPosition(1 - p.x, p.y);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // attachToRoot is false since the fragment manager attaches the returned view to
        // container.
        view = inflater.inflate(R.layout.shapeeffect10, container, false);
        return view;
    }

}
