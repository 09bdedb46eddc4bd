/*
 * Shows a paged grid of six remote images, with a gallery button and next and previous page
 * buttons. requestPage moves pageIndex and then either draws the page from the images already held
 * or posts a paging request. In that second case CategoryResponseHandler appends the returned
 * items, stores them in the application object, reads them back and calls loadPageImages to bind
 * each slot. Tapping a bound photo turns its ImageData into JSON and opens a details screen with
 * its overall position and totalCount once processDirectAd calls back. The click listeners, the
 * loader and the response handler all read and write pageIndex, totalCount and images, so a fetch
 * must keep or roll back its pageIndex change before the next read. A connectivity receiver,
 * registered in onStart and removed in onStop, recreates the activity when the stored connection
 * flag changes.
 */
package com.app.Ideas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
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
import com.pelvavex.photosuit.AdBaseActivity;
import com.pelvavex.photosuit.MyApplication;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvavex.photosuit.network.ApiRequests;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.photosuit.dialogs.DialogHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fields and methods used here but not declared in this class, such as imageLoader,
 * initImageLoader, getActivityContext, processDirectAd, setupBannerAd, hideBannerAd, rotateAd and
 * incrementAndMaybeShowAd, come from AdBaseActivity.
 */
public class DashboardActivity extends AdBaseActivity {

    /**
     * Made visible when a parsed response has status 0 or 3. Hidden again when a response carries
     * data or has any other status.
     */
    private TextView noMediaView;
    private ImageView galleryButton;
    TextView titleView;


    /**
     * Each photo slot shows the item at offset 0 to 5 within the current page. Its tag holds the
     * bound ImageData, or null once resetImageViews has cleared it.
     */
    private ImageView firstPhoto, secondPhoto, thirdPhoto, fourthPhoto, fifthPhoto, sixthPhoto, previousIcon, nextIcon;
    private FrameLayout previousButton, nextButton;
    /**
     * There is one loader per photo slot. A loader is visible only between the start and the end
     * of that slot's image load.
     */
    private AVLoadingIndicatorView firstLoader, secondLoader, thirdLoader, fourthLoader, fifthLoader, sixthLoader;

    /**
     * Sent as "isHandleimage" to both the details screen and the gallery screen. Nothing in this
     * class changes it from false.
     */
    boolean handleImage = false;
    String pickAction = Intent.ACTION_PICK;
    /**
     * Used as the tag for every Debug log call in this class.
     */
    private String logTag = this.getClass().getSimpleName();
    private DialogHelper alertHelper = new DialogHelper();
    private BroadcastReceiver connectivityReceiver;
    /**
     * Passed as the size argument of ApiRequests.getImageUrl for all six slots.
     */
    private int imageSize = 720;
    /**
     * Holds every item received so far, across pages, in arrival order. A slot reads the item at
     * pageIndex * pageSize + slot offset. The list is replaced from the application object after
     * each successful response.
     */
    private ArrayList<ImageData> images = new ArrayList<>();
    /**
     * The client of the latest network page request. Each new fetch cancels this client's requests
     * and replaces it.
     */
    private AsyncHttpClient httpClient;

