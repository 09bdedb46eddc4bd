/*
 * Shows drawing categories from a server in a grid of six slots per page, and opens a dashboard
 * for the category the user picks. onCreate binds the views and calls fetchCategories.
 * CategoryResponseHandler parses the JSON reply, appends entries to categoryList, sets totalCount
 * and calls changePage(0). changePage clears the thumbnails, moves currentPage and, when enough
 * entries exist, calls bindCategoryPage to fill each slot's texts, tag and thumbnail. A tap on a
 * slot reads that tag and starts DashboardActivity with the category as JSON. A local broadcast
 * receiver applies account, ad and update settings while the activity lives.
 */
package com.pelvavex.howtodraw;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.objects.CategoryDataResponceClass;
import com.android.objects.CategoryInfoClass;
import com.android.objects.ResponceData;
import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.AddUtils;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.android.views.CBTextView;
import com.android.views.CTextView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.pelvavex.photosuit.AdBaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvavex.photosuit.network.ApiRequests;
import com.pelvavex.photosuit.network.ResponseHandler;
import com.google.gson.reflect.TypeToken;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Inherits sharedState, getActivityContext and the banner and interstitial helpers from
 * AdBaseActivity. It is also the click listener for the return layout.
 */
public class MainActivity extends AdBaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate through Utils.initImageLoaderWithCacheFolder. Every slot thumbnail and
     * every retry goes through this single loader, and resetImages uses it to cancel pending loads
     * per ImageView.
     */
    public ImageLoader cachedImageLoader;
    /**
     * Each of these five groups holds one view per grid slot. Slot k (1 to 6) shows list entry
     * currentPage * pageSize + (k - 1). bindCategoryPage and itemClickListener only agree while
     * each group has pageSize members.
     */
    CBTextView categoryNameView1, categoryNameView2, categoryNameView3, categoryNameView4, categoryNameView5, categoryNameView6;
    ImageView categoryImage1, categoryImage2, categoryImage3, categoryImage4, categoryImage5, categoryImage6;
    CTextView stepsView1, stepsView2, stepsView3, stepsView4, stepsView5, stepsView6;
    CTextView levelView1, levelView2, levelView3, levelView4, levelView5, levelView6;
    LinearLayout categoryItemLayout1, categoryItemLayout2, categoryItemLayout3, categoryItemLayout4, categoryItemLayout5, categoryItemLayout6;
    /**
     * Made visible by updateReturnVisibility when the category_page preference is above 0. Taps on
     * it go to this activity's onClick.
     */
    RelativeLayout returnLayout;
    /**
     * returnFlag becomes "0" when a grid slot opens the dashboard and "1" when the return layout
     * does. categoryJson holds the raw text of the most recent category response.
     */
    String returnFlag, categoryJson;
    /**
     * Kept in a field so onDestroy can unregister the same instance that registerUpdateReceiver
     * registered.
     */
    UpdateReceiver updateReceiver;
    private String logTag = "MainActivity";
    /**
     * Holds every usable category from the responses, in server order. handleResponse only appends
     * to it, and both paging and slot tags index into it.
     */
    private ArrayList<CategoryInfoClass> categoryList = new ArrayList<>();
    private AsyncHttpClient httpClient;
    private int maxRetries = 2;
    /**
     * Taken from ApiRequests.getIdString at every bind. It sits between the base URL and the
     * category name in thumbnail URLs.
     */
    private String categoryPath = "";
    /**
     * Set to categoryList.size() after a response that added at least one entry. A value of 0
     * means nothing has loaded, and either page button then just asks changePage for page 0.
     */
    private int totalCount = 0;
    /**
     * Equal to the number of slot views. The page-start arithmetic in bindCategoryPage, changePage
     * and itemClickListener relies on that.
     */
    private int pageSize = 6;
    /**
     * Zero-based page index. The last valid page is (totalCount - 1) / pageSize; for example, 13
     * categories give 12 / 6 = 2, so pages 0 to 2 exist.
     */
    private int currentPage = 0;
    /**
     * The icons are tinted to mark a bound, while the surrounding frames receive the clicks.
     */
    private ImageView nextIcon, previousIcon;
    private FrameLayout nextButton, previousButton;
    /**
     * One spinner per slot. Each is shown while its thumbnail loads and hidden on completion,
     * failure, cancel or page reset.
     */
    private AVLoadingIndicatorView loadingIndicator1, loadingIndicator2, loadingIndicator3, loadingIndicator4, loadingIndicator5, loadingIndicator6;
    //page navigation
    View.OnClickListener pageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // With nothing loaded, either button calls changePage(0), which asks for the data
            // again. Otherwise a button at its bound only darkens its icon. A real move first
            // clears both tints and then changes page, so bindCategoryPage (through
            // updatePageButtons) tints only whichever bound the new page reaches.
            if (totalCount != 0) {
                // Logs totalCount / pageSize in integer division; 13 categories log 2.
                Debug.e(logTag, "page number:" + (totalCount / pageSize));
                if (view == nextButton) {

                    // Same last-page formula as updatePageButtons. With 12 categories, (12 - 1) /
                    // 6 = 1, so a tap on next from page 1 is refused.
                    if (currentPage == (totalCount - 1) / pageSize) {
                        //last page reached
                        tintNextButton();
                    } else {
                        clearPreviousButtonTint();
                        clearNextButtonTint();
                        changePage(1);
                        incrementAndMaybeShowAd();
                        rotateAd();
                    }
                } else if (view == previousButton) {
                    // Page 0 is the lower bound, so previous is refused there and only gets
                    // darkened.
                    if (currentPage == 0) {
                        //first page reached
                        tintPreviousButton();
                    } else {
                        clearNextButtonTint();
                        clearPreviousButtonTint();
                        changePage(-1);
                        incrementAndMaybeShowAd();
                        rotateAd();
                    }
                }
            } else {
                Debug.e(logTag, "total page is " + totalCount);
                changePage(0);
            }
        }
    };

    /**
     * Opens DashboardActivity for the CategoryInfoClass stored as the clicked view's tag. It takes
     * the same steps as openDashboard but receives no slot position.
     */
    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            incrementAndMaybeShowAd();
            rotateAd();
            // Resetting category_page to 0 means updateReturnVisibility hides the return layout on
            // the next resume, unless the value is raised in the meantime.
            Utils.setPref(getActivityContext(), "category_page", 0);
            try {
                CategoryInfoClass cic = (CategoryInfoClass) view.getTag();
                if (cic != null) {
                    hideBannerAd(true);
                    Gson gson = new Gson();
                    // The TypeToken yields the runtime Type for Gson. For this non-generic class
                    // it serializes the same way as passing CategoryInfoClass.class.
                    Type type = new TypeToken<CategoryInfoClass>() {}
                            .getType();
                    String categoryInfoClass = gson.toJson(cic, type);
                    returnFlag = "0";

                    Debug.e(logTag, "categoryInfoClass:" + categoryInfoClass);
                    final Intent intent = new Intent(getActivityContext(), DashboardActivity.class);
                    intent.putExtra("categoryInfoClass", categoryInfoClass);
                    // main_category_name carries the same id string that bindCategoryPage uses as
                    // categoryPath in thumbnail URLs.
                    intent.putExtra("main_category_name", ApiRequests.getIdString(getActivityContext()));
                    // The Intent is final so the callback can reach it. The dashboard starts only
                    // once processDirectAd calls onFinished, and request code 333 lets
                    // onActivityResult restore the banner afterwards.
                    processDirectAd(getActivityContext(), new InterstitialCallback() {
                        @Override
                        public void onFinished() {
                            startActivityForResult(intent, 333);
                        }
                    });
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    };

    View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Offline taps are ignored without any message, unlike changePage, which shows an
            // alert.
            if (Utils.isInternetConnected(getActivityContext())) {
                int clickPosition;
                // The tag is the CategoryInfoClass that bindCategoryPage attached. A slot that was
                // never bound has a null tag, so the tap is only logged.
                CategoryInfoClass cic = (CategoryInfoClass) view.getTag();
                if (cic != null) {
                    // The absolute list index is the page start plus the slot offset. For example,
                    // the fourth slot on page 2 gives 2 * 6 + 3 = 15, the entry bindCategoryPage
                    // put into that slot's tag.
                    clickPosition = currentPage * pageSize;
                    if (view == categoryItemLayout1) {
                        clickPosition += 0;
                    } else if (view == categoryItemLayout2) {
                        clickPosition += 1;
                    } else if (view == categoryItemLayout3) {
                        clickPosition += 2;
                    } else if (view == categoryItemLayout4) {
                        clickPosition += 3;
                    } else if (view == categoryItemLayout5) {
                        clickPosition += 4;
                    } else if (view == categoryItemLayout6) {
                        clickPosition += 5;
                    }
                    openDashboard(cic, clickPosition);
                } else {
                    Debug.e(logTag, "No photo");
                }
            }
        }
    };

    /**
     * The null check and try let onDestroy call this even when registration failed earlier.
     */
    private void unregisterUpdateReceiver() {
        try {
            if (updateReceiver != null) {
                LocalBroadcastManager.getInstance(getActivityContext()).unregisterReceiver(updateReceiver);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * MULTIPLY with #424242 scales each colour channel of the icon by 0x42 / 0xFF, about 26%,
     * which darkens it to mark the last page.
     */
    private void tintNextButton() {
        int color = Color.parseColor("#424242");
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Same darkening for the previous icon, applied on the first page.
     */
    private void tintPreviousButton() {
        int color = Color.parseColor("#424242");
        previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Fills the six slots from categoryList starting at currentPage * pageSize, and does nothing
     * when the list is empty. Each shown slot gets its entry as a tag for itemClickListener, plus
     * its name, step count, level and a thumbnail. A slot past the list's end is made INVISIBLE,
     * which keeps its space in the grid. For example, 14 categories on page 2 start at 12, so
     * slots 1 and 2 show entries 12 and 13 and slots 3 to 6 are hidden.
     */
    private void bindCategoryPage() {
        categoryPath = ApiRequests.getIdString(getActivityContext());
        int category_count = categoryList.size();
        // With an empty list neither the slots nor the button tints change.
        if (category_count > 0) {
            // current_position is assigned once, so the anonymous image listeners below can
            // capture it and use it in their retries.
            int current_position = currentPage * pageSize;
            //update navigation buttons
            updatePageButtons();
            // The test is strictly greater. With 14 entries and a start of 12, 14 > 12 shows slot
            // 1, while for slot 3 the test 14 > 14 fails.
            if (category_count > current_position) {
                categoryItemLayout1.setVisibility(View.VISIBLE);
                categoryItemLayout1.setTag(categoryList.get(current_position));
                categoryNameView1.setText(categoryList.get(current_position).category);
                // The step label is the size of steps.images, so steps and images must be
                // non-null. A NullPointerException here stops the bind at this slot and is caught
                // in changePage.
                stepsView1.setText(categoryList.get(current_position).steps.images.size() + " Steps");
                // type is the Easy, Medium or Hard label that handleResponse derives from the
                // name's prefix.
                levelView1.setText(categoryList.get(current_position).type);
                // The URL is base URL + categoryPath + "/" + name + "/" + thumb_image. With base
                // B, path P, name "1-cat" and thumb "t.png", that gives B + P + "/1-cat/t.png".
                cachedImageLoader.displayImage(ApiRequests.getBaseUrl(getActivityContext())
                                + categoryPath + "/"
                                + categoryList.get(current_position).name + "/"
                                + categoryList.get(current_position).steps.thumb_image,
                        categoryImage1, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setIndicator1Visible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setIndicator1Visible(false);
                            }

                            // The retry rebuilds the URL from categoryList at failure time using
                            // the captured position, and it passes no listener. Its outcome
                            // therefore never touches the indicator, which is hidden as soon as
                            // the retry is queued.
                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //on failure, load the image again
                                cachedImageLoader.displayImage(
                                        ApiRequests.getBaseUrl(getActivityContext())
                                                + categoryPath + "/"
                                                + categoryList.get(current_position).name + "/"
                                                + categoryList.get(current_position).steps.thumb_image,
                                        categoryImage1
                                );
                                setIndicator1Visible(false);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setIndicator1Visible(false);
                            }
                        }
                );
            } else {
                // INVISIBLE rather than GONE keeps the remaining slots in their grid positions on
                // a short last page.
                categoryItemLayout1.setVisibility(View.INVISIBLE);
            }
            // Offset 1, the second slot. It repeats the first slot's steps with its own ImageView,
            // spinner and retry, and is shown when at least current_position + 2 entries exist.
            if (category_count > current_position + 1) {
                categoryItemLayout2.setVisibility(View.VISIBLE);
                categoryItemLayout2.setTag(categoryList.get(current_position + 1));
                categoryNameView2.setText(categoryList.get(current_position + 1).category);
                stepsView2.setText(categoryList.get(current_position + 1).steps.images.size() + " Steps");
                levelView2.setText(categoryList.get(current_position + 1).type);
                cachedImageLoader.displayImage(ApiRequests.getBaseUrl(getActivityContext())
                                + categoryPath + "/"
                                + categoryList.get(current_position + 1).name + "/"
                                + categoryList.get(current_position + 1).steps.thumb_image,
                        categoryImage2, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setIndicator2Visible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setIndicator2Visible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //on failure, load the image again
                                cachedImageLoader.displayImage(
                                        ApiRequests.getBaseUrl(getActivityContext())
                                                + categoryPath + "/"
                                                + categoryList.get(current_position + 1).name + "/"
                                                + categoryList.get(current_position + 1).steps.thumb_image,
                                        categoryImage2
                                );
                                setIndicator2Visible(false);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setIndicator2Visible(false);
                            }
                        }
                );
            } else {
                categoryItemLayout2.setVisibility(View.INVISIBLE);
            }
            // Offset 2, the third slot. It needs at least current_position + 3 entries.
            if (category_count > current_position + 2) {
                categoryItemLayout3.setVisibility(View.VISIBLE);
                categoryItemLayout3.setTag(categoryList.get(current_position + 2));
                categoryNameView3.setText(categoryList.get(current_position + 2).category);
                stepsView3.setText(categoryList.get(current_position + 2).steps.images.size() + " Steps");
                levelView3.setText(categoryList.get(current_position + 2).type);
                cachedImageLoader.displayImage(ApiRequests.getBaseUrl(getActivityContext())
                                + categoryPath + "/"
                                + categoryList.get(current_position + 2).name + "/"
                                + categoryList.get(current_position + 2).steps.thumb_image,
                        categoryImage3, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setIndicator3Visible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setIndicator3Visible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //on failure, load the image again
                                cachedImageLoader.displayImage(
                                        ApiRequests.getBaseUrl(getActivityContext())
                                                + categoryPath + "/"
                                                + categoryList.get(current_position + 2).name + "/"
                                                + categoryList.get(current_position + 2).steps.thumb_image,
                                        categoryImage3
                                );
                                setIndicator3Visible(false);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setIndicator3Visible(false);
                            }
                        }
                );
            } else {
                categoryItemLayout3.setVisibility(View.INVISIBLE);
            }
            // Offset 3, the fourth slot. It needs at least current_position + 4 entries.
            if (category_count > current_position + 3) {
                categoryItemLayout4.setVisibility(View.VISIBLE);
                categoryItemLayout4.setTag(categoryList.get(current_position + 3));
                categoryNameView4.setText(categoryList.get(current_position + 3).category);
                stepsView4.setText(categoryList.get(current_position + 3).steps.images.size() + " Steps");
                levelView4.setText(categoryList.get(current_position + 3).type);
                cachedImageLoader.displayImage(ApiRequests.getBaseUrl(getActivityContext())
                                + categoryPath + "/"
                                + categoryList.get(current_position + 3).name + "/"
                                + categoryList.get(current_position + 3).steps.thumb_image,
                        categoryImage4, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setIndicator4Visible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setIndicator4Visible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //on failure, load the image again
                                cachedImageLoader.displayImage(
                                        ApiRequests.getBaseUrl(getActivityContext())
                                                + categoryPath + "/"
                                                + categoryList.get(current_position + 3).name + "/"
                                                + categoryList.get(current_position + 3).steps.thumb_image,
                                        categoryImage4
                                );
                                setIndicator4Visible(false);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setIndicator4Visible(false);
                            }
                        }
                );
            } else {
                categoryItemLayout4.setVisibility(View.INVISIBLE);
            }
            // Offset 4, the fifth slot. It needs at least current_position + 5 entries.
            if (category_count > current_position + 4) {
                categoryItemLayout5.setVisibility(View.VISIBLE);
                categoryItemLayout5.setTag(categoryList.get(current_position + 4));
                categoryNameView5.setText(categoryList.get(current_position + 4).category);
                stepsView5.setText(categoryList.get(current_position + 4).steps.images.size() + " Steps");
                levelView5.setText(categoryList.get(current_position + 4).type);
                cachedImageLoader.displayImage(ApiRequests.getBaseUrl(getActivityContext())
                                + categoryPath + "/"
                                + categoryList.get(current_position + 4).name + "/"
                                + categoryList.get(current_position + 4).steps.thumb_image,
                        categoryImage5, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setIndicator5Visible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setIndicator5Visible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //on failure, load the image again
                                cachedImageLoader.displayImage(
                                        ApiRequests.getBaseUrl(getActivityContext())
                                                + categoryPath + "/"
                                                + categoryList.get(current_position + 4).name + "/"
                                                + categoryList.get(current_position + 4).steps.thumb_image,
                                        categoryImage5
                                );
                                setIndicator5Visible(false);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setIndicator5Visible(false);
                            }
                        }
                );
            } else {
                categoryItemLayout5.setVisibility(View.INVISIBLE);
            }
            // Offset 5, the last slot. It shows only when the page is full, that is, at least
            // current_position + 6 entries.
            if (category_count > current_position + 5) {
                categoryItemLayout6.setVisibility(View.VISIBLE);
                categoryItemLayout6.setTag(categoryList.get(current_position + 5));
                categoryNameView6.setText(categoryList.get(current_position + 5).category);
                stepsView6.setText(categoryList.get(current_position + 5).steps.images.size() + " Steps");
                levelView6.setText(categoryList.get(current_position + 5).type);
                cachedImageLoader.displayImage(ApiRequests.getBaseUrl(getActivityContext())
                                + categoryPath + "/"
                                + categoryList.get(current_position + 5).name + "/"
                                + categoryList.get(current_position + 5).steps.thumb_image,
                        categoryImage6, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                setIndicator6Visible(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                setIndicator6Visible(false);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                //on failure, load the image again
                                cachedImageLoader.displayImage(
                                        ApiRequests.getBaseUrl(getActivityContext())
                                                + categoryPath + "/"
                                                + categoryList.get(current_position + 5).name + "/"
                                                + categoryList.get(current_position + 5).steps.thumb_image,
                                        categoryImage6
                                );
                                setIndicator6Visible(false);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                setIndicator6Visible(false);
                            }
                        }
                );
            } else {
                categoryItemLayout6.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Multiplying by #FFFFFF leaves every channel unchanged, so this cancels the darkening of
     * tintNextButton while still keeping a filter set.
     */
    private void clearNextButtonTint() {
        int color = Color.parseColor("#FFFFFF");
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Undoes tintPreviousButton the same way, with a white MULTIPLY filter.
     */
    private void clearPreviousButtonTint() {
        int color = Color.parseColor("#FFFFFF");
        previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Receives only in-process broadcasts through LocalBroadcastManager whose action is the
     * package name plus ".UPDATE_ACTION". UpdateReceiver.onReceive checks the same string again.
     * Called once, from onCreate.
     */
    private void registerUpdateReceiver() {
        try {
            updateReceiver = new UpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getActivityContext().getPackageName() + ".UPDATE_ACTION");
            LocalBroadcastManager.getInstance(getActivityContext()).registerReceiver(updateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all six thumbnails before a page change. Each ImageView shows the transparent
     * drawable, loses its tag and has its pending load cancelled, so a slow thumbnail from the old
     * page cannot land on the new one. Layout tags, texts and visibility are left for
     * bindCategoryPage to overwrite.
     */
    private void resetImages() {
        try {
            categoryImage1.invalidate();
            categoryImage1.setImageResource(R.drawable.transperent_full);
            categoryImage1.setTag(null);
            cachedImageLoader.cancelDisplayTask(categoryImage1);
            categoryImage2.invalidate();
            categoryImage2.setImageResource(R.drawable.transperent_full);
            categoryImage2.setTag(null);
            cachedImageLoader.cancelDisplayTask(categoryImage2);
            categoryImage3.invalidate();
            categoryImage3.setImageResource(R.drawable.transperent_full);
            categoryImage3.setTag(null);
            cachedImageLoader.cancelDisplayTask(categoryImage3);
            categoryImage4.invalidate();
            categoryImage4.setImageResource(R.drawable.transperent_full);
            categoryImage4.setTag(null);
            cachedImageLoader.cancelDisplayTask(categoryImage4);
            categoryImage5.invalidate();
            categoryImage5.setImageResource(R.drawable.transperent_full);
            categoryImage5.setTag(null);
            cachedImageLoader.cancelDisplayTask(categoryImage5);
            categoryImage6.invalidate();
            categoryImage6.setImageResource(R.drawable.transperent_full);
            categoryImage6.setTag(null);
            cachedImageLoader.cancelDisplayTask(categoryImage6);
            // All spinners are hidden because the cancelled loads may not report back to their
            // listeners.
            setIndicator1Visible(false);
            setIndicator2Visible(false);
            setIndicator3Visible(false);
            setIndicator4Visible(false);
            setIndicator5Visible(false);
            setIndicator6Visible(false);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Only adds tints; pageClickListener clears them before a move. With totalCount 0, (0 - 1) / 6
     * is 0 under Java's truncating division, so page 0 also counts as the last page. A single page
     * of 1 to 6 categories gets both icons darkened.
     */
    private void updatePageButtons() {
        if (currentPage == (totalCount - 1) / pageSize) {
            //last page reached
            tintNextButton();
        }
        if (currentPage == 0) {
            //first page reached
            tintPreviousButton();
        }
    }

    /**
     * Runs from onResume, so the return layout follows the category_page preference each time the
     * activity comes to the front. The default of 0 hides it.
     */
    private void updateReturnVisibility() {
        if (Utils.getPref(getActivityContext(), "category_page", 0) > 0) {
            returnLayout.setVisibility(View.VISIBLE);
        } else {
            returnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Serializes the category with Gson and hands it to DashboardActivity under categoryInfoClass,
     * after clearing category_page and hiding the banner. The activity starts from
     * processDirectAd's callback with request code 333. A null category does nothing beyond the ad
     * calls and the preference reset.
     */
    private void openDashboard(CategoryInfoClass cic, int item_position) {
        incrementAndMaybeShowAd();
        rotateAd();
        // Clearing category_page here makes the return layout hidden on the next onResume.
        Utils.setPref(getActivityContext(), "category_page", 0);
        try {
            if (cic != null) {
                hideBannerAd(true);
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryInfoClass>() { }.getType();
                String categoryInfoClass = gson.toJson(cic, type);
                // Marks that the dashboard was opened from a grid slot; onClick sets "1" for the
                // return path instead.
                returnFlag = "0";
                Debug.e(logTag, "categoryInfoClass:" + categoryInfoClass);
                final Intent intent = new Intent(getActivityContext(), DashboardActivity.class);
                intent.putExtra("categoryInfoClass", categoryInfoClass);
                intent.putExtra("main_category_name", ApiRequests.getIdString(getActivityContext()));
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        startActivityForResult(intent, 333);
                    }
                });
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Sends one GET to ApiRequests.getBaseUrlWithPath with headers added by
     * Utils.AddHeaderParamater. A request still running on the previous client is cancelled first,
     * so two handlers do not fill categoryList at once. Offline it does nothing and shows no
     * message.
     */
    public void fetchCategories() {
        if (Utils.isInternetConnected(getActivityContext())) {
            try {
                if (httpClient != null) {
                    httpClient.cancelRequests(getActivityContext(), true);
                }
                // A fresh client per call, so the cancel above only affects the earlier request.
                httpClient = new AsyncHttpClient();
                Utils.AddHeaderParamater(getActivityContext(), httpClient);
                httpClient.get(getActivityContext(), ApiRequests.getBaseUrlWithPath(getActivityContext()),
                        new CategoryResponseHandler(getActivityContext()));
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }

    /**
     * pageDirection 1 moves forward, -1 moves back and 0 returns to page 0; any other value keeps
     * the page. It binds only when the target page is full in categoryList or the whole list is
     * loaded. Otherwise it requests the data again and leaves the slots cleared. Offline, nothing
     * changes except that an alert is shown.
     */
    public void changePage(int pageDirection) {
        if (Utils.isInternetConnected(getActivityContext())) {
            try {
                // Thumbnails are cleared before the page index moves, even when the bind below
                // does not happen.
                resetImages();
                //change page number
                if (pageDirection == 1) {
                    (currentPage)++;
                } else if (pageDirection == (-1)) {
                    (currentPage)--;
                } else if (pageDirection == 0) {
                    currentPage = 0;
                }
                // Example with 14 categories: page 1 needs 1 * 6 + 6 = 12 <= 14, so it binds; page
                // 2 needs 18 > 14 and goes to the next test. handleResponse sets totalCount to the
                // list size, so after a response that next test holds and a short last page still
                // binds.
                if (categoryList.size() >= (currentPage * pageSize) + pageSize) {
                    // if has enough data
                    bindCategoryPage();
                    incrementAndMaybeShowAd();
                    rotateAd();
                } else if (totalCount != 0 && (totalCount == categoryList.size())) {
                    // all data loaded
                    bindCategoryPage();
                    incrementAndMaybeShowAd();
                    rotateAd();
                } else {
                    // Reached when the page is short and totalCount differs from the list size, as
                    // before the first response. It repeats fetchCategories' request inline.
                    if (Utils.isInternetConnected(getActivityContext())) {
                        try {
                            if (httpClient != null) {
                                httpClient.cancelRequests(getActivityContext(), true);
                            }
                            httpClient = new AsyncHttpClient();
                            Utils.AddHeaderParamater(getActivityContext(), httpClient);
                            httpClient.get(getActivityContext(), ApiRequests.getBaseUrlWithPath(getActivityContext()),
                                    new CategoryResponseHandler(getActivityContext()));
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }

        } else {
            // The offline branch shows the connection alert through sharedState instead of
            // changing pages.
            this.sharedState.showAlert(getActivityContext(),
                    getString(R.string.connection_title),
                    getString(R.string.connection_not_available));
        }
    }

    /**
     * true shows the first slot's spinner and false removes it with GONE. The five methods below
     * do the same for their own slots and are driven by the image-loader listeners and
     * resetImages.
     */
    public void setIndicator1Visible(boolean b) {
        if (b) {
            loadingIndicator1.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator1.setVisibility(View.GONE);
        }
    }

    public void setIndicator2Visible(boolean b) {
        if (b) {
            loadingIndicator2.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator2.setVisibility(View.GONE);
        }
    }

    public void setIndicator3Visible(boolean b) {
        if (b) {
            loadingIndicator3.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator3.setVisibility(View.GONE);
        }
    }

    public void setIndicator4Visible(boolean b) {
        if (b) {
            loadingIndicator4.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator4.setVisibility(View.GONE);
        }
    }

    public void setIndicator5Visible(boolean b) {
        if (b) {
            loadingIndicator5.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator5.setVisibility(View.GONE);
        }
    }

    public void setIndicator6Visible(boolean b) {
        if (b) {
            loadingIndicator6.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator6.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 333 is the one every dashboard launch in this class uses; 444 gets the same
     * handling. Each launch path hid the banner with hideBannerAd(true) first, so the banner is
     * set up again in adLayout on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333) {
            setupBannerAd(R.id.adLayout);
        } else if (requestCode == 444) {
            setupBannerAd(R.id.adLayout);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles the return layout. It opens the dashboard for the first category whose display name
     * equals the stored category_NAME preference.
     */
    @Override
    public void onClick(View view) {
        returnFlag = "1";
        // Only an exact, case-sensitive match with a display name built in handleResponse opens
        // the dashboard. With no match, the tap does nothing beyond setting returnFlag.
        String catName = Utils.getPref(getActivityContext(), "category_NAME", "");
        try {
            for (int i = 0; i < categoryList.size(); i++) {
                Debug.e("catName:" + catName + "==", "NAME:->" + categoryList.get(i).category);
                if (catName.equals(categoryList.get(i).category)) {
                    CategoryInfoClass cic = categoryList.get(i);

                    if (cic != null) {
                        hideBannerAd(true);
                        Gson gson = new Gson();
                        Type type = new TypeToken<CategoryInfoClass>() {}.getType();
                        String categoryInfoClass = gson.toJson(cic, type);
                        Debug.e(logTag, "categoryInfoClass:" + categoryInfoClass);
                        final Intent intent = new Intent(getActivityContext(), DashboardActivity.class);
                        intent.putExtra("categoryInfoClass", categoryInfoClass);
                        intent.putExtra("main_category_name", ApiRequests.getIdString(getActivityContext()));
                        // Same launch path as openDashboard, but it leaves category_page as it is
                        // and skips the ad counters.
                        processDirectAd(getActivityContext(), new InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                startActivityForResult(intent, 333);
                            }
                        });
                    }
                    // Stops at the first matching category even if later entries share the name.
                    break;
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView and throws otherwise. The
        // fullscreen flags then hide the status bar.
        this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_main);

        // The action bar is checked for null before use and is fetched again for each statement.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_how_to_draw));
            getSupportActionBar().setElevation(0.0f);
        }
        registerUpdateReceiver();
        initImageLoader();
        returnFlag = "0";
        // cachedImageLoader must be set before any bind or resetImages call. The fetch below is
        // asynchronous, so binding always comes later.
        this.cachedImageLoader = Utils.initImageLoaderWithCacheFolder(this.getActivityContext());

        // All six slot layouts share itemClickListener, which tells them apart by identity to work
        // out the slot offset.
        categoryItemLayout1 = (LinearLayout) findViewById(R.id.lay_category_item1);
        categoryItemLayout1.setOnClickListener(itemClickListener);
        categoryItemLayout2 = (LinearLayout) findViewById(R.id.lay_category_item2);
        categoryItemLayout2.setOnClickListener(itemClickListener);
        categoryItemLayout3 = (LinearLayout) findViewById(R.id.lay_category_item3);
        categoryItemLayout3.setOnClickListener(itemClickListener);
        categoryItemLayout4 = (LinearLayout) findViewById(R.id.lay_category_item4);
        categoryItemLayout4.setOnClickListener(itemClickListener);
        categoryItemLayout5 = (LinearLayout) findViewById(R.id.lay_category_item5);
        categoryItemLayout5.setOnClickListener(itemClickListener);
        categoryItemLayout6 = (LinearLayout) findViewById(R.id.lay_category_item6);
        categoryItemLayout6.setOnClickListener(itemClickListener);

        // Name, step and level views are looked up by their layout ids; their text is set only in
        // bindCategoryPage.
        categoryNameView1 = (CBTextView) findViewById(R.id.txt_category_name1);
        categoryNameView2 = (CBTextView) findViewById(R.id.txt_category_name2);
        categoryNameView3 = (CBTextView) findViewById(R.id.txt_category_name3);
        categoryNameView4 = (CBTextView) findViewById(R.id.txt_category_name4);
        categoryNameView5 = (CBTextView) findViewById(R.id.txt_category_name5);
        categoryNameView6 = (CBTextView) findViewById(R.id.txt_category_name6);
        categoryImage1 = (ImageView) findViewById(R.id.img_category1);
        categoryImage2 = (ImageView) findViewById(R.id.img_category2);
        categoryImage3 = (ImageView) findViewById(R.id.img_category3);
        categoryImage4 = (ImageView) findViewById(R.id.img_category4);
        categoryImage5 = (ImageView) findViewById(R.id.img_category5);
        categoryImage6 = (ImageView) findViewById(R.id.img_category6);
        stepsView1 = (CTextView) findViewById(R.id.txt_category_step1);
        stepsView2 = (CTextView) findViewById(R.id.txt_category_step2);
        stepsView3 = (CTextView) findViewById(R.id.txt_category_step3);
        stepsView4 = (CTextView) findViewById(R.id.txt_category_step4);
        stepsView5 = (CTextView) findViewById(R.id.txt_category_step5);
        stepsView6 = (CTextView) findViewById(R.id.txt_category_step6);
        levelView1 = (CTextView) findViewById(R.id.txt_category_level1);
        levelView2 = (CTextView) findViewById(R.id.txt_category_level2);
        levelView3 = (CTextView) findViewById(R.id.txt_category_level3);
        levelView4 = (CTextView) findViewById(R.id.txt_category_level4);
        levelView5 = (CTextView) findViewById(R.id.txt_category_level5);
        levelView6 = (CTextView) findViewById(R.id.txt_category_level6);
        loadingIndicator1 = (AVLoadingIndicatorView) findViewById(R.id.progressBar01);
        // Each spinner gets a stroke width of 5 and stays hidden until a thumbnail load starts.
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
        nextIcon = (ImageView) findViewById(R.id.img_next);
        // The generic findViewById infers FrameLayout here, so no cast is needed.
        nextButton = findViewById(R.id.frm_next);
        nextButton.setOnClickListener(pageClickListener);
        previousIcon = (ImageView) findViewById(R.id.img_previous);
        previousButton = findViewById(R.id.frm_previous);
        previousButton.setOnClickListener(pageClickListener);

        returnLayout = (RelativeLayout) findViewById(R.id.rl_return);
        // Hidden at first; onResume's updateReturnVisibility decides whether it appears.
        returnLayout.setVisibility(View.GONE);
        //get data
        if (Utils.isInternetConnected(getActivityContext())) {
            // The stored category_time is read and logged, and the fetch runs regardless of its
            // value.
            long current_time = System.currentTimeMillis() / 1000L;
            long save_time = Utils.getPref(getActivityContext(), "category_time", 0L);
            Debug.e(logTag, "----save_time-----" + save_time);
            Debug.e(logTag, "----DATA FROM SERVER-----");
            fetchCategories();
        } else {
            try {
                // Offline start: the grid stays empty, and a later page tap calls changePage,
                // which alerts again.
                this.sharedState.showAlert(getActivityContext(),
                        getString(R.string.connection_title),
                        getString(R.string.connection_not_available));
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
        // The banner is only set up when a connection exists at creation time.
        if (Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(R.id.adLayout);
        }
        returnLayout.setOnClickListener(this);
        ImageView iv_finish_return = (ImageView) findViewById(R.id.iv_finish_return);
        // The return icon is tinted with the APP_COLOR_THEME preference, defaulting to #424242.
        // Color.parseColor throws IllegalArgumentException for a stored value it cannot parse.
        iv_finish_return.setColorFilter(Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242")), PorterDuff.Mode.MULTIPLY);

    }

    @Override
    public void onDestroy() {
        // The try ensures super.onDestroy still runs if the banner, ad or receiver cleanup throws.
        try {
            hideBannerAd(true);
            AddUtils.addDestory(getActivityContext());
            unregisterUpdateReceiver();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Updates the return layout before super.onResume, every time the activity comes back,
        // including after the dashboard closes.
        updateReturnVisibility();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Applies server settings delivered as JSON in the extra named package name + ".SPLASH_DATA".
     * Status 1 or 2 enables the account, sets the ad flag and may offer an update. Status 3
     * disables the account and shows a message. Any other status, a missing extra or an empty
     * string changes nothing.
     */
    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Debug.e(logTag, "UpdateAppData UPDATE_ACTION Call:" + intent.getAction());
            // Compares against the action this receiver was registered for in
            // registerUpdateReceiver.
            if (intent.getAction().equals(getActivityContext().getPackageName() + ".UPDATE_ACTION")) {
                Debug.e(logTag, "UpdateAppData UPDATE_ACTION Call:");
                Bundle extras = intent.getExtras();

                if (extras != null) {

                    if (extras.containsKey(getActivityContext().getPackageName() + ".SPLASH_DATA")) {
                        String alertMessage = extras.getString(getActivityContext().getPackageName() + ".SPLASH_DATA");

                        if (alertMessage != null && alertMessage.length() > 0) {

                            Debug.e(logTag, "UpdateAppData response:" + alertMessage);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ResponceData>() {
                            }.getType();
                            ResponceData appSplashClass = gson.fromJson(alertMessage, type);

                            // Status 1 and 2 get identical handling here.
                            if (appSplashClass != null && (appSplashClass.statuscode == 1 || appSplashClass.statuscode == 2)) {
                                Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, false);
                                // disabled_ad equal to 1 stores DISABLE_AD true and destroys the
                                // banner. Any other value stores false, but the banner is not
                                // created again here.
                                if (appSplashClass.disabled_ad == 1) {
                                    Utils.setPref(getActivityContext(), Constant.DISABLE_AD, true);
                                    destroyBannerAd();
                                } else {
                                    Utils.setPref(getActivityContext(), Constant.DISABLE_AD, false);
                                }
                                if (appSplashClass.meta_values != null) {
                                    // An update dialog needs update_app of 1 or 2 and a server
                                    // version code above the installed one. update_app is passed
                                    // on so the dialog can vary by it.
                                    if (appSplashClass.meta_values.update_app == 1 || appSplashClass.meta_values.update_app == 2) {
                                        if (appSplashClass.meta_values.current_version_code > Utils.getAppVersionCode(getActivityContext())) {
                                            sharedState.showUpdateDialog(getActivityContext(),
                                                    appSplashClass.meta_values.update_app,
                                                    appSplashClass.meta_values.update_url);
                                        }
                                    }
                                }
                            } else if (appSplashClass != null && appSplashClass.statuscode == 3) {

                                // Status 3 stores DISABLE_ACCOUNT true and shows the no-service
                                // message through sharedState.
                                Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, true);
                                sharedState.showMessage(getActivityContext(),
                                        getString(R.string.no_service_available), false, true);

                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Callback for the category GET. It drives the progress indicator and turns the reply into
     * categoryList entries, then shows page 0.
     */
    private class CategoryResponseHandler extends ResponseHandler {
        public CategoryResponseHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the progress indicator on finish, whether or not the request succeeded.
            showProgress(false);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Shows the progress indicator when the request begins.
            showProgress(true);
        }

        @Override
        public void handleResponse(int statusCode, Header[] headers, byte[] response) {
            try {
                // Decoded as UTF-8. An empty body skips all the work below and leaves the list as
                // it was.
                categoryJson = new String(response, "UTF-8");
                if (categoryJson.length() > 0) {
                    Debug.e(logTag, "getCategoryData response:" + categoryJson);

                    // The raw JSON and the time are cached before parsing, so they are stored even
                    // when the status is not 1 or no entry is usable.
                    Utils.setPref(getActivityContext(), "category_json_data", categoryJson);
                    long current_time = System.currentTimeMillis() / 1000;
                    // Stored in whole seconds since the epoch.
                    Utils.setPref(getActivityContext(), "category_time", current_time);

                    Gson gson = new Gson();
                    Type type = new TypeToken<CategoryDataResponceClass>() {
                    }.getType();
                    CategoryDataResponceClass categoryDataResponceClass = gson.fromJson(categoryJson, type);
                    // Only status 1 adds categories; any other status leaves categoryList and the
                    // grid unchanged.
                    if (categoryDataResponceClass != null && categoryDataResponceClass.statuscode == 1) {

                        if (categoryDataResponceClass.categoryMainInfoClass != null &&
                                categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses != null &&
                                !(categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.isEmpty())) {
                            for (int i = 0; i < categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.size(); i++) {
                                // Entries need a non-empty name containing "-"; others are skipped
                                // and never appear in the grid.
                                if (categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).name != null &&
                                        categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).name.length() != 0 &&
                                        categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).name.contains("-")) {

                                    // The name must split into exactly two parts. "2-big_cat"
                                    // gives ["2", "big_cat"]. "1-a-b" gives three parts and is
                                    // skipped, and "1-" gives ["1"] because split drops trailing
                                    // empty strings, so it is skipped too.
                                    String[] array = categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).name.split("-");
                                    if (array.length == 2) {
                                        // The prefix picks the level: "1" is Easy, "2" Medium and
                                        // "3" Hard. Any other prefix, such as "0" or "x", falls
                                        // back to Easy.
                                        if (array[0].equalsIgnoreCase("1")) {
                                            categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).type = "Easy";
                                        } else if (array[0].equalsIgnoreCase("2")) {
                                            categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).type = "Medium";
                                        } else if (array[0].equalsIgnoreCase("3")) {
                                            categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).type = "Hard";
                                        } else {
                                            categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).type = "Easy";
                                        }
                                        // The display name is the suffix with underscores turned
                                        // into spaces, passed through Utils.toTitleCase. For
                                        // "2-big_cat" that input is "big cat".
                                        categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i).category = Utils.toTitleCase(array[1].replaceAll("_", " "));
                                        // Entries are appended and the list is never cleared here,
                                        // so a second response adds its entries after the first.
                                        categoryList.add(categoryDataResponceClass.categoryMainInfoClass.categoryInfoClasses.get(i));
                                    }
                                }
                            }
                        }

                        // totalCount is set and page 0 shown only when the list holds something. A
                        // response with no usable entries leaves the grid as it was.
                        if (categoryList.size() != 0) {
                            totalCount = categoryList.size();
                            changePage(0);
                        }
                    }

                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }

}
