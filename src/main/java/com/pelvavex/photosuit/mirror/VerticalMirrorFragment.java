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

//VerticalMirrorFragment is a mirror with the sourceBitmap in the top view
// and a flipped copy displayed in the bottom view
//mirror 2 uses mirror2.xml as its layout
//so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout

public class VerticalMirrorFragment extends Fragment {
    Bitmap sourceBitmap;//input Bitmap
    static int flipMode=1;//flip mode passed to Utils.FlipBitmap

    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // This must be called before onViewCreated, which reads the field and draws it
        // alongside a flipped copy.
        this.sourceBitmap=sourceBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.mirror2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //mirror 2 uses mirror2.xml as its layout
        //so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout
        TouchImageView imageView = view.findViewById(R.id.top);
        // Unlike the horizontal fragments, this one uses the top and bottom views of the same
        // mirror2 layout.
        TouchImageView imageView2 = view.findViewById(R.id.bottom);
        imageView.setImageBitmap(sourceBitmap);//draws bitmap on mirror2 "top" imageView
        //apply flip and load modified bitmap in mirror2 "bottom" imageView
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap,flipMode);//kept local so the sourceBitmap field stays unflipped
        imageView2.setImageBitmap(flippedBitmap);//draws mirror bitmap on mirror2 "bottom" imageView
        //on Touch Listeners are set so that ImageView Matrix can b adjusted and output mirror images linked
        //in on Touch Register the two ImageViews Scales and Location matrices are linked
        //hence the two Mirror Images have the same values  and therefore Zoom and Scroll b reflected in both
        //this is achieved via setZoom
        //the vertical scroll of the mirror image is mirrored (1.0 - y)
        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView2.setZoom(imageView);
                PointF pos = imageView.getScrollPosition();
                // Only y is inverted for the flipped view: a source y of 0.3 becomes 0.7, while x
                // is passed through.
                imageView2.setScrollPosition(pos.x, 1.0f-pos.y);//scroll so that images of zoomed in bitmap line up with mirror from 0 to 1.0
            }
        });
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // The reverse direction applies the same zoom copy and y inversion, so the link is
                // symmetric.
                imageView.setZoom(imageView2);
                PointF pos = imageView2.getScrollPosition();
                imageView.setScrollPosition(pos.x, 1.0f-pos.y);
            }
        });
    }
}