    View.OnClickListener galleryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openGallery();

        }
    };

    /**
     * pageSize matches the six photo slots, and pageIndex is the zero-based current page.
     * totalCount stays 0 until a response with status 1 or 2 and a non-empty list sets it from
     * total_count.
     */
    private int pageSize = 6, pageIndex = 0, totalCount = 0;
    /**
     * With totalCount at 0 nothing has loaded yet, so either button reloads the first page.
     * Otherwise next stops when pageIndex equals (totalCount - 1) / pageSize with integer division,
     * for example 12 / 6 = 2, and previous stops at page 0. At a limit the button only dims its icon.
     */
    View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both ad calls run on every tap, including taps that cannot change the page.
            incrementAndMaybeShowAd();

            rotateAd();
            if (totalCount != 0) {
                Debug.e(logTag, "page number:" + (totalCount / pageSize));
                if (v == nextButton) {
                    if (pageIndex == ((totalCount - 1) / pageSize)) {
                        dimNextIcon();

                    } else {
                        // Both icons are restored before the move, because loadPageImages will dim
                        // only the icon that applies to the new page.
                        restorePreviousIcon();
                        restoreNextIcon();
                        // requestPage increments pageIndex itself. The listener does not change
                        // it.
                        requestPage(1);
                    }
                } else if (v == previousButton) {
                    if (pageIndex == 0) {
                        dimPreviousIcon();
                    } else {

                        restoreNextIcon();
                        restorePreviousIcon();
                        requestPage(-1);
                    }

                }
            } else {
                Debug.e(logTag, "total page is " + totalCount);
                // Direction 0 resets pageIndex to 0, so this tap acts as a reload of the first
                // page.
                requestPage(0);
            }
        }
    };

    View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps while offline are ignored without any message.
            if (Utils.isInternetConnected(getActivityContext())) {

                ImageData imageData = (ImageData) v.getTag();
                // A slot that resetImageViews has cleared, or that has no item on a short last
                // page, has a null tag, so the tap only logs.
                if (imageData != null) {
                    // Converts the slot to an overall position in images. For example, the fifth
                    // slot on page 2 gives 2 * 6 + 4 = 16, which the details screen receives as
                    // its start value.
                    int index = pageIndex * pageSize;
                    if (v == firstPhoto) {
                        index += 0;
                    } else if (v == secondPhoto) {
                        index += 1;
                    } else if (v == thirdPhoto) {
                        index += 2;
                    } else if (v == fourthPhoto) {
                        index += 3;
                    } else if (v == fifthPhoto) {
                        index += 4;
                    } else if (v == sixthPhoto) {
                        index += 5;
                    }
                    openImageAt(imageData, index);

                } else {
                    Debug.e(logTag, "No photo");
                }
            }
        }
    };

    /**
     * Gson turns the item into a JSON string so it can travel as a string extra beside the
     * position and the total. An exception is logged, and then no screen opens.
     */
    private void openImageAt(ImageData data, int position) {
        try {
            Gson gson = new Gson();
            String resultValue = gson.toJson(data);
            Debug.e(logTag, "Category::" + resultValue);

            startDetailsActivity("" + position, "" + totalCount, resultValue);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }


    /**
     * Created on the first show and reused for later requests.
     */
    MaterialProgressDialog pageProgressDialog;

    /**
     * Called by CategoryResponseHandler in onStart, onFinish and onFailure, so it shows only
     * during network fetches and never for pages drawn from images. The loader colour is set again
     * on each show.
     */
    private void showPageProgress(boolean show) {
        try {
            if (show) {
                if (pageProgressDialog == null) {
                    pageProgressDialog = new MaterialProgressDialog(getActivityContext());

                }

                String colorCode = "#424242";
                int color = Color.parseColor(colorCode);
                pageProgressDialog.setLoaderColor(color);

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
     * Runs at the start of every online requestPage call, before pageIndex changes. Clearing the
     * tags makes taps on old slots log instead of opening stale items. cancelDisplayTask keeps a
     * pending load from the previous page from drawing into a slot that is being reused.
     */
    private void resetImageViews() {
        try {
            firstPhoto.invalidate();
            firstPhoto.setImageResource(R.drawable.home_bg);
            firstPhoto.setTag(null);
            imageLoader.cancelDisplayTask(firstPhoto);

            secondPhoto.invalidate();
            secondPhoto.setImageResource(R.drawable.home_bg);
            secondPhoto.setTag(null);
            imageLoader.cancelDisplayTask(secondPhoto);

            thirdPhoto.invalidate();
            thirdPhoto.setImageResource(R.drawable.home_bg);
            thirdPhoto.setTag(null);
            imageLoader.cancelDisplayTask(thirdPhoto);

            fourthPhoto.invalidate();
            fourthPhoto.setImageResource(R.drawable.home_bg);
            fourthPhoto.setTag(null);
            imageLoader.cancelDisplayTask(fourthPhoto);

            fifthPhoto.invalidate();
            fifthPhoto.setImageResource(R.drawable.home_bg);
            fifthPhoto.setTag(null);
            imageLoader.cancelDisplayTask(fifthPhoto);

            sixthPhoto.invalidate();
            sixthPhoto.setImageResource(R.drawable.home_bg);
            sixthPhoto.setTag(null);
            imageLoader.cancelDisplayTask(sixthPhoto);

            setFirstLoaderVisible(false);
            setSecondLoaderVisible(false);
            setThirdLoaderVisible(false);
            setFourthLoaderVisible(false);
            setFifthLoaderVisible(false);
            setSixthLoaderVisible(false);

        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * MULTIPLY with a colour below full white in every channel darkens the icon. This marks that
     * next cannot move further.
     */
    private void dimNextIcon() {
        String colorCode = "#424242";
        int color = Color.parseColor(colorCode);
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Darkens the previous icon in the same way as dimNextIcon, for use on page 0.
     */
    private void dimPreviousIcon() {
        String colorCodePress = "#424242";
        int colorPress = Color.parseColor(colorCodePress);
        previousIcon.setColorFilter(colorPress, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Does nothing when images is empty, so the slots keep their placeholders and the nav icons
     * keep their current filter. Each slot binds only when images reaches its offset. For example,
     * with 14 items on page 2, _index is 12, so slots one and two load while slots three to six
     * keep the placeholder and null tag from resetImageViews.
     */
    private void loadPageImages() {
        if (images.size() > 0) {
            int _index = pageIndex * pageSize;
            // Dims the icons for the page being drawn, before any image is bound.
            updateNavIcons();
            if (images.size() > (_index)) {

                // The listener callbacks below read this captured index.
                final int index = _index;
                // The tag is set before the load starts, so a tap during loading already opens
                // this item.
                firstPhoto.setTag(images.get(index));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false),
                        firstPhoto, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setFirstLoaderVisible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setFirstLoaderVisible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // On failure the loader hides and the same URL is requested once
                                // more without a listener. A second failure therefore shows no
                                // loader and starts no further attempt.
                                setFirstLoaderVisible(false);

                                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false), firstPhoto);

                            }

                            // A cancel, as resetImageViews triggers through cancelDisplayTask,
                            // also hides this slot's loader.
                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setFirstLoaderVisible(false);
                            }
                        });
            }
            // Slot two, at offset 1, uses the same tag, loader and single-retry pattern as slot
            // one.
            if (images.size() > (_index + 1)) {
                final int index = _index + 1;
                secondPhoto.setTag(images.get((_index + 1)));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false),
                        secondPhoto, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setSecondLoaderVisible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setSecondLoaderVisible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                setSecondLoaderVisible(false);

                                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get((_index + 1)), imageSize, false), secondPhoto);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setSecondLoaderVisible(false);
                            }
                        });


            }
            // Slot three, at offset 2, uses the same pattern.
            if (images.size() > (_index + 2)) {
                final int index = _index + 2;
                thirdPhoto.setTag(images.get((_index + 2)));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false),
                        thirdPhoto, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setThirdLoaderVisible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setThirdLoaderVisible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                setThirdLoaderVisible(false);


                                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get((_index + 2)), imageSize, false), thirdPhoto);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setThirdLoaderVisible(false);
                            }
                        });


            }
            // Slot four, at offset 3, uses the same pattern.
            if (images.size() > (_index + 3)) {
                final int index = _index + 3;
                fourthPhoto.setTag(images.get((_index + 3)));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false),
                        fourthPhoto, new ImageLoadingListener() {


                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setFourthLoaderVisible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setFourthLoaderVisible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                setFourthLoaderVisible(false);

                                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get((_index + 3)), imageSize, false), fourthPhoto);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setFourthLoaderVisible(false);
                            }

                        });

            }
            // Slot five, at offset 4, uses the same pattern.
            if (images.size() > (_index + 4)) {
                final int index = _index + 4;
                fifthPhoto.setTag(images.get((_index + 4)));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false),
                        fifthPhoto, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setFifthLoaderVisible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setFifthLoaderVisible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                setFifthLoaderVisible(false);

                                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get((_index + 4)), imageSize, false), fifthPhoto);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setFifthLoaderVisible(false);
                            }

                        });


            }
            // Slot six, at offset 5, uses the same pattern. It is bound only when the page is
            // full.
            if (images.size() > (_index + 5)) {
                final int index = _index + 5;
                sixthPhoto.setTag(images.get((_index + 5)));
                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get(index), imageSize, false),
                        sixthPhoto, new ImageLoadingListener() {



                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setSixthLoaderVisible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setSixthLoaderVisible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                setSixthLoaderVisible(false);

                                imageLoader.displayImage(ApiRequests.getImageUrl(getActivityContext(), images.get((_index + 5)), imageSize, false), sixthPhoto);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setSixthLoaderVisible(false);
                            }
                        });

            }
        }
    }

    /**
     * Multiplying by white leaves every pixel unchanged, which removes the darkening set by
     * dimNextIcon.
     */
    private void restoreNextIcon() {
        String colorCodeRelease = "#FFFFFF";
        int colorRelease = Color.parseColor(colorCodeRelease);
        nextIcon.setColorFilter(colorRelease, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Removes the darkening from the previous icon in the same way.
     */
    private void restorePreviousIcon() {
        String colorCodeRelease = "#FFFFFF";
        int colorRelease = Color.parseColor(colorCodeRelease);
        previousIcon.setColorFilter(colorRelease, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Uses the same limits as the page buttons. Next dims when pageIndex equals (totalCount - 1)
     * / pageSize, and previous dims on page 0. It never brightens an icon; the page buttons restore
     * the icons before they change the page.
     */
    private void updateNavIcons() {

        // Integer division truncates toward zero. With totalCount 0, (0 - 1) / 6 is 0, so page 0
        // dims both icons. With totalCount 13, 12 / 6 is 2, so page 2, which holds item 12 only,
        // is the last page.
        if (pageIndex == ((totalCount - 1) / pageSize)) {
            dimNextIcon();
        }

        if (pageIndex == 0) {
            dimPreviousIcon();
        }
    }

    /**
     * Must run after setContentView, because it looks up views. It also ends by requesting the
     * first page, whose image loads use the imageLoader that onCreate sets up first.
     */
    private void initViews() {

        // for no media/server is not responding
        noMediaView = findViewById(R.id.imgNoMedia);
        noMediaView.setBackgroundResource(R.drawable.bg_white);
        noMediaView.setText(R.string.no_service_available);
        noMediaView.setVisibility(View.GONE);

        // for header
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(R.string.title_ideas);

        //galleryButton
        galleryButton = (ImageView) findViewById(R.id.gallery);
        galleryButton.setOnClickListener(galleryClickListener);

        // for next gallery
        nextIcon = (ImageView) findViewById(R.id.img_next);
        nextButton = (FrameLayout) findViewById(R.id.frm_next);
        nextButton.setOnClickListener(pageClickListener);

        previousIcon = (ImageView) findViewById(R.id.img_previous);
        previousButton = (FrameLayout) findViewById(R.id.frm_previous);
        previousButton.setOnClickListener(pageClickListener);

        // for images
        firstPhoto = (ImageView) findViewById(R.id.image01);
        firstPhoto.setOnClickListener(photoClickListener);

        secondPhoto = (ImageView) findViewById(R.id.image02);
        secondPhoto.setOnClickListener(photoClickListener);

        thirdPhoto = (ImageView) findViewById(R.id.image03);
        thirdPhoto.setOnClickListener(photoClickListener);

        fourthPhoto = (ImageView) findViewById(R.id.image04);
        fourthPhoto.setOnClickListener(photoClickListener);

        fifthPhoto = (ImageView) findViewById(R.id.image05);
        fifthPhoto.setOnClickListener(photoClickListener);

        sixthPhoto = (ImageView) findViewById(R.id.image06);
        sixthPhoto.setOnClickListener(photoClickListener);

        // for image progress view
        firstLoader = (AVLoadingIndicatorView) findViewById(R.id.progressBar01);
        firstLoader.setIndicatorStroke(5);
        firstLoader.setVisibility(View.GONE);

        secondLoader = (AVLoadingIndicatorView) findViewById(R.id.progressBar02);
        secondLoader.setIndicatorStroke(5);
        secondLoader.setVisibility(View.GONE);

        thirdLoader = (AVLoadingIndicatorView) findViewById(R.id.progressBar03);
        thirdLoader.setIndicatorStroke(5);
        thirdLoader.setVisibility(View.GONE);

        fourthLoader = (AVLoadingIndicatorView) findViewById(R.id.progressBar04);
        fourthLoader.setIndicatorStroke(5);
        fourthLoader.setVisibility(View.GONE);

        fifthLoader = (AVLoadingIndicatorView) findViewById(R.id.progressBar05);
        fifthLoader.setIndicatorStroke(5);
        fifthLoader.setVisibility(View.GONE);

        sixthLoader = (AVLoadingIndicatorView) findViewById(R.id.progressBar06);
        sixthLoader.setIndicatorStroke(5);
        sixthLoader.setVisibility(View.GONE);
        // Both icons start undimmed. loadPageImages then dims whichever icons apply once the first
        // page arrives.
        restoreNavIcons();

        if (Utils.isInternetConnected(getActivityContext())) {
            // -2 matches none of the direction branches in requestPage or the handler, so
            // pageIndex keeps its initial 0 and a failure has nothing to undo.
            requestPage(-2);
        } else {
            // Offline, only an alert appears. The connectivity receiver recreates the activity
            // when the stored connection state changes.
            alertHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
        }


    }


    /**
     * Bundles the start position, the total and the JSON item as string extras. The details screen
     * opens only when processDirectAd calls onFinished. Request code 9876 is the one
     * onActivityResult compares its result code against.
     */
    public void startDetailsActivity(String selectedItem, String totalCount, String category) {


        Debug.e(logTag, "Category::" + category);
        try {

            final Intent intent = new Intent(getActivityContext(), ImageDetailsDashActivity.class);
            Bundle b = new Bundle();
            b.putString("start", "" + selectedItem);
            b.putString("total", "" + totalCount);
            b.putString("Category", category);
            b.putBoolean("isHandleimage", handleImage);
            intent.putExtras(b);

            processDirectAd(getActivityContext(), new InterstitialCallback() {
                @Override
                public void onFinished() {
                    // The intent is final so that this callback can use it after processDirectAd
                    // returns.
                    startActivityForResult(intent, 9876);
                }
            });

        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }

    /**
     * Each loader setter uses GONE rather than INVISIBLE when hiding. The image loader callbacks
     * and resetImageViews drive them.
     */
    public void setFirstLoaderVisible(boolean show) {
        if (show) {
            firstLoader.setVisibility(View.VISIBLE);
        } else {
            firstLoader.setVisibility(View.GONE);
        }
    }

    public void setSecondLoaderVisible(boolean show) {
        if (show) {
            secondLoader.setVisibility(View.VISIBLE);
        } else {
            secondLoader.setVisibility(View.GONE);
        }
    }

    public void setThirdLoaderVisible(boolean show) {
        if (show) {
            thirdLoader.setVisibility(View.VISIBLE);
        } else {
            thirdLoader.setVisibility(View.GONE);
        }
    }

    public void setFourthLoaderVisible(boolean show) {
        if (show) {
            fourthLoader.setVisibility(View.VISIBLE);
        } else {
            fourthLoader.setVisibility(View.GONE);
        }
    }

    public void setFifthLoaderVisible(boolean show) {
        if (show) {
            fifthLoader.setVisibility(View.VISIBLE);
        } else {
            fifthLoader.setVisibility(View.GONE);
        }
    }

    public void setSixthLoaderVisible(boolean show) {
        if (show) {
            sixthLoader.setVisibility(View.VISIBLE);
        } else {
            sixthLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the accumulated list and total to the application object, where restoreImagesFromApp
     * reads them back. If the application is not a MyApplication, the cast throws and the error is
     * only logged.
     */
    public void storeGalleryData(Context context, ArrayList<ImageData> categories, int total) {
        try {
            MyApplication app = (MyApplication) context.getApplicationContext();
            app.setFirstCategories(categories);
            app.setCategoryIndex(total);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Undims both icons in one call. initViews uses it before the first request.
     */
    public void restoreNavIcons() {
        String colorCodeRelease = "#FFFFFF";
        int colorRelease = Color.parseColor(colorCodeRelease);
        nextIcon.setColorFilter(colorRelease, PorterDuff.Mode.MULTIPLY);
        previousIcon.setColorFilter(colorRelease, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * The banner is hidden before the gallery opens. Online, the gallery opens with request code
     * 9824 after processDirectAd calls back. Offline, it opens at once with the same code.
     */
    public void openGallery() {

        try {

            hideBannerAd(true);
            final Intent intent = new Intent(getActivityContext(), MyGalleryActivity.class);
            intent.putExtra("action", pickAction);
            intent.putExtra("isHandleimage", handleImage);

            if (Utils.isInternetConnected(getActivityContext())) {

                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        startActivityForResult(intent, 9824);
                    }
                });

            } else {
                startActivityForResult(intent, 9824);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * A new instance starts with pageIndex 0, an empty images list and totalCount 0, so recreating
     * the activity restarts from the first page with a fresh request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 9876) {
                // The details screen recreates this activity only when it returns the same code,
                // 9876, as its result.
                if (resultCode == 9876) {
                    getActivityContext().recreate();
                }
            }

            // Request code 111 recreates the activity whatever the result code is.
            if (requestCode == 111) {
                getActivityContext().recreate();
            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The image loader is set up before initViews, which starts the first page load.
        initImageLoader();
        initViews();
        if (Utils.isInternetConnected(getActivityContext())) {
            // The banner is set up only when a connection exists at creation time. A later change
            // in connection reaches this method again only through the receiver's recreate.
            setupBannerAd(R.id.adLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final IntentFilter filters = new IntentFilter();
        filters.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // Acts only when the current connection state differs from the stored Internet_Connected
        // flag, so repeated broadcasts for the same state are ignored. On a change it stores the
        // new state first and dismisses any open alert, then recreates the activity.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Utils.getPref(getActivityContext(), "Internet_Connected", false) != Utils.isInternetConnected(getActivityContext())) {
                    Utils.setPref(getActivityContext(), "Internet_Connected", Utils.isInternetConnected(getActivityContext()));
                    if (alertHelper.isShowing()) {
                        alertHelper.dismiss();
                    }

                    getActivityContext().recreate();
                }
            }
        };
        registerReceiver(connectivityReceiver, filters);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each onStart registers a new receiver, so unregistering here keeps registrations paired
        // across stop and start.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Replaces images and totalCount with the values that storeGalleryData last handed to the
     * application object. An exception leaves them partly or fully unchanged and is only logged.
     */
    public void restoreImagesFromApp(Context context) {
        try {
            MyApplication app = (MyApplication) context.getApplicationContext();

            images.clear();
            images.addAll(app.getFirstCategories());
            totalCount = app.getCategoryIndex();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * A direction of 1 means next, -1 means previous and 0 means the first page. Any other value,
     * such as the -2 from initViews, leaves pageIndex as it is. Offline calls only show the
     * connection alert and change nothing.
     */
    public void requestPage(int direction) {
        if (Utils.isInternetConnected(getActivityContext())) {

            try {
                resetImageViews();

                // pageIndex is changed before the response comes back. The response handler undoes
                // the change when the server reports no data or the request fails.
                if (direction == 1) {
                    // next
                    pageIndex = pageIndex + 1;
                } else if (direction == -1) {
                    // previous
                    pageIndex = pageIndex - 1;
                } else if (direction == 0) {
                    // first page
                    pageIndex = 0;
                }

                // The page is drawn from images when it fits completely. For example, page 1 needs
                // at least 1 * 6 + 6 = 12 items.
                if (images.size() >= ((pageIndex * pageSize) + pageSize)) {
                    // images are in cache
                    loadPageImages();
                } else if (totalCount != 0 && totalCount == images.size()) {
                    // all pages loaded
                    loadPageImages();
                } else {
                    // The offset and the count are sent as strings. For example, page 3 requests
                    // offset "18" and count "6".
                    RequestParams params = ApiRequests.getEchoParams(getActivityContext(), String.valueOf(pageSize * pageIndex),
                            String.valueOf(pageSize));
                    // Cancels any request still running on the previous client before a new client
                    // replaces it.
                    if (httpClient != null) {
                        httpClient.cancelRequests(getActivityContext(), true);
                        httpClient = null;
                    }
                    httpClient = new AsyncHttpClient();
                    // The timeout is 60000 milliseconds.
                    httpClient.setTimeout(60000);
                    httpClient.setEnableRedirects(true);
                    httpClient.setUserAgent(Utils.getPref(getActivityContext(), "User_Agent", ""));
                    // The handler keeps this call's direction so it can undo the pageIndex change
                    // above.
                    httpClient.post(getActivityContext(), ApiRequests.getStaticUrl(getActivityContext()), params, new CategoryResponseHandler(direction));
                }
            } catch (final Exception e) {
                Debug.PrintException(e);
            }

        } else {
            alertHelper.showAlert(getActivityContext(), getString(R.string.connection_title), getString(R.string.connection_not_available));
        }
    }

    /**
     * Holds the direction of the requestPage call that created it so it can reverse that call's
     * pageIndex change. Its callbacks update views, so they rely on AsyncHttpResponseHandler
     * delivering them on the thread that created it, here the main thread.
     */
    private class CategoryResponseHandler extends AsyncHttpResponseHandler {
        private int direction;

        public CategoryResponseHandler(int direction) {
            this.direction = direction;
        }

        /**
         * Only next and previous are undone. Direction 0 has already set pageIndex to 0, which
         * stays. The slots stay as resetImageViews left them, because nothing redraws them here.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

            try {

                Debug.e(logTag, "error:" + e.getMessage());
                showPageProgress(false);

                // undo the page change
                if (direction == 1) {
                    pageIndex = pageIndex - 1;
                } else if (direction == -1) {
                    pageIndex = pageIndex + 1;
                }

            } catch (Exception me) {
                Debug.PrintException(me);
            }
        }

        /**
         * Closes the progress dialog for every outcome of the request.
         */
        @Override
        public void onFinish() {
            super.onFinish();

            showPageProgress(false);
        }

        /**
         * Shows the progress dialog when the request begins.
         */
        @Override
        public void onStart() {
            super.onStart();

            showPageProgress(true);
        }

        /**
         * An empty body changes nothing, and then only onFinish closes the dialog. Otherwise the
         * body is parsed into a Category, and the branch depends on statuscode. Every parsed
         * non-empty body ends by storing, reloading and drawing the current page.
         */
        @Override
        public void onSuccess(int arg0, Header[] headers, byte[] response) {

            try {
                String responseStr = new String(response, "UTF-8");
                if (responseStr.length() > 0) {
                    Debug.e(logTag, "getImages response:" + responseStr);

                    Type type = new TypeToken<Category>() {
                    }.getType();
                    Gson gsonRequest = new Gson();
                    Category myObj = gsonRequest.fromJson(responseStr, type);

                    // Status 0 means no data for this request. The notice is shown and pageIndex
                    // returns to where it was before requestPage changed it.
                    if ((myObj != null) && (myObj.statuscode == 0)) {

                        if (noMediaView.getVisibility() == View.GONE) {
                            noMediaView.setVisibility(View.VISIBLE);
                        }

                        // undo the page change
                        if (direction == 1) {
                            pageIndex = pageIndex - 1;
                        } else if (direction == -1) {
                            pageIndex = pageIndex + 1;
                        } else if (direction == 0) {
                            // Direction 0 ends on page 0 either way, because requestPage already
                            // set it there.
                            pageIndex = 0;
                        }

                    } else if ((myObj != null) && (myObj.statuscode == 3)) {

                        if (noMediaView.getVisibility() == View.GONE) {
                            noMediaView.setVisibility(View.VISIBLE);
                        }

                        // undo the page change
                        if (direction == 1) {
                            pageIndex = pageIndex - 1;
                        } else if (direction == -1) {
                            pageIndex = pageIndex + 1;
                        } else if (direction == 0) {
                            pageIndex = 0;
                        }

                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, true);
                        alertHelper.showMessage(getActivityContext(), getString(R.string.no_service_available), false, true);

                    } else if ((myObj != null) && (myObj.statuscode == 1 ||
                            myObj.statuscode == 2) &&
                            myObj.imageData != null && !myObj.imageData.isEmpty()) {

                        if (noMediaView.getVisibility() == View.VISIBLE) {
                            noMediaView.setVisibility(View.GONE);
                        }
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, false);
                        // Each page response replaces totalCount with the server's latest
                        // total_count.
                        totalCount = Integer.valueOf(myObj.total_count);
                        // Items are appended at the end rather than placed at their offset, so
                        // item i in images matches overall position i only while pages are fetched
                        // in order. For example, pages 0 and 1 give 12 items at indices 0 to 11.
                        for (int i = 0; i < myObj.imageData.size(); i++) {
                            images.add(myObj.imageData.get(i));
                        }
                    } else {
                        if (noMediaView.getVisibility() == View.VISIBLE) {
                            noMediaView.setVisibility(View.GONE);
                        }
                    }
                    // This step also runs after status 0 or 3 and after unmatched statuses, so the
                    // page restored by a rollback is redrawn from the items already held.
                    storeGalleryData(getActivityContext(), images, totalCount);
                    restoreImagesFromApp(getActivityContext());
                    loadPageImages();
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }
}
