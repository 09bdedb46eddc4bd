/*
 * Shows one image at a time from a paged remote list and lets the user step through it, save it,
 * set it as wallpaper or share it. The cached list and its total count are kept in the application
 * object: onCreate reads them, and every non-empty server response writes them back and reads them
 * again. Navigation changes currentIndex, and loadCurrentImage either shows a cached entry or
 * posts a request for the next page, whose handler appends the page and calls loadCurrentImage
 * again. Save, wallpaper and share build a MyQueue and run a DownloadTask, and downloadCallback
 * then acts on the saved file according to the queue flags. A connectivity receiver registered in
 * onStart finishes the activity with result 9876 when the stored connection state no longer
 * matches the real one.
 */
package com.app.background;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.android.objects.Category;
import com.android.objects.ImageData;
import com.android.objects.MyQueue;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.photosuit.AdBaseActivity;
import com.pelvavex.photosuit.MyApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.pelvavex.photosuit.download.DownloadCallback;
import com.pelvavex.photosuit.download.DownloadTask;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.pelvavex.photosuit.network.ApiRequests;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailsDashActivity extends AdBaseActivity {

	/**
	 * Made visible when the server answers with status 0 or 3, and hidden again on any other
	 * non-empty answer.
	 */
	private TextView noMediaText;

	/**
	 * Written only by downloadCallback after a successful download, and read by onTaskCompleted
	 * when it returns the path. The local variables in setAsWallpaper and shareImage hide this
	 * field and do not update it.
	 */
	String sdcardPath;


	private ImageView nextIcon, previousIcon, saveButton, wallpaperIcon,
			shareIcon;
	private FrameLayout nextLayout, previousLayout, downloadLayout,
			wallpaperLayout, shareLayout;
	private ImageView fullPhotoView;
	private PhotoViewAttacher photoViewAttacher;
	private BroadcastReceiver connectivityReceiver;
	private AsyncHttpClient httpClient;
	private String logTag = getClass().getSimpleName();
	/**
	 * Passed to ApiRequests.getImageUrl as the size argument. onCreate sets it before initViews,
	 * because initViews can call loadImage at once.
	 */
	private int thumbImageWidth;
	private DialogHelper dialogHelper = new DialogHelper();

	/**
	 * The image on screen and the target of save, wallpaper and share. It comes from the intent
	 * JSON, or from imageList at currentIndex, and several methods read imageData.id without a
	 * null check.
	 */
	private ImageData imageData;

	private boolean imageLoaded = false;

	/**
	 * A local copy of the list held by MyApplication, indexed by currentIndex. loadImagesFromApp
	 * replaces its whole content.
	 */
	private ArrayList<ImageData> imageList = new ArrayList<ImageData>();
	/**
	 * When true, the save icon is btn_done and a successful download finishes the activity with
	 * the saved file path.
	 */
	boolean fromHandleImage = false;

	private int currentIndex = 0;
	private int totalCount = 0;

	DownloadTask downloadTask;

	/**
	 * "start" and "total" arrive as strings and are parsed with Integer.parseInt, so a non-numeric
	 * value throws out of onCreate. The "Category" extra is JSON for a single ImageData, and it
	 * makes initViews show that image directly.
	 */
	private void getIntentData() {
		Debug.e(logTag, "getIntentData:1:");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			Debug.e(logTag, "getIntentData:2:");
			if (bundle.containsKey("start")) {
				currentIndex = Integer.parseInt(bundle
						.getString("start"));
			}
			if (bundle.containsKey("total")) {
				totalCount = Integer.parseInt(bundle
						.getString("total"));
			}
			if (bundle.containsKey("Category")) {
				String Category = bundle.getString("Category");
				Debug.e(logTag, "Category Image Deatails::" + Category);
				imageData = new ImageData();
				imageData = new Gson().fromJson(Category, ImageData.class);
			}
			if (bundle.containsKey("isHandleimage")) {
				fromHandleImage = bundle.getBoolean("isHandleimage", false);
			}
		}
	}

	/**
	 * One listener serves three layouts and tells them apart by view identity. Only the download
	 * branch checks the network here, because wallpaper and share reuse a local file when one
	 * exists.
	 */
	View.OnClickListener downloadClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == downloadLayout) {
				if (Utils.isInternetConnected(getActivityContext())) {
					downloadImage();
				} else {
					dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title),
							getString(R.string.connection_not_available));
				}
			} else if (view == wallpaperLayout) {
				setAsWallpaper();
			} else if (view == shareLayout) {
				shareImage();
			}
		}
	};

	/**
	 * The network is checked before any move, even when the target image is already cached.
	 */
	View.OnClickListener navigationClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (!Utils.isInternetConnected(getActivityContext())) {
				dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title),
						getString(R.string.connection_not_available));
				return;
			}

			if (view == nextLayout) {
				showNext();
			} else if (view == previousLayout) {
				showPrevious();
			}
		}
	};

	/**
	 * The index moves only while it is below totalCount - 1. With totalCount 10 and currentIndex 9
	 * it does not move and only the arrow is dimmed. Both arrows are re-enabled after a move, and
	 * updateNavigationArrows dims the ends again once the new image loads.
	 */
	private void showNext() {
		if (currentIndex < totalCount - 1) {
			currentIndex++;
			enableNextArrow();
			enablePreviousArrow();
			loadCurrentImage();
			incrementAndMaybeShowAd();
			rotateAd();
		} else {
			disableNextArrow();
		}
	}

	private void showPrevious() {
		if (currentIndex > 0) {
			currentIndex--;
			enableNextArrow();
			enablePreviousArrow();
			loadCurrentImage();
			incrementAndMaybeShowAd();
			rotateAd();
		} else {
			disablePreviousArrow();
		}
	}

	/**
	 * The icon depends on fromHandleImage: btn_done when the activity was opened to return an
	 * image, ic_save otherwise.
	 */
	private void updateDownloadIcon() {

		if (fromHandleImage) {
			saveButton.setImageResource(R.drawable.btn_done);
		} else {
			saveButton.setImageResource(R.drawable.ic_save);
		}


		if(!Utils.isPhotoExistInSDCard(getActivityContext(), imageData.id)){
			if (fromHandleImage) {
				saveButton.setImageResource(R.drawable.btn_done);
			} else {
				saveButton.setImageResource(R.drawable.ic_save);
			}

		}else{
			if (fromHandleImage) {
				saveButton.setImageResource(R.drawable.btn_done);
			} else {
				saveButton.setImageResource(R.drawable.ic_save);
			}
		}
	}

	/**
	 * This only dims arrows and never re-enables them. With totalCount 1 and currentIndex 0, both
	 * arrows are dimmed.
	 */
	private void updateNavigationArrows() {
		if (currentIndex == totalCount - 1) {
			disableNextArrow();
		}
		if (currentIndex == 0) {
			disablePreviousArrow();
		}
	}

	private void initViews() {
		noMediaText = (TextView) findViewById(R.id.imgNoMedia);
		noMediaText.setText(R.string.no_service_available);
		noMediaText.setVisibility(View.GONE);

		TextView Title = (TextView) findViewById(R.id.txt_title);
		Title.setText(R.string.background);

		nextIcon = (ImageView) findViewById(R.id.img_next);
		nextLayout = (FrameLayout) findViewById(R.id.frm_next);
		nextLayout.setOnClickListener(navigationClickListener);

		previousIcon = (ImageView) findViewById(R.id.img_previous);
		previousLayout = (FrameLayout) findViewById(R.id.frm_previous);
		previousLayout.setOnClickListener(navigationClickListener);

		saveButton = (ImageView) findViewById(R.id.imgDownload);
		saveButton.setImageResource(R.drawable.ic_save);
		downloadLayout = (FrameLayout) findViewById(R.id.frmDownload);
		downloadLayout.setOnClickListener(downloadClickListener);

		wallpaperIcon = (ImageView) findViewById(R.id.imgSetAsWallpaper);
		wallpaperLayout = (FrameLayout) findViewById(R.id.frmSetAsWallpaper);
		wallpaperLayout.setOnClickListener(downloadClickListener);
		// The wallpaper and share actions start invisible.
		wallpaperLayout.setVisibility(View.INVISIBLE);

		shareIcon = (ImageView) findViewById(R.id.imgShare);
		shareLayout = (FrameLayout) findViewById(R.id.frmShare);
		shareLayout.setOnClickListener(downloadClickListener);
		shareLayout.setVisibility(View.INVISIBLE);

		fullPhotoView = (ImageView) findViewById(R.id.imgFullPhoto);
		// The attacher adds zoom and pan to the plain ImageView, and loadImage calls update() once
		// a new bitmap arrives.
		photoViewAttacher = new PhotoViewAttacher(fullPhotoView);
		photoViewAttacher.setScaleType(ScaleType.FIT_CENTER);

		// Must run after all five icons have been looked up, or the tint calls hit null views.
		applyIconTint();

		// An image passed in through the intent is shown without network. Otherwise showing from
		// the cache or fetching requires a connection.
		if (imageData != null) {
			loadImage();
		} else {
			if (Utils.isInternetConnected(getActivityContext())) {
				loadCurrentImage();
			} else {
				dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title),
						getString(R.string.connection_not_available));
			}
		}
	}

	/**
	 * Clearing the bitmap first keeps the previous image from staying visible while the new one
	 * loads. The action buttons are disabled when loading starts and re-enabled only on
	 * completion, so after a failed load they stay disabled until another load completes or a
	 * fetch finishes.
	 */
	private void loadImage() {
		fullPhotoView.setImageBitmap(null);

		Debug.e(logTag, "required_height:" + thumbImageWidth);
		String url = ApiRequests.getImageUrl(getActivityContext(), imageData, thumbImageWidth,
				false);
		imageLoader.displayImage(url, fullPhotoView, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String arg0, View arg1) {
				showProgress(true);
				disableButtons();
			}

			@Override
			public void onLoadingComplete(String arg0, View arg1,
										  Bitmap arg2) {
				try {
					showProgress(false);
					photoViewAttacher.update();
					imageLoaded = true;
					enableButtons();
					updateDownloadIcon();
					updateNavigationArrows();
				} catch (Exception e) {
					Debug.PrintException(e);
				}
			}

			@Override
			public void onLoadingFailed(String arg0, View arg1,
										FailReason arg2) {
				try {
					showProgress(false);
					dialogHelper.showMessage(getActivityContext(),
							getString(R.string.Fail_to_load_image));
				} catch (Exception e) {
					Debug.PrintException(e);
				}
			}

			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
				try {
					showProgress(false);
					updateDownloadIcon();
				} catch (Exception e) {
					Debug.PrintException(e);
				}
			}
		});
	}


	/**
	 * Always starts a new download, even if the file already exists. Both flags are false, so
	 * downloadCallback shows the "downloaded" message.
	 */
	private void downloadImage() {
		if (Utils.isInternetConnected(getActivityContext())) {
			MyQueue myQueue = new MyQueue();
			myQueue.photo = imageData;
			myQueue.setAsWallpaper = false;
			myQueue.isShare = false;
			startDownloadTask(getActivityContext(), myQueue);
		}
	}



	/**
	 * An existing local copy is used directly. Otherwise the image is downloaded with
	 * setAsWallpaper set, and downloadCallback opens the chooser once the file is saved.
	 */
	private void setAsWallpaper() {
		if (!Utils.isPhotoExistInSDCard(getActivityContext(),
				imageData.id)) {
			MyQueue myQueue = new MyQueue();
			myQueue.photo = imageData;
			myQueue.setAsWallpaper = true;
			myQueue.isShare = false;
			startDownloadTask(getActivityContext(), myQueue);
			incrementAndMaybeShowAd();
			rotateAd();
		} else {
			String sdcardPath = Utils.getSDCardPath(getActivityContext(),
					imageData.id);
			setWallpaperFromFile(sdcardPath);
		}
	}

	/**
	 * Returns silently when Utils.CreateDir gives null or an empty path. When the task completes
	 * it shows an interstitial and finishes the activity with whatever sdcardPath field
	 * downloadCallback last stored.
	 */
	private void startDownloadTask(Activity activity, MyQueue myQueue) {
		try {
			String sdPath = Utils.CreateDir(getActivityContext(), true);
			if (sdPath == null || sdPath.length() == 0) {
				return;
			}
			downloadTask = new DownloadTask(activity, myQueue, 1, downloadCallback,
					new DownloadTask.DownloadTaskListener() {

						@Override
						public void onTaskStarted() {}

						@Override
						public void onTaskRunning() {}

						@Override
						public void onTaskCompleted() {
							showInterstitialAd(getActivityContext());
							returnImagePath(sdcardPath);
						}
					});
			downloadTask.execute();
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

	/**
	 * Does nothing when the download fails. On success it refreshes the gallery, sends the local
	 * "image_downloaded" broadcast and then performs one action, where the wallpaper flag wins
	 * over share and share wins over the plain message.
	 */
	DownloadCallback downloadCallback = new DownloadCallback() {

		@Override
		public void onDownloadFinished(Boolean isSuccess, MyQueue myQueue) {
			if (isSuccess) {
				sdcardPath = Utils.getSDCardPath(getActivityContext(),myQueue.photo.id);
				if (sdcardPath != null && sdcardPath.length() != 0) {
					Debug.e("sdcardPath", sdcardPath);

					File f = new File(sdcardPath);
					Utils.refreshGallery(getActivityContext(), f);
					try {
						// Kept in its own try so a broadcast failure does not skip the icon update
						// and the follow-up action.
						LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(
								new Intent("image_downloaded"));
					} catch (Exception ex) {
						Debug.PrintException(ex);
					}

					updateDownloadIcon();

					if (myQueue.setAsWallpaper) {
						setWallpaperFromFile(sdcardPath);
					} else if (myQueue.isShare) {
						ChangeConstants.shareImageDialog(getActivityContext(), sdcardPath,
								myQueue.photo.file);
					} else {
						dialogHelper.showMessage(getActivityContext(),
								getString(R.string.Downloaded_successfully));
					}
					// Returns the path for imageData, the image currently on screen, not for
					// myQueue.photo.
					if (fromHandleImage) {
						returnResult(Utils
								.getSDCardPath(getActivityContext(), imageData.id));
					}

				}
			}
		}
	};

	/**
	 * The navigation arrows are left alone, so the user can still move while an image loads.
	 */
	private void disableButtons() {
		downloadLayout.setEnabled(false);
		wallpaperLayout.setEnabled(false);
		shareLayout.setEnabled(false);
	}

	/**
	 * Multiplying by dark grey only dims the icon. The layout stays clickable, and showNext
	 * enforces the bounds.
	 */
	private void disableNextArrow() {
		int color = Color.parseColor("#424242");
		nextIcon.setColorFilter(color, Mode.MULTIPLY);
	}

	private void disablePreviousArrow() {
		int color = Color.parseColor("#424242");
		previousIcon.setColorFilter(color, Mode.MULTIPLY);
	}

	private void enableButtons() {
		downloadLayout.setEnabled(true);
		wallpaperLayout.setEnabled(true);
		shareLayout.setEnabled(true);
	}

	/**
	 * Multiplying by white leaves the icon's colours unchanged, which undoes the dimming.
	 */
	private void enableNextArrow() {
		int color = Color.parseColor("#FFFFFF");
		nextIcon.setColorFilter(color, Mode.MULTIPLY);
	}

	private void enablePreviousArrow() {
		int color = Color.parseColor("#FFFFFF");
		previousIcon.setColorFilter(color, Mode.MULTIPLY);
	}

	private void loadCurrentImage() {
		try {
			// Past the last index this only dims the next arrow and loads nothing.
			if (currentIndex > totalCount - 1) {
				disableNextArrow();
			} else if (imageList.size() > currentIndex) {
				imageData = imageList.get(currentIndex);
				loadImage();
				incrementAndMaybeShowAd();
				rotateAd();
			} else {
				// Mode 1 means that a reply with status 0 or 3 decrements the index, stepping back
				// to the last cached entry. After a move from 5 to 6 with 6 cached items, such a
				// reply returns the index to 5.
				fetchImages(1);
			}

		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

	private int pageSize = 6;

	/**
	 * Each call cancels the earlier client's requests for this context before creating a new
	 * client. The offset is taken from imageList.size() when the call is made.
	 */
	private void fetchImages(final int mode) {
		if (Utils.isInternetConnected(getActivityContext())) {
			try {
				// The page offset is the cached list size, not a page number. With 12 cached items
				// and pageSize 6, the request asks for offset "12" and count "6".
				RequestParams requestParams = ApiRequests.getNatureParams(getActivityContext(),String.valueOf(imageList.size()),
						String.valueOf(pageSize));
				if (httpClient != null) {
					httpClient.cancelRequests(getActivityContext(), true);
				}
				httpClient = new AsyncHttpClient();
				httpClient.setTimeout(60 * 1000);
				httpClient.setEnableRedirects(true);
				httpClient.setUserAgent(Utils.getPref(getActivityContext(), "User_Agent",""));
				httpClient.post(getActivityContext(),
						ApiRequests.getStaticUrl(getActivityContext()), requestParams,
						new ImageListHandler(mode));
			} catch (Exception e) {
				Debug.PrintException(e);
			}
		} else {
			dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title),
					getString(R.string.connection_not_available));
		}
	}

	/**
	 * mode says how currentIndex is corrected when the server reports no data: -1 increments it, 1
	 * decrements it, 0 resets it to 0, and any other value leaves it unchanged.
	 */
	private class ImageListHandler extends AsyncHttpResponseHandler {
		private int mode;
		public ImageListHandler(int mode) {
			this.mode = mode;
		}

		/**
		 * Only hides the progress indicator, because AsyncHttpResponseHandler calls onFinish after
		 * both success and failure, and onFinish re-enables the buttons.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			try {
				Debug.e(logTag, "error:" + error.getMessage());
				showProgress(false);
			} catch (Exception e) {
				Debug.PrintException(e);
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
			try {
				showProgress(false);
				enableButtons();
				incrementAndMaybeShowAd();
				rotateAd();
			} catch (Exception e) {
				Debug.PrintException(e);
			}
		}

		/**
		 * Blanks the photo view and disables the actions while the page is in flight.
		 */
		@Override
		public void onStart() {
			super.onStart();
			try {
				disableButtons();
				showProgress(true);
				fullPhotoView.setImageResource(android.R.color.transparent);
			} catch (Exception e) {
				Debug.PrintException(e);
			}
		}

		/**
		 * Status 0 means no images. Status 3 also stores DISABLE_ACCOUNT as true and shows the "no
		 * service" message. Statuses 1 and 2 with data append the page, and 2 also disables ads
		 * and removes the banner. A non-numeric total_count makes Integer.valueOf throw into the
		 * catch, which skips saving and reloading.
		 */
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				String responseString = new String(response, "UTF-8");
				if (responseString.length() > 0) {
					Debug.e(logTag, "getImages response:" + responseString);
					Gson gson = new Gson();
					Category category = gson.fromJson(responseString, Category.class);
					if (category != null && category.statuscode == 0) {
						if (noMediaText.getVisibility() == View.GONE) {
							noMediaText.setVisibility(View.VISIBLE);
						}
						if (mode == -1) {
							currentIndex++;
						} else if (mode == 1) {
							currentIndex--;
						} else if (mode == 0) {
							currentIndex = 0;
						}
						dialogHelper.showMessage(getActivityContext(),
								getString(R.string.No_images_found));
					} else if (category != null && category.statuscode == 3) {
						if (noMediaText.getVisibility() == View.GONE) {
							noMediaText.setVisibility(View.VISIBLE);
						}
						if (mode == -1) {
							currentIndex++;
						} else if (mode == 1) {
							currentIndex--;
						} else if (mode == 0) {
							currentIndex = 0;
						}
						Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.TRUE);
						dialogHelper.showMessage(getActivityContext(), getString(R.string.no_service_available), false, true);
					} else if (category != null && (category.statuscode == 1 ||
							category.statuscode == 2)) {
						if (category.imageData != null
								&& !category.imageData.isEmpty()) {
							if (noMediaText.getVisibility() == View.VISIBLE) {
								noMediaText.setVisibility(View.GONE);
							}
							Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.FALSE);
							if (category.statuscode == 2) {
								Utils.setPref(getActivityContext(), Constant.DISABLE_AD, Boolean.TRUE);
								destroyBannerAd();
							} else {
								Utils.setPref(getActivityContext(), Constant.DISABLE_AD, Boolean.FALSE);
							}

							// The server's count replaces the local one, so the next-arrow bound
							// follows the server.
							totalCount = Integer.valueOf(category.total_count);
							// Items are appended in order, so a page requested at offset 12 fills
							// indices 12 to 17, which keeps the offset equal to the list size.
							for(int i = 0; i < category.imageData.size(); i++) {
								imageList.add(category.imageData.get(i));
							}
						} else {
							if (noMediaText.getVisibility() == View.VISIBLE) {
								noMediaText.setVisibility(View.GONE);
							}
							dialogHelper.showMessage(getActivityContext(),
									getString(R.string.No_images_found));
						}
					} else {
						if (noMediaText.getVisibility() == View.VISIBLE) {
							noMediaText.setVisibility(View.GONE);
						}
						dialogHelper.showMessage(getActivityContext(),
								getString(R.string.No_images_found));
					}
					// Writes the list and count to the application object and reads them straight
					// back, so imageList and totalCount end up matching what MyApplication holds.
					saveImagesToApp(getActivityContext(), imageList, totalCount);
					loadImagesFromApp(getActivityContext());
					// This runs after every non-empty response. After one that brought no images it
					// runs only when the current index is cached, and reloads it from cache.
					if (category == null || (category.statuscode != 1 && category.statuscode != 2)
							|| category.imageData == null || category.imageData.isEmpty()) {
						if (currentIndex >= 0 && currentIndex < imageList.size()) {
							loadCurrentImage();
						}
					} else {
						// If the new page still does not reach currentIndex, loadCurrentImage
						// fetches again. With index 13 and 6 cached items, one page brings the
						// size to 12, so a second request at offset 12 follows.
						loadCurrentImage();
					}
				} else {
					dialogHelper.showMessage(getActivityContext(),
							getString(R.string.No_images_found));
				}
			} catch (Exception e) {
				Debug.PrintException(e);
			}
		}
	}

	/**
	 * Puts the path under "sdcardPath", while returnImagePath uses "image_path". Both set
	 * RESULT_OK and finish.
	 */
	public void returnResult(String sdcardPath) {
		Intent intent = new Intent();
		intent.putExtra("sdcardPath", sdcardPath);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Shares an existing local copy at once. Otherwise it downloads with isShare set, and
	 * downloadCallback opens the share dialog afterwards.
	 */
	public void shareImage() {
		if (!Utils.isPhotoExistInSDCard(getActivityContext(),
				imageData.id)) {
			MyQueue myQueue = new MyQueue();
			myQueue.photo = imageData;
			myQueue.setAsWallpaper = false;
			myQueue.isShare = true;
			startDownloadTask(getActivityContext(), myQueue);
			incrementAndMaybeShowAd();
			rotateAd();
		} else {
			String sdcardPath = Utils.getSDCardPath(getActivityContext(),
					imageData.id);
			ChangeConstants.shareImageDialog(getActivityContext(), sdcardPath, imageData.file);
		}
	}

	/**
	 * Does nothing unless the path is a regular file. Scanning the file gives a content Uri, which
	 * is offered through an ACTION_ATTACH_DATA chooser and falls back to ACTION_VIEW if that
	 * fails. The UI work is posted with runOnUiThread because the scan listener is called off the
	 * main thread.
	 */
	public void setWallpaperFromFile(String filepath) {
		try {
			final File f = new File(filepath);
			if (f.isFile()) {
				MediaScannerConnection.scanFile(getActivityContext(),
						new String[] { f.toString() }, null,
						new OnScanCompletedListener() {
							@Override
							public void onScanCompleted(String path, final Uri uri) {
								try {
									getActivityContext().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											showProgress(false);
											Debug.e(logTag, "picUri : " + uri);
											try {
												Intent intent = new Intent(
														Intent.ACTION_ATTACH_DATA);
												intent.addCategory(Intent.CATEGORY_DEFAULT);
												intent.setDataAndType(uri, "image/*");
												intent.putExtra("mimeType", "image/*");
												startActivity(Intent.createChooser(
														intent, "Set as:"));
											} catch (Exception e) {
												Debug.PrintException(e);
												try {
													Intent intent = new Intent();
													intent.setAction(Intent.ACTION_VIEW);
													intent.setDataAndType(uri, "image/*");
													startActivity(intent);
												} catch (Exception ex) {
													Debug.PrintException(ex);
												}
											}
										}
									});
								} catch (Exception e) {
									Debug.PrintException(e);
									showProgress(false);
									dialogHelper.showMessage(getActivityContext(),
											getString(R.string.Fail_to_load_image));
								}
							}
						});
			}
		} catch (Exception e) {
			Debug.PrintException(e);
			showProgress(false);
			dialogHelper.showMessage(getActivityContext(),
					getString(R.string.Fail_to_load_image));
		}
	}


	/**
	 * The count is stored through setSelectedPosition and read back by loadImagesFromApp through
	 * getSelectedPosition, so the two methods must stay paired.
	 */
	public void saveImagesToApp(Context context, ArrayList<ImageData> items,
			int totalCount) {
		try {
			MyApplication myApp = (MyApplication) context.getApplicationContext();
			myApp.setSecondCategories(items);
			myApp.setSelectedPosition(totalCount);
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

	public void applyIconTint() {
		int color = Color.parseColor("#FFFFFF");
		nextIcon.setColorFilter(color, Mode.MULTIPLY);
		previousIcon.setColorFilter(color, Mode.MULTIPLY);
		saveButton.setColorFilter(color, Mode.MULTIPLY);
		wallpaperIcon.setColorFilter(color, Mode.MULTIPLY);
		shareIcon.setColorFilter(color, Mode.MULTIPLY);
	}

	public void returnImagePath(String sdcardPath) {
		final Intent intent = new Intent();
		intent.putExtra("image_path", sdcardPath);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * requestWindowFeature has to come before setContentView. loadImagesFromApp runs after
	 * getIntentData, so the stored count replaces the intent's "total" unless loading throws.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Utils.getPref(getActivityContext(), "ORIENTATION", 0) == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_image_details);
		getIntentData();
		initImageLoader();
		loadImagesFromApp(getActivityContext());
		thumbImageWidth = ChangeConstants.getDefaultThumbImageWidth(getActivityContext());
		initViews();

		// The banner is set up only when a connection exists at creation time.
		if(Utils.isInternetConnected(getActivityContext())){
			setupBannerAd(R.id.adLayout);
		}
  	}

	/**
	 * Cancels any pending page request so its handler does not update views after the activity is
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			Debug.e(logTag, "onDestroyView::");
			if (photoViewAttacher != null) {
				photoViewAttacher.cleanup();
			}
		} catch (Exception e) {
			Debug.PrintException(e);
		}
		try {
			if (httpClient != null) {
				httpClient.cancelRequests(getActivityContext(), true);
				httpClient = null;
			}
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * A new receiver is registered on each start and unregistered in onStop. CONNECTIVITY_ACTION
	 * is sticky, so it fires right after registration. When the stored "Internet_Connected" value
	 * (default false) differs from the current state, it stores the new state, closes any open
	 * dialog and finishes with result 9876.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		final IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				if (Utils.getPref(getActivityContext(), "Internet_Connected", Boolean.FALSE) != Utils.isInternetConnected(getActivityContext())) {
					Utils.setPref(getActivityContext(), "Internet_Connected", Utils.isInternetConnected(getActivityContext()));
					if (dialogHelper.isShowing()) {
						dialogHelper.dismiss();
					}
					Intent intentRet = new Intent();
					ImageDetailsDashActivity.this.setResult(9876, intentRet);
					finish();
				}
			}
		};
		registerReceiver(connectivityReceiver, intentFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}
	}

	/**
	 * Clears the list before copying, so if the copy throws, the list is left empty while
	 * totalCount keeps its earlier value.
	 */
	public void loadImagesFromApp(Context context) {
		try {
			MyApplication myApp = (MyApplication) context.getApplicationContext();
			imageList.clear();
			imageList.addAll(myApp.getSecondCategories());
			totalCount = myApp.getSelectedPosition();
		} catch (Exception e) {
			Debug.PrintException(e);
		}
	}
}
