/*
 * Shows one bitmap in four touch-zoomable panels: middle1 and middle2 get it as given, and left
 * and right get the result of Utils.FlipBitmap, so the row runs flipped, plain, plain, flipped.
 * Each panel's listener copies its zoom to the other three. It sends its scroll position, with x
 * inverted, only to the two panels of the other orientation, and the panel sharing its own
 * orientation follows zoom alone. setBitmap has to be called before the view is created, because
 * onViewCreated reads the field.
 */
package com.pelvavex.photosuit.effects;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.utils.Utils;
import com.android.views.TouchImageView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class QuadFlipLeftFragment extends Fragment {
    Bitmap bitmap;
    /**
     * Static, so one value is shared by every instance of this class, and a change shows up in
     * views created after it.
     */
    static int flipMode = 2;

    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        // Each of these ids must be present in the shapeeffect26 layout; a missing one leaves
        // null, and the first call on it throws.
        TouchImageView left=view.findViewById(R.id.left);
        TouchImageView middle1 = view.findViewById(R.id.middle1);
        TouchImageView middle2 = view.findViewById(R.id.middle2);
        TouchImageView right = view.findViewById(R.id.right);

        // The unflipped panels show the field as given.
        middle1.setImageBitmap(bitmap);
        middle2.setImageBitmap(bitmap);
        // The flipped result is kept locally, so if this instance's view is created again the
        // flip starts from the bitmap given to setBitmap.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        // Left and right share one flipped bitmap object.
        left.setImageBitmap(flipped);
        right.setImageBitmap(flipped);

        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {

                middle1.setZoom(left);
                middle2.setZoom(left);
                right.setZoom(left);
                PointF point = left.getScrollPosition();

                // neighbouring panels are mirrored, so their horizontal scroll is inverted
                middle1.setScrollPosition(1-point.x, point.y);

                // right gets no scroll position here and follows zoom only; middle2 is inverted too.
                middle2.setScrollPosition(1-point.x, point.y);

            }
        });

        // middle1 shows the bitmap as given, so its opposite-orientation panels are left and
        // right.
        middle1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {

                left.setZoom(middle1);
                middle2.setZoom(middle1);
                right.setZoom(middle1);
                PointF point = middle1.getScrollPosition();

                // From middle1, only left and right get the inverted scroll, and middle2 follows
                // zoom only.
                left.setScrollPosition(1-point.x, point.y);
                right.setScrollPosition(1-point.x, point.y);

            }
        });

        // Same pairing as middle1: middle2 shows the original, so left and right get the inverted
        // scroll and middle1 takes zoom only.
        middle2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {

                left.setZoom(middle2);
                middle1.setZoom(middle2);
                right.setZoom(middle2);
                PointF point = middle2.getScrollPosition();

                // For example, a reported x of 0.2 puts right and left at 0.8, with y copied
                // unchanged.
                right.setScrollPosition(1-point.x, point.y);
                left.setScrollPosition(1-point.x, point.y);

            }
        });

        // right shows the flipped bitmap, like left, so the inverted scroll goes to the two middle
        // panels and left follows zoom only.
        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {

                left.setZoom(right);
                middle1.setZoom(right);
                middle2.setZoom(right);
                PointF point = right.getScrollPosition();

                middle2.setScrollPosition(1-point.x, point.y);
                middle1.setScrollPosition(1-point.x, point.y);


            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shapeeffect26, container, false);
    }
}
