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

//TripleMirrorFlipLeftFragment shows the sourceBitmap in the middle
//and a flipped copy on the left and right
//mirror 3 uses mirror3.xml as its layout
//so bitmaps loaded to a fragment will be loaded to imageViews in mirror3.xml layout
public class TripleMirrorFlipLeftFragment extends Fragment {
    Bitmap sourceBitmap;//Input Bitmap
    static int flipMode=2;//flip mode passed to Utils.FlipBitmap
    public void setSourceBitmap(android.graphics.Bitmap sourceBitmap) {
        // This must be set before onViewCreated, which shows the original in the middle and a
        // flipped copy on the sides.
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

        //display basic input source bitmap in the middle
        imageView2.setImageBitmap(sourceBitmap);
        //apply flip and load the flipped Bitmap on left and right
        Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap,flipMode);

        imageView.setImageBitmap(flippedBitmap);
        imageView3.setImageBitmap(flippedBitmap);
        //the horizontal scroll between the middle and side views is mirrored (1.0 - x)

        imageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView2.setZoom(imageView);
                imageView3.setZoom(imageView);
                PointF pos = imageView.getScrollPosition();
                // A side x of 0.25 becomes 0.75 in the unflipped middle; the opposite side's
                // scroll is not touched here.
                imageView2.setScrollPosition(1.0f-pos.x, pos.y);
            }
        });
        imageView2.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                imageView.setZoom(imageView2);
                imageView3.setZoom(imageView2);
                PointF pos = imageView2.getScrollPosition();
                // Both flipped side views take the inverted middle x, which keeps them at the same
                // position as each other.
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
                // Like the left listener, this updates only the middle scroll and leaves the left
                // view as it is.
                imageView2.setScrollPosition(1.0f-pos.x, pos.y);
            }
        });
    }
}
