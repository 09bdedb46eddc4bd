/*
 * Pages through the image list returned by Utils.getFromSdcard, six at a time, in a fixed grid of
 * six image views, each with its own loading indicator. onCreate reads the intent extras, finds
 * the dashboard layout, and sets up the image loader before initViews, which posts the first load
 * through reloadHandler so the list is filled after onCreate returns. Every page switch goes
 * through changePage, which clears all six slots before loadPageImages fills and tags the ones
 * that have data. The navigation and image click listeners share currentPage, imageData and
 * totalImages. A thumbnail click opens the details screen, whose result can make this screen
 * recreate itself.
 */
package com.app.Ideas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.objects.ImageData;
import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.photosuit.AdBaseActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvavex.photosuit.network.ApiRequests;
import com.pelvavex.photosuit.dialogs.DialogHelper;

import java.util.ArrayList;

public class MyGalleryActivity extends AdBaseActivity {
	private String logTag = this.getClass().getSimpleName();
	private ImageView image01;
	private ImageView image02;
	private ImageView image03;
	private ImageView image04;
	private ImageView image05;
	private ImageView image06;
	private AVLoadingIndicatorView progressBar01;
	private AVLoadingIndicatorView progressBar02;
	private AVLoadingIndicatorView progressBar03;
	private AVLoadingIndicatorView progressBar04;
	private AVLoadingIndicatorView progressBar05;
	private AVLoadingIndicatorView progressBar06;
	private DialogHelper dialogHelper = new DialogHelper();
	/**
	 * Replaced in onCreate by the width from ChangeConstants, so this value only holds before that
	 * call.
	 */
	private int thumbWidth = 720;
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run on the
	 * UI thread after the current work has finished.
	 */
	private Handler reloadHandler = new Handler();
	private TextView noMediaText;
	/**
	 * Holds the whole list; the visible page is a window of pageSize entries into it, starting at
	 * currentPage * pageSize.
	 */
	private ArrayList<ImageData> imageData = new ArrayList<ImageData>();
	private ImageView previousButtonImage;
	private ImageView nextButtonImage;
	private FrameLayout previousButton;
	private FrameLayout nextButton;
	/**
	 * Read from the launching intent and forwarded unchanged to the details screen.
	 */
	boolean isHandleImage = false;
	String action= Intent.ACTION_PICK;
	protected LinearLayout dashboardLayout;
	/**
	 * Set on the first onResume, so applyWhiteTheme runs there only once per activity instance.
	 */
	private boolean themeApplied = false;
    /**
     * Must match the six image slots, because loadPageImages and the image click listener only
     * handle offsets 0 to 5.
     */
    private int pageSize=6; 
    private int currentPage=0; 
    /**
     * Updated from imageData.size() in loadPageImages, and only when the list is non-empty; the
     * navigation listener ignores presses while it is zero.
     */
    private int totalImages=0; 
    View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// The ad counter and ad rotation run on every press, before any of the checks below,
        	// including presses that end up doing nothing.
        	incrementAndMaybeShowAd();
			rotateAd();
			// Paging needs a connection even though the list comes from the device; without one an
			// alert is shown and the page stays as it is.
			if (Utils.isInternetConnected(getActivityContext())) {

				if (totalImages != 0) {
					if (v == nextButton) {
						Debug.e(logTag, "page number:" + totalImages
								/ pageSize);
						// Integer division gives the last page index. For example, 13 images / 6 =
						// 2, so pages 0 to 2 exist and next is refused on page 2.
						if (currentPage == totalImages / pageSize) {
							disableNextButton();
							return;
						} else {
							int ss = ((currentPage + 1) * pageSize);
							// Handles exact multiples: with 12 images, 12 / 6 = 2, but page 1
							// already ends at index 11, and (1 + 1) * 6 = 12 equals the size, so
							// there is no page to move to.
							if (imageData.size() == ss) {
								disableNextButton();
								return;
							} else {
								// Both arrows are lit before moving; loadPageImages then dims
								// whichever edge the new page reaches.
								enablePreviousButton();
								enableNextButton();
								changePage(1);
							}

						}
					} else if (v == previousButton) {
						// Page 0 is the lower bound, so the arrow is dimmed and the press is
						// ignored.
						if (currentPage == 0) {
							disablePreviousButton();
							return;
						} else {
							enablePreviousButton();
							enableNextButton();
							changePage(-1);
						}

					}
				} else {
					Debug.e(logTag,
							"total page is " + totalImages);
					return;
				}
			} else {
				dialogHelper.showAlert(
						getActivityContext(),
						getString(R.string.connection_title),
						getString(R.string.connection_not_available));
				return;
			}
        }
    };
    View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// The tag is the ImageData set by loadPageImages. resetImageViews clears it, so an
        	// empty slot on this page yields null and the click only logs.
        	ImageData category=(ImageData)v.getTag();
            if (category != null) {
				// The global index is the page start plus the slot offset; for example, image04 on
				// page 2 gives 2 * 6 + 3 = 15.
				int start=currentPage * pageSize;
				if(v==image01){
					
				}else if(v==image02){
					start=start+1;
				}else if(v==image03){
					start=start+2;
				}else if(v==image04){
					start=start+3;
				}else if(v==image05){
					start=start+4;
				}else if(v==image06){
					start=start+5;
				}
				showImageDetails(category,start);
			} else {
				Debug.e(logTag, "No photo");
			}
        }
    };

    /**
     * Serializes the tapped item with Gson so it can travel as a string extra; any exception is
     * logged and nothing opens.
     */
    private void showImageDetails(ImageData category, int start) {
		try {

			Gson gson = new Gson();
			String Category = gson.toJson(category);
			Debug.e(logTag, "Category::" + Category);

			// The index and total are passed as decimal strings, matching the string extras that
			// startDetailsActivity puts in the bundle.
			startDetailsActivity(start+"", totalImages+"", Category);
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

    /**
     * Shows the no-media text only while the list is empty and hides it otherwise, changing
     * visibility only when it differs from the target.
     */
    private void updateEmptyView() {
		Debug.e(logTag, "imageData:" + imageData.size());
		if ((imageData != null && imageData.isEmpty())) {

			if (noMediaText.getVisibility() == View.GONE) {
				noMediaText.setVisibility(View.VISIBLE);
			}

		} else {
			if (noMediaText.getVisibility() == View.VISIBLE) {
				noMediaText.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Returns all six slots to the placeholder with no tag and hidden indicators, and cancels
	 * their pending loads so a late result from the previous page is not shown in a slot. Any
	 * exception is logged.
	 */
	private void resetImageViews() {
		try{
			image01.invalidate(); 
			image01.setImageResource(R.drawable.home_bg);
			image01.setTag(null);
			imageLoader.cancelDisplayTask(image01);

			image02.invalidate(); 
			image02.setImageResource(R.drawable.home_bg);
			image02.setTag(null);
			imageLoader.cancelDisplayTask(image02);

			image03.invalidate(); 
			image03.setImageResource(R.drawable.home_bg);
			image03.setTag(null);
			imageLoader.cancelDisplayTask(image03);

			image04.invalidate(); 
			image04.setImageResource(R.drawable.home_bg);
			image04.setTag(null);
			imageLoader.cancelDisplayTask(image04);
			
			image05.invalidate(); 
			image05.setImageResource(R.drawable.home_bg);
			image05.setTag(null);
			imageLoader.cancelDisplayTask(image05);

			image06.invalidate(); 
			image06.setImageResource(R.drawable.home_bg);
			image06.setTag(null);
			imageLoader.cancelDisplayTask(image06);

			setProgress1Visible(false);
			setProgress2Visible(false);
			setProgress3Visible(false);
			setProgress4Visible(false);
			setProgress5Visible(false);
			setProgress6Visible(false);

		}catch(Exception e){Debug.PrintException(e);}

	}
    /**
     * Dims the arrow by multiplying its pixels with dark grey. Only the look changes: the frame
     * stays clickable and the listener enforces the limit.
     */
    private void  disableNextButton() {
		int disabledColor = Color.parseColor("#424242");
		nextButtonImage.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY);
	}

	private void  disablePreviousButton() {

		int disabledColor = Color.parseColor("#424242");
		previousButtonImage.setColorFilter(disabledColor,
				PorterDuff.Mode.MULTIPLY);
	}

	 /**
	  * Fills each slot whose index start + k (k from 0 to 5) lies inside the list; slots past the
	  * end keep the placeholder set by resetImageViews. For example, with 13 images on page 2,
	  * start is 12, so only image01 is loaded.
	  */
	 private void loadPageImages(){
	        
		 int size=imageData.size();
		  
		 if(size>0){
			 // totalImages is refreshed before updateNavButtons reads it; an empty list leaves
			 // both it and the slots untouched.
			 totalImages=size;
			 Debug.e(logTag,"total images :"+totalImages);
	    	 // Declared final so the listeners below can capture it for the retry.
	    	 final int start=currentPage * pageSize;
	    	 updateNavButtons();
	    	 if (imageData.size() > start) {
					image01.setTag(imageData.get(start));
					imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(),
							imageData.get(start), thumbWidth, true), image01,
							new ImageLoadingListener() {

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									setProgress1Visible(false);

								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									// On failure the same URL is requested once more without a
									// listener, so the retry shows no indicator and a second
									// failure is not retried.
									setProgress1Visible(false);
									imageLoader.displayImage(ApiRequests.getImageUrl(
											getActivityContext(),
											imageData.get(start), thumbWidth,
											true),
											image01);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									setProgress1Visible(false);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									// The indicator is visible only between the start and the end,
									// failure or cancellation of a load.
									setProgress1Visible(true);
								}
							});
				}
	    	 if (imageData.size() > start + 1) {
					image02.setTag(imageData.get(start + 1));
					imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(),
							imageData.get(start + 1), thumbWidth, true), image02,
							new ImageLoadingListener() {

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									setProgress2Visible(false);

								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									setProgress2Visible(false);
									imageLoader.displayImage(ApiRequests.getImageUrl(
											getActivityContext(),
											imageData.get(start + 1),
											thumbWidth, true),
											image02);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									setProgress2Visible(false);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {

									setProgress2Visible(true);
								}
							});
				}
				if (imageData.size() > start + 2) {
					image03.setTag(imageData.get(start + 2));
					imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(),
							imageData.get(start + 2), thumbWidth, true), image03,
							new ImageLoadingListener() {

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									setProgress3Visible(false);

								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									setProgress3Visible(false);
									imageLoader.displayImage(ApiRequests.getImageUrl(
											getActivityContext(),
											imageData.get(start + 2),
											thumbWidth, true),
											image03);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									setProgress3Visible(false);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									setProgress3Visible(true);
								}
							});
				}
				if (imageData.size() > start + 3) {
					image04.setTag(imageData.get(start + 3));
					imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(),
							imageData.get(start + 3), thumbWidth, true), image04,
							new ImageLoadingListener() {

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									setProgress4Visible(false);

								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									setProgress4Visible(false);
									imageLoader.displayImage(ApiRequests.getImageUrl(
											getActivityContext(),
											imageData.get(start + 3),
											thumbWidth, true),
											image04);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									setProgress4Visible(false);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									setProgress4Visible(true);
								}
							});
				}
				if (imageData.size() > start + 4) {
					image05.setTag(imageData.get(start + 4));
					imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(),
							imageData.get(start + 4), thumbWidth, true), image05,
							new ImageLoadingListener() {

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									setProgress5Visible(false);

								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									setProgress5Visible(false);
									imageLoader.displayImage(ApiRequests.getImageUrl(
											getActivityContext(),
											imageData.get(start + 4),
											thumbWidth, true),
											image05);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									setProgress5Visible(false);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									setProgress5Visible(true);
								}
							});
				}
				if (imageData.size() > start + 5) {
					image06.setTag(imageData.get(start + 5));
					imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(),
							imageData.get(start + 5), thumbWidth, true), image06,
							new ImageLoadingListener() {

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									setProgress6Visible(false);

								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									setProgress6Visible(false);
									imageLoader.displayImage(ApiRequests.getImageUrl(
											getActivityContext(),
											imageData.get(start + 5),
											thumbWidth, true),
											image06);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									setProgress6Visible(false);
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									setProgress6Visible(true);
								}
							});
				}
	     
		 }
	       
	    }
		
	 /**
	  * Multiplying by white leaves the icon's colours as they are, which undoes the dimming.
	  */
	 private void enableNextButton() {
			int enableColor = Color.parseColor("#FFFFFF");
			nextButtonImage.setColorFilter(enableColor, PorterDuff.Mode.MULTIPLY);

		}
	  private void enablePreviousButton() {
			int enableColor = Color.parseColor("#FFFFFF");
			previousButtonImage.setColorFilter(enableColor, PorterDuff.Mode.MULTIPLY);
		}
	  /**
	   * Both extras are optional; when they are absent, the field defaults of false and
	   * Intent.ACTION_PICK remain. The same "isHandleimage" key is written back in
	   * startDetailsActivity.
	   */
	  private void readIntentExtras() {

			if (getIntent() != null && getIntent().getExtras() != null) {
				Intent chanIntent = getIntent();

				if (chanIntent.hasExtra("isHandleimage")) {
					this.isHandleImage = chanIntent.getBooleanExtra(
							"isHandleimage", false);

				}
				if (chanIntent.hasExtra("action")) {
					this.action = chanIntent.getStringExtra("action");

				}

			}
		}
	  /**
	   * Only dims and never re-enables an arrow; the navigation listener lights both arrows before
	   * each page change. With 5 images, 5 / 6 = 0, so both arrows dim on page 0. With exactly 6
	   * images, 6 / 6 = 1, so next stays lit on page 0 until a press reaches the size check in the
	   * listener.
	   */
	  private void updateNavButtons() {

			if (currentPage == totalImages / pageSize) {
				disableNextButton();
			}
			if (currentPage == 0) {
				disablePreviousButton();
			}
		}
	  /**
	   * dashboardLayout must already be set, because applyWhiteTheme colours it; onCreate assigns
	   * it before calling here.
	   */
	  private void initViews() {
	        
			this.noMediaText = (TextView) findViewById(R.id.imgNoMedia);
			this.noMediaText
					.setBackgroundResource(R.drawable.bg_white);
			this.noMediaText.setText(R.string.no_download);
			this.noMediaText.setTextColor(getResources().getColor(
					R.color.colorAccent));

			this.noMediaText.setVisibility(View.GONE);

			TextView toolBarTitleText = (TextView) findViewById(R.id.txt_title);
			toolBarTitleText.setText(R.string.title_downloaded);
			
			nextButtonImage = (ImageView) findViewById(R.id.img_next);
			nextButton = (FrameLayout) findViewById(R.id.frm_next);
			nextButton.setOnClickListener(navigationClickListener);
			previousButtonImage = (ImageView) findViewById(R.id.img_previous);
			previousButton = (FrameLayout) findViewById(R.id.frm_previous);
			previousButton.setOnClickListener(navigationClickListener);


			image01 = (ImageView) findViewById(R.id.image01);
			image01.setOnClickListener(imageClickListener);
			image02 = (ImageView) findViewById(R.id.image02);
			image02.setOnClickListener(imageClickListener);
			image03 = (ImageView) findViewById(R.id.image03);
			image03.setOnClickListener(imageClickListener);
			image04 = (ImageView) findViewById(R.id.image04);
			image04.setOnClickListener(imageClickListener);
			image05 = (ImageView) findViewById(R.id.image05);
			image05.setOnClickListener(imageClickListener);
			image06 = (ImageView) findViewById(R.id.image06);
			image06.setOnClickListener(imageClickListener);
			progressBar01 = (AVLoadingIndicatorView) findViewById(R.id.progressBar01);
			progressBar01.setIndicatorStroke(5);
			progressBar01.setVisibility(View.GONE);
			progressBar02 = (AVLoadingIndicatorView) findViewById(R.id.progressBar02);
			progressBar02.setIndicatorStroke(5);
			progressBar02.setVisibility(View.GONE);
			progressBar03 = (AVLoadingIndicatorView) findViewById(R.id.progressBar03);
			progressBar03.setIndicatorStroke(5);
			progressBar03.setVisibility(View.GONE);
			progressBar04 = (AVLoadingIndicatorView) findViewById(R.id.progressBar04);
			progressBar04.setIndicatorStroke(5);
			progressBar04.setVisibility(View.GONE);
			progressBar05 = (AVLoadingIndicatorView) findViewById(R.id.progressBar05);
			progressBar05.setIndicatorStroke(5);
			progressBar05.setVisibility(View.GONE);
			progressBar06 = (AVLoadingIndicatorView) findViewById(R.id.progressBar06);
			progressBar06.setIndicatorStroke(5);
			progressBar06.setVisibility(View.GONE);
			applyWhiteTheme();

			// -2 matches no branch in changePage, so the first load keeps currentPage at 0 and
			// only fills the slots.
			loadImagesFromSdcard(-2);

		}
	/**
	 * Like the other setProgressNVisible methods, this is toggled by its slot's loading listener
	 * and turned off by resetImageViews.
	 */
	public void setProgress5Visible(boolean isvisible) {
		
		if(isvisible){
			progressBar05.setVisibility(View.VISIBLE);
			
		}else{
			progressBar05.setVisibility(View.GONE);
		}
	}
	
	public void setProgress6Visible(boolean isvisible) {
		if(isvisible){
			progressBar06.setVisibility(View.VISIBLE);
		}else{
			progressBar06.setVisibility(View.GONE);
		}
	}
	/**
	 * Paints the dashboard white and resets both arrows to undimmed. It is called from initViews
	 * and again on the first onResume.
	 */
	public void applyWhiteTheme() {
		int enableColor = Color.parseColor("#FFFFFF");

		dashboardLayout.setBackgroundColor(enableColor);
		nextButtonImage.setColorFilter(enableColor, PorterDuff.Mode.MULTIPLY);
		previousButtonImage.setColorFilter(enableColor, PorterDuff.Mode.MULTIPLY);
	
	}

	/**
	 * The parameter shadows the action field. The posted runnable replaces the list contents, then
	 * changes the page with the given code and updates the empty view, all on the main thread.
	 */
	public void loadImagesFromSdcard(final int action) {

		reloadHandler.post(new Runnable() {

			public void run() {
				// Clearing before adding keeps the list an exact copy of the current result.
				// Action 2 then steps back if the current page no longer has entries.
				imageData.clear();
				imageData.addAll(Utils.getFromSdcard());

				changePage(action);
				updateEmptyView();
				
			}

		});
	}
	
	@Override
	/**
	 * Recreates the screen when the details screen returns the refresh code.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 9876 is the request code used by startDetailsActivity. Only when the details screen also
		// returns 9876 as its result is the activity recreated, which rebuilds the views and
		// reloads the list.
		if (requestCode == 9876) {


			if (resultCode == 9876) {
				

				try {
					getActivityContext().recreate();
				} catch (Exception e) {
					Debug.PrintException(e);
				}
			}
		}

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_gallery);

		readIntentExtras();
		this.dashboardLayout = (LinearLayout) findViewById(R.id.lay_dashboard);

		// Replaces the 720 default before any thumbnail URL is built.
		thumbWidth = ChangeConstants.getDefaultThumbImageWidth(getActivityContext());

		// The loader must exist before initViews runs, since resetImageViews and the posted load
		// use imageLoader.
		initImageLoader();

		initViews();
		// The banner is set up only if there is a connection when the screen is created.
		if (Utils.isInternetConnected(getActivityContext())) {
			setupBannerAd(R.id.adLayout);
		}
		

	}
	@Override
	protected void onResume() {
		super.onResume();

		if (!this.themeApplied) {
			this.themeApplied = true;
			applyWhiteTheme();
		}
	}
	// action: 1 next page, -1 previous page, 0 first page, 2 step back if the current page is now empty
	public void changePage(int action) {
		try {

			// Slots are cleared before the index moves, so no tag or image from the old page
			// survives the switch.
			resetImageViews();
			if(action==1){
				currentPage++;
			}else if(action==-1){
				currentPage--;
			}else if(action==0){
				currentPage=0;
			}
			else if(action==2){
				// For action 2 the page is kept if it still has entries. Otherwise a
				// previous-button press is simulated. If online and not on page 0, that press runs
				// changePage(-1) through the listener, and this call's own loadPageImages then
				// runs again on the new page. For example, with 12 images on page 2, start is 12,
				// which is not below 12, so it steps back.
				if(imageData.size()>0){
					int start=currentPage * pageSize;
					Debug.e(logTag, "imageData.size():"+imageData.size());
					Debug.e(logTag, "start:"+start);
					if(imageData.size()>start){
						Debug.e(logTag, "No Need previous click");
						
					}else{
						Debug.e(logTag, "Need previous click");
						previousButton.performClick();
					}
				}
			}
			loadPageImages();
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}
	/**
	 * The ad flow runs first, and the details screen opens only in its onFinished callback, using
	 * request code 9876 so that onActivityResult can recognise the return.
	 */
	public void startDetailsActivity(String start,String end,String Category) {

		try {

			final Intent preview = new Intent(getActivityContext(),
					ImageDetailsGalleryActivity.class);
			final Bundle b = new Bundle();

			b.putString("start", start+"");
			b.putString("total", end+"");
			b.putString("Category", Category);
			b.putBoolean("isHandleimage", isHandleImage);

			preview.putExtras(b);
			
			processDirectAd(getActivityContext(), new AdBaseActivity.InterstitialCallback() {
				@Override
				public void onFinished() {
					startActivityForResult(preview, 9876);
				}
			});
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}
	/**
	 * Shows or hides the first slot's indicator; its loading listener toggles it and
	 * resetImageViews hides it.
	 */
	public void setProgress1Visible(boolean isvisible) {
		
		if(isvisible){
			progressBar01.setVisibility(View.VISIBLE);
			
		}else{
			progressBar01.setVisibility(View.GONE);
		}
	}

	public void setProgress2Visible(boolean isvisible) {
		
		if(isvisible){
			progressBar02.setVisibility(View.VISIBLE);
			
		}else{
			progressBar02.setVisibility(View.GONE);
		}
	}

	public void setProgress3Visible(boolean isvisible) {
		
		if(isvisible){
			progressBar03.setVisibility(View.VISIBLE);
			
		}else{
			progressBar03.setVisibility(View.GONE);
		}
	}

	public void setProgress4Visible(boolean isvisible) {
		
		if(isvisible){
			progressBar04.setVisibility(View.VISIBLE);
			
		}else{
			progressBar04.setVisibility(View.GONE);
		}
	}
}
