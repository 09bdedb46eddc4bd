package com.pelvavex.photosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.utils.Debug;
import com.pelvavex.photosuit.loadassist.FailReason;
import com.pelvavex.photosuit.loadlistener.ImageLoadListener;
import com.pelvavex.photosuit.dialog.DialogHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen that lists sticker slots, each with a frame, a label and an icon, plus a row of up to ten
 * page dots. It opens StickerEditActivity for a chosen sticker once the ad step finishes.
 */
public class StickerActivity extends AdBaseActivity {

	private TextView countLabel;
	private ImageView backgroundImage;
	private TextView stickerCategory14Label;
	private ImageView middleLeftSlot;

	private File cacheFile;
	/**
	 * Sent to the editor as "image_path".
	 */
	private String cacheName;

	private TextView hintText;

	private View contentView;

	int currentIndex = 0;

	/**
	 * Sticker names used for the slot labels, indexed by slot.
	 */
	ArrayList<String> stickerNames2 = new ArrayList<String>();
	/**
	 * Holds the URIs handed to the image loader for each slot's thumbnail, indexed by slot.
	 */
	ArrayList<String> categoryTitles = new ArrayList<String>();

	/**
	 * frameLayouts, labelList and iconList are parallel lists, so index i in each belongs to the
	 * same slot.
	 */
	private ArrayList<FrameLayout> frameLayouts = new ArrayList<FrameLayout>();
	private ArrayList<TextView> labelList = new ArrayList<TextView>();
	private ArrayList<ImageView> iconList = new ArrayList<ImageView>();
	private int loadCounter = 0;

	private DialogHelper stickerCatalog = new DialogHelper ();
	private ArrayList<String> stickerNames = new ArrayList<String>();
	/**
	 * Sticker paths sent to the editor as "sticker_path", indexed by the tapped position.
	 */
	private ArrayList<String> stickerPaths2 = new ArrayList<String>();

	/**
	 * Row of page dots. dotView9 and dotView10 are declared further down and belong to the same
	 * row of ten.
	 */
	private ImageView dotView1;
	private ImageView dotView2;
	private ImageView dotView3;
	private ImageView dotView4;
	private ImageView dotView5;
	private ImageView dotView6;
	private ImageView dotView7;
	private ImageView dotView8;

	private int categoryPage43;
	private int categoryPage44;
	private int categoryPage45;
	private int categoryPage46;
	private int categoryPage47;
	private int categoryPage48;
	private int categoryPage49;
	private boolean stateR = false;
	private boolean stateS = false;
	private boolean stateT = false;
	private boolean stateU = false;
	private boolean stateV = false;
	private boolean stateW = false;
	private boolean stateX = false;
	private boolean stateY = false;
	private boolean stateZ = false;

	private boolean modeFlag10 = false;
	private boolean modeFlag11 = false;
	private boolean modeFlag12 = false;
	private boolean modeFlag13 = false;
	private boolean modeFlag14 = false;
	private boolean modeFlag15 = false;
	private boolean modeFlag16 = false;
	private boolean modeFlag17 = false;
	private boolean modeFlag18 = false;
	private boolean modeFlag19 = false;
	private boolean modeFlag20 = false;
	private boolean modeFlag21 = false;
	private boolean modeFlag22 = false;
	private boolean modeFlag23 = false;
	private boolean modeFlag24 = false;
	private boolean modeFlag25 = false;
	private boolean modeFlag26 = false;
	private boolean modeFlag27 = false;
	private boolean modeFlag28 = false;
	private boolean modeFlag29 = false;
	private boolean modeFlag30 = false;
	private boolean modeFlag31 = false;
	private boolean modeFlag32 = false;
	private boolean modeFlag33 = false;
	private boolean modeFlag34 = false;
	private boolean modeFlag35 = false;
	private boolean modeFlag36 = false;
	private boolean modeFlag37 = false;
	private boolean modeFlag38 = false;
	private boolean modeFlag39 = false;
	private boolean modeFlag40 = false;
	private boolean modeFlag41 = false;
	private boolean modeFlag42 = false;
	private boolean modeFlag43 = false;
	private boolean modeFlag44 = false;
	private boolean modeFlag45 = false;
	private boolean modeFlag46 = false;
	private boolean modeFlag47 = false;
	private boolean modeFlag48 = false;
	private boolean modeFlag49 = false;
	private boolean modeFlag50 = false;


