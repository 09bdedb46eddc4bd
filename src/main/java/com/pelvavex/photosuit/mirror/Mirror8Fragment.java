/*
 * Shows one bitmap in eight zoomable panels: the four top panels hold the bitmap as given, and the
 * four bottom panels hold the copy from Utils.FlipBitmap. The caller must hand the bitmap over
 * through setSourceBitmap before the fragment's view is created, since onViewCreated reads the
 * field once. Every panel gets one move listener that passes the moved panel to setZoom on the
 * seven others. The listener then sets the scroll position of the four panels in the opposite row
 * to x and 1 - y. Panels in the same row as the moved one follow its zoom but keep their own
 * scroll, so rows move as mirrored pairs while each row scrolls on its own.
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

public class Mirror8Fragment extends Fragment {

    /**
     * This is read only by onViewCreated, so setSourceBitmap must be called before the view is
     * created for the panels to show the bitmap; a later call changes nothing on screen.
     */
    Bitmap sourceBitmap;
    /**
     * This is static, so every instance shares one value, and a change applies at the next
     * onViewCreated of any instance; it is passed unchanged to Utils.FlipBitmap.
     */
    static int flipMode = 1;

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The lookups run once per view creation, and the locals are effectively final so the
        // anonymous listeners below can capture them.
        TouchImageView top41 = view.findViewById(R.id.top41);
        TouchImageView top42 = view.findViewById(R.id.top42);
        TouchImageView top43 = view.findViewById(R.id.top43);
        TouchImageView top44 = view.findViewById(R.id.top44);
        TouchImageView bottom41 = view.findViewById(R.id.bottom41);
        TouchImageView bottom42 = view.findViewById(R.id.bottom42);
        TouchImageView bottom43 = view.findViewById(R.id.bottom43);
        TouchImageView bottom44 = view.findViewById(R.id.bottom44);

        // couples of pictures
        top41.setImageBitmap(sourceBitmap);
        top42.setImageBitmap(sourceBitmap);
        top43.setImageBitmap(sourceBitmap);
        top44.setImageBitmap(sourceBitmap);
        // The flipped bitmap is kept in a local, so the field still holds the original when
        // onViewCreated runs again on this instance.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
        // Here the bottom row holds the flipped copy, the reverse of Mirror8AltFragment, while the
        // scroll mapping in the listeners is the same in both.
        bottom41.setImageBitmap(flippedBitmap);
        bottom42.setImageBitmap(flippedBitmap);
        bottom43.setImageBitmap(flippedBitmap);
        bottom44.setImageBitmap(flippedBitmap);

        //--------------- top
        top41.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            // Each of the eight listeners has the same shape: setZoom on the seven other panels,
            // then a scroll copy to the opposite row only.
            @Override
            public void onMove() {
                top42.setZoom(top41);
                top43.setZoom(top41);
                top44.setZoom(top41);
                bottom41.setZoom(top41);
                bottom42.setZoom(top41);
                bottom43.setZoom(top41);
                bottom44.setZoom(top41);
                // If top41 reports y = 0.4, every bottom panel is set to y = 0.6 with x unchanged;
                // top42, top43 and top44 take only the zoom.
                PointF point = top41.getScrollPosition();
                bottom41.setScrollPosition(point.x, 1 - point.y);
                bottom42.setScrollPosition(point.x, 1 - point.y);
                bottom43.setScrollPosition(point.x, 1 - point.y);
                bottom44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        top42.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // This is top41's listener with top42 as the source, and all panels except top42
                // receive setZoom.
                top41.setZoom(top42);
                top43.setZoom(top42);
                top44.setZoom(top42);
                bottom41.setZoom(top42);
                bottom42.setZoom(top42);
                bottom43.setZoom(top42);
                bottom44.setZoom(top42);
                PointF point = top42.getScrollPosition();
                bottom41.setScrollPosition(point.x, 1 - point.y);
                bottom42.setScrollPosition(point.x, 1 - point.y);
                bottom43.setScrollPosition(point.x, 1 - point.y);
                bottom44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        top43.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // top43 matches its row: the other seven panels get its zoom and the bottom four
                // get the mirrored scroll.
                top41.setZoom(top43);
                top42.setZoom(top43);
                top44.setZoom(top43);
                bottom41.setZoom(top43);
                bottom42.setZoom(top43);
                bottom43.setZoom(top43);
                bottom44.setZoom(top43);
                PointF point = top43.getScrollPosition();
                bottom41.setScrollPosition(point.x, 1 - point.y);
                bottom42.setScrollPosition(point.x, 1 - point.y);
                bottom43.setScrollPosition(point.x, 1 - point.y);
                bottom44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        top44.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // top44 ends the top row, and its listener differs from the other three only in
                // which panel it reads.
                top41.setZoom(top44);
                top42.setZoom(top44);
                top43.setZoom(top44);
                bottom41.setZoom(top44);
                bottom42.setZoom(top44);
                bottom43.setZoom(top44);
                bottom44.setZoom(top44);
                PointF point = top44.getScrollPosition();
                bottom41.setScrollPosition(point.x, 1 - point.y);
                bottom42.setScrollPosition(point.x, 1 - point.y);
                bottom43.setScrollPosition(point.x, 1 - point.y);
                bottom44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        //--------------- bottom

        bottom41.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // From the bottom row the scroll goes upward: the other bottom panels take only
                // zoom, and the four top panels get x and 1 - y.
                top41.setZoom(bottom41);
                top42.setZoom(bottom41);
                top43.setZoom(bottom41);
                top44.setZoom(bottom41);
                bottom42.setZoom(bottom41);
                bottom43.setZoom(bottom41);
                bottom44.setZoom(bottom41);
                // The bottom-to-top mapping undoes the top-to-bottom one: y = 0.6 read here
                // becomes 0.4 on the top row, the inverse of the top41 example.
                PointF point = bottom41.getScrollPosition();
                top41.setScrollPosition(point.x, 1 - point.y);
                top42.setScrollPosition(point.x, 1 - point.y);
                top43.setScrollPosition(point.x, 1 - point.y);
                top44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        bottom42.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // bottom42 repeats the pattern and leaves itself out of the setZoom calls.
                top41.setZoom(bottom42);
                top42.setZoom(bottom42);
                top43.setZoom(bottom42);
                top44.setZoom(bottom42);
                bottom41.setZoom(bottom42);
                bottom43.setZoom(bottom42);
                bottom44.setZoom(bottom42);
                PointF point = bottom42.getScrollPosition();
                top41.setScrollPosition(point.x, 1 - point.y);
                top42.setScrollPosition(point.x, 1 - point.y);
                top43.setScrollPosition(point.x, 1 - point.y);
                top44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        bottom43.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // bottom43 sets the zoom of the seven other panels and then the mirrored scroll of
                // the top four.
                top41.setZoom(bottom43);
                top42.setZoom(bottom43);
                top43.setZoom(bottom43);
                top44.setZoom(bottom43);
                bottom41.setZoom(bottom43);
                bottom42.setZoom(bottom43);
                bottom44.setZoom(bottom43);
                PointF point = bottom43.getScrollPosition();
                top41.setScrollPosition(point.x, 1 - point.y);
                top42.setScrollPosition(point.x, 1 - point.y);
                top43.setScrollPosition(point.x, 1 - point.y);
                top44.setScrollPosition(point.x, 1 - point.y);
            }
        });

        bottom44.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // bottom44 is the last listener, so each of the eight panels can lead the others.
                top41.setZoom(bottom44);
                top42.setZoom(bottom44);
                top43.setZoom(bottom44);
                top44.setZoom(bottom44);
                bottom41.setZoom(bottom44);
                bottom42.setZoom(bottom44);
                bottom43.setZoom(bottom44);
                PointF point = bottom44.getScrollPosition();
                top41.setScrollPosition(point.x, 1 - point.y);
                top42.setScrollPosition(point.x, 1 - point.y);
                top43.setScrollPosition(point.x, 1 - point.y);
                top44.setScrollPosition(point.x, 1 - point.y);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated unattached, as Fragment.onCreateView expects, and the returned
        // view is what onViewCreated receives.
        return inflater.inflate(R.layout.mirror4, container, false);
    }
}
