/*
 * Lays out four zoomable panels that mirror one supplied bitmap, two of them showing it as given
 * and two showing the result of Utils.FlipBitmap. A drag on any panel is echoed to the rest, with
 * the same zoom everywhere and a horizontally reflected scroll position for panels of the opposite
 * orientation. The bitmap must be handed over through setBitmap before the fragment builds its
 * view. onCreateView inflates shapeeffect28, after which onViewCreated assigns the images and
 * registers the four listeners.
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

public class ShapeEffect28Fragment extends Fragment{

    /**
     * Holds whatever setBitmap received; onViewCreated reads it for all four panels and for the
     * flip.
     */
    Bitmap bitmap;

    public void setBitmap(Bitmap bm){
        this.bitmap = bm;
    }

    // flip mode passed to Utils.FlipBitmap for the mirrored views
    static  int flipMode = 2;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView leftView = view.findViewById(R.id.left);
        final TouchImageView middle1View = view.findViewById(R.id.middle1);
        final TouchImageView middle2View = view.findViewById(R.id.middle2);
        final TouchImageView rightView = view.findViewById(R.id.right);

        // These two views receive the bitmap as supplied.
        rightView.setImageBitmap(bitmap);
        middle1View.setImageBitmap(bitmap);
        // The flipped copy is kept in a local, so the field keeps the bitmap as supplied and a
        // second call flips the original again.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        middle2View.setImageBitmap(flipped);
        leftView.setImageBitmap(flipped);

        // Zoom goes to all three other panels, but only middle1 and right get a scroll update,
        // since they show the orientation opposite to left. middle2 matches left and keeps its own
        // scroll position.
        leftView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                middle1View.setZoom(leftView);
                middle2View.setZoom(leftView);
                rightView.setZoom(leftView);
                PointF point = leftView.getScrollPosition();

                // Reflects x about the centre: an x of 0.1 becomes 0.9, and 0.5 stays 0.5, while y
                // is copied as is.
                middle1View.setScrollPosition(1F-point.x, point.y);
                rightView.setScrollPosition(1F-point.x, point.y);
            }
        });
        // middle1 shows the bitmap unflipped, so its mirrored position goes to the two flipped
        // panels, left and middle2.
        middle1View.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(middle1View);
                middle2View.setZoom(middle1View);
                rightView.setZoom(middle1View);
                PointF point = middle1View.getScrollPosition();

                leftView.setScrollPosition(1F-point.x, point.y);
                middle2View.setScrollPosition(1F-point.x, point.y);
            }
        });
        // middle2 is flipped, so right and middle1 receive the reflected position.
        middle2View.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(middle2View);
                middle1View.setZoom(middle2View);
                rightView.setZoom(middle2View);
                PointF point = middle2View.getScrollPosition();

                rightView.setScrollPosition(1F-point.x, point.y);
                middle1View.setScrollPosition(1F-point.x, point.y);
            }
        });
        // right is unflipped, so the flipped middle2 and left panels follow it with x replaced by
        // 1F minus x.
        rightView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                leftView.setZoom(rightView);
                middle1View.setZoom(rightView);
                middle2View.setZoom(rightView);
                PointF point = rightView.getScrollPosition();

                middle2View.setScrollPosition(1F-point.x, point.y);
                leftView.setScrollPosition(1F-point.x, point.y);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment framework attach the inflated view; the returned view is
        // what onViewCreated later receives.
        View view = inflater.inflate(R.layout.shapeeffect28, container, false);

        return view;
    }
}