	/**
	 * Fills the label of slot span from stickerNames2, and hides the slot when there is no name
	 * for it.
	 */
	private void updateStickerLabel(int span) {


		// span must be a valid index into frameLayouts and labelList in both branches; only
		// stickerNames2 may be shorter. Slots past its end are hidden with GONE, so they take no
		// layout space.
		if (stickerNames2.size() > span) {
			// A name without an underscore keeps whatever text the label already had, and the
			// frame below is still shown.
			if (stickerNames2.get(span).contains("_")) {
				// Only the text after the first underscore becomes the label, so "animal_cat"
				// shows "Cat" and "a_b_c" shows "B_c". A name that ends in the underscore leaves
				// an empty string, and substring(0, 1) then throws, so every name containing an
				// underscore needs at least one character after it.
				String label	 = stickerNames2.get(span).substring(stickerNames2.get(span).indexOf("_") + 1);
				String label2	 = label.substring(0, 1).toUpperCase() + label.substring(1);
				labelList.get(span).setText(label2);
			}
			frameLayouts.get(span).setVisibility(View.VISIBLE);
		} else {
			frameLayouts.get(span).setVisibility(View.GONE);
		}

	}

	/**
	 * Each selectMode method clears every state and mode flag, sets exactly one, then calls
	 * applyPageState, so only one flag is ever set when it runs. This one sets stateS. A newly
	 * added flag must be cleared in every selectMode method, or two flags can end up set together.
	 */
	private void selectModeOne(int count) {
		stateR = false;
		stateS = true;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;


		// Runs after all flags are written, so it never sees a mix of old and new values.
		applyPageState(count);

	}

