/*
 * Shows one bitmap in two side-by-side zoomable panels from the shapeeffect12 layout. The right
 * panel shows the bitmap as given and the left panel shows a copy made by Utils.FlipBitmap.
 * onViewCreated reads the field, so setBitmap must be called before the view is created; nothing
 * here restores the bitmap from savedInstanceState. Moving either panel copies its zoom to the
 * other panel and sets that panel's horizontal scroll to the mirror of its own, which keeps the
 * two halves matched.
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

public class DualFlipLeftAltFragment extends Fragment {

    /**
     * Because this is static, every instance of this class shares it, and it goes unchanged to
     * Utils.FlipBitmap.
     */
    static int flipMode = 2;
    Bitmap bitmap;

    public void setBitmap(Bitmap bmp) {
        bitmap = bmp;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shapeeffect12, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final TouchImageView left = view.findViewById(R.id.left);
        TouchImageView right = view.findViewById(R.id.right);

        right.setImageBitmap(bitmap);
        // The right panel keeps the original image. The field keeps it too; only the left panel
        // gets the flipped copy.
        left.setImageBitmap(Utils.FlipBitmap(bitmap, flipMode));

        // Each panel keeps the other in sync, mirroring the horizontal scroll
        left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // The zoom is copied first and the scroll is set after it. The 1 - x step mirrors
                // x, so 0.3 becomes 0.7 and 0.5 stays where it is, while y is copied unchanged.
                right.setZoom( left);
                PointF point = left.getScrollPosition();
                right.setScrollPosition( 1.0f - point.x, point.y );
            }
        });
        right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                left.setZoom( right);
                PointF point = right.getScrollPosition();
                left.setScrollPosition( 1.0f - point.x, point.y );
            }
        });
    }
}
