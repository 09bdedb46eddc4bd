/*
 * Places one bitmap in four zoomable panes: middle2 and left show it unchanged, and right and
 * middle1 show the Utils.FlipBitmap result. Moving any pane gives the other three its zoom, and it
 * gives only the two panes with the other image a scroll of 1 minus its x with the same y. The
 * bitmap field is consumed once in onViewCreated, so it must be set before the view is created.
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

public class QuadZoomSync30Fragment extends Fragment {
    /**
     * A static field, so its value is shared by all instances of this class.
     */
    static int flipMode = 2;
    Bitmap bitmap;

    public void setBitmap(Bitmap bit) {
        bitmap = bit;
    }

    /**
     * Fills the panes once and then attaches four listeners, which differ only in their source
     * pane and their scroll targets.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TouchImageView left = view.findViewById(R.id.left);
        TouchImageView middle1=view.findViewById(R.id.middle1);
        TouchImageView middle2=view.findViewById(R.id.middle2);
        TouchImageView right = view.findViewById(R.id.right);
        middle2.setImageBitmap(bitmap);
        left.setImageBitmap(bitmap);
        // The field keeps the bitmap as given; right and middle1 get a flipped copy held locally.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        right.setImageBitmap(flipped);
        // One flipped bitmap object is shown by both right and middle1.
        middle1.setImageBitmap(flipped);

        // Keep zoom in step across all panes and mirror the horizontal scroll position on the neighbours
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Every other pane takes left's zoom, middle2 included, although its scroll is not
                // touched below.
                middle1.setZoom(left);
                middle2.setZoom(left);
                right.setZoom(left);
                PointF point = left.getScrollPosition();
                middle1.setScrollPosition(1.0f-point.x, point.y);
                // Example: left at x 0.7 and y 0.5 sets middle1 and right to x 0.3 and y 0.5.
                right.setScrollPosition(1.0f-point.x, point.y);
            }
        });
        middle1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(middle1);
                middle2.setZoom(middle1);
                right.setZoom(middle1);
                PointF point = middle1.getScrollPosition();
                // From the flipped middle1, scroll goes to left and middle2, and right keeps its
                // pan.
                left.setScrollPosition(1.0f-point.x, point.y);
                middle2.setScrollPosition(1.0f-point.x, point.y);
            }
        });
        middle2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(middle2);
                middle1.setZoom(middle2);
                right.setZoom(middle2);
                PointF point = middle2.getScrollPosition();
                // middle2 drives right and middle1, the flipped panes, and left only follows the
                // zoom.
                right.setScrollPosition(1.0f-point.x, point.y);
                middle1.setScrollPosition(1.0f-point.x, point.y);
            }
        });
        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right);
                middle1.setZoom(right);
                middle2.setZoom(right);
                PointF point = right.getScrollPosition();
                // right mirrors into middle2 and left, and middle1 takes only the zoom.
                middle2.setScrollPosition(1.0f-point.x, point.y);
                left.setScrollPosition(1.0f-point.x, point.y);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached, and the fragment manager inserts the view into the container.
        View view = inflater.inflate(R.layout.shapeeffect30, container, false);
        return view;

    }
}