	/**
	 * Loads the image at URI categoryTitles[span] into iconList[span]. If the load fails, it
	 * displays the same URI into that icon instead. span is final because the listener callbacks
	 * read it after this method returns.
	 */
	private void loadThumbnail(final int span) {
		// Both caches are wiped on every call, before the size check, so each thumbnail is fetched
		// again. Even an out-of-range span clears what other slots had cached.
		imageLoader.clearMemoryCache(); imageLoader.clearDiskCache();

		// With no entry at this index nothing is loaded, and the icon keeps its current image.
		if (categoryTitles.size() > span) {
			imageLoader.loadImage(categoryTitles.get(span), new ImageLoadListener() {
			
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					Debug.d(tag, "setThumbImg : onLoadingStarted");
				}
			
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					Debug.d(tag, "setThumbImg : onLoadingFailed " + failReason.toString());
					// fall back to displaying the thumbnail directly
					imageLoader.displayImage(categoryTitles.get(span), iconList.get(span));
				}
			
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					Debug.d(tag, "setThumbImg : onLoadingComplete");
					// The bitmap goes straight into the icon at the same index, so iconList has to
					// line up with categoryTitles.
					iconList.get(span).setImageBitmap(loadedImage);
				}
			
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					Debug.d(tag, "setThumbImg : onLoadingCancelled");
				}
			});
		}
	}
	
	/**
	 * Same pattern as selectModeOne; sets modeFlag30 only.
	 */
	private void selectModeTwo(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = true;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;


		applyPageState(count);
	}

	/**
	 * Opens StickerEditActivity for the sticker at position. It passes that sticker's path and
	 * cacheName as the image to edit.
	 */
	private void openStickerEditor(int position) {
		// The ad counter and rotation run before the try block, so they happen even when position
		// turns out to be invalid and no editor opens.
		incrementAndMaybeShowAd();

		rotateAd();
		try {
			final Intent editActivity = new Intent(this, StickerEditActivity.class);
			// An out-of-range position throws here and is caught below, so the tap only logs and
			// nothing opens.
			editActivity.putExtra("sticker_path", stickerPaths2.get(position));
			editActivity.putExtra("image_path", cacheName);

			// The editor is started only from onFinished, so it opens only after the interstitial
			// step reports done.
			processDirectAd(getActivityContext(), new InterstitialCallback() {
				
				@Override
				public void onFinished() {
					// Results from the editor come back tagged with request code 555.
					startActivityForResult(editActivity, 555);
				}
			});		
			
		} catch (Exception e) {
			Debug.PrintException(e);
		}


	}

	/**
	 * Same pattern; sets modeFlag31 only.
	 */
	private void selectModeThree(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = true;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Shows the first count dots and hides the rest. For example, count 3 leaves dots 1 to 3
	 * visible and 4 to 10 gone. Any count outside 1..10 hides all ten, including 0 and negatives,
	 * and a count above 10 hides all instead of capping at ten.
	 */
	private void showSlotsUpTo(int count) {
		if (count == 1) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.GONE);
			dotView3.setVisibility(View.GONE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 2) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.GONE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 3) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 4) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 5) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 6) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 7) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 8) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.VISIBLE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 9) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.VISIBLE);
			dotView9.setVisibility(View.VISIBLE);
			dotView10.setVisibility(View.GONE);
		} else if (count == 10) {
			dotView1.setVisibility(View.VISIBLE);
			dotView2.setVisibility(View.VISIBLE);
			dotView3.setVisibility(View.VISIBLE);
			dotView4.setVisibility(View.VISIBLE);
			dotView5.setVisibility(View.VISIBLE);
			dotView6.setVisibility(View.VISIBLE);
			dotView7.setVisibility(View.VISIBLE);
			dotView8.setVisibility(View.VISIBLE);
			dotView9.setVisibility(View.VISIBLE);
			dotView10.setVisibility(View.VISIBLE);
		} else {
			dotView1.setVisibility(View.GONE);
			dotView2.setVisibility(View.GONE);
			dotView3.setVisibility(View.GONE);
			dotView4.setVisibility(View.GONE);
			dotView5.setVisibility(View.GONE);
			dotView6.setVisibility(View.GONE);
			dotView7.setVisibility(View.GONE);
			dotView8.setVisibility(View.GONE);
			dotView9.setVisibility(View.GONE);
			dotView10.setVisibility(View.GONE);
		}

	}
	private ImageView previewImage;
	private ImageView dotView9;
	private ImageView dotView10;

	private String[] categoryResults49 = new String[]{};

	/**
	 * Same pattern; sets modeFlag32 only.
	 */
	private void selectModeFour(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = true;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag33 only.
	 */
	private void selectModeFive(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = true;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag34 only.
	 */
	private void selectModeSix(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = true;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag35 only.
	 */
	private void selectModeSeven(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = true;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag36 only.
	 */
	private void selectModeEight(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = true;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag37 only.
	 */
	private void selectModeNine(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = true;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag38 only.
	 */
	private void selectModeTen(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = true;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern; sets modeFlag39 only.
	 */
	private void selectModeEleven(int count) {
		stateR = false;
		stateS = false;
		stateT = false;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = true;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}

	/**
	 * Same pattern, but the one flag set is stateT, not a modeFlag.
	 */
	private void selectModeTwelve(int count) {
		stateR = false;
		stateS = false;
		stateT = true;
		stateU = false;
		stateV = false;
		stateW = false;
		stateX = false;
		stateY = false;
		stateZ = false;

		modeFlag10 = false;
		modeFlag11 = false;
		modeFlag12 = false;
		modeFlag13 = false;
		modeFlag14 = false;
		modeFlag15 = false;
		modeFlag16 = false;
		modeFlag17 = false;
		modeFlag18 = false;
		modeFlag19 = false;
		modeFlag20 = false;
		modeFlag21 = false;
		modeFlag22 = false;
		modeFlag23 = false;
		modeFlag24 = false;
		modeFlag25 = false;
		modeFlag26 = false;
		modeFlag27 = false;
		modeFlag28 = false;
		modeFlag29 = false;
		modeFlag30 = false;
		modeFlag31 = false;
		modeFlag32 = false;
		modeFlag33 = false;
		modeFlag34 = false;
		modeFlag35 = false;
		modeFlag36 = false;
		modeFlag37 = false;
		modeFlag38 = false;
		modeFlag39 = false;
		modeFlag40 = false;
		modeFlag41 = false;
		modeFlag42 = false;
		modeFlag43 = false;
		modeFlag44 = false;
		modeFlag45 = false;
		modeFlag46 = false;
		modeFlag47 = false;
		modeFlag48 = false;
		modeFlag49 = false;
		modeFlag50 = false;

		applyPageState(count);
	}


}
