/*
 * Builds a four-panel mirror view from one supplied bitmap: two panels show it as given and two
 * show the copy returned by Utils.FlipBitmap. Each panel zooms and pans in step with whichever
 * panel the user drags. setBitmap has to be called before the view is created, because
 * onViewCreated reads the field. onCreateView inflates the layout, then onViewCreated fills the
 * four TouchImageViews and attaches one move listener to each.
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

public class ShapeEffect16Fragment extends Fragment{

    /**
     * Source image set through setBitmap and read once in onViewCreated; nothing in this class
     * changes it afterwards.
     */
    Bitmap bitmap;

    public void setBitmap(Bitmap bm){
        this.bitmap = bm;
    }

    // flip mode passed to Utils.FlipBitmap for the mirrored views
    static int flipMode = 2;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final TouchImageView leftView = view.findViewById(R.id.left);
        final TouchImageView middle1View = view.findViewById(R.id.middle1);
        final TouchImageView middle2View = view.findViewById(R.id.middle2);
        final TouchImageView rightView = view.findViewById(R.id.right);

        middle1View.setImageBitmap(bitmap);
        rightView.setImageBitmap(bitmap);
        // The field keeps the bitmap as given; leftView and middle2View get the mirrored copy held
        // in a local, while middle1View and rightView show the field.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        leftView.setImageBitmap(flipped);
        middle2View.setImageBitmap(flipped);

        // Each listener copies the moved panel's zoom to the other three panels. It then mirrors
        // the scroll position only into the two panels showing the opposite orientation. The panel
        // that shares its orientation gets the zoom but no scroll update.
        leftView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                middle1View.setZoom(leftView);
                middle2View.setZoom(leftView);
                rightView.setZoom(leftView);
                PointF point = leftView.getScrollPosition();

                // 1F minus x reflects the horizontal position about the middle, so an x of 0.25
                // becomes 0.75 while y passes through unchanged.
                middle1View.setScrollPosition(1F-point.x, point.y);
                rightView.setScrollPosition(1F-point.x, point.y);
            }
        });
        // This source panel shows the unflipped bitmap, so the flipped panels, left and middle2,
        // receive the mirrored position.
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
        // Same pattern starting from a flipped panel: right and middle1, which show the bitmap as
        // given, get 1F minus x.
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
        // Passing false leaves attaching to the fragment framework, which then hands this view to
        // onViewCreated.
        View view = inflater.inflate(R.layout.shapeeffect16, container, false);

        return view;
    }
}
