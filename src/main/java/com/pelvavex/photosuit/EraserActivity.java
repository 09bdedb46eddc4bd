/*
 * Lets the user erase parts of an image passed in the "eraser_path" extra, then saves the result
 * and hands its path back to the caller. onCreate picks the orientation, inflates the layout,
 * loads the image into the EraserView through the image loader, and wires every tool button to one
 * shared click listener. That listener switches the view between auto, manual and zoom modes and
 * drives undo, redo and reset. On save it crops the view's drawing cache and writes it to a file.
 * After each action refreshUndoRedoButtons enables or disables the history buttons from the view's
 * path counts, while the size and offset seek bars feed the view directly.
 */
package com.pelvavex.photosuit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.utils.Debug;
import com.android.utils.Utils;
import com.android.views.CropTransparent;
import com.android.views.EraserView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class EraserActivity extends AdBaseActivity {

	String eraserPath;
	private String logTag = getClass().getSimpleName();
	Bitmap bitmap;
	EraserView eraserView;
	/**
	 * In manual mode this value goes to setBrushSize, and in auto mode to sethresoldSize. It
	 * starts at 50, which matches a size seek bar progress of 35, since the bar adds 15.
	 */
	private int brushSize = 50;
	private ProgressBar progressBar;
	/**
	 * 320 density-independent units converted to pixels from the system display density; at 480
	 * dpi it is 320 × 480 / 160 = 960.
	 */
	int scaledSize;
	LinearLayout propLayout;
	TextView sizeText;
	SeekBar eraserSizeSeekBar, offsetSeekBar;
	ImageView undoButton, redoButton, resetButton, autoButton, manualButton, zoomButton;
	private ImageView saveButton;
	/**
	 * Tints applied with MULTIPLY: light marks the selected tool and dark marks the rest. Both are
	 * set in onCreate before any listener can fire.
	 */
	int lightColor, darkColor;

	/**
	 * One handler for every tool button, dispatched by comparing the clicked view to the stored
	 * fields. History buttons lose this listener whenever refreshUndoRedoButtons disables them.
	 */
	View.OnClickListener toolClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			try {
				// Each click resets the common counter pref to 0 and then increments it. A failure
				// here is only logged, so the click still proceeds.
				Utils.setPref(getActivityContext(), "Common_Counter", 0);
				Utils.incrementCommonCounter(getActivityContext());
			} catch (Exception e1) {
				Debug.PrintException(e1);
			}
			// Ad bookkeeping runs on every click, before the tool action itself.
			incrementAndMaybeShowAd();
			rotateAd();
			if (view == saveButton) {
				showProgress(true);
				// Called before the capture, so whatever removeCircle clears from the view is left
				// out of the cached bitmap.
				eraserView.removeCircle();
				eraserView.setDrawingCacheEnabled(true);
				bitmap = eraserView.getDrawingCache();

				// CropTransparent.crop can return null, in which case nothing is saved. The file
				// name comes from the current size of savedPaths.
				bitmap = CropTransparent.crop(bitmap);
				String stiker_path = null;
				if (bitmap != null) {
					stiker_path = Utils.SaveFinalEffectImage(getActivityContext(), bitmap, String.valueOf(savedPaths.size()));
				}

				// Turning the cache off releases the capture, so the next save captures the view
				// afresh.
				eraserView.setDrawingCacheEnabled(false);
				Debug.e(logTag, "stiker_path: " + stiker_path);
				if (stiker_path != null) {
					addImage(stiker_path);
					final Intent intent = new Intent();
					intent.putExtra("eraser_path", stiker_path);
					// Setting the result and finishing wait until the interstitial flow reports
					// onFinished, so the caller receives eraser_path only after the ad step. The
					// progress shown at the start of the save is hidden there too.
					processDirectAd(getActivityContext(), new InterstitialCallback() {
						@Override
						public void onFinished() {
							EraserActivity.this.setResult(RESULT_OK, intent);
							showProgress(false);
							EraserActivity.this.getActivityContext().finish();

						}
					});
				}

				refreshUndoRedoButtons();

			} else if (view == autoButton) {
				// Each mode button first dims all three mode buttons and then highlights itself.
				// Auto passes the shared brushSize as the threshold, manual passes it as the brush
				// size, and zoom hides the property panel.
				resetToolButtons();
				autoButton.setColorFilter(lightColor, Mode.MULTIPLY);
				autoButton.setBackgroundResource(R.drawable.circle_lyalbum_select);
				sizeText.setText(R.string.threshold);
				eraserView.sethresoldSize(brushSize);
				propLayout.setVisibility(View.VISIBLE);
				eraserView.setAuto_Erase(true);
				eraserView.setFlag_zoom(false);
				eraserView.setManual_Erase(false);
				refreshUndoRedoButtons();

			} else if (view == manualButton) {
				resetToolButtons();
				manualButton.setColorFilter(lightColor, Mode.MULTIPLY);
				manualButton.setBackgroundResource(R.drawable.circle_lyalbum_select);

				sizeText.setText(R.string.seekbar_eraser_size);
				eraserView.setBrushSize(brushSize);
				propLayout.setVisibility(View.VISIBLE);
				eraserView.setAuto_Erase(false);
				eraserView.setFlag_zoom(false);
				eraserView.setManual_Erase(true);
				refreshUndoRedoButtons();

			} else if (view == zoomButton) {
				resetToolButtons();
				zoomButton.setColorFilter(lightColor, Mode.MULTIPLY);
				zoomButton.setBackgroundResource(R.drawable.circle_lyalbum_select);
				propLayout.setVisibility(View.GONE);
				eraserView.setAuto_Erase(false);
				eraserView.setFlag_zoom(true);
				eraserView.setManual_Erase(false);
				refreshUndoRedoButtons();

			} else if (view == undoButton) {
				// Undo, reset and redo act on the view's path history; the refresh that follows
				// updates which of them stay enabled.
				eraserView.reDrawUndo();
				refreshUndoRedoButtons();

			} else if (view == resetButton) {
				eraserView.reDrawReset();
				refreshUndoRedoButtons();

			} else if (view == redoButton) {
				eraserView.reDrawRedo();
				refreshUndoRedoButtons();

			}

		}
	};

	/**
	 * A history button is enabled by restoring the shared listener and normal icon, and disabled
	 * by clearing the listener and showing the disabled icon. Manual mode reads the manual path
	 * counts, auto mode reads the auto-erase counts, and any other mode disables all three.
	 */
	public void refreshUndoRedoButtons() {
		if (eraserView.isManual_Erase()) {
			if (eraserView.getPathsSize() > 0) {
				undoButton.setImageResource(R.drawable.ic_undo);
				undoButton.setOnClickListener(toolClickListener);
			} else {
				undoButton.setImageResource(R.drawable.ic_undo_disable);
				undoButton.setOnClickListener(null);
			}

			if (eraserView.getUndonePathsSize() > 0) {
				redoButton.setImageResource(R.drawable.ic_redo);
				redoButton.setOnClickListener(toolClickListener);
			} else {
				redoButton.setImageResource(R.drawable.ic_redo_disable);
				redoButton.setOnClickListener(null);
			}

			// Reset is offered whenever any history exists, done or undone. For example, after
			// undoing the only manual path, paths is 0 and undone is 1, so redo and reset are
			// enabled but undo is not.
			if (eraserView.getPathsSize() > 0 || eraserView.getUndonePathsSize() > 0) {
				resetButton.setImageResource(R.drawable.ic_reset);
				resetButton.setOnClickListener(toolClickListener);
			} else {
				resetButton.setImageResource(R.drawable.ic_reset_disable);
				resetButton.setOnClickListener(null);
			}

		} else if (eraserView.isAuto_Erase()) {
			// Auto mode needs more than one entry: with exactly one auto-erase path and nothing
			// undone, undo and reset both stay disabled, while with two paths both are enabled.
			if (eraserView.getAutoErasePathsSize() > 1) {
				undoButton.setImageResource(R.drawable.ic_undo);
				undoButton.setOnClickListener(toolClickListener);
			} else {
				undoButton.setImageResource(R.drawable.ic_undo_disable);
				undoButton.setOnClickListener(null);
			}

			if (eraserView.getAutoEraseUndonePathsSize() > 0) {
				redoButton.setImageResource(R.drawable.ic_redo);
				redoButton.setOnClickListener(toolClickListener);
			} else {
				redoButton.setImageResource(R.drawable.ic_redo_disable);
				redoButton.setOnClickListener(null);
			}

			if (eraserView.getAutoErasePathsSize() > 1 || eraserView.getAutoEraseUndonePathsSize() > 0) {
				resetButton.setImageResource(R.drawable.ic_reset);
				resetButton.setOnClickListener(toolClickListener);
			} else {
				resetButton.setImageResource(R.drawable.ic_reset_disable);
				resetButton.setOnClickListener(null);
			}

		} else {
			undoButton.setImageResource(R.drawable.ic_undo_disable);
			undoButton.setOnClickListener(null);
			redoButton.setImageResource(R.drawable.ic_redo_disable);
			redoButton.setOnClickListener(null);
			resetButton.setImageResource(R.drawable.ic_reset_disable);
			resetButton.setOnClickListener(null);
		}
	}

	/**
	 * Needs eraserView assigned first, because the load callbacks use it. If the intent lacks the
	 * eraser_path extra, the activity finishes at once.
	 */
	public void loadSourceImage() {
		progressBar = (ProgressBar) findViewById(R.id.pv_main);
		progressBar.setVisibility(View.GONE);

		Intent intent = getIntent();
		if (intent.getExtras() != null && intent.getExtras().containsKey("eraser_path")) {
			eraserPath = intent.getExtras().getString("eraser_path");

			if (!eraserPath.startsWith("file://")) {
				eraserPath = "file://" + eraserPath;
			}
			Debug.e(logTag, "sdcardPath:- " + eraserPath);
			// Both caches are cleared so that a file rewritten at the same path is decoded again
			// instead of being served from an earlier load.
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
			imageLoader.loadImage(eraserPath, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					showProgress(true);

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

					bitmap = loadedImage;
					Debug.e(logTag, "eraser width: " + eraserView.getMeasuredWidth() + " Height: " + eraserView.getMeasuredHeight());
					// The view's max bounds are pinned to its measured size before the bitmap is
					// assigned.
					eraserView.setMaxHeight(eraserView.getMeasuredHeight());
					eraserView.setMaxWidth(eraserView.getMeasuredWidth());

					eraserView.setImageBitmap(loadedImage);

					showProgress(false);
					progressBar.setVisibility(View.GONE);

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					// On failure only the progress indicators are hidden; the view stays empty and
					// the activity stays open.
					showProgress(false);
					progressBar.setVisibility(View.GONE);

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					showProgress(false);

				}
			});
		} else
			finish();

	}



	/**
	 * Returns all three mode buttons to the dark tint and unselected background; callers then
	 * highlight one of them.
	 */
	public void resetToolButtons() {

		zoomButton.setColorFilter(darkColor, Mode.MULTIPLY);
		zoomButton.setBackgroundResource(R.drawable.circle_lyalbum);
		manualButton.setColorFilter(darkColor, Mode.MULTIPLY);
		manualButton.setBackgroundResource(R.drawable.circle_lyalbum);
		autoButton.setColorFilter(darkColor, Mode.MULTIPLY);
		autoButton.setBackgroundResource(R.drawable.circle_lyalbum);

	}

	@Override
	public void onBackPressed() {
		// Back runs the same ad bookkeeping as the tool clicks, then finishes with a fade
		// transition and without setting a result.
		incrementAndMaybeShowAd();
		rotateAd();
		EraserActivity.this.getActivityContext().finish();
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	@Override
	@SuppressLint("WrongViewCast")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A pref value of 1 selects landscape full screen; any other value, including the default
		// 0, selects portrait. The window feature has to be requested before setContentView below.
		if (Utils.getPref(getActivityContext(), "ORIENTATION", 0) == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_eraser);

		darkColor = Color.parseColor("#424242");
		lightColor = Color.parseColor("#FFFFFF");

		initImageLoader();
		// Looked up before loadSourceImage, because its load callbacks read eraserView.
		eraserView = (EraserView) findViewById(R.id.eraserviewLayout);
		loadSourceImage();
		scaledSize = (int) (320.0f * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));

		autoButton = (ImageView) findViewById(R.id.btn_auto);
		manualButton = (ImageView) findViewById(R.id.btn_manual);
		zoomButton = (ImageView) findViewById(R.id.btn_zoom);
		propLayout = (LinearLayout) findViewById(R.id.prop);
		undoButton = (ImageView) findViewById(R.id.img_undo);
		redoButton = (ImageView) findViewById(R.id.img_redo);
		resetButton = (ImageView) findViewById(R.id.img_reset);

		sizeText = (TextView) findViewById(R.id.text_eraser_size);
		saveButton = (ImageView) findViewById(R.id.img_save);
		// All listeners are attached here; the refreshUndoRedoButtons call at the end of onCreate
		// then removes any the current history does not allow.
		undoButton.setOnClickListener(toolClickListener);
		redoButton.setOnClickListener(toolClickListener);
		resetButton.setOnClickListener(toolClickListener);
		autoButton.setOnClickListener(toolClickListener);
		manualButton.setOnClickListener(toolClickListener);
		zoomButton.setOnClickListener(toolClickListener);
		saveButton.setOnClickListener(toolClickListener);

		saveButton.setColorFilter(darkColor, Mode.MULTIPLY);
		undoButton.setColorFilter(darkColor, Mode.MULTIPLY);
		redoButton.setColorFilter(darkColor, Mode.MULTIPLY);
		resetButton.setColorFilter(darkColor, Mode.MULTIPLY);
		autoButton.setColorFilter(darkColor, Mode.MULTIPLY);
		manualButton.setColorFilter(darkColor, Mode.MULTIPLY);
		zoomButton.setColorFilter(darkColor, Mode.MULTIPLY);

		offsetSeekBar = (SeekBar) findViewById(R.id.seekbar_cursor_offset);
		// The starting value 450 is the midpoint only if the bar's max is 900. The listener
		// subtracts half the max, so with that max, progress 600 gives an offset of 150 and 300
		// gives -150.
		offsetSeekBar.setProgress(450);
		offsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				int progress = seekBar.getProgress();

				// The middle of the bar means no cursor offset
				if (progress == (seekBar.getMax() / 2)) {
					progress = 0;
				} else
					progress = progress - (seekBar.getMax() / 2);
				eraserView.setOffsetDistanceSize(progress);
				eraserView.invalidate();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBAr) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		eraserSizeSeekBar = (SeekBar) findViewById(R.id.seekbar_eraser_size);
		eraserSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				// Size is progress plus 15, so it never drops below 15. It goes to whichever of
				// manual or auto is active; in zoom mode it is only stored and applied once a mode
				// is chosen.
				brushSize = progress + 15;
				if (eraserView.isManual_Erase())

					eraserView.setBrushSize(brushSize);

				else if (eraserView.isAuto_Erase())

					eraserView.sethresoldSize(brushSize);

				eraserView.invalidate();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBAr) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBAr) {

			}
		});

		// Zoom appears as the selected tool at start, while the other mode buttons keep the dark
		// tint set above.
		zoomButton.setColorFilter(lightColor, Mode.MULTIPLY);
		zoomButton.setBackgroundResource(R.drawable.circle_lyalbum_select);

		// The banner is set up only when a connection is present.
		if (Utils.isInternetConnected(getActivityContext())) {
			setupBannerAd(R.id.adLayout);
		}
		refreshUndoRedoButtons();
	}

	@Override
	public void onDestroy() {
		// Cleanup is wrapped so any exception is only logged and super.onDestroy still runs.
		try {
			
			if (bitmap != null) {
				bitmap = null;
			}
			Debug.e(logTag, "On Destroy");
			showProgress(false);
			hideBannerAd(true);
		} catch (Exception e) {
			Debug.PrintException(e);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Debug.e(logTag, "On Pause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}
}
