/*
 * Shows the result of Utils.FlipBitmap on one bitmap in all three touch-zoomable panels of
 * shapeeffect15, and keeps their zoom in step. Each panel's listener copies its zoom to the other
 * two, and no scroll position is passed between panels. setBitmap must be called before the view
 * is created, because onViewCreated reads the field.
 */
package com.pelvavex.photosuit.effects;

import android.graphics.Bitmap;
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

public class TriFlipLeftFragment extends Fragment {

   Bitmap bitmap;
   /**
    * Static, so every instance of this class uses the same value.
    */
   static int flipMode = 2;

   public void setBitmap(Bitmap bitmap){
       this.bitmap = bitmap;
   }


   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


       TouchImageView left = view.findViewById(R.id.left);
       TouchImageView middle = view.findViewById(R.id.middle);
       TouchImageView right = view.findViewById(R.id.right);


       // The field keeps the original, so a repeated onViewCreated on this instance flips it afresh.
       Bitmap flipped = Utils.FlipBitmap(bitmap, flipMode);
       // All three panels share one flipped bitmap object.
       left.setImageBitmap(flipped);
       middle.setImageBitmap(flipped);
       right.setImageBitmap(flipped);


       // Only setZoom is called here; unlike the mirrored four-panel layouts, no scroll position
       // is passed across.
       left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
           @Override
           public void onMove() {

               middle.setZoom(left);
               right.setZoom(left);

           }
       });
       middle.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
           @Override
           public void onMove() {

               left.setZoom(middle);
               right.setZoom(middle);

           }
       });
       right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
           @Override
           public void onMove() {

               left.setZoom(right);
               middle.setZoom(right);

           }
       });

   }


   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Returned unattached; the fragment attaches it and then passes it to onViewCreated.
       return inflater.inflate(R.layout.shapeeffect15, container, false);

   }
}
