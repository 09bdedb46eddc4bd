/*
 * Puts one bitmap in the left pane unchanged and the Utils.FlipBitmap result in the right pane,
 * then links the two so that moving either pane gives the other the same zoom, a mirrored x scroll
 * and the same y scroll. The bitmap has to arrive through setBitmap before the view is created,
 * since onViewCreated reads it once.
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

public class DualZoomSync7Fragment extends Fragment {
    /**
     * Static, so one value is shared by all instances of this class.
     */
    static int flipMode = 2;
    Bitmap bitmap;

    public void setBitmap(Bitmap bit) {
        bitmap = bit;
    }

    /**
     * Reads the field once, and a setBitmap call after this leaves both panes as they are.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TouchImageView left = view.findViewById(R.id.left);
        TouchImageView right = view.findViewById(R.id.right);

        left.setImageBitmap(bitmap);
        // The field keeps the bitmap as given; only the right pane gets the flipped result.
        right.setImageBitmap(Utils.FlipBitmap(bitmap, flipMode));

        // Keep zoom in step and mirror the horizontal scroll position on the other pane
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                right.setZoom(left);
                PointF point = left.getScrollPosition();
                // The other pane's x becomes 1 minus this pane's x, so 0.1 becomes 0.9, while y is
                // passed through.
                right.setScrollPosition(1.0f-point.x, point.y);
            }
        });
        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom(right);
                PointF point = right.getScrollPosition();
                left.setScrollPosition(1.0f-point.x, point.y);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.shapeeffect7, container, false);
        return view;

    }
}
