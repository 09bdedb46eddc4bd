package com.pelvavex.photosuit.mirror;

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

//HorizontalMirrorZoomFragment is a Mirror with Flipping

public class HorizontalMirrorZoomFragment extends Fragment {

    Bitmap sourceBitmap;//input Bitmap
    static int flipMode = 2;//flip mode passed to Utils.FlipBitmap
    //mirror 2 uses mirror2.xml as its layout
    //so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout
    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // The setter must be called before the view is created, because onViewCreated reads the
        // field and draws it alongside a flipped copy.
        this.sourceBitmap=sourceBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mirror2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TouchImageView imageView = view.findViewById(R.id.left);
        TouchImageView imageView2 = view.findViewById(R.id.right);
        imageView2.setImageBitmap(sourceBitmap);//draws bitmap on mirror2 "right" imageView
        //apply flip and load modified bitmap in mirror2 "left" imageView
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap,flipMode);//kept local so the sourceBitmap field stays unflipped
        imageView.setImageBitmap(flippedBitmap);//draws mirror bitmap on mirror2 "left" imageView
        //on Touch Listeners are set so that ImageView Matrix can b adjusted and output mirror images linked
        //in on Touch Register the two ImageViews Scales and Location matrices are linked
        //hence the two Mirror Images have the same values  and therefore Zoom and Scroll b reflected in both
        //this is achieved via setZoom
        //the horizontal scroll of the mirror image is mirrored (1.0 - x)
        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Each listener copies zoom onto the other view, so a move on either side keeps
                // both at the same scale.
                imageView2.setZoom(imageView);
                PointF pos = imageView.getScrollPosition();
                // The x scroll is inverted for the flipped view: a source x of 0.25 gives 0.75 on
                // the other side, so the halves move as a mirror pair; y passes through unchanged.
                imageView2.setScrollPosition(1.0f-pos.x, pos.y);
            }
        });

        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView2);
                PointF pos = imageView2.getScrollPosition();
                imageView.setScrollPosition(1.0f-pos.x, pos.y);
            }
        });
    }
}
