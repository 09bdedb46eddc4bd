/*
 * Shows one bitmap in four TouchImageView panels of the shapeeffect20 layout and keeps their zoom
 * and pan linked. Here left and middle2 get the bitmap as given, and middle1 and right get the
 * result of Utils.FlipBitmap. setBitmap must run before the view is built, since onViewCreated
 * reads the field only once. Each panel's listener copies its zoom to the other three panels. It
 * then writes a reflected scroll position to the two panels that show the other bitmap.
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

public class QuadMirrorFragment20 extends Fragment {
    /**
     * Static and shared by every instance of this class. It is read only in onViewCreated, as the
     * mode argument to Utils.FlipBitmap.
     */
    static int flipMode = 2;

    /**
     * A call after onViewCreated changes only the field, not the panels.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap bitmap;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView leftView = view.findViewById(R.id.left);
        final TouchImageView middle1View = view.findViewById(R.id.middle1);
        final TouchImageView middle2View = view.findViewById(R.id.middle2);
        final TouchImageView rightView = view.findViewById(R.id.right);
        middle2View.setImageBitmap(bitmap);
        leftView.setImageBitmap(bitmap);
        // The field keeps the input; the two panels below get a flipped copy held in a local.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        rightView.setImageBitmap(flipped);
        middle1View.setImageBitmap(flipped);
        // Keep zoom in sync and mirror the horizontal scroll position on the neighbouring views
        leftView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // The moved panel's zoom is copied to every other panel, whichever bitmap it
                // shows.
                middle1View.setZoom(leftView);
                middle2View.setZoom(leftView);
                rightView.setZoom(leftView);
                PointF point = leftView.getScrollPosition();
                // Scroll reaches only middle1 and right, the panels holding the Utils.FlipBitmap
                // result, with x reflected: a left x of 0.35 sets both to 0.65. middle2 shows the
                // same bitmap as left, so it takes zoom only.
                middle1View.setScrollPosition(1 - point.x, point.y);
                rightView.setScrollPosition(1 - point.x, point.y);

            }
        });
        middle1View.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(middle1View);
                middle2View.setZoom(middle1View);
                rightView.setZoom(middle1View);
                PointF point = middle1View.getScrollPosition();
                leftView.setScrollPosition(1 - point.x, point.y);
                middle2View.setScrollPosition(1 - point.x, point.y);

            }
        });
        middle2View.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(middle2View);
                middle1View.setZoom(middle2View);
                rightView.setZoom(middle2View);
                // middle2 shows the bitmap as given, so its reflected x goes to right and middle1,
                // and left gets only the zoom.
                PointF point = middle2View.getScrollPosition();
                rightView.setScrollPosition(1 - point.x, point.y);
                middle1View.setScrollPosition(1 - point.x, point.y);

            }
        });
        rightView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(rightView);
                middle1View.setZoom(rightView);
                middle2View.setZoom(rightView);
                PointF point = rightView.getScrollPosition();
                middle2View.setScrollPosition(1 - point.x, point.y);
                leftView.setScrollPosition(1 - point.x, point.y);

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.shapeeffect20, container, false);
    }
}
