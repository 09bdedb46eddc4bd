/*
 * Shows saved works one at a time in a zoomable full-screen image, with previous/next navigation
 * and delete, share and set-as-wallpaper actions. Intent extras give the starting index, the count
 * and, optionally, the opening item as JSON. The list comes from Utils.getMyWorksFromSdcard. The
 * fields frames, position, total and currentFrame are shared by navigation, loading and the
 * actions. A delete first tries a direct file delete, then a MediaStore delete, and then a
 * user-consent request. Any completed path calls reloadFrames(1), which rebuilds the list and
 * moves to a valid neighbour.
 */
package com.pelvavex.photosuit;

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
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.android.objects.FrameData;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import androidx.activity.result.contract.ActivityResultContracts;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.pelvavex.photosuit.network.ApiRequests;
import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewsActivity extends AdBaseActivity {

    private ImageView nextIcon;
    private FrameLayout nextFrame;
    private ImageView previousIcon;
    private FrameLayout previousFrame;
    private ImageView shareIcon;
    private FrameLayout shareFrame;
    private ImageView deleteIcon;
    private FrameLayout deleteFrame;
    private ImageView wallpaperIcon;
    private FrameLayout wallpaperFrame;
    private ImageView fullPhotoView;
 
    /**
     * Tag used in debug logs.
     */
    private String className=getClass().getSimpleName();
    private DialogHelper dialogHelper=new DialogHelper();
    /**
     * Set once any image finishes loading; never cleared.
     */
    private boolean imageLoaded =false;
    /**
     * Filled only by reloadFrames. Its size becomes total, and position indexes into it.
     */
    private ArrayList<FrameData> frames = new ArrayList<FrameData>();
    private int position=0;
    private int total=0;
    /**
     * Adds pinch zoom to fullPhotoView. It must be updated after every new bitmap so its bounds
     * match the new image.
     */
    private PhotoViewAttacher zoomAttacher;
    /**
     * The item on screen. It starts from the intent JSON, if any, and afterwards is
     * frames.get(position).
     */
    private FrameData currentFrame;
    /**
     * Handles delete, wallpaper and share. Every action works on currentFrame, so taps before
     * anything is selected are ignored.
     */
    View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(currentFrame==null)
                return;
            if (v == deleteFrame) {
                // Deleting only makes sense for items with a local file path; items without one
                // get a message instead.
                if(currentFrame.sdcardPath!=null && currentFrame.sdcardPath.length()>0)
                {
                    File file=new File(currentFrame.sdcardPath);
                    boolean deleted = Utils.deletefromSDCard(getActivityContext(), file);
                    // On a direct delete, the list is rebuilt and navigation adjusted through mode
                    // 1.
                    if(deleted) {
                        reloadFrames(1);

                    }
                    else
                    {
                        Log.e("TAG", "delete111"+file.getAbsolutePath());
                        // Falls back to MediaStore: scanning registers the path so that it can be
                        // found there as a content Uri.
                        MediaScannerConnection.scanFile(ImageViewsActivity.this,new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                                Debug.i("TAG", "Finished scanning " + s);
                            }
                        });
                        Uri mediaUri=findMediaUri(ImageViewsActivity.this,file.getAbsolutePath());
                        ContentResolver resolver=getContentResolver();
                        Log.e("TAG", "delete111"+mediaUri);
                        PendingIntent intentSender=null;
                        try{
                            int rows = 0;
                            // A second lookup is tried if the first returned no Uri. Only a
                            // deleted row count above zero triggers the reload.
                            if(mediaUri!=null)
                                rows = resolver.delete(mediaUri, null, null);
                            else{
                                mediaUri=findMediaUri(ImageViewsActivity.this, file.getAbsolutePath());
                                if (mediaUri != null) {
                                    rows = resolver.delete(mediaUri, null, null);
                                }
                            }
                            if (rows > 0)
                                reloadFrames(1);
                        }
                        catch (SecurityException e){
                            // From API 30, MediaStore.createDeleteRequest builds a consent
                            // PendingIntent for the Uri list.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                List<Uri> urilist = new ArrayList<>();
                                urilist.add(mediaUri);
                                intentSender = MediaStore.createDeleteRequest(resolver, urilist);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On API 29 the exception itself may carry the consent action, but
                                // only when it is a RecoverableSecurityException.
                                if (e instanceof RecoverableSecurityException) {
                                    RecoverableSecurityException exception = (RecoverableSecurityException) e;
                                    intentSender = exception.getUserAction().getActionIntent();
                                }
                            }
                            // With no PendingIntent (below API 29, or a plain SecurityException),
                            // nothing further happens. Otherwise the consent screen's result
                            // arrives in onDeleteResult.
                            if (intentSender != null) {
                                IntentSender sender = intentSender.getIntentSender();
                                IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                                intentSenderLauncher.launch(request);

                            }
                        }
                    }
                }
                else {
                    dialogHelper.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));

                }
            } else if (v == wallpaperFrame) {
                setCurrentAsWallpaper();
            } else if (v == shareFrame) {
                shareCurrentImage();
            }
        }
    };
    /**
     * Routes the two navigation frames to showNextFrame and showPreviousFrame.
     */
    View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == nextFrame) {
                showNextFrame();
            } else if (v == previousFrame) {
                showPreviousFrame();
            }
        }
    };

    /**
     * Launches the system delete-consent screen; its result goes to onDeleteResult.
     */
    final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;

    {
        final ImageViewsActivity activity = this;
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> activity.onDeleteResult(result));
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_views);

        // The order matters: extras set position, total and maybe currentFrame before anything
        // reads them. reloadFrames only posts its work, so frames is filled after onCreate
        // returns. initViews then shows currentFrame if the extras gave one.
        readIntentExtras();
        initImageLoader();
        reloadFrames(0);
        initViews();

        // The banner ad is set up only with a network connection.
        if (Utils.isInternetConnected(getActivityContext()))
        {
            setupBannerAd(R.id.adLayout);
        }
    }



    @Override
    public void onDestroy() {

        // Failures while hiding the ad are logged so that super.onDestroy still runs.
        try {
            hideBannerAd(true);

        } catch(Exception e) { Debug.PrintException(e); }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Counts the back press toward the ad logic and rotates the ad, then finishes the activity
     * directly instead of calling the default back handling.
     */
    @Override
    public void onBackPressed() {

        incrementAndMaybeShowAd();
        rotateAd();

        ImageViewsActivity.this.getActivityContext().finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showProgress(false);
    }


    private void brightenPreviousIcon() {
        // MULTIPLY with white leaves every colour channel unchanged, so the icon shows at full
        // brightness.
        int color = Color.parseColor("#FFFFFF"); // White color
        previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
    private void brightenNextIcon() {
        int color = Color.parseColor("#FFFFFF"); // White color
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void enableActions() {
        deleteFrame.setEnabled(true);
        shareFrame.setEnabled(true);
    }

    private void darkenPreviousIcon() {
        // MULTIPLY with 0x4D (77 of 255) scales each channel to about 30 percent, greying the icon
        // to mark an end of the list.
        int color = Color.parseColor("#4D4D4D"); // Dark grey color
        previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
    private void darkenNextIcon() {
        int color = Color.parseColor("#4D4D4D"); // Dark grey color
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Delete and share stay off while an image loads; the wallpaper frame is not touched.
     */
    private void disableActions() {
        deleteFrame.setEnabled(false);
        shareFrame.setEnabled(false);
    }

    /**
     * Runs after the list is rebuilt following a delete, with total already the new size and
     * position the old index. Example: 3 items, position 2, delete gives total 2; since position
     * equals total, showPreviousFrame moves to index 1. If total drops to 0, the viewer goes back.
     * At position 0 the same index is reloaded, now holding the item that followed. In other
     * cases, such as 5 items at position 2, the view steps back to index 1.
     */
    private void navigateAfterChange() {
        if (position == total) {
            if (total == 0) {
                ImageViewsActivity.this.getActivityContext().onBackPressed();

            } else {
                showPreviousFrame();
            }
        } else if (total == 1 && position == 0) {
            loadCurrentFrame();
        } else if (total > 1 && position == 0) {
            loadCurrentFrame();
        } else {
            showPreviousFrame();
        }
    }

    /**
     * Leaves currentFrame and the display unchanged when position is outside the list, for example
     * before frames has been filled.
     */
    private void loadCurrentFrame() {
        try {
            if (frames.size() > position) {
                currentFrame = frames.get(position);
                loadFullImage();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * start and total arrive as strings and are parsed. A non-numeric value makes Integer.parseInt
     * throw NumberFormatException here, during onCreate.
     */
    private void readIntentExtras() {
        Bundle extrasintent = getIntent().getExtras();
        if(extrasintent!=null){

            if (extrasintent.containsKey("start")) {
                position = Integer.parseInt(extrasintent.getString("start"));
            }
            if (extrasintent.containsKey("total")) {
                total = Integer.parseInt(extrasintent.getString("total"));
            }
            if (extrasintent.containsKey("FrameCategory")) {
                String framedata=extrasintent.getString("FrameCategory");
                Debug.e(className,"FrameCategory Image Deatails::"+framedata);

                currentFrame = new FrameData();
                // FrameCategory holds a FrameData serialised as JSON; Gson rebuilds the object
                // that is shown first.
                currentFrame=new Gson().fromJson(framedata, FrameData.class);

            }
        }

    }

    /**
     * Moves forward only while an item exists after position, e.g. with total 4, from index 0 up
     * to 3. At the last item it just greys the next icon. Both branches count toward the ad and
     * rotate it.
     */
    private void showNextFrame() {
        if (position < total - 1) {
            position += 1;
            brightenNextIcon();
            brightenPreviousIcon();
            loadCurrentFrame();
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            darkenNextIcon();
            incrementAndMaybeShowAd();
            rotateAd();
        }
    }

    private void showPreviousFrame() {
        // Mirrors showNextFrame: it stops at index 0 and greys the previous icon there. It is also
        // how navigateAfterChange steps back after a delete.
        if (position > 0) {
            position -= 1;
            brightenNextIcon();
            brightenPreviousIcon();
            loadCurrentFrame();
            incrementAndMaybeShowAd();
            rotateAd();
        } else {
            darkenPreviousIcon();
            incrementAndMaybeShowAd();
            rotateAd();
        }
    }

    /**
     * Only greys icons at the ends. Brightening again is left to showNextFrame and
     * showPreviousFrame, which brighten both icons before loading.
     */
    private void updateNavigationIcons() {
        if (position == total - 1) {
            darkenNextIcon();
        }

        if (position == 0) {
            darkenPreviousIcon();
        }
    }

    /**
     * Each icon sits inside a clickable frame. Listeners go on the frames, and colour filters on
     * the icons.
     */
    private void initViews() {


        nextIcon = findViewById(R.id.img_next);
        nextFrame = findViewById(R.id.frm_next);
        nextFrame.setOnClickListener(navClickListener);

        previousIcon = findViewById(R.id.img_previous);
        previousFrame = findViewById(R.id.frm_previous);
        previousFrame.setOnClickListener(navClickListener);

        shareIcon = findViewById(R.id.imgShare);
        shareFrame = findViewById(R.id.frmShare);
        shareFrame.setOnClickListener(actionClickListener);
        deleteIcon = findViewById(R.id.imgDownload);
        // The frmDownload/imgDownload views are reused as the delete button by swapping in the
        // delete drawable.
        deleteIcon.setImageResource(R.drawable.btn_delete);
        deleteFrame = findViewById(R.id.frmDownload);
        deleteFrame.setOnClickListener(actionClickListener);

        wallpaperIcon = findViewById(R.id.imgSetAsWallpaper);
        wallpaperFrame = findViewById(R.id.frmSetAsWallpaper);
        wallpaperFrame.setOnClickListener(actionClickListener);
        fullPhotoView = (ImageView) findViewById(R.id.imgFullPhoto);
        // The attacher must be created after fullPhotoView is found; loadFullImage calls update on
        // it after each load.
        zoomAttacher = new PhotoViewAttacher(fullPhotoView);
        zoomAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


        resetIconColors();
        // Prefers the item passed in the intent. Without one, the item is taken from frames at
        // position.
        if (currentFrame != null) {
            loadFullImage();
        } else {
            loadCurrentFrame();
        }
    }
    /**
     * The list is reloaded whatever the result code, so a declined request simply keeps the same
     * items.
     */
    private void onDeleteResult(ActivityResult result) {
        Debug.e("TAG", ":IntentSenderRequest deletefile"+result.getResultCode());
        reloadFrames(1);
    }

    /**
     * The old picture is cleared first, so it does not stay on screen while the next one loads.
     * The URL comes from ApiRequests.getFrameUrl for currentFrame.
     */
    private void loadFullImage() {
        fullPhotoView.setImageResource(android.R.color.transparent);
        fullPhotoView.setImageBitmap(null);
        imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(),currentFrame), fullPhotoView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                showProgress(true);
                disableActions();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // zoomAttacher.update must follow the new bitmap so zoom limits fit it. Actions
                // are re-enabled and the end icons refreshed only on success.
                try {
                    showProgress(false);
                    zoomAttacher.update();
                    imageLoaded = true;
                    enableActions();
                    updateNavigationIcons();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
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
            public void onLoadingCancelled(String imageUri, View view) {
                try {
                    showProgress(false);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        });
    }
    private void setCurrentAsWallpaper() {


        // Wallpaper setting needs a local file path, as delete and share do.
        if (currentFrame.sdcardPath != null && currentFrame.sdcardPath.length() > 0) {
            launchSetAsIntent((currentFrame.sdcardPath));
        } else {
            dialogHelper.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));


        }
    }

    /**
     * Scans the file so the media scanner supplies a content Uri, then offers it to apps that
     * accept images. A path that is not a regular file does nothing.
     */
    public void launchSetAsIntent(String path) {

        try {
            File file = new File(path);
            if (file.isFile()) {
                MediaScannerConnection.scanFile(getActivityContext(),
                        new String[]{file.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, final Uri picUri) {

                                try {
                                    getActivityContext().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showProgress(false);
                                            Debug.e(className,"picUri : "+picUri);

                                            try {
                                                // ACTION_ATTACH_DATA in a chooser lets the user pick
                                                // a wallpaper or contact photo target. If that
                                                // fails, a plain ACTION_VIEW of the image is tried
                                                // instead.
                                                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                // Add data to go with the intent
                                                intent.setDataAndType(picUri, "image/*");
                                                intent.putExtra("mimeType", "image/*");
                                                startActivity(Intent.createChooser(intent, "Set as:"));

                                            } catch (Exception e) {
                                                Debug.PrintException(e);
                                                try {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    intent.setDataAndType(picUri, "image/*");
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
     * Shows progress before handing the path to ChangeConstants.shareImageDialog; onActivityResult
     * clears it.
     */
    public void showShareDialog(Activity activity, String path) {
        showProgress(true);
        ChangeConstants.shareImageDialog(activity, path, getString(R.string.app_name));
    }

    /**
     * Created during construction, so it posts onto that thread's looper.
     */
    Handler reloadHandler = new Handler();

    /**
     * Sets all five icons to white with MULTIPLY, restoring full colour; any failure is logged.
     */
    public void resetIconColors() {
        try
        {
            int color = Color.parseColor("#FFFFFF"); // White color

            nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            shareIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            deleteIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            wallpaperIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        catch (Exception e){
            Debug.PrintException(e);
        }

    }
    /**
     * Posts the rebuild instead of running it inline. The list is cleared and refilled, and total
     * recomputed. Mode 1 then runs navigateAfterChange; mode 0 only refreshes.
     */
    public void reloadFrames(final int mode) {

        reloadHandler.post(new Runnable() {
            @Override
            public void run() {
                frames.clear();
                frames.addAll(Utils.getMyWorksFromSdcard(getApplicationContext()));
                total = frames.size();
                if (mode == 1) {
                    navigateAfterChange();
                }
            }
        });
    }
    /**
     * Looks up the MediaStore image whose DATA column equals filePath exactly. The first row's _ID
     * is appended to the external images Uri. Returns null when the cursor is null or empty.
     */
    public Uri findMediaUri(Context context, String filePath) {
        ContentResolver contentResolver = ImageViewsActivity.this.getContentResolver();
        Uri mediaUri = null;

        // Define the column to retrieve
        String[] projection = {MediaStore.Images.Media._ID};

        // Define the selection and selection arguments
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String selectionArgs[] = {filePath};

        // Query the MediaStore to find the media file
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
        );

        // The cursor is closed on both the found and empty paths.
        if (cursor != null && cursor.moveToFirst()) {
            // Get the _ID column index
            int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

            // Retrieve the _ID value
            long mediaId = cursor.getLong(idColumnIndex);

            // Construct the media URI
            mediaUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);

            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        return mediaUri;
    }
    /**
     * Share, like delete and wallpaper, needs a local file path; otherwise a message is shown.
     */
    public void shareCurrentImage() {

        if (currentFrame.sdcardPath != null && currentFrame.sdcardPath.length() > 0) {
            showShareDialog(getActivityContext(), (currentFrame.sdcardPath));
        } else {
            dialogHelper.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));

        }
    }


}
