/*
 * Shows saved images one at a time in a zoomable view, with previous and next arrows and buttons
 * to delete or save, share, and set as wallpaper. onCreate reads the start index, count, optional
 * image JSON and handle-image flag from the intent, then posts a list reload from
 * Utils.getFromSdcard and builds the views, which load the current image through the image loader.
 * Navigation, loading and the reload runnable share currentIndex, totalCount, currentImage and
 * imageList. After a delete, the list reloads and showCurrentImage picks what to show. Images not
 * yet on storage are fetched by a DownloadTask, whose callback then shares the image, opens a
 * set-as chooser or reports success.
 */
package com.app.Ideas;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.android.objects.ImageData;
import com.android.objects.MyQueue;
import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.photosuit.AdBaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.pelvavex.photosuit.download.DownloadCallback;
import com.pelvavex.photosuit.download.DownloadTask;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvavex.photosuit.network.ApiRequests;
import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * imageLoader, showProgress, initImageLoader, getActivityContext and the ad helpers
 * (incrementAndMaybeShowAd, rotateAd, showInterstitialAd, setupBannerAd) are not declared here and
 * come from AdBaseActivity.
 */
public class ImageDetailsGalleryActivity extends AdBaseActivity {
    protected LinearLayout dashboardLayout;
    /**
     * Comes from the "isHandleimage" extra. When true, the download button returns the current
     * path as an OK result instead of deleting, and initViews hides share.
     */
    boolean isHandleImage = false;
    DownloadTask downloadTask;
    String pickAction = Intent.ACTION_PICK;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so posted reloads run on the UI thread after the current message.
     */
    Handler reloadHandler = new Handler();
    View.OnClickListener actionClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // In handle-image mode downloadButton saves: the shown file, which is already on
            // storage, is returned. Otherwise it deletes the shown file. Utils.deletefromSDCard
            // is tried first, and the list reloads when it returns true. Otherwise the file is
            // rescanned and removed through its MediaStore entry, and the list reloads when a row
            // is deleted.
            if (v == downloadButton && isHandleImage) {
                returnResult(currentImage.sdcardPath);
            } else if (v == downloadButton) {
                File file = new File(currentImage.sdcardPath);

                if (Utils.deletefromSDCard(getActivityContext(), file)){
                    reloadImageList(1);
                } else {
                    Log.e("TAG", "delete111" + file.getAbsolutePath());
                    MediaScannerConnection.scanFile(ImageDetailsGalleryActivity.this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener()
                    {
                        public void onScanCompleted(String path, Uri uri){
                            Debug.i("TAG", "Finished scanning " + path);
                        }
                    });

                    // scanFile returns before the scan finishes, so this lookup can find no row
                    // yet. In that case the else branch below queries once more.
                    Uri imageUri = getMediaUriForPath(ImageDetailsGalleryActivity.this,file.getAbsolutePath());

                    ContentResolver resolver = getContentResolver();
                    Log.e("TAG", "delete111" + imageUri);
                    try {
                        if (imageUri!=null) {
                            // delete returns the number of rows removed. The list reloads only if
                            // at least one row went, so a zero count leaves the screen as it is.
                            if (resolver.delete(imageUri, null, null) > 0) {
                                reloadImageList(1);
                            }

                        } else {
                            imageUri = getMediaUriForPath(ImageDetailsGalleryActivity.this,file.getAbsolutePath());
                            if (imageUri!=null) {
                                if (resolver.delete(imageUri, null, null) > 0) {
                                    reloadImageList(1);
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        // The file belongs to another app, so ask the user to allow the deletion
                        PendingIntent pendingIntent = null;

                        // On Android 11 and later, createDeleteRequest builds a system
                        // confirmation for the listed uris. On Android 10, only a
                        // RecoverableSecurityException carries a user action. In any other case
                        // pendingIntent stays null and nothing is launched.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ArrayList<Uri> collection = new ArrayList<>();
                            collection.add(imageUri);
                            pendingIntent = MediaStore.createDeleteRequest(resolver, collection);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (e instanceof RecoverableSecurityException) {
                                RecoverableSecurityException exception =
                                        (RecoverableSecurityException) e;
                                pendingIntent = exception.getUserAction().getActionIntent();
                            }
                        }

                        if (pendingIntent != null) {
                            IntentSender sender = pendingIntent.getIntentSender();
                            IntentSenderRequest senderRequest = new IntentSenderRequest.Builder(sender)
                                    .build();
                            // The user's answer arrives in onDeleteResult through deleteLauncher.
                            deleteLauncher.launch(senderRequest);
                        }

                    }
                }
            } else if (v == wallpaperButton) {
                downloadAndSetWallpaper();
            } else if (v == shareButton) {
                shareCurrentImage();
            }
        }
    };
    /**
     * Runs when a DownloadTask started by startDownload ends, and does nothing on failure. On
     * success it finds the saved path again from the photo id, refreshes the gallery, updates the
     * icon and sends a local "image_downloaded" broadcast. It then picks a single follow-up in
     * this order: wallpaper flag, share flag, otherwise a success message.
     */
    DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onDownloadFinished(Boolean isSuccess, MyQueue myQueue) {
            if (isSuccess) {
                String sdcardPath = Utils.getSDCardPath(getActivityContext(), myQueue.photo.id);
                if (sdcardPath != null && sdcardPath.length() != 0) {
                    Debug.e("sdcardPath", sdcardPath);

                    File file = new File(sdcardPath);
                    Utils.refreshGallery(getActivityContext(), file);
                    updateSaveIcon();
                    try {
                        LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(new Intent("image_downloaded"));
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }

                    if (myQueue.setAsWallpaper) {
                        openSetAsChooser(sdcardPath);
                    } else if (myQueue.isShare) {
                        ChangeConstants.shareImageDialog(getActivityContext(), sdcardPath, myQueue.photo.file);
                    } else {
                        alertHelper.showMessage(getActivityContext(), getString(R.string.Downloaded_successfully));
                    }
                    if (isHandleImage) {
                        // Looks up the saved path by currentImage.id, not by the queued photo,
                        // then finishes the activity with it as an OK result.
                        returnResult(Utils.getSDCardPath(getActivityContext(), currentImage.id));
                    }
                }
            }

        }
    };
    /**
     * The runtime class's simple name, used as the log tag.
     */
    private String logTag = getClass().getSimpleName();
    private ImageView previousImage, nextImage;
    private FrameLayout previousButton, nextButton;
    private ImageView shareImage, downloadImage, wallpaperImage;
    private FrameLayout shareButton, downloadButton, wallpaperButton;
    /**
     * Index into imageList, taken from the "start" extra and 0 when that extra is absent.
     * Navigation keeps it between 0 and totalCount - 1.
     */
    private int currentIndex;
    /**
     * Starts from the "total" extra, but every reload replaces it with imageList.size(), so after
     * a reload it always matches the list.
     */
    private int totalCount;
    /**
     * Set from the "Category" JSON or from imageList at currentIndex. Null means nothing has been
     * chosen yet, and both initViews and reloadImageList(0) check for that.
     */
    private ImageData currentImage;
    private ImageView fullPhotoView;
    private DialogHelper alertHelper = new DialogHelper();
    private PhotoViewAttacher photoAttacher;
    private boolean isImageLoaded = false;
    private ArrayList<ImageData> imageList = new ArrayList<ImageData>();
    /**
     * Width passed to ApiRequests.getImageUrl. onCreate sets it before initViews, so the first
     * load already uses it.
     */
    private int thumbWidth;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity is started.
     */
    final ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::onDeleteResult);

    /**
     * Reloads whatever the result code is, so showCurrentImage decides what to show from the new
     * list size and the unchanged currentIndex.
     */
    private void onDeleteResult(ActivityResult activityResult) {
        Debug.e("TAG", ":IntentSenderRequest deletefile"+activityResult.getResultCode());
        reloadImageList(1);

    }

    /**
     * Clears the view first so the previous bitmap is not shown while the next one loads. The
     * listener switches progress and buttons around the load.
     */
    private void loadImage() {
        fullPhotoView.setImageResource(android.R.color.transparent);
        fullPhotoView.setImageBitmap(null);
        Debug.e(logTag, "required_height:" + thumbWidth);
        // The URL is built from currentImage and thumbWidth, so currentImage must be set before
        // this call.
        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), currentImage, thumbWidth, true), fullPhotoView, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                showProgress(true);
                disableButtons();

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    showProgress(false);
                    // update makes the zoom attacher recompute its matrix for the new drawable, so
                    // the image is fitted again instead of keeping the previous zoom.
                    photoAttacher.update();
                    isImageLoaded = true;
                    enableButtons();
                    // This only dims the end arrows. Brightening happens in showNextImage and
                    // showPreviousImage before they load.
                    updateArrowStates();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                try {
                    showProgress(false);
                    // Buttons stay disabled after a failure, because only onLoadingComplete
                    // enables them again.
                    alertHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
                } catch (Exception e) {
                    Debug.PrintException(e);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                try {
                    showProgress(false);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }

            }
        });
    }

    /**
     * An image not yet saved is queued with setAsWallpaper, so the download callback opens the
     * chooser. In that branch the ad counters advance even when offline. A saved image opens the
     * chooser at once, with no ad step.
     */
    private void downloadAndSetWallpaper() {
        if (!Utils.isPhotoExistInSDCard(getActivityContext(), currentImage.id)) {

            if (Utils.isInternetConnected(getActivityContext())) {
                MyQueue myQueue = new MyQueue();
                myQueue.photo = currentImage;
                myQueue.setAsWallpaper = true;
                myQueue.isShare = false;
                startDownload(getActivityContext(), myQueue);
            } else {
                Toast.makeText(getActivityContext(), "Internet is not Connected.", Toast.LENGTH_SHORT).show();
            }
            incrementAndMaybeShowAd();
            rotateAd();

        } else {
            String sdcardPath = Utils.getSDCardPath(getActivityContext(), currentImage.id);
            openSetAsChooser(sdcardPath);
        }
    }

    /**
     * Chooses what to show after the list was reloaded, usually after a delete. If currentIndex ==
     * totalCount, the last item was removed: an empty list closes the screen, otherwise it steps
     * back one. Index 0 in a one-item list reloads in place. Index 0 with more items shows the
     * image that moved into it. Any other index moves back one.
     */
    private void showCurrentImage() {
        // Example: deleting the fifth of five images leaves currentIndex 4 and totalCount 4, so
        // index 3 is shown. Deleting the only image leaves 0 and 0, which closes the screen.
        if (currentIndex == totalCount) {
            if (totalCount == 0) {
                onBackPressed();
            } else {
                showPreviousImage();
            }
        } else if (totalCount == 1 && currentIndex == 0) {
            loadCurrentImage();
            incrementAndMaybeShowAd();
            rotateAd();
        } else if (totalCount > 1 && currentIndex == 0) {
            loadCurrentImage();
        } else {
            // Example: after a delete at index 2 that shrinks the list to 4, index 1 is shown
            // rather than the image that moved into index 2.
            showPreviousImage();
        }
    }

    /**
     * Utils.CreateDir prepares the save folder. A null or empty name skips the download with no
     * message. The task passes its outcome to downloadCallback, and completion then triggers an
     * interstitial. Exceptions are only logged.
     */
    private void startDownload(Activity context, MyQueue myQueue) {
        try {
            String folderName = Utils.CreateDir(getActivityContext(), true);
            if (folderName != null && folderName.length() != 0) {
                downloadTask = new DownloadTask(context, myQueue, 1, this.downloadCallback, new DownloadTask.DownloadTaskListener() {
                    @Override
                    public void onTaskStarted() {

                    }

                    @Override
                    public void onTaskCompleted() {
                        showInterstitialAd(getActivityContext());
                    }

                    @Override
                    public void onTaskRunning() {

                    }

                });


                downloadTask.execute();
            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }

    private void disableButtons() {
        downloadButton.setEnabled(false);
        shareButton.setEnabled(false);
    }

    private void dimNextButton() {
        // Multiply blending with a color below white darkens the arrow icon, marking that end of
        // the list.
        int color = Color.parseColor("#424242");
        nextImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    private void dimPreviousButton() {
        int color = Color.parseColor("#424242");
        previousImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    private void enableButtons() {
        downloadButton.setEnabled(true);
        shareButton.setEnabled(true);
    }

    private void brightenNextButton() {
        // Multiplying by white leaves the icon's own colors, which undoes any earlier dimming.
        int color = Color.parseColor("#FFFFFF");
        nextImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    private void brightenPreviousButton() {
        int color = Color.parseColor("#FFFFFF");
        previousImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    /**
     * When offline, only an alert is shown, and currentImage and the view keep the previous image.
     */
    private void loadCurrentImage() {
        if (Utils.isInternetConnected(getActivityContext())) {
            try {
                // Bounds check needed because imageList fills asynchronously through reloadHandler and
                // can be shorter than currentIndex.
                if (imageList.size() > currentIndex) {
                    currentImage = imageList.get(currentIndex);
                    loadImage();
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }


        } else {

            alertHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));

        }
    }

    /**
     * Must run before initViews, which reads isHandleImage and currentImage. "start" and "total"
     * arrive as strings, so a non-numeric value throws NumberFormatException out of onCreate.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("start")) {
                currentIndex = Integer.parseInt(extras.getString("start"));
            }
            if (extras.containsKey("total")) {
                totalCount = Integer.parseInt(extras.getString("total"));
            }
            if (extras.containsKey("Category")) {
                String catJSON = extras.getString("Category");
                Debug.e(logTag, "Category Image Deatails::" + catJSON);
                currentImage = new ImageData();
                // A present "Category" extra makes currentImage non-null, so initViews loads that
                // image directly rather than waiting for the list.
                currentImage = new Gson().fromJson(catJSON,
                        ImageData.class);
            }
            if (extras.containsKey("isHandleimage")) {
                isHandleImage = extras.getBoolean("isHandleimage", false);
            }
        }
    }

    /**
     * Example: with totalCount 5, index 3 moves to 4 and loads. At index 4 the index stays put and
     * only the next arrow dims. Both arrows are brightened first, and updateArrowStates dims the
     * ends again once loading completes.
     */
    private void showNextImage() {

        if (currentIndex < totalCount - 1) {
            ++currentIndex;
            brightenNextButton();
            brightenPreviousButton();
            loadCurrentImage();
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            dimNextButton();
        }
    }

    /**
     * Mirrors showNextImage. Index 0 is the lower bound, so at 0 only the previous arrow dims and
     * no ad step runs.
     */
    private void showPreviousImage() {


        if (currentIndex > 0) {
            --currentIndex;
            brightenNextButton();
            brightenPreviousButton();
            loadCurrentImage();
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            dimPreviousButton();
        }



    }

    /**
     * The icon depends only on isHandleImage: save in handle mode, delete otherwise. It reads
     * currentImage.id, so currentImage must be non-null.
     */
    private void updateSaveIcon() {
        if (isHandleImage) {
            downloadImage.setImageResource(R.drawable.ic_save);
        } else {
            downloadImage.setImageResource(R.drawable.btn_delete);

        }
        if (!Utils.isPhotoExistInSDCard(getActivityContext(), currentImage.id)) {
            if (isHandleImage) {
                downloadImage.setImageResource(R.drawable.ic_save);
            } else {
                downloadImage.setImageResource(R.drawable.btn_delete);

            }
        } else {
            if (isHandleImage) {
                downloadImage.setImageResource(R.drawable.ic_save);
            } else {
                downloadImage.setImageResource(R.drawable.btn_delete);

            }
        }
    }

    /**
     * The checks are separate rather than else-if, so a one-image list (index 0, total 1) dims
     * both arrows.
     */
    private void updateArrowStates() {
        if (currentIndex == totalCount - 1) {
            dimNextButton();
        }
        if (currentIndex == 0) {
            dimPreviousButton();
        }
    }

    /**
     * Finds and wires the views, sets the mode-dependent icon, then starts the first load: the
     * intent's image if one was given, otherwise the list entry at currentIndex.
     */
    private void initViews() {
        nextImage = (ImageView) findViewById(R.id.img_next);
        ((TextView)findViewById(R.id.txt_title)).setText(R.string.title_downloaded);
        nextButton = (FrameLayout) findViewById(R.id.frm_next);
        nextButton.setOnClickListener(navClickListener);
        previousImage = (ImageView) findViewById(R.id.img_previous);
        previousButton = (FrameLayout) findViewById(R.id.frm_previous);
        previousButton.setOnClickListener(navClickListener);
        shareImage = (ImageView) findViewById(R.id.imgShare);
        shareButton = (FrameLayout) findViewById(R.id.frmShare);

        shareButton.setOnClickListener(actionClickListener);
        downloadImage = (ImageView) findViewById(R.id.imgDownload);
        downloadButton = (FrameLayout) findViewById(R.id.frmDownload);
        downloadButton.setOnClickListener(actionClickListener);
        wallpaperImage = (ImageView) findViewById(R.id.imgSetAsWallpaper);
        wallpaperButton = (FrameLayout) findViewById(R.id.frmSetAsWallpaper);
        wallpaperButton.setOnClickListener(actionClickListener);

        if (isHandleImage) {
            downloadImage.setImageResource(R.drawable.ic_save);
            shareButton.setVisibility(View.INVISIBLE);
        } else {
            downloadImage.setImageResource(R.drawable.btn_delete);
        }
        fullPhotoView = (ImageView) findViewById(R.id.imgFullPhoto);
        // The attacher adds pinch zoom and pan to a plain ImageView. FIT_CENTER sets the starting
        // fit.
        photoAttacher = new PhotoViewAttacher(fullPhotoView);
        photoAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tintAllIcons();
        if (currentImage != null) {
            loadImage();
        } else if (Utils.isInternetConnected(getActivityContext())) {
            // onCreate's posted reload has not run yet, so imageList is usually still empty and
            // this load is skipped. The reload then loads the image itself, because currentImage
            // is still null.
            loadCurrentImage();

        } else {
            alertHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
        }


    }

    /**
     * Mirrors downloadAndSetWallpaper with the share flag, but has no connectivity check of its
     * own and calls only incrementAndMaybeShowAd on the download path.
     */
    public void shareCurrentImage() {

        if (!Utils.isPhotoExistInSDCard(getActivityContext(), currentImage.id)) {

            MyQueue myQueue = new MyQueue();
            myQueue.photo = currentImage;
            myQueue.setAsWallpaper = false;
            myQueue.isShare = true;
            startDownload(getActivityContext(), myQueue);

            incrementAndMaybeShowAd();
        } else {
            String sdcardPath = Utils.getSDCardPath(getActivityContext(), currentImage.id);
            ChangeConstants.shareImageDialog(getActivityContext(), sdcardPath, currentImage.file);
        }

    }

    /**
     * A path that is not an existing file does nothing. Otherwise the file is scanned so the media
     * store supplies a content uri, and that uri is handed to other apps.
     */
    public void openSetAsChooser(String path) {
        try {
            final File photoFile = new File(path);
            if (photoFile.isFile()) {
                // The scan reports its uri asynchronously, so the chooser is started inside
                // runOnUiThread.
                MediaScannerConnection.scanFile(getActivityContext(),
                        new String[]{photoFile.toString()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri picUri) {
                                try {
                                    getActivityContext().runOnUiThread(new Runnable() {
                                        public void run() {
                                            showProgress(false);

                                            Debug.e(logTag, "picUri : " + picUri);
                                            try {
                                                // ACTION_ATTACH_DATA asks apps that accept an image
                                                // to use it, for example as wallpaper. If the
                                                // chooser cannot start, a plain ACTION_VIEW of the
                                                // same uri is tried.
                                                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.setDataAndType(picUri, "image/*");
                                                intent.putExtra("mimeType", "image/*");
                                                startActivity(Intent.createChooser(intent, "Set as:"));
                                            } catch (Exception e) {
                                                Debug.PrintException(e);
                                                try {
                                                    Intent it = new Intent();
                                                    it.setAction(Intent.ACTION_VIEW);
                                                    it.setDataAndType(picUri, "image/*");
                                                    startActivity(it);
                                                } catch (Exception e2) {
                                                    Debug.PrintException(e2);
                                                }

                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    Debug.PrintException(e);
                                    showProgress(false);
                                    alertHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
                                }
                            }
                        });

            }

        } catch (Exception e) {
            Debug.PrintException(e);
            showProgress(false);
            alertHelper.showMessage(getActivityContext(), getString(R.string.Fail_to_load_image));
        }

    }

    /**
     * Moving is refused when offline, because each image is loaded by URL. The alert appears and
     * currentIndex is unchanged.
     */
    View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isInternetConnected(getActivityContext())) {
                if (v == nextButton) {
                    showNextImage();
                } else if (v == previousButton) {
                    showPreviousImage();
                }

            } else {

                alertHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));

            }
        }
    };

    /**
     * Applies a white multiply to every icon so all start undimmed. Arrows are dimmed later by
     * updateArrowStates.
     */
    public void tintAllIcons() {
        int color = Color.parseColor("#FFFFFF");
        nextImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        previousImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        shareImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        downloadImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
        wallpaperImage.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Rebuilds imageList on the main looper after the current message, so it runs after onCreate
     * returns. Action 1 also re-runs showCurrentImage; action 0 refreshes the list and count, and
     * loads the indexed image when none is set yet.
     */
    public void reloadImageList(final int action) {
        // Each run replaces the whole list, so a deleted file drops out and later entries shift
        // down one index.
        reloadHandler.post(new Runnable() {
            @Override
            public void run() {

                imageList.clear();
                imageList.addAll(Utils.getFromSdcard());
                totalCount = imageList.size();
                if (action == 1) {
                    showCurrentImage();
                } else if (currentImage == null && Utils.isInternetConnected(getActivityContext())) {
                    loadCurrentImage();
                }
            }
        });
    }

    /**
     * Ends with result code 9876 and an empty intent, unlike the RESULT_OK with a path sent by
     * returnResult.
     */
    @Override
    public void onBackPressed() {
        setResult(9876,new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Extras are read before the views are built, the reload is only
        // posted and so runs after onCreate returns, and thumbWidth is set before initViews loads
        // the first image.
        setContentView(R.layout.activity_image_details_gallery);

        readIntentExtras();
        initImageLoader();
        dashboardLayout = (LinearLayout) findViewById(R.id.lay_dashboard);

        initImageLoader();
        reloadImageList(0);
        thumbWidth = ChangeConstants.getDefaultThumbImageWidth(getActivityContext());
        initViews();
        if (Utils.isInternetConnected(getActivityContext())) {
            // The banner is set up only when online at creation.
            setupBannerAd(R.id.adLayout);
        }

    }

    public Uri getMediaUriForPath(Context context, String path) {
        // Find the media store entry that corresponds to the path
        // (the file is in the media store but we don't know its ID)
        Uri uri = null;
        ContentResolver resolver = getContentResolver();
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        // Matches the DATA column exactly against the given path. An absent or different path
        // gives no row, and the method then returns null.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{ BaseColumns._ID },
                selection,
                new String[]{ path },
                null);

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(
                    cursor.getColumnIndexOrThrow(BaseColumns._ID));
            uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }

        return uri;
    }

    /**
     * Hands the path back in the "sdcardPath" extra with RESULT_OK and closes the screen.
     */
    public void returnResult(String sdcardPath) {
        Intent i = new Intent();
        i.putExtra("sdcardPath", sdcardPath);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

}
