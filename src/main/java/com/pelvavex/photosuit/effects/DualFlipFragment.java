/*
 * Shows one bitmap in two touch-zoomable panels, the left as given and the right as the result of
 * Utils.FlipBitmap, and keeps them moving together. setBitmap must run before the view is created,
 * because onViewCreated reads the field. onCreateView inflates the layout. onViewCreated then
 * fills the panels and gives each one a listener that copies its zoom to the other and passes its
 * scroll position with the horizontal part inverted.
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

public class DualFlipFragment extends Fragment {

   Bitmap bitmap;
   /**
    * Static, so every instance of this class shares one value, and a change affects views created
    * after it.
    */
   static int flipMode = 2;

   public void setBitmap(Bitmap bitmap){
       this.bitmap = bitmap;
   }


   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


       TouchImageView left = view.findViewById(R.id.left);
       TouchImageView right = view.findViewById(R.id.right);


       left.setImageBitmap(bitmap);
       // The field keeps the bitmap as given; the flipped copy is local, so a second onViewCreated
       // on this instance flips the original again.
       Bitmap flipped= Utils.FlipBitmap(bitmap, flipMode);
       right.setImageBitmap(flipped);


       left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
           @Override
           public void onMove() {

               right.setZoom(left);
               // For example, a reported x of 0.3 gives the right panel 0.7, while y is passed
               // through unchanged.
               PointF point = left.getScrollPosition();
               // the other panel is mirrored, so its horizontal scroll is inverted
               right.setScrollPosition(1-point.x, point.y);

           }
       });

       right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
           @Override
           public void onMove() {

               left.setZoom(right);
               PointF point = right.getScrollPosition();
               left.setScrollPosition(1-point.x, point.y);

           }
       });

   }


   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(R.layout.shapeeffect2, container, false);

   }
}
