/*
 * Loads one bitmap into four zoomable panes: middle2 and left get it as given, and right and
 * middle1 get the Utils.FlipBitmap result. Any pane's move listener copies its zoom to all three
 * others. It writes the mirrored x scroll, with y unchanged, only to the two panes holding the
 * other image. The field is read once in onViewCreated, so setBitmap must precede view creation.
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

public class QuadZoomSync18Fragment extends Fragment {
    /**
     * Static, so one value is shared across every instance of this class.
     */
    static int flipMode = 2;
    Bitmap bitmap;

    public void setBitmap(Bitmap bit) {
        bitmap = bit;
    }

    /**
     * Pairs each pane with a listener, and each listener differs only in its source pane and its
     * two scroll targets.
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
        // Both flipped panes share the single bitmap object that FlipBitmap returned.
        middle1.setImageBitmap(flipped);

        // Keep zoom in step across all panes and mirror the horizontal scroll position on the neighbours
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // middle2 shows the same image as left, so it takes the zoom but, below, no
                // scroll.
                middle1.setZoom(left);
                middle2.setZoom(left);
                right.setZoom(left);
                PointF point = left.getScrollPosition();
                middle1.setScrollPosition(1.0f-point.x, point.y);
                // Example: left at x 0.4 and y 0.2 puts middle1 and right at x 0.6 and y 0.2.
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
                // middle1 holds the flipped image, so its scroll goes to left and middle2, which
                // hold the bitmap as given, and right keeps its pan.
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
                // From middle2, the mirrored scroll reaches right and middle1, and left takes zoom
                // only.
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
                // From right, scroll goes to middle2 and left, and middle1 only takes the zoom.
                middle2.setScrollPosition(1.0f-point.x, point.y);
                left.setScrollPosition(1.0f-point.x, point.y);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached, and the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.shapeeffect18, container, false);
        return view;

    }
}
