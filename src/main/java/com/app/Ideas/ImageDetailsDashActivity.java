/*
 * Shows one image at a time from a paged, server-backed list and lets the user step through it,
 * download or delete a local copy, set it as wallpaper, or share it. The list and its total are
 * held on the MyApplication object: they are read back at creation, and each fetched page is
 * appended, published there and read back again. A missing item is fetched by an HTTP post whose
 * offset is the current list size, and the response handler then reloads the current index.
 * Download, wallpaper and share all start a DownloadTask whose MyQueue flags tell the shared
 * callback what to do with the saved file. When the "isHandleimage" extra is set, the screen
 * returns the saved file path as its result instead of offering delete.
 */
package com.app.Ideas;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvavex.photosuit.network.ApiRequests;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailsDashActivity extends AdBaseActivity {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private String logTag = getClass().getSimpleName();
    private DialogHelper dialogHelper = new DialogHelper();
    private ImageView fullPhotoView;
    private PhotoViewAttacher photoViewAttacher;
    private TextView titleText;
    private boolean imageLoaded = false;
    private TextView noMediaText;
    private ArrayList<ImageData> imageList = new ArrayList<>();
    private ImageView nextImage, previousImage;
    private FrameLayout nextFrame, previousFrame;
    private AsyncHttpClient httpClient;
    private ImageData imageData;
    private FrameLayout downloadFrame, wallpaperFrame, shareFrame;
    private ImageView downloadImage, wallpaperImage, shareImage;
    /**
     * Picker mode, read from the "isHandleimage" extra. The download button then always shows the
     * save icon and returns the saved path with RESULT_OK instead of deleting the local copy.
     */
    boolean handleImage = false;
    /**
     * currentIndex is the position in the whole server set, not just in the stored pages.
     * totalCount is the server's total_count from the latest page. requiredHeight is filled in
     * onCreate and passed to the image URL builder.
     */
    private int currentIndex = 0, totalCount = 0, requiredHeight;

    /**
     * on click event call back
     */
    View.OnClickListener actionClickListener = new View.OnClickListener() {
        // Handles the download, wallpaper and share buttons by comparing the clicked view with the
        // stored frames.
        @Override
        public void onClick(View v) {
            // The download button toggles. With no local copy it downloads. With a copy it either
            // returns the path (picker mode) or deletes the file and refreshes the icon back to
            // download. Both cases need a connection, even the local delete.
            if (v == downloadFrame) {
                if (Utils.isInternetConnected(getActivityContext())) {
                    if (!Utils.isPhotoExistInSDCard(getActivityContext(), imageData.id)) {
                        downloadCurrentImage();
                    } else {
                        if (handleImage) {
                            finishWithImagePath(Utils.getSDCardPath(getActivityContext(), imageData.id));
                        } else {
                            String sdCardPath = Utils.getSDCardPath(getActivityContext(), imageData.id);
                            if (sdCardPath != null) {
                                File file = new File(sdCardPath);
                                Utils.deletefromSDCard(getActivityContext(), file);
                                updateDownloadIcon();
                            }
                        }
                    }
                } else {
                    dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
                }
            } else if (v == wallpaperFrame) {
                setAsWallpaper();
            } else if (v == shareFrame) {
                shareImage();
            }
        }
    };




    /**
     * on click event call back
     */
    View.OnClickListener navClickListener = new View.OnClickListener() {
        // Handles the next and previous arrows.
        @Override
        public void onClick(View v) {
            // The tap is counted toward the ad before the connection check, so an offline tap
            // still counts.
            incrementAndMaybeShowAd();
            rotateAd();
            if (!Utils.isInternetConnected(getActivityContext())) {
                dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
            } else {
                if (v == nextFrame) {
                    showNextImage();
                } else if (v == previousFrame) {
                    showPreviousImage();
                }
            }
        }
    };

    /**
     * Number of items asked for per page request.
     */
    private int pageSize = 6;

    /**
     * show next image
     */
    private void showNextImage() {
        // Moving forward only while another item exists. For example, with totalCount 10 and
        // currentIndex 9 the next arrow is dimmed and nothing loads. Both arrows are lit first,
        // and checkBoundaries dims the right one once the image has loaded.
        if (currentIndex < totalCount - 1) {
            currentIndex = currentIndex + 1;
            enableNextButton();
            enablePreviousButton();
            loadCurrentImage();
        } else {
            disableNextButton();
        }
    }

    /**
     * show previous image
     */
    private void showPreviousImage() {
        // Mirror of showNextImage. At index 0 the previous arrow is dimmed and nothing loads.
        if (currentIndex > 0) {
            currentIndex = currentIndex - 1;
            enableNextButton();
            enablePreviousButton();
            loadCurrentImage();
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            disablePreviousButton();
        }
    }

    /**
     * Picker mode always shows the save icon. Otherwise the icon shows delete when a local copy of
     * the current image exists and download when it does not, matching what actionClickListener
     * does on the next tap.
     */
    private void updateDownloadIcon() {
        if (handleImage) {
            downloadImage.setImageResource(R.drawable.ic_save);
        } else {
            downloadImage.setImageResource(R.drawable.ic_down_white);
        }
        if (!Utils.isPhotoExistInSDCard(getActivityContext(), imageData.id)) {
            if (handleImage) {
                downloadImage.setImageResource(R.drawable.ic_save);
            } else {
                downloadImage.setImageResource(R.drawable.ic_down_white);
            }
        } else {
            if (handleImage) {
                downloadImage.setImageResource(R.drawable.ic_save);
            } else {
                downloadImage.setImageResource(R.drawable.btn_delete);
            }
        }
    }

    /**
     * Dims an arrow at either end of the set. With totalCount 1 and index 0, both arrows are
     * dimmed.
     */
    private void checkBoundaries() {
        if (currentIndex == totalCount - 1) {
            disableNextButton();
        }
        if (currentIndex == 0) {
            disablePreviousButton();
        }
    }

    /**
     * initialize views
     */
    private void initViews() {
        noMediaText = (TextView) findViewById(R.id.imgNoMedia);
        noMediaText.setText(R.string.no_service_available);
        noMediaText.setVisibility(View.GONE);

        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(R.string.title_ideas);

        nextImage = (ImageView) findViewById(R.id.img_next);
        nextFrame = (FrameLayout) findViewById(R.id.frm_next);
        nextFrame.setOnClickListener(navClickListener);

        previousImage = (ImageView) findViewById(R.id.img_previous);
        previousFrame = (FrameLayout) findViewById(R.id.frm_previous);
        previousFrame.setOnClickListener(navClickListener);

        downloadImage = (ImageView) findViewById(R.id.imgDownload);
        downloadFrame = (FrameLayout) findViewById(R.id.frmDownload);
        downloadFrame.setOnClickListener(actionClickListener);

        wallpaperImage = (ImageView) findViewById(R.id.imgSetAsWallpaper);
        wallpaperFrame = (FrameLayout) findViewById(R.id.frmSetAsWallpaper);
        wallpaperFrame.setOnClickListener(actionClickListener);

        shareImage = (ImageView) findViewById(R.id.imgShare);
        shareFrame = (FrameLayout) findViewById(R.id.frmShare);
        shareFrame.setOnClickListener(actionClickListener);

        if (handleImage) {
            downloadImage.setImageResource(R.drawable.ic_save);
        } else {
            downloadImage.setImageResource(R.drawable.ic_down_white);
        }

        fullPhotoView = (ImageView) findViewById(R.id.imgFullPhoto);
        photoViewAttacher = new PhotoViewAttacher(fullPhotoView);
        photoViewAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Resets every icon to its untinted color, so both arrows start lit until checkBoundaries
        // runs after the first load.
        tintIcons();

        if (imageData != null) {
            loadFullImage();
        } else {
            if (Utils.isInternetConnected(getActivityContext())) {
                loadCurrentImage();
            } else {
                dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
            }
        }
    }

    /**
     * load full image
     */
    private void loadFullImage() {
        // Clears the previous bitmap so it is not left showing while the next one loads.
        fullPhotoView.setImageBitmap(null);
        Debug.e(logTag, "required_height:" + requiredHeight);
        // imageLoader is prepared by initImageLoader in onCreate, which runs before initViews
        // reaches this call.
        imageLoader.displayImage
                (ApiRequests.getImageUrl(getActivityContext(), imageData, requiredHeight, false), fullPhotoView, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                showProgress(true);
                // Download stays disabled while loading, so the user cannot act on an image that
                // is not shown yet.
                disableDownloadButton();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                try {
                    showProgress(false);
                    dialogHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    showProgress(false);
                    // PhotoViewAttacher has to be told that the drawable changed so that its zoom
                    // matrix fits the new image.
                    photoViewAttacher.update();
                    imageLoaded = true;
                    enableDownloadButton();
                    updateDownloadIcon();
                    // Only after a successful load are the arrows dimmed at the set's ends.
                    checkBoundaries();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                try {
                    showProgress(false);
                    updateDownloadIcon();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        });
    }

    DownloadTask downloadTask;
    /**
     * Runs when a DownloadTask ends. It acts only on success with a non-empty saved path. It then
     * refreshes the gallery, broadcasts "image_downloaded" locally and updates the icon. It
     * applies at most one follow-up action, checked in order: wallpaper, then share, then a
     * success message.
     */
    DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onDownloadFinished(Boolean result, MyQueue queue) {
            if (result) {
                String sdcardPath = Utils.getSDCardPath(getActivityContext(), queue.photo.id);

                if (sdcardPath != null && sdcardPath.length() != 0) {
                    Debug.e("sdcardPath", sdcardPath);
                    File file = new File(sdcardPath);
                    Utils.refreshGallery(getActivityContext(), file);

                    try {
                        LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(new Intent("image_downloaded"));
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                    updateDownloadIcon();
                    if (queue.setAsWallpaper) {
                        setWallpaperFromPath(sdcardPath);
                    } else if (queue.isShare) {
                        ChangeConstants.shareImageDialog(getActivityContext(), sdcardPath, queue.photo.file);
                    } else {
                        dialogHelper.showMessage(getActivityContext(), getString(R.string.Downloaded_successfully));
                    }
                    // In picker mode the path returned is that of the current imageData, not
                    // queue.photo, so it matches only if the image has not changed during the
                    // download.
                    if (handleImage) {
                        finishWithImagePath(Utils.getSDCardPath(getActivityContext(), imageData.id));
                    }
                }
            }
        }
    };

    /**
     * Both flags are false, so the callback ends with the "Downloaded successfully" message.
     */
    private void downloadCurrentImage() {
        if (Utils.isInternetConnected(getActivityContext())) {
            MyQueue queue = new MyQueue();
            queue.photo = imageData;
            queue.setAsWallpaper = false;
            queue.isShare = false;
            startDownloadTask(getActivityContext(),queue);
        }
    }

    /**
     * Without a local copy, the file is downloaded with setAsWallpaper set and the callback
     * applies it. With a copy, it is applied at once. The ad is counted only on the download path.
     */
    private void setAsWallpaper() {
        if (!Utils.isPhotoExistInSDCard(getActivityContext(), imageData.id)) {
            MyQueue queue = new MyQueue();
            queue.photo = imageData;
            queue.setAsWallpaper = true;
            queue.isShare = false;
            startDownloadTask(getActivityContext(),queue);
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            setWallpaperFromPath(Utils.getSDCardPath(getActivityContext(), imageData.id));
        }
    }

    /**
     * The task starts only if the download directory can be created and its path is non-empty.
     * Otherwise nothing happens and no message is shown. The downloadTask field keeps only the
     * latest task. When the task completes, an interstitial ad is shown.
     */
    private void startDownloadTask(Activity context, MyQueue queue) {
        try {

            String filePath = Utils.CreateDir(getActivityContext(), true);
            if ( (filePath != null) && (filePath.length() != 0) ) {

                downloadTask = new DownloadTask(context, queue, 1, downloadCallback, new DownloadTask.DownloadTaskListener() {
                    @Override
                    public void onTaskStarted() {

                    }

                    @Override
                    public void onTaskRunning() {

                    }

                    @Override
                    public void onTaskCompleted() {
                        showInterstitialAd(getActivityContext());
                    }
                });

                downloadTask.execute();
            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    private void disableDownloadButton() {
        downloadFrame.setEnabled(false);
    }

    private void disableNextButton() {
        // MULTIPLY darkens the icon to signal that it is disabled. Tapping it still goes through
        // showNextImage, which checks the bounds itself.
        int color = Color.parseColor("#424242");
        nextImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void disablePreviousButton() {
        int color = Color.parseColor("#424242");
        previousImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void enableDownloadButton() {
        downloadFrame.setEnabled(true);
    }

    private void enableNextButton() {
        // Multiplying by white restores the icon's own colors.
        int color = Color.parseColor("#FFFFFF");
        nextImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void enablePreviousButton() {
        int color = Color.parseColor("#FFFFFF");
        previousImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * show current image
     */
    private void loadCurrentImage() {
        try {
            // Past the last index this only dims the next button and loads nothing. Once the end is
            // reached, callers rely on checkBoundaries to keep the arrows consistent.
            if (currentIndex > totalCount - 1) {
                disableNextButton();
            } else {
                // The list holds only the pages fetched so far. An index past its end triggers a
                // fetch of the page that follows the stored items, and the response handler calls
                // back here once the page is stored.
                if (imageList.size() > currentIndex) {
                    imageData = imageList.get(currentIndex);
                    loadFullImage();
                } else {
                    fetchImagePage(1);
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }

    /**
     * fetch page
     */
    private void fetchImagePage(final int requestType) {
        if (Utils.isInternetConnected(getActivityContext())) {
            try {
                // The offset is the number of stored items and the count is pageSize. For example,
                // 12 stored items request items 12 to 17 with "12" and "6".
                RequestParams params = ApiRequests.getEchoParams(getActivityContext(), imageList.size() + "", pageSize + "");
                // Cancelling the old client's requests means that only the latest page's response
                // reaches a handler.
                if (httpClient != null) {
                    httpClient.cancelRequests(getActivityContext(), true);
                }
                httpClient = new AsyncHttpClient();
                // Timeout in milliseconds. The user agent comes from the "User_Agent" preference,
                // with an empty default.
                httpClient.setTimeout(60000);
                httpClient.setEnableRedirects(true);
                httpClient.setUserAgent(Utils.getPref(getActivityContext(), "User_Agent", ""));
                httpClient.post(getActivityContext(), ApiRequests.getStaticUrl(getActivityContext()), params, new ImageResponseHandler(requestType));
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        } else {
            dialogHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
        }
    }

    /**
     * get data from intent
     */
    private void getIntentData() {
        Debug.e(logTag, "getIntentData:1:");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            Debug.e(logTag, "getIntentData:2:");
            if (bundle.containsKey("start")) {
                String start = bundle.getString("start");
                currentIndex = Integer.parseInt(start);
            }
            if (bundle.containsKey("total")) {
                String total = bundle.getString("total");
                totalCount = Integer.parseInt(total);
            }
            if (bundle.containsKey("Category")) {
                String image = bundle.getString("Category");
                Debug.e(logTag, "Category Image Deatails::" + image);
                imageData = new ImageData();
                Gson gson = new Gson();
                imageData = gson.fromJson(image, ImageData.class);
            }
            if (bundle.containsKey("isHandleimage")) {
                handleImage = bundle.getBoolean("isHandleimage", false);
            }
        }
    }

    /**
     * Sends the saved file path back to the caller under "sdcardPath" with RESULT_OK and closes
     * the screen.
     */
    public void finishWithImagePath(String sdcardPath) {
        Intent data = new Intent();
        data.putExtra("sdcardPath", sdcardPath);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Same pattern as setAsWallpaper: without a local copy, the file is downloaded with isShare
     * set and the callback opens the share dialog. With a copy, the dialog opens at once.
     */
    public void shareImage() {
        if (!Utils.isPhotoExistInSDCard(getActivityContext(), imageData.id)) {
            MyQueue queue = new MyQueue();
            queue.photo = imageData;
            queue.setAsWallpaper = false;
            queue.isShare = true;
            startDownloadTask(getActivityContext(),queue);
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            String path = Utils.getSDCardPath(getActivityContext(), imageData.id);
            ChangeConstants.shareImageDialog(getActivityContext(), path, imageData.file);
        }

    }

    /**
     * set image as wallpaper
     */
    public void setWallpaperFromPath(String path) {
        try {
            File image = new File(path);
            if (image.isFile()) {
                MediaScannerConnection.scanFile(getActivityContext(), new String[]{image.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, final Uri uri) {
                        try {
                            getActivityContext().runOnUiThread(new Runnable() {
                                public void run() {
                                    showProgress(false);
                                    Debug.e(logTag, "picUri : " + uri);
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setDataAndType(uri, "image/*");
                                        intent.putExtra("mimeType", "image/*");
                                        startActivity(Intent.createChooser(intent, "Set as:"));
                                    } catch (Exception e) {
                                        Debug.PrintException(e);
                                        try {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setDataAndType(uri, "image/*");
                                            startActivity(intent);
                                        } catch (Exception e2) {
                                            Debug.PrintException(e2);
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Debug.PrintException(e);
                            showProgress(false);
                            dialogHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
                        }
                    }
                });
            }
        } catch (Exception e) {
            Debug.PrintException(e);
            showProgress(false);
            dialogHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
        }
    }

    /**
     * Photo response handler
     */
    private class ImageResponseHandler extends AsyncHttpResponseHandler {
        private int requestType = 1;

        public ImageResponseHandler(int requestType) {
            super();
            this.requestType = requestType;
        }

        /**
         * Hides the old image and blocks download until the request ends.
         */
        @Override
        public void onStart() {
            super.onStart();
            try {
                disableDownloadButton();
                showProgress(true);
                fullPhotoView.setImageResource(android.R.color.transparent);
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        /**
         * Runs after success or failure, so the progress indicator is always hidden and download
         * re-enabled.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            try {
                showProgress(false);
                enableDownloadButton();
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        /**
         * Example: 12 items stored, user at index 11 taps next, so the index becomes 12 and offset
         * 12 is posted. Status 1 with 6 items grows the list to 18, updates totalCount and shows
         * item 12. Status 0 steps the index back to 11, shows "No images found" and reloads item
         * 11, because it is stored.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String response = new String(responseBody, "UTF-8");
                if (response.length() > 0) {
                    Debug.e(logTag, "getImages response:" + response);
                    Category category;
                    Gson gson = new Gson();
                    category = gson.fromJson(response, Category.class);

                    // Status 0 means no items for this page. The index is rolled back so that it
                    // points at the image the user was on.
                    if (category != null && category.statuscode == 0) {
                        if (noMediaText.getVisibility() == View.GONE) {
                            noMediaText.setVisibility(View.VISIBLE);
                        }

                        if (requestType == 1) {
                            currentIndex--;
                        } else if (requestType == -1) {
                            currentIndex++;
                        } else if (requestType == 0) {
                            currentIndex = 0;
                        }
                        dialogHelper.showMessage(getActivityContext(), getString(R.string.No_images_found));
                    } else if (category != null && category.statuscode == 3) {
                        if (noMediaText.getVisibility() == View.GONE) {
                            noMediaText.setVisibility(View.VISIBLE);
                        }

                        if (requestType == 1) {
                            currentIndex--;
                        } else if (requestType == -1) {
                            currentIndex++;
                        } else if (requestType == 0) {
                            currentIndex = 0;
                        }
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.TRUE);
                        dialogHelper.showMessage(getActivityContext(), getString(R.string.no_service_available), false, true);
                    } else if (category == null || (category.statuscode != 1 && category.statuscode != 2) || category.imageData == null || category.imageData.isEmpty()) {
                        if (noMediaText.getVisibility() == View.VISIBLE) {
                            noMediaText.setVisibility(View.GONE);
                        }
                        dialogHelper.showMessage(getActivityContext(), getString(R.string.No_images_found));
                        return;
                    } else {
                        if (noMediaText.getVisibility() == View.VISIBLE) {
                            noMediaText.setVisibility(View.GONE);
                        }
                        // A normal page clears the disabled-account flag. Status 2 also turns ads
                        // off and removes the banner, while status 1 turns them back on.
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.FALSE);
                        if (category.statuscode == 2) {
                            Utils.setPref(getActivityContext(), Constant.DISABLE_AD, Boolean.TRUE);
                            destroyBannerAd();
                        } else {
                            Utils.setPref(getActivityContext(), Constant.DISABLE_AD, Boolean.FALSE);
                        }
                        totalCount = Integer.valueOf(category.total_count);

                        // Items are appended in the order received, with no check against items
                        // already stored, so the list position keeps matching the server offset.
                        for (int i = 0; i < category.imageData.size(); i++) {
                            imageList.add(category.imageData.get(i));
                        }
                    }
                    // This runs after a page of images and after the "no images" and
                    // disabled-account branches. The list is published to the application object
                    // and then read back, so imageList and totalCount end up as the shared copy
                    // before the current image is reloaded.
                    saveImagesToApp(getActivityContext(), imageList, totalCount);
                    restoreImagesFromApp(getActivityContext());
                    // After status 0 or 3 the corrected index is loaded only when it is stored, so
                    // the page that just came back empty is not fetched again.
                    if ((category.statuscode != 0 && category.statuscode != 3) || (currentIndex >= 0 && currentIndex < imageList.size())) {
                        loadCurrentImage();
                    }
                } else {
                    dialogHelper.showMessage(getActivityContext(), getString(R.string.No_images_found));
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        /**
         * Only logs and hides progress. currentIndex is not rolled back, so it stays at the index
         * that was requested.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            try {
                Debug.e(logTag, "error:" + error.getMessage());
                showProgress(false);
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }

    /**
     * save images to app
     */
    public void saveImagesToApp(Context baseActivity, ArrayList<ImageData> imageList, int totalCount) {
        try {
            MyApplication app = (MyApplication) baseActivity.getApplicationContext();
            app.setFirstCategories(imageList);
            app.setCategoryIndex(totalCount);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * tint icons
     */
    public void tintIcons() {
        int color = Color.parseColor("#FFFFFF");
        nextImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        previousImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        downloadImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        wallpaperImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        shareImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);

        getIntentData();
        initImageLoader();

        restoreImagesFromApp(getActivityContext());

        requiredHeight = ChangeConstants.getDefaultThumbImageWidth(getActivityContext());
        initViews();

        // The banner is set up only when a connection exists at creation.
        if (Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(R.id.adLayout);
        }
    }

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

    private BroadcastReceiver connectivityReceiver;

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context mcontext, Intent intent) {
                if (Utils.getPref(getActivityContext(), "Internet_Connected", false) != Utils.isInternetConnected(getActivityContext())) {
                    Utils.setPref(getActivityContext(), "Internet_Connected", Utils.isInternetConnected(getActivityContext()));
                    if (dialogHelper.isShowing()) {
                        dialogHelper.dismiss();
                    }

                    Intent i = new Intent();
                    ImageDetailsDashActivity.this.setResult(9876, i);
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
     * restore images from app
     */
    public void restoreImagesFromApp(Context baseActivity) {
        try {
            MyApplication app = (MyApplication) baseActivity.getApplicationContext();
            imageList.clear();
            imageList.addAll(app.getFirstCategories());
            totalCount = app.getCategoryIndex();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }
}
