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

//VerticalMirrorFlipTopFragment is a Flipped Top Bitmap
// with the unflipped sourceBitmap displayed in bottom
//mirror 2 uses mirror2.xml as its layout
//so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout

public class VerticalMirrorFlipTopFragment extends Fragment {
    Bitmap sourceBitmap;//input Bitmap
    static int flipMode=1;//flip mode passed to Utils.FlipBitmap
    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // This must be set before onViewCreated, which gives the bottom view the original and the
        // top view a flipped copy.
        this.sourceBitmap=sourceBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.mirror2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TouchImageView imageView = view.findViewById(R.id.top);
        TouchImageView imageView2 = view.findViewById(R.id.bottom);
        //mirror 2 uses mirror2.xml as its layout
        imageView2.setImageBitmap(sourceBitmap);
        // Bottom is given the unflipped input; the field keeps the original so a recreated
        // view flips it again from the same source.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap,flipMode);//local bitmap stores the result of the Flip Image OP
        //apply flip and load modified bitmap in mirror2 "top" imageView
        imageView.setImageBitmap(flippedBitmap);// imageView(Flipped) will hold the Flipped Bitmap
        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView2.setZoom(imageView);
                //on Touch Listeners are set so that ImageView Matrix can b adjusted and output mirror images linked
                // in on Touch Register the two ImageViews Scales and Location matrices are linked
                // hence the two Mirror Images have the same values
                // therefore Zoom and Scroll b reflected in both
                // this is achieved via setZoom
                PointF pos = imageView.getScrollPosition();
                //the vertical scroll of the mirror image is mirrored (1.0 - y)
                imageView2.setScrollPosition(pos.x, 1.0f-pos.y);
            }
        });
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Same zoom copy and y inversion in reverse, so either view can lead.
                imageView.setZoom(imageView2);
                PointF pos = imageView2.getScrollPosition();
                imageView.setScrollPosition(pos.x, 1.0f-pos.y);
            }
        });
    }
}
