package com.pelvavex.photosuit.mirror;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.views.TouchImageView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

//TripleMirrorFragment just outputs a 3 image Mirror with no flips of sourceBitmap
//mirror 3 uses mirror3.xml as its layout, so Bitmaps loaded to a fragment will be loaded to imageViews in mirror3.xml
public class TripleMirrorFragment extends Fragment {

    Bitmap sourceBitmap;//input Bitmap

    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // This must be set before the view is created; the same bitmap object is shown in all
        // three views.
        this.sourceBitmap=sourceBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mirror3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TouchImageView imageView = view.findViewById(R.id.left3);
        TouchImageView imageView2 = view.findViewById(R.id.middle3);
        TouchImageView imageView3 = view.findViewById(R.id.right3);
        //mirror 3 uses mirror3.xml as its layout
        imageView.setImageBitmap(sourceBitmap);
        imageView2.setImageBitmap(sourceBitmap);//loads input bitmap in the 2nd ImageView "middle3" view
        //bitmap not flipped
        imageView3.setImageBitmap(sourceBitmap);//loads input bitmap in the 3rd ImageView "right3" view

        // With no flip, every listener copies zoom to the other two, so the three panels always
        // share one scale.
        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Scroll positions are not linked here, so each panel can still be panned
                // separately.
                imageView2.setZoom(imageView);//Zooms mirror imageView to same size and position as source ImageView
                imageView3.setZoom(imageView);//Zooms mirror imageView to same size and position as source ImageView

            }
        });
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView2);
                imageView3.setZoom(imageView2);
            }
        });
        imageView3.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView3);
                imageView2.setZoom(imageView3);
            }
        });
    }
}
