/*
 * Shows one bitmap in four zoomable panels of the shapeeffect24 layout. left and middle2 show the
 * bitmap as given, while middle1 and right share a single flipped copy from Utils.FlipBitmap.
 * onViewCreated reads the field, so setBitmap must be called before the view is created, and
 * nothing restores the bitmap from savedInstanceState. When a panel moves, its listener copies its
 * zoom to the other three panels. It sets a mirrored horizontal scroll only on the two panels
 * showing the other orientation.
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

public class QuadFlipRightAltFragment extends Fragment {
    /**
     * Because this is static, all instances of this class share it, and it is handed unchanged to
     * Utils.FlipBitmap.
     */
    static int flipMode = 2;
    Bitmap bitmap;

    /**
     * This only stores the reference. The panels read it once, in onViewCreated, so a later call
     * has no effect on the shown view.
     */
    public void setBitmap(Bitmap bmp) {
        bitmap = bmp;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.shapeeffect24, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TouchImageView left = view.findViewById(R.id.left);
        final TouchImageView middle1 = view.findViewById(R.id.middle1);
        final TouchImageView middle2 = view.findViewById(R.id.middle2);
        TouchImageView right = view.findViewById(R.id.right);

        middle2.setImageBitmap(bitmap);
        left.setImageBitmap(bitmap);
        // The field keeps the original. middle2 and left get the original image, and right and
        // middle1 get the flipped copy.
        Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
        right.setImageBitmap(flipped);
        middle1.setImageBitmap(flipped);

        // Each panel keeps the others in sync, mirroring the horizontal scroll
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // left shows the original, so the mirrored scroll goes to the flipped panels
                // middle1 and right. middle2, which shows the same original, is only re-zoomed.
                middle1.setZoom( left);
                middle2.setZoom( left );
                right.setZoom( left );
                PointF point = left.getScrollPosition();
                // Mirroring sends x to 1 - x: 0.2 becomes 0.8 and 0.5 is unchanged, while y passes
                // through.
                middle1.setScrollPosition( 1.0f - point.x, point.y );
                right.setScrollPosition( 1.0f - point.x, point.y );
            }
        });
        middle1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // middle1 is flipped, so its mirrored scroll reaches left and middle2, which show
                // the original, and right gets only the zoom.
                left.setZoom( middle1);
                middle2.setZoom( middle1 );
                right.setZoom( middle1 );
                PointF point = middle1.getScrollPosition();
                left.setScrollPosition( 1.0f - point.x, point.y );
                middle2.setScrollPosition( 1.0f - point.x, point.y );
            }
        });
        middle2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom( middle2);
                middle1.setZoom( middle2 );
                right.setZoom( middle2 );
                // middle2 shows the original, so right and middle1 get the mirrored scroll, and
                // left gets only the zoom.
                PointF point = middle2.getScrollPosition();
                right.setScrollPosition( 1.0f - point.x, point.y );
                middle1.setScrollPosition( 1.0f - point.x, point.y );
            }
        });
        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom( right);
                middle1.setZoom( right );
                middle2.setZoom( right );
                // right is flipped, so middle2 and left are mirrored, while middle1, which shares
                // the same flipped copy, takes only the zoom.
                PointF point = right.getScrollPosition();
                middle2.setScrollPosition( 1.0f - point.x, point.y );
                left.setScrollPosition( 1.0f - point.x, point.y );
            }
        });
    }
}
