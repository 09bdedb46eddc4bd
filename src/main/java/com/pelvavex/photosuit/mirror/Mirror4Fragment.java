/*
 * Shows one bitmap in four zoomable panels that move together. middle and right1 show the bitmap
 * as given, and left and right show the result of Utils.FlipBitmap. setSourceBitmap must run
 * before the view is created, since onViewCreated reads the field once. Each panel's move listener
 * passes the moved panel to setZoom on the other three. It then copies the moved panel's scroll
 * position only to the two panels that hold the other bitmap, with x replaced by 1 - x and y kept.
 * Panels that show the same bitmap as the moved one take its zoom but keep their own scroll.
 */
package com.pelvavex.photosuit.mirror;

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

public class Mirror4Fragment extends Fragment {

    Bitmap sourceBitmap;
    /**
     * This is static and shared by every instance, and its value is passed unchanged to
     * Utils.FlipBitmap on each view creation.
     */
    static int flipMode = 2;

    public void setSourceBitmap(Bitmap bitmap) {
        // The field is read only by onViewCreated, so setting a bitmap afterwards leaves the
        // panels as they are.
        sourceBitmap = bitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TouchImageView left = view.findViewById(R.id.left4);
        TouchImageView middle = view.findViewById(R.id.middle4);
        TouchImageView right = view.findViewById(R.id.right4);
        TouchImageView right1 = view.findViewById(R.id.right41);

        // couples of pictures
        middle.setImageBitmap(sourceBitmap);
        right1.setImageBitmap(sourceBitmap);
        // The flipped bitmap is kept in a local, so the field still holds the original if
        // onViewCreated runs again on this instance.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        left.setImageBitmap(flippedBitmap);
        right.setImageBitmap(flippedBitmap);

        //--------------- middle and left
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                middle.setZoom(left);
                right.setZoom(left);
                right1.setZoom(left);
                // If left reports x = 0.3, middle and right1 are set to x = 0.7 with the same y,
                // which mirrors the horizontal position onto the unflipped panels; right is given
                // no scroll position.
                PointF point = left.getScrollPosition();
                middle.setScrollPosition(1 - point.x, point.y);
                right1.setScrollPosition(1 - point.x, point.y);
            }
        });

        middle.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(middle);
                right.setZoom(middle);
                right1.setZoom(middle);
                // middle's partners are left and right, the two flipped panels, so a move on
                // middle leaves right1's scroll untouched.
                PointF point = middle.getScrollPosition();
                left.setScrollPosition(1 - point.x, point.y);
                right.setScrollPosition(1 - point.x, point.y);
            }
        });

        //----------------- right and right1

        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right);
                middle.setZoom(right);
                right1.setZoom(right);
                // right is flipped like left, so its scroll goes to right1 and middle, and a move
                // on right never sets left's scroll.
                PointF point = right.getScrollPosition();
                right1.setScrollPosition(1 - point.x, point.y);
                middle.setScrollPosition(1 - point.x, point.y);
            }
        });

        right1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right1);
                middle.setZoom(right1);
                right.setZoom(right1);
                PointF point = right1.getScrollPosition();
                // right1 holds the unflipped bitmap like middle, so it mirrors x onto the flipped
                // pair, right and left.
                right.setScrollPosition(1 - point.x, point.y);
                left.setScrollPosition(1 - point.x, point.y);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated unattached, and the fragment machinery adds the returned view to
        // the container.
        return inflater.inflate(R.layout.mirror4, container, false);
    }
}
