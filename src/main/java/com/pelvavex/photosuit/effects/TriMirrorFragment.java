/*
 * Shows one bitmap, as given and unflipped, in all three touch-zoomable panels of shapeeffect15,
 * and keeps their zoom in step. Each panel's listener copies its zoom to the other two, and no
 * scroll position is passed between them. setBitmap must be called before the view is created,
 * because onViewCreated reads the field.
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

import com.android.views.TouchImageView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class TriMirrorFragment extends Fragment {

   /**
    * Set through setBitmap and read once in onViewCreated, where all three panels are given this
    * same object.
    */
   Bitmap bitmap;

   public void setBitmap(Bitmap bitmap){
       this.bitmap = bitmap;
   }


   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


       TouchImageView left = view.findViewById(R.id.left);
       TouchImageView middle = view.findViewById(R.id.middle);
       TouchImageView right = view.findViewById(R.id.right);


       left.setImageBitmap(bitmap);
       middle.setImageBitmap(bitmap);
       right.setImageBitmap(bitmap);


       left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
           @Override
           public void onMove() {

               // Only zoom is copied, so the other two panels match this one's zoom whenever it
               // reports a move.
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
       return inflater.inflate(R.layout.shapeeffect15, container, false);

   }
}
