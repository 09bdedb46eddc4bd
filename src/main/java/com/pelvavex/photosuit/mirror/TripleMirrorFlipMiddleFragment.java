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

//TripleMirrorFlipMiddleFragment shows the sourceBitmap on the left and right
//and a flipped copy in the middle
//mirror 3 uses mirror3.xml as its layout
//so bitmaps loaded to a fragment will be loaded to imageViews in mirror3.xml layout
public class TripleMirrorFlipMiddleFragment extends Fragment {
    Bitmap sourceBitmap;//input Bitmap
    static int flipMode=2;//flip mode passed to Utils.FlipBitmap

    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // This must be set before onViewCreated, which gives the original to the side views and
        // a flipped copy to the middle.
        this.sourceBitmap=sourceBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.mirror3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //mirror 3 uses mirror3.xml as its layout
        //so bitmaps loaded to a fragment will be loaded to imageViews in mirror3.xml layout
        TouchImageView imageView = view.findViewById(R.id.left3);//imageView for left side mirror
        TouchImageView imageView2 = view.findViewById(R.id.middle3);//imageView for middle mirror
        TouchImageView imageView3 = view.findViewById(R.id.right3);//imageView for right side mirror

        //display basic input source bitmap on left and right
        imageView.setImageBitmap(sourceBitmap);
        imageView3.setImageBitmap(sourceBitmap);
        //apply flip to modify middle imageview Loads new Bitmap
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap,flipMode);//kept local so the sourceBitmap field stays unflipped
        imageView2.setImageBitmap(flippedBitmap);
        //the horizontal scroll between the middle and side views is mirrored (1.0 - x)

        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView2.setZoom(imageView);
                imageView3.setZoom(imageView);
                PointF pos = imageView.getScrollPosition();
                // Only the middle view is flipped, so a side x of 0.4 maps to 0.6 in the middle;
                // the other side view gets no scroll update from here.
                imageView2.setScrollPosition(1.0f-pos.x, pos.y);
            }
        });
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView2);
                imageView3.setZoom(imageView2);
                PointF pos = imageView2.getScrollPosition();
                // From the flipped middle, both side views get the inverted x, so they stay in
                // step with each other.
                imageView.setScrollPosition(1.0f-pos.x,pos.y);
                imageView3.setScrollPosition(1.0f-pos.x,pos.y);
            }
        });
        imageView3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView3);
                imageView2.setZoom(imageView3);
                PointF pos = imageView3.getScrollPosition();
                // The right view mirrors to the middle only, just as the left one does, and leaves
                // the left view's scroll alone.
                imageView2.setScrollPosition(1.0f-pos.x, pos.y);
            }
        });
    }
}
