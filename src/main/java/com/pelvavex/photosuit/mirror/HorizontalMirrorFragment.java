package com.pelvavex.photosuit.mirror;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.utils.Utils;
import com.android.views.TouchImageView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

//HorizontalMirrorFragment is a very simple Mirror: the sourceBitmap is shown on the right
//and a flipped copy on the left; zoom is linked between both
//mirror 2 uses mirror2.xml as its layout
//so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout
public class HorizontalMirrorFragment extends Fragment {

    Bitmap sourceBitmap;//input Bitmap
    static int flipMode = 1;//flip mode passed to Utils.FlipBitmap
    //mirror 2 uses mirror2.xml as its layout
    //so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout
    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // The setter must run before onViewCreated, which reads this field and draws it
        // alongside a flipped copy.
        this.sourceBitmap=sourceBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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
        //hence the two Mirror Images have the same values  and therefore Zoom b reflected in both
        //this is achieved via setZoom
        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Only zoom is linked here; the scroll position is not copied, so each side can
                // pan on its own.
                imageView2.setZoom(imageView);
            }
        });
        // The reverse listener makes the link two-way, so touching either view drives the other.
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView2);
            }
        });
    }
}
