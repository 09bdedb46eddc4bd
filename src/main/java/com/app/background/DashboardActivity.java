/*
 * Shows a remote image catalogue six thumbnails at a time, with next and previous controls for
 * paging and a detail screen for a tapped thumbnail. fetchPage moves currentPage and then either
 * redraws from the images already held or posts a request. For a request, CategoryResponseHandler
 * appends the returned batch, mirrors the list and total into the application object, reads them
 * back and calls loadImages to fill the six slots. The images list, totalCount and currentPage are
 * shared by all these paths, and a failed or empty response undoes the page step fetchPage made. A
 * connectivity receiver registered in onStart recreates the screen when the network state changes,
 * and a RESULT_OK from the detail screen is passed back to this activity's caller.
 */
package com.app.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.objects.Category;
import com.android.objects.ImageData;
import com.android.progressview.AVLoadingIndicatorView;
import com.android.progressview.MaterialProgressDialog;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.photosuit.MyApplication;
import com.pelvavex.photosuit.AdBaseActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.pelvavex.photosuit.network.ApiRequests;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DashboardActivity extends AdBaseActivity {

    /**
     * Forwarded unchanged to the detail screen under the key "isHandleimage"; nothing in this
     * class changes it.
     */
    boolean handleImage = false;
    String pickAction = Intent.ACTION_PICK;
    private String logTag = getClass().getSimpleName();

    private ImageView imageView1, imageView2, imageView3,
            imageView4, imageView5, imageView6;
    /**
     * Created anew in each onStart and unregistered in onStop, so it exists only while the
     * activity is started.
     */
    private BroadcastReceiver connectivityReceiver;
    /**
     * Created on the first show by showPageProgress and reused for every later request.
     */
    MaterialProgressDialog pageProgressDialog;
    private ImageView galleryButton, nextIcon, previousIcon;
    private FrameLayout nextFrame, previousFrame;

    private AVLoadingIndicatorView loadingIndicator1, loadingIndicator2, loadingIndicator3,loadingIndicator4,loadingIndicator5,loadingIndicator6;

    /**
     * Shows the offline alert and the no-service message; the connectivity receiver dismisses it
     * before recreating the screen.
     */
    private DialogHelper dialogHelper = new DialogHelper();
    /**
     * Size argument handed to ApiRequests.getImageUrl for every thumbnail request.
     */
    private int imageSize = 720;

    private TextView noMediaText;
    /**
     * Every item fetched so far, in server order, so page p occupies indexes p * pageSize to p *
     * pageSize + 5; it is only appended to or replaced from the application copy, never trimmed
     * per page.
     */
    private ArrayList<ImageData> images = new ArrayList<ImageData>();

    View.OnClickListener galleryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onGalleryClicked();
        }
    };

    /**
     * Number of thumbnail slots; loadImages, the click index math and the request offset all
     * assume six, so changing it also needs a matching number of image views and indicators.
     */
    private int pageSize = 6;
    /**
     * Zero-based page shown; fetchPage changes it before any request, and the response handler
     * changes it back when nothing usable arrives.
     */
    private int currentPage = 0;
    /**
     * Total items reported by the server; it stays zero until the first good response, and the
     * page listener treats zero as nothing loaded yet.
     */
    private int totalCount = 0;


    /**
     * Shared by both navigation frames. When paging is possible both icons are re-tinted white
     * first, then fetchPage moves the page; a tap on the end page only greys that icon and fetches
     * nothing.
     */
    View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (totalCount != 0) {
                Debug.e(logTag, "page number:" + (totalCount / pageSize));
                if (v == nextFrame) {
                    // The last page index is (totalCount - 1) / pageSize with integer division, e.g. 14
                    // images give 2 (pages 0, 1 and 2). When this page is already shown, Next is
                    // only tinted grey.
                    if (currentPage == ((totalCount - 1) / pageSize)) {
                        disableNext();
                    } else {
                        enablePrevious();
                        enableNext();
                        fetchPage(+1);
                        incrementAndMaybeShowAd();
                        rotateAd();
                    }
                } else if (v == previousFrame) {
                    // Page 0 has no predecessor, so the tap only greys Previous.
                    if (currentPage == 0) {
                        disablePrevious();
                    } else {
                        enableNext();
                        enablePrevious();
                        fetchPage(-1);
                        incrementAndMaybeShowAd();
                        rotateAd();
                    }
                }
            } else {
                Debug.e(logTag, "total page is " + totalCount);
                // No successful response yet, so page 0 is requested again instead of moving.
                fetchPage(0);
            }
        }
    };
    /**
     * Client of the latest page request; fetchPage cancels its requests before replacing it, so
     * only the newest page request stays live.
     */
    private AsyncHttpClient httpClient;

    /**
     * Ignored while offline. The tag that loadImages sets holds the slot's item, and clearImages
     * sets it to null, so tapping an empty slot only logs.
     */
    View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isInternetConnected(getActivityContext())) {
                ImageData category = (ImageData) v.getTag();
                if (category != null) {
                    // Absolute list index is page start plus slot offset, e.g. page 2 with the
                    // fourth view gives 2 * 6 + 3 = 15.
                    int seletcdIndex = currentPage * pageSize;
                    if (v == imageView1) {
                        seletcdIndex += 0;
                    } else if (v == imageView2) {
                        seletcdIndex += 1;
                    } else if (v == imageView3) {
                        seletcdIndex += 2;
                    } else if (v == imageView4) {
                        seletcdIndex += 3;
                    } else if (v == imageView5) {
                        seletcdIndex += 4;
                    } else if (v == imageView6) {
                        seletcdIndex += 5;
                    }
                    openImageDetail(category, seletcdIndex);
                } else {
                    Debug.e(logTag, "No photo");
                }
            }
        }
    };

    /**
     * Serializes the item to JSON with Gson so it fits in a string extra; index and totalCount go
     * as decimal strings. Any exception is logged and no screen opens.
     */
    private void openImageDetail(ImageData category, int index) {
        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(category);
            Debug.e(logTag, "Category::" + jsonString);
            startDetailsActivity("" + index, "" + totalCount, jsonString);
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

    /* ------------------------
     * Progress Dialog
     */
    private void showPageProgress(boolean show) {
        // Creates the dialog on first show and reuses it after that; hiding before any show does
        // nothing because the dialog is still null. The loader colour is reapplied on every show.
        try {
            if (show) {
                if (pageProgressDialog == null) {
                    pageProgressDialog = new MaterialProgressDialog(getActivityContext());
                }
                int fourthColor = Color.parseColor("#424242");
                pageProgressDialog.setLoaderColor(fourthColor);
                pageProgressDialog.run();
            } else {
                if (pageProgressDialog != null) {
                    pageProgressDialog.ClosePD();
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Receives one page request. mode is the step fetchPage applied before posting, kept so the
     * handler can reverse it when the request fails or brings no images.
     */
    private class CategoryResponseHandler extends AsyncHttpResponseHandler {
        private int mode;

        public CategoryResponseHandler(int mode){
            this.mode = mode;
        }

        /**
         * Logs, hides the progress dialog, reverses the page step and redraws what is already
         * held, so the user stays on the page they were on. Mode -2 from the first load matches no
         * branch and leaves currentPage as it is.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            try {
                Debug.e(logTag, "error:" + error.getMessage());
                showPageProgress(false);
                // undo the page change made before the request
                if (mode == +1) {
                    currentPage--;
                } else if (mode == -1) {
                    currentPage++;
                } else if (mode == 0) {
                    currentPage = 0;
                }
                // Draws from the held list; with nothing loaded yet, loadImages returns without
                // drawing and the slots keep the placeholders clearImages set.
                loadImages();
            } catch (Exception ex) {
                Debug.PrintException(ex);
            }
        }

        /**
         * Runs after success or failure, so the progress dialog is hidden even when onSuccess does
         * nothing on an empty body.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            showPageProgress(false);
            incrementAndMaybeShowAd();
            rotateAd();
        }

        /**
         * Shows the progress dialog for as long as the request runs.
         */
        @Override
        public void onStart() {
            super.onStart();
            showPageProgress(true);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {
                // An empty body skips every branch and leaves currentPage and the list unchanged;
                // the slots stay as clearImages left them.
                String responseStr = new String(responseBody, "UTF-8");
                if (responseStr.length() > 0) {
                    Debug.e(logTag, "getImages response:" + responseStr);
                    Type type = new TypeToken<Category>() {
                    }.getType();
                    Category mCategory = new Gson().fromJson(responseStr, type);
                    // Status 0 means no items for this request: the no-media text is shown and the
                    // page step is reversed.
                    if (mCategory != null && mCategory.statuscode == 0) {
                        if (noMediaText.getVisibility() == View.GONE) {
                            noMediaText.setVisibility(View.VISIBLE);
                        }
                        // undo the page change made before the request
                        if (mode == +1) {
                            currentPage--;
                        } else if (mode == -1) {
                            currentPage++;
                        } else if (mode == 0) {
                            currentPage = 0;
                        }
                    } else if (mCategory != null && mCategory.statuscode == 3) {
                        if (noMediaText.getVisibility() == View.GONE) {
                            noMediaText.setVisibility(View.VISIBLE);
                        }
                        if (mode == +1) {
                            currentPage--;
                        } else if (mode == -1) {
                            currentPage++;
                        } else if (mode == 0) {
                            currentPage = 0;
                        }
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.TRUE);
                        dialogHelper.showMessage(getActivityContext(), getString(R.string.no_service_available), false, true);
                    } else if (mCategory != null && (mCategory.statuscode == 1 || mCategory.statuscode == 2) && !(mCategory.imageData == null || mCategory.imageData.isEmpty())) {
                        if (noMediaText.getVisibility() == View.VISIBLE) {
                            noMediaText.setVisibility(View.GONE);
                        }
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, Boolean.FALSE);

                        // total_count is parsed from the response text; a non-numeric value
                        // throws, is caught below, and skips the save and redraw that follow.
                        totalCount = Integer.valueOf(mCategory.total_count);
                        // The batch is appended to the end, so it lands where loadImages reads
                        // this page only when the request offset equals images.size(); stepping
                        // one page at a time from page 0 keeps that true.
                        for (int i = 0; i < mCategory.imageData.size(); i++) {
                            images.add(mCategory.imageData.get(i));
                        }
                    } else {
                        if (noMediaText.getVisibility() == View.VISIBLE) {
                            noMediaText.setVisibility(View.GONE);
                        }
                    }
                    // Round trip through the application object: the list and total are stored
                    // there, then read back into images and totalCount before drawing.
                    saveImagesToApp(getActivityContext(), images, totalCount);
                    loadImagesFromApp(getActivityContext());
                    loadImages();
                }
            } catch (Exception ex) {
                Debug.PrintException(ex);
            }
        }
    }


    /**
     * Returns all six slots to the placeholder before a page change. The null tag makes
     * imageClickListener ignore the slot, cancelDisplayTask stops a pending load from drawing an
     * old image into it, and the indicators are hidden.
     */
    private void clearImages() {
        try {
            imageView1.invalidate();
            imageView1.setImageResource(R.drawable.home_bg);
            imageView1.setTag(null);
            imageLoader.cancelDisplayTask(imageView1);

            imageView2.invalidate();
            imageView2.setImageResource(R.drawable.home_bg);
            imageView2.setTag(null);
            imageLoader.cancelDisplayTask(imageView2);

            imageView3.invalidate();
            imageView3.setImageResource(R.drawable.home_bg);
            imageView3.setTag(null);
            imageLoader.cancelDisplayTask(imageView3);

            imageView4.invalidate();
            imageView4.setImageResource(R.drawable.home_bg);
            imageView4.setTag(null);
            imageLoader.cancelDisplayTask(imageView4);

            imageView5.invalidate();
            imageView5.setImageResource(R.drawable.home_bg);
            imageView5.setTag(null);
            imageLoader.cancelDisplayTask(imageView5);

            imageView6.invalidate();
            imageView6.setImageResource(R.drawable.home_bg);
            imageView6.setTag(null);
            imageLoader.cancelDisplayTask(imageView6);

            showImageLoader1(false);
            showImageLoader2(false);
            showImageLoader3(false);
            showImageLoader4(false);
            showImageLoader5(false);
            showImageLoader6(false);

        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

    /**
     * Grey tint only; the frame keeps its listener, which checks the page bounds itself on every
     * tap.
     */
    private void disableNext() {
        int secondColor = Color.parseColor("#424242");
        nextIcon.setColorFilter(secondColor, PorterDuff.Mode.MULTIPLY);
    }

    private void disablePrevious() {
        int secondColor = Color.parseColor("#424242");
        previousIcon.setColorFilter(secondColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Fills the six slots from images, starting at currentPage * pageSize, and does nothing if
     * images is empty. Slots past the end of the list are left untouched, e.g. with 14 items on
     * page 2 the start index is 12, so only slots one and two are filled and the rest keep the
     * placeholder.
     */
    private void loadImages() {
        if (images.size() > 0) {
            // final so the loading listeners below can capture it for their retry.
            final int index = currentPage * pageSize;
            updatePageButtons();
            if (images.size() > index) {
                // The tag is set before loading starts, so a tap works while the image is still
                // downloading.
                imageView1.setTag(images.get(index));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false), imageView1, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showImageLoader1(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        showImageLoader1(false);
                    }

                    // One retry with the same URL and no listener, so a second failure isn't
                    // retried and no indicator shows during the retry.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                        showImageLoader1(false);
                        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false), imageView1);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        showImageLoader1(false);
                    }
                });
            }

            if (images.size() > index + 1) {
                imageView2.setTag(images.get(index + 1));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 1), imageSize, false), imageView2, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showImageLoader2(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        showImageLoader2(false);
                    }

                    // Same single retry as the first slot, for index + 1.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                        showImageLoader2(false);
                        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 1), imageSize, false), imageView2);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        showImageLoader2(false);
                    }
                });
            }

            if (images.size() > index + 2) {
                imageView3.setTag(images.get(index + 2));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 2), imageSize, false), imageView3, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showImageLoader3(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        showImageLoader3(false);
                    }

                    // Same single retry, for index + 2.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                        showImageLoader3(false);
                        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 2), imageSize, false), imageView3);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        showImageLoader3(false);
                    }
                });
            }

            if (images.size() > index + 3) {
                imageView4.setTag(images.get(index + 3));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 3), imageSize, false), imageView4, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showImageLoader4(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        showImageLoader4(false);
                    }

                    // Same single retry, for index + 3.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                        showImageLoader4(false);
                        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 3), imageSize, false), imageView4);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        showImageLoader4(false);
                    }
                });
            }

            if (images.size() > index + 4) {
                imageView5.setTag(images.get(index + 4));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 4), imageSize, false), imageView5, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showImageLoader5(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        showImageLoader5(false);
                    }

                    // Same single retry, for index + 4.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                        showImageLoader5(false);
                        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 4), imageSize, false), imageView5);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        showImageLoader5(false);
                    }
                });
            }

            if (images.size() > index + 5) {
                imageView6.setTag(images.get(index + 5));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 5), imageSize, false), imageView6, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showImageLoader6(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        showImageLoader6(false);
                    }

                    // Same single retry, for index + 5.
                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                        showImageLoader6(false);
                        imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index + 5), imageSize, false), imageView6);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        showImageLoader6(false);
                    }
                });
            }
        }
    }

    /**
     * Multiplying by white leaves each pixel's colour as it is, which undoes the grey tint from
     * disableNext.
     */
    private void enableNext() {
        int secondColor = Color.parseColor("#FFFFFF");
        nextIcon.setColorFilter(secondColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * White multiply tint, undoing the grey tint from disablePrevious.
     */
    private void enablePrevious() {
        int secondColor = Color.parseColor("#FFFFFF");
        previousIcon.setColorFilter(secondColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Only greys icons; re-enabling is left to the click listener and resetIconTint. With
     * totalCount 12 the last page is 11 / 6 = 1; with totalCount 0, (0 - 1) / 6 truncates to 0 in
     * Java, so page 0 greys Next as well as Previous.
     */
    private void updatePageButtons() {
        if (currentPage == ((totalCount - 1) / pageSize)) {
            disableNext();
        }
        if (currentPage == 0) {
            disablePrevious();
        }
    }

    /**
     * Binds views and listeners, then starts the first load. noMediaText is bound before any
     * request because the response handler reads it, and resetIconTint runs before
     * updatePageButtons can grey anything.
     */
    private void initViews() {
        TextView titleText;

        noMediaText = (TextView) findViewById(R.id.imgNoMedia);
        noMediaText.setBackgroundResource(R.drawable.bg_white);
        noMediaText.setText(R.string.no_service_available);
        noMediaText.setVisibility(View.GONE);

        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(R.string.background);

        nextIcon = (ImageView) findViewById(R.id.img_next);
        nextFrame = (FrameLayout) findViewById(R.id.frm_next);
        nextFrame.setOnClickListener(pageClickListener);
        previousIcon = (ImageView) findViewById(R.id.img_previous);
        galleryButton = (ImageView) findViewById(R.id.gallery);
        // The gallery button is hidden, and its handler, onGalleryClicked, has an empty body.
        galleryButton.setVisibility(View.INVISIBLE);
        galleryButton.setOnClickListener(galleryClickListener);
        previousFrame = (FrameLayout) findViewById(R.id.frm_previous);
        previousFrame.setOnClickListener(pageClickListener);

        imageView1 = (ImageView) findViewById(R.id.image01);
        imageView1.setOnClickListener(imageClickListener);
        imageView2 = (ImageView) findViewById(R.id.image02);
        imageView2.setOnClickListener(imageClickListener);
        imageView3 = (ImageView) findViewById(R.id.image03);
        imageView3.setOnClickListener(imageClickListener);
        imageView4 = (ImageView) findViewById(R.id.image04);
        imageView4.setOnClickListener(imageClickListener);
        imageView5 = (ImageView) findViewById(R.id.image05);
        imageView5.setOnClickListener(imageClickListener);
        imageView6 = (ImageView) findViewById(R.id.image06);
        imageView6.setOnClickListener(imageClickListener);

        loadingIndicator1 = (AVLoadingIndicatorView) findViewById(R.id.progressBar01);
        loadingIndicator1.setIndicatorStroke(5);
        loadingIndicator1.setVisibility(View.GONE);

        loadingIndicator2 = (AVLoadingIndicatorView) findViewById(R.id.progressBar02);
        loadingIndicator2.setIndicatorStroke(5);
        loadingIndicator2.setVisibility(View.GONE);

        loadingIndicator3 = (AVLoadingIndicatorView) findViewById(R.id.progressBar03);
        loadingIndicator3.setIndicatorStroke(5);
        loadingIndicator3.setVisibility(View.GONE);

        loadingIndicator4 = (AVLoadingIndicatorView) findViewById(R.id.progressBar04);
        loadingIndicator4.setIndicatorStroke(5);
        loadingIndicator4.setVisibility(View.GONE);

        loadingIndicator5 = (AVLoadingIndicatorView) findViewById(R.id.progressBar05);
        loadingIndicator5.setIndicatorStroke(5);
        loadingIndicator5.setVisibility(View.GONE);

        loadingIndicator6 = (AVLoadingIndicatorView) findViewById(R.id.progressBar06);
        loadingIndicator6.setIndicatorStroke(5);
        loadingIndicator6.setVisibility(View.GONE);

        resetIconTint();

        // fetchPage(-2) matches none of its step branches, so page 0 is requested without changing
        // currentPage, and the handlers have no step to reverse for it.
        if (Utils.isInternetConnected(getActivityContext())) {
            fetchPage(-2);
        } else {
            dialogHelper.showAlert(getActivityContext(),
                    getString(R.string.connection_title),
                    getString(R.string.connection_not_available));
        }
    }

    /**
     * Builds the detail intent with the start index, total and item JSON as string extras. It
     * starts the screen for request code 9876 only when processDirectAd calls back, so an ad flow
     * can run first. An exception while building is logged and nothing starts.
     */
    public void startDetailsActivity(String start, String total, String category) {
        Debug.e(logTag, "Category::" + category);
        try {
            final Intent intent = new Intent(getActivityContext(), ImageDetailsDashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("start", "" + start);
            bundle.putString("total", "" + total);
            bundle.putString("Category", category);
            bundle.putBoolean("isHandleimage", handleImage);
            intent.putExtras(bundle);

            processDirectAd(getActivityContext(), new InterstitialCallback() {
                @Override
                public void onFinished() {
                    startActivityForResult(intent, 9876);
                }
            });
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden indicator takes no layout space; the other five
     * toggles work the same way.
     */
    public void showImageLoader1(boolean show) {
        if (show) {
            loadingIndicator1.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator1.setVisibility(View.GONE);
        }

    }

    public void showImageLoader2(boolean show) {
        if (show) {
            loadingIndicator2.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator2.setVisibility(View.GONE);
        }

    }

    public void showImageLoader3(boolean show) {
        if (show) {
            loadingIndicator3.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator3.setVisibility(View.GONE);
        }

    }

    public void showImageLoader4(boolean show) {
        if (show) {
            loadingIndicator4.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator4.setVisibility(View.GONE);
        }

    }

    public void showImageLoader5(boolean show) {
        if (show) {
            loadingIndicator5.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator5.setVisibility(View.GONE);
        }

    }

    public void showImageLoader6(boolean show) {
        if (show) {
            loadingIndicator6.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator6.setVisibility(View.GONE);
        }

    }


    /**
     * Stores the list and total in the application object. The total goes through
     * setSelectedPosition, and loadImagesFromApp reads it back with getSelectedPosition. If the
     * application isn't a MyApplication, the cast throws ClassCastException, which is logged.
     */
    public void saveImagesToApp(Context context, ArrayList<ImageData> mCategories, int total_count) {
        try {
            MyApplication mApp = ((MyApplication) context.getApplicationContext());
            mApp.setSecondCategories(mCategories);
            mApp.setSelectedPosition(total_count);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * White multiply tint on both icons, so both show as active until updatePageButtons or a tap
     * at a bound greys them.
     */
    public void resetIconTint() {
        int fouthColor = Color.parseColor("#FFFFFF");
        nextIcon.setColorFilter(fouthColor, PorterDuff.Mode.MULTIPLY);
        previousIcon.setColorFilter(fouthColor, PorterDuff.Mode.MULTIPLY);
    }

    public void onGalleryClicked() {}

    /**
     * For request 9876, result code 9876 recreates this screen, and RESULT_OK copies the returned
     * extras into this activity's own result and finishes it. RESULT_OK with null data throws,
     * which is logged. Any result for request 111 recreates the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 9876) {
                if (resultCode == 9876) {
                    getActivityContext().recreate();
                }
                if (resultCode == RESULT_OK) {
                    final Intent intent = new Intent();
                    intent.putExtras(data.getExtras());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            if (requestCode == 111) {
                getActivityContext().recreate();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Android requires requestWindowFeature to run before setContentView, so the orientation check
     * comes first. initImageLoader runs before initViews, which can already clear slots through
     * imageLoader when it starts the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Get selected Orientation From Preference
        if (Utils.getPref(getActivityContext(), "ORIENTATION", 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        setContentView(R.layout.activity_dashboard);

        initImageLoader();
        initViews();

        // The banner is set up only when online; a later connectivity change recreates the
        // activity, which runs this check again.
        if (Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(R.id.adLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers a fresh receiver on each start, paired with the unregister in onStop. It compares
     * the stored "Internet_Connected" flag with the current state, so broadcasts without a real
     * change are ignored. On a change it saves the new state, dismisses any dialog and recreates
     * the screen to reload from the start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Utils.getPref(getActivityContext(), "Internet_Connected", Boolean.FALSE) != Utils.isInternetConnected(getActivityContext())) {
                    Utils.setPref(getActivityContext(), "Internet_Connected", Boolean.valueOf(Utils.isInternetConnected(getActivityContext())));
                    if (dialogHelper.isShowing()) {
                        dialogHelper.dismiss();
                    }
                    getActivityContext().recreate();
                }
            }
        };
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Replaces images and totalCount with the application copy, so both come from what
     * saveImagesToApp stored there.
     */
    public void loadImagesFromApp(Context context) {
        try {
            MyApplication mApp = ((MyApplication) context.getApplicationContext());
            images.clear();
            images.addAll(mApp.getSecondCategories());
            totalCount = mApp.getSelectedPosition();

        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

    // mode: +1 next page, -1 previous page, 0 first page, anything else keeps the current page
    public void fetchPage(int mode) {
        // Offline, only an alert is shown, and currentPage isn't moved.
        if (Utils.isInternetConnected(getActivityContext())) {
            try {
                // Slots are cleared before the step, so stale thumbnails and tags never show on
                // the new page, even while a request is pending.
                clearImages();
                if (mode == +1) {
                    currentPage++;
                }
                else if (mode == -1) {
                    currentPage--;
                } else if (mode == 0) {
                    currentPage = 0;
                }
                // Page already fully held, e.g. page 1 with 12 or more items, so it is drawn from
                // memory with no request.
                if (images.size() >= (currentPage * pageSize + pageSize)) {
                    loadImages();
                    incrementAndMaybeShowAd();
                    rotateAd();
                } else if (totalCount != 0 && totalCount == images.size()) {
                    loadImages();
                    incrementAndMaybeShowAd();
                    rotateAd();
                } else {
                    // Otherwise request pageSize items starting at the page's first index, e.g.
                    // page 2 sends offset 12 and count 6.
                    RequestParams params = ApiRequests.getNatureParams(getActivityContext(), String.valueOf(pageSize * currentPage), String.valueOf(pageSize));

                    // Cancels the earlier client's requests so only the latest page request stays
                    // active.
                    if (httpClient != null) {
                        httpClient.cancelRequests(getActivityContext(), true);
                    }
                    httpClient = new AsyncHttpClient();
                    // 60-second timeout; redirects are followed, and the user agent comes from the
                    // stored "User_Agent" preference.
                    httpClient.setTimeout(60000);
                    httpClient.setEnableRedirects(true);
                    httpClient.setUserAgent(Utils.getPref(getActivityContext(), "User_Agent", ""));
                    httpClient.post(getActivityContext(), ApiRequests.getStaticUrl(getActivityContext()), params, new CategoryResponseHandler(mode));
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        } else {
            dialogHelper.showAlert(getActivityContext(),
                    getString(R.string.connection_title),
                    getString(R.string.connection_not_available));
        }
    }

}
