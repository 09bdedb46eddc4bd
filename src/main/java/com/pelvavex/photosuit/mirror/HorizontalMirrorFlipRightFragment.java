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

//HorizontalMirrorFlipRightFragment is a very simple Mirror Flip of Right Img...
//sourceBitmap will display unflipped on the left of output Mirror
// the 2nd ImageView will display a flipped inputBitmap
//mirror 2 uses mirror2.xml as its layout
//so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout
public class HorizontalMirrorFlipRightFragment extends Fragment {

    Bitmap sourceBitmap;
    static int flipMode = 1;
    //mirror 2 uses mirror2.xml as its layout
    //so bitmaps loaded to a fragment will be loaded to imageViews in mirror2.xml layout
    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // This must be set before the view is created, because onViewCreated reads the field and
        // draws it alongside a flipped copy.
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
        imageView.setImageBitmap(sourceBitmap);//draws bitmap on mirror2 "left" imageView
        // The left view holds the original, and the field keeps it; only the right view gets the
        // flipped copy.
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap,flipMode);//kept local so the sourceBitmap field stays unflipped

        imageView2.setImageBitmap(flippedBitmap);//draws mirror bitmap on mirror2 "right" imageView
        //on Touch Listeners are set so that ImageView Matrix can b adjusted and output mirror images linked
        //in on Touch Register the two ImageViews Scales and Location matrices are linked
        //hence the two Mirror Images have the same values  and therefore Zoom b reflected in both
        //this is achieved via setZoom
        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Zoom alone is mirrored between the views; scroll positions stay independent on
                // both sides.
                imageView2.setZoom(imageView);
            }
        });

        // The second listener lets a gesture on the flipped side also drive the original side.
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView2);
            }
        });
    }
}
