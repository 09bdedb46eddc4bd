/*
 * Shows one bitmap in four zoomable panels and moves their zoom together. left and right get the
 * bitmap as given, and middle and right1 get the copy returned by Utils.FlipBitmap. A caller must
 * pass the bitmap through setSourceBitmap before the view exists, because onViewCreated reads it
 * once to fill the panels and attach one move listener per panel. Each listener passes the moved
 * panel to setZoom on the other three, and no listener here calls setScrollPosition.
 */
package com.pelvavex.photosuit.mirror;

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

public class Mirror4AltFragment extends Fragment {

	Bitmap sourceBitmap;
	/**
	 * This is static, so every instance shares it, and a change takes effect at the next
	 * onViewCreated of any instance.
	 */
	static int flipMode = 1;

	/**
	 * The panels read this only in onViewCreated, so a bitmap set after the view is built does not
	 * appear until the view is created again.
	 */
	public void setSourceBitmap(Bitmap bitmap) {
		sourceBitmap = bitmap;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		TouchImageView left = view.findViewById(R.id.left4);
		TouchImageView middle = view.findViewById(R.id.middle4);
		TouchImageView right = view.findViewById(R.id.right4);
		TouchImageView right1 = view.findViewById(R.id.right41);

		// couples of pictures
		left.setImageBitmap(sourceBitmap);
		right.setImageBitmap(sourceBitmap);
		// The flipped result is kept local, so the field keeps the bitmap as given for a later
		// onViewCreated on the same instance.
		Bitmap flippedBitmap = Utils.FlipBitmap(sourceBitmap, flipMode);
		middle.setImageBitmap(flippedBitmap);
		right1.setImageBitmap(flippedBitmap);

		//--------------- middle and left
		left.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
			@Override
			public void onMove() {
				// Only zoom is passed along, so each panel keeps its own scroll position when
				// another panel moves.
				middle.setZoom(left);
				right.setZoom(left);
				right1.setZoom(left);
			}
		});

		//----------------- right and right1

		right.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
			@Override
			public void onMove() {
				// This has the same shape as left's listener with right as the source, and the
				// moved panel is left out of its own setZoom calls.
				left.setZoom(right);
				middle.setZoom(right);
				right1.setZoom(right);
			}
		});

		middle.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
			@Override
			public void onMove() {
				left.setZoom(middle);
				right.setZoom(middle);
				right1.setZoom(middle);
			}
		});

		right1.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
			@Override
			public void onMove() {
				left.setZoom(right1);
				middle.setZoom(right1);
				right.setZoom(right1);
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated without attaching it to container, as Fragment.onCreateView
		// expects, and onViewCreated then receives the returned view.
		return inflater.inflate(R.layout.mirror4, container, false);
	}
}
