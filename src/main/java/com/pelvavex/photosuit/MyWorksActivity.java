/*
 * Shows the user's saved works in a paged grid of six thumbnails and starts one of three photo
 * editors from a camera shot or a gallery pick. loadMyWorks posts a reload onto the main-thread
 * Handler. The reload refills frameDataList from storage, changePage moves currentPage, and
 * loadCurrentPage binds up to six entries, tagging each ImageView with its FrameData so a tap can
 * be turned into a global index for ImageViewsActivity. Choosing echo, mirror or slice sets one
 * mode flag and opens a source dialog. The picked photo then moves through onActivityResult by
 * request code: 191 or 292, then crop (393), orientation (1254) or straight to the editor (9824).
 * The mode flags and captureFile are saved in onSaveInstanceState and restored in onCreate, so a
 * result that arrives after a process restart is still routed.
 */
package com.pelvavex.photosuit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.objects.FrameData;
import com.android.progressview.AVLoadingIndicatorView;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.UriHelper;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelvavex.photosuit.network.ApiRequests;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class MyWorksActivity extends AdBaseActivity {

    private String logTag = getClass().getSimpleName();
    /**
     * Used here only to show short messages when a picture path is missing or the device has no
     * camera.
     */
    private DialogHelper toastHelper = new DialogHelper();
    /**
     * Six fixed slots: thumbnail1..thumbnail6 take offsets 0..5 within the current page, and
     * pageSize is assumed to match this count.
     */
    private ImageView thumbnail1, thumbnail2, thumbnail3, thumbnail4, thumbnail5, thumbnail6;
    /**
     * Each indicator is paired with the thumbnail of the same number. initViews hides them, and
     * the image-load listeners for their slot toggle them.
     */
    private AVLoadingIndicatorView loadingIndicator1, loadingIndicator2, loadingIndicator3, loadingIndicator4, loadingIndicator5, loadingIndicator6;
    private FrameLayout noMediaLayout;
    private ImageView nextIcon, previousIcon;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted by
     * loadMyWorks run on the UI thread after the current callback returns.
     */
    private Handler reloadHandler = new Handler();
    /**
     * The full list of works, not just one page. loadMyWorks clears and refills it, and each page
     * is a slice of six starting at currentPage * pageSize.
     */
    private ArrayList<FrameData> frameDataList = new ArrayList<>();
    private TextView noMediaText;
    private FrameLayout nextButton, previousButton;
    private LinearLayout echoLayout, mirrorLayout, sliceLayout;

    /**
     * The tag is the FrameData set by loadCurrentPage. It is null for slots past the end of the
     * list and after clearThumbnails, so tapping an empty slot only logs.
     */
    View.OnClickListener thumbnailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FrameData frameData = (FrameData) v.getTag();
            if (frameData != null) {
                // Index of the tapped thumbnail across all pages
                int start = currentPage * pageSize;
                // Example: on page 2, tapping thumbnail4 gives 2 * 6 + 3 = 15, the position of
                // that work in frameDataList.
                if (v == thumbnail1) {
                    start += 0;
                } else if (v == thumbnail2) {
                    start += 1;
                } else if (v == thumbnail3) {
                    start += 2;
                } else if (v == thumbnail4) {
                    start += 3;
                } else if (v == thumbnail5) {
                    start += 4;
                } else if (v == thumbnail6) {
                    start += 5;
                }
                openFrameCategory(frameData, start);
            } else {
                Debug.e(logTag, "No photo");
            }
        }
    };
    /**
     * One of three mode flags, with echoSelected and mirrorSelected. resetModes plus one
     * assignment leaves exactly one of them true after a start option is tapped, and
     * onActivityResult reads them to route the picked photo.
     */
    private boolean sliceSelected = false;

    /**
     * Every branch clears all flags before setting its own, so an earlier choice cannot leak into
     * this one. The flags must be set before the dialog, because the photo result that reads them
     * arrives later.
     */
    View.OnClickListener startOptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == echoLayout) {
                resetModes();
                echoSelected = true;
                showUploadDialog();
            } else if (v == mirrorLayout) {
                resetModes();
                mirrorSelected = true;
                showUploadDialog();
            } else if (v == sliceLayout) {
                resetModes();
                sliceSelected = true;
                showUploadDialog();
            }
        }
    };
    private boolean echoSelected = false;
    private boolean mirrorSelected = false;

    /**
     * Moves between pages, or dims the arrow when there is nowhere to go. Every path through a
     * press of either button counts a step toward an ad and rotates it, even when the page does
     * not change.
     */
    View.OnClickListener pagerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // totalImages is only set by loadCurrentPage on a non-empty list, so before the first
            // non-empty load both buttons only log.
            if (totalImages != 0) {
                if (v == nextButton) {
                    Debug.e(logTag, "page number:" + totalImages / pageSize);
                    // With integer division, 13 works give 13 / 6 = 2, so page 2 (the third page)
                    // is the last page and next is dimmed there.
                    if (currentPage == (totalImages / pageSize)) {
                        dimNextIcon();
                        incrementAndMaybeShowAd();
                        rotateAd();
                    } else {
                        // This covers an exact multiple. With 12 works on page 1, 12 / 6 = 2 fails
                        // the check above, but start = 12 equals the list size, so there is no
                        // further page and the arrow is dimmed instead.
                        int start = (currentPage + 1) * pageSize;
                        if (frameDataList.size() == start) {
                            dimNextIcon();
                            incrementAndMaybeShowAd();
                            rotateAd();
                        } else {
                            // Both arrows go back to white before the move. updateNavIcons inside
                            // loadCurrentPage then dims only the edge that the new page reaches.
                            resetNextIcon();
                            resetPreviousIcon();
                            changePage(1);
                            incrementAndMaybeShowAd();
                            rotateAd();
                        }
                    }
                } else if (v == previousButton) {
                    if (currentPage == 0) {
                        dimPreviousIcon();
                        incrementAndMaybeShowAd();
                        rotateAd();
                    } else {
                        resetNextIcon();
                        resetPreviousIcon();
                        changePage(-1);
                        incrementAndMaybeShowAd();
                        rotateAd();
                    }
                }
            } else {
                Debug.e(logTag, "total page is " + totalImages);
            }
        }
    };

    /**
     * MULTIPLY with dark grey darkens the arrow. resetNextIcon uses white, which under MULTIPLY
     * leaves the icon's own colours unchanged.
     */
    private void dimNextIcon() {
        int color = Color.parseColor("#424242");
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void dimPreviousIcon() {
        int color = Color.parseColor("#424242");
        previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Binds the current page. An empty list returns before totalImages or the icons are touched,
     * leaving the slots as clearThumbnails left them.
     */
    private void loadCurrentPage() {
        if (frameDataList.size() <= 0) {
            return;
        }

        // The cached count that the pager, updateNavIcons and openFrameCategory read.
        totalImages = frameDataList.size();
        Debug.e(logTag, "total images :" + totalImages);

        // Index of the first work on this page. Slot k is bound only when the list is longer than
        // start + k, so the last page can be partly filled and its spare slots keep a null tag.
        int start = currentPage * pageSize;

        // Runs after totalImages is refreshed, because the last-page test depends on it.
        updateNavIcons();

        if (frameDataList.size() > start) {
            thumbnail1.setTag(frameDataList.get(start));
            // The listener shows the slot's spinner when loading starts and hides it on complete,
            // failure or cancel.
            imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start)), thumbnail1, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {
                    setLoadingIndicator1Visible(true);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    setLoadingIndicator1Visible(false);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    setLoadingIndicator1Visible(false);
                    // On failure the URL is requested once more through displayImage. The indicator
                    // is already hidden, so the retry shows no spinner.
                    imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start)), thumbnail1);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    setLoadingIndicator1Visible(false);
                }
            });
        }

        // The same binding as slot 1, for offset 1 on this page.
        if (frameDataList.size() > start + 1) {
            thumbnail2.setTag(frameDataList.get(start + 1));
            imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 1)), thumbnail2, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {
                    setLoadingIndicator2Visible(true);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    setLoadingIndicator2Visible(false);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    setLoadingIndicator2Visible(false);
                    imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 1)), thumbnail2);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    setLoadingIndicator2Visible(false);
                }
            });
        }

        // Offset 2. The spinner and retry behave as for slot 1.
        if (frameDataList.size() > start + 2) {
            thumbnail3.setTag(frameDataList.get(start + 2));
            imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 2)), thumbnail3, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {
                    setLoadingIndicator3Visible(true);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    setLoadingIndicator3Visible(false);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    setLoadingIndicator3Visible(false);
                    imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 2)), thumbnail3);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    setLoadingIndicator3Visible(false);
                }
            });
        }

        // Offset 3.
        if (frameDataList.size() > start + 3) {
            thumbnail4.setTag(frameDataList.get(start + 3));
            imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 3)), thumbnail4, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {
                    setLoadingIndicator4Visible(true);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    setLoadingIndicator4Visible(false);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    setLoadingIndicator4Visible(false);
                    imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 3)), thumbnail4);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    setLoadingIndicator4Visible(false);
                }
            });
        }

        // Offset 4.
        if (frameDataList.size() > start + 4) {
            thumbnail5.setTag(frameDataList.get(start + 4));
            imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 4)), thumbnail5, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {
                    setLoadingIndicator5Visible(true);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    setLoadingIndicator5Visible(false);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    setLoadingIndicator5Visible(false);
                    imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 4)), thumbnail5);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    setLoadingIndicator5Visible(false);
                }
            });
        }

        // Offset 5, the last of the six slots. Together the slots cover one full page of pageSize
        // entries.
        if (frameDataList.size() > start + 5) {
            thumbnail6.setTag(frameDataList.get(start + 5));
            imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 5)), thumbnail6, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {
                    setLoadingIndicator6Visible(true);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    setLoadingIndicator6Visible(false);
                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                    setLoadingIndicator6Visible(false);
                    imageLoader.displayImage(ApiRequests.getFrameUrl(getActivityContext(), frameDataList.get(start + 5)), thumbnail6);
                }

                @Override
                public void onLoadingCancelled(String uri, View view) {
                    setLoadingIndicator6Visible(false);
                }
            });
        }
    }

    /**
     * White is neutral under MULTIPLY, so this undoes dimNextIcon.
     */
    private void resetNextIcon() {
        int color = Color.parseColor("#FFFFFF");
        nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    private void resetPreviousIcon() {
        int color = Color.parseColor("#FFFFFF");
        previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Only dims and never restores, so callers reset the arrows first when needed. Example: with 6
     * works, 6 / 6 = 1, so page 0 does not dim next here, and the pager's size check handles that
     * case when next is pressed.
     */
    private void updateNavIcons() {
        if (currentPage == (totalImages / pageSize)) {
            dimNextIcon();
        }

        if (currentPage == 0) {
            dimPreviousIcon();
        }
    }

    /**
     * Must equal the number of thumbnail slots. The click offsets and the six bindings in
     * loadCurrentPage assume 6.
     */
    private int pageSize = 6;
    /**
     * Zero-based. It is changed only by changePage, and the pager stops it from going below 0 or
     * past the last page.
     */
    private int currentPage = 0;
    private int totalImages = 0;

    /**
     * Binds views and listeners and hides the spinners and the no-media layer. Then it applies the
     * arrow colours and starts the first load. The views must be found before applyTheme and
     * before the posted reload touches them.
     */
    private void initViews() {
        noMediaText = (TextView) findViewById(R.id.imgNoMedia);
        noMediaText.setTextColor(getResources().getColor(R.color.colorAccent));

        noMediaLayout = (FrameLayout) findViewById(R.id.ll_imgNoMedia);

        noMediaLayout.setBackgroundResource(R.drawable.bg_white);

        // Starts hidden. updateEmptyState shows it after a load that finds no works.
        noMediaLayout.setVisibility(View.GONE);

        echoLayout = (LinearLayout) findViewById(R.id.lyStartEcho);
        mirrorLayout = (LinearLayout) findViewById(R.id.lyStartMirror);
        sliceLayout = (LinearLayout) findViewById(R.id.lyStartSlice);

        echoLayout.setOnClickListener(startOptionListener);
        mirrorLayout.setOnClickListener(startOptionListener);
        sliceLayout.setOnClickListener(startOptionListener);

        nextIcon = (ImageView) findViewById(R.id.img_next);

        nextButton = (FrameLayout) findViewById(R.id.frm_next);
        nextButton.setOnClickListener(pagerClickListener);

        previousIcon = (ImageView) findViewById(R.id.img_previous);

        previousButton = (FrameLayout) findViewById(R.id.frm_previous);
        previousButton.setOnClickListener(pagerClickListener);

        thumbnail1 = (ImageView) findViewById(R.id.image01);
        thumbnail1.setOnClickListener(thumbnailClickListener);
        thumbnail2 = (ImageView) findViewById(R.id.image02);
        thumbnail2.setOnClickListener(thumbnailClickListener);
        thumbnail3 = (ImageView) findViewById(R.id.image03);
        thumbnail3.setOnClickListener(thumbnailClickListener);
        thumbnail4 = (ImageView) findViewById(R.id.image04);
        thumbnail4.setOnClickListener(thumbnailClickListener);
        thumbnail5 = (ImageView) findViewById(R.id.image05);
        thumbnail5.setOnClickListener(thumbnailClickListener);
        thumbnail6 = (ImageView) findViewById(R.id.image06);
        thumbnail6.setOnClickListener(thumbnailClickListener);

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

        applyTheme();

        // -2 matches none of changePage's direction cases, so currentPage keeps its value (0 on a
        // fresh activity) and that page is loaded.
        loadMyWorks(-2);
    }

    /**
     * Clears all three mode flags, so exactly one can be set afterwards.
     */
    private void resetModes() {
        echoSelected = false;
        mirrorSelected = false;
        sliceSelected = false;
    }

    /**
     * Serialises the tapped work to JSON with Gson and passes it to ImageViewsActivity with its
     * global index and the total count. The launch waits for processDirectAd's callback so an
     * interstitial can come first. Any exception from building the extras is logged and nothing is
     * opened.
     */
    private void openFrameCategory(FrameData frameData, int index) {
        try {
            String json = new Gson().toJson(frameData);
            Debug.e(logTag, "FrameCategory::" + json);
            Intent intent = new Intent(this, ImageViewsActivity.class);
            // Both counts are passed as strings, so the receiver must parse them rather than read
            // int extras.
            intent.putExtra("start", "" + index);
            intent.putExtra("total", "" + totalImages);
            intent.putExtra("FrameCategory", json);
            processDirectAd(getActivityContext(), new InterstitialCallback() {
                @Override
                public void onFinished() {
                    // Request code 555 makes onActivityResult reload the list with direction 2,
                    // which keeps the page but steps back if it became empty.
                    startActivityForResult(intent, 555);
                }
            });
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    boolean editorLaunched = false;

    /**
     * Picks the editor from the mode flags. All three get the same extras and request code 9824.
     * Mirror and slice first store ORIENTATION as 0, and echo leaves that preference as it is.
     * With no flag set, or with a null or empty path, no editor is started.
     */
    private void startEditor(String finalPath) {
        showProgress(true);
        if (finalPath == null || finalPath.length() == 0) {
            toastHelper.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));
        } else if (echoSelected) {
            Debug.e(logTag, "cropp_path::" + finalPath);
            editorLaunched = true;
            Intent intent = new Intent(getActivityContext(), DashActivity.class);
            intent.putExtra("counter", true);
            intent.putExtra("image_uri", finalPath);
            startActivityForResult(intent, 9824);
        } else if (mirrorSelected) {
            Utils.setPref(getActivityContext(), "ORIENTATION", 0);
            Debug.e(logTag, "cropp_path::" + finalPath);
            editorLaunched = true;
            Intent intent = new Intent(getActivityContext(), DashActivityMirror.class);
            intent.putExtra("counter", true);
            intent.putExtra("image_uri", finalPath);
            startActivityForResult(intent, 9824);
        } else if (sliceSelected) {
            Utils.setPref(getActivityContext(), "ORIENTATION", 0);
            Debug.e(logTag, "cropp_path::" + finalPath);
            editorLaunched = true;
            Intent intent = new Intent(getActivityContext(), DashActivitySlice.class);
            intent.putExtra("counter", true);
            intent.putExtra("image_uri", finalPath);
            startActivityForResult(intent, 9824);
        }
    }

    /**
     * The visibility is changed only when it differs from the current state. An empty list also
     * dims both arrows, because there is no page to move to.
     */
    private void updateEmptyState() {
        if (frameDataList != null && frameDataList.isEmpty()) {
            if (noMediaLayout.getVisibility() == View.GONE) {
                noMediaLayout.setVisibility(View.VISIBLE);
            }
            dimPreviousIcon();
            dimNextIcon();
        } else {
            if (noMediaLayout.getVisibility() == View.VISIBLE) {
                noMediaLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets every slot before a new page is bound: the old bitmap is dropped, a transparent
     * placeholder is set, and the tag is cleared so taps are ignored. The pending load is
     * cancelled so a late result cannot paint an old work into the slot. The null checks let it
     * run before initViews or during onDestroy.
     */
    private void clearThumbnails() {
        try {
            if (thumbnail1 != null) {
                thumbnail1.invalidate();
                thumbnail1.setImageBitmap(null);
                thumbnail1.setImageResource(R.drawable.transperent_full);
                thumbnail1.setTag(null);
                imageLoader.cancelDisplayTask(thumbnail1);
            }
            if (thumbnail2 != null) {
                thumbnail2.invalidate();
                thumbnail2.setImageBitmap(null);
                thumbnail2.setImageResource(R.drawable.transperent_full);
                thumbnail2.setTag(null);
                imageLoader.cancelDisplayTask(thumbnail2);
            }
            if (thumbnail3 != null) {
                thumbnail3.invalidate();
                thumbnail3.setImageBitmap(null);
                thumbnail3.setImageResource(R.drawable.transperent_full);
                thumbnail3.setTag(null);
                imageLoader.cancelDisplayTask(thumbnail3);
            }
            if (thumbnail4 != null) {
                thumbnail4.invalidate();
                thumbnail4.setImageBitmap(null);
                thumbnail4.setImageResource(R.drawable.transperent_full);
                thumbnail4.setTag(null);
                imageLoader.cancelDisplayTask(thumbnail4);
            }
            if (thumbnail5 != null) {
                thumbnail5.invalidate();
                thumbnail5.setImageBitmap(null);
                thumbnail5.setImageResource(R.drawable.transperent_full);
                thumbnail5.setTag(null);
                imageLoader.cancelDisplayTask(thumbnail5);
            }
            if (thumbnail6 != null) {
                thumbnail6.invalidate();
                thumbnail6.setImageBitmap(null);
                thumbnail6.setImageResource(R.drawable.transperent_full);
                thumbnail6.setTag(null);
                imageLoader.cancelDisplayTask(thumbnail6);
            }
            if (loadingIndicator1 != null)
                setLoadingIndicator1Visible(false);
            if (loadingIndicator2 != null)
                setLoadingIndicator2Visible(false);
            if (loadingIndicator3 != null)
                setLoadingIndicator3Visible(false);
            if (loadingIndicator4 != null)
                setLoadingIndicator4Visible(false);
            if (loadingIndicator5 != null)
                setLoadingIndicator5Visible(false);
            if (loadingIndicator6 != null)
                setLoadingIndicator6Visible(false);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Direction codes: 1 next, -1 previous, 0 first page, and 2 keep the page unless the list
     * shrank below it. Any other value keeps the page. It clears the slots and then loads the page
     * that results. 1 and -1 are not bounds-checked here, and the pager guards them.
     */
    public void changePage(int direction) {
        try {
            clearThumbnails();
            if (direction == 1)
                currentPage = currentPage + 1;
            else if (direction == -1)
                currentPage = currentPage - 1;
            else if (direction == 0)
                currentPage = 0;
            else if (direction == 2 && frameDataList.size() > 0) {
                // Example: 7 works on page 1 give start = 6. After one is deleted the size is 6,
                // and 6 > 6 fails, so the previous button is clicked.
                int start = currentPage * pageSize;
                Debug.e(logTag, "frameData.size():" + frameDataList.size());
                Debug.e(logTag, "start:" + start);
                if (frameDataList.size() > start) {
                    Debug.e(logTag, "No Need previous click");
                } else {
                    Debug.e(logTag, "Need previous click");
                    // performClick runs pagerClickListener at once. totalImages still holds the
                    // old count, so the listener moves to the previous page, loads it and counts
                    // an ad step. loadCurrentPage below then rebinds that same page.
                    previousButton.performClick();
                }
            }
            loadCurrentPage();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background and camera and gallery options.
     * Each option dismisses the dialog first and then goes through the permission-checking request
     * method. If the dialog has no window, nothing is shown.
     */
    public void showUploadDialog() {
        final Dialog dialog = new Dialog(Utils.GetDialogContext(getActivityContext()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            View view2 = getLayoutInflater().inflate(R.layout.dialog_upload_photo, null);
            ((TextView) view2.findViewById(R.id.tvTitleText)).setTypeface(Utils.getBold(getActivityContext()));
            final ImageView imgDismiss = (ImageView) view2.findViewById(R.id.iv_close_dialog);
            final LinearLayout ll_select_from_camera = (LinearLayout) view2.findViewById(R.id.ll_select_from_camera);
            LinearLayout ll_select_from_gallery = (LinearLayout) view2.findViewById(R.id.ll_select_from_gallery);
            ((TextView) view2.findViewById(R.id.tvcamera)).setTypeface(Utils.getNormal(getActivityContext()));
            ((TextView) view2.findViewById(R.id.tvgallery)).setTypeface(Utils.getNormal(getActivityContext()));
            dialog.setContentView(view2);
            dialog.show();
            imgDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ll_select_from_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    requestGallery();
                }
            });
            ll_select_from_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The camera path also needs a camera on the device. Without one, a message is
                    // shown and no permission is requested.
                    if (!Utils.isDeviceSupportCamera(getActivityContext())) {
                        toastHelper.showMessage(getActivityContext(), getString(R.string.camera_not_found));
                    } else {
                        requestCamera();
                    }
                }
            });
        }
    }

    /**
     * The six indicator setters assume initViews has already bound their view. They are called
     * from the load listeners and from clearThumbnails.
     */
    public void setLoadingIndicator1Visible(boolean visible) {
        if (visible) {
            loadingIndicator1.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator1.setVisibility(View.GONE);
        }
    }

    public void setLoadingIndicator2Visible(boolean visible) {
        if (visible) {
            loadingIndicator2.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator2.setVisibility(View.GONE);
        }
    }

    public void setLoadingIndicator3Visible(boolean visible) {
        if (visible) {
            loadingIndicator3.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator3.setVisibility(View.GONE);
        }
    }

    public void setLoadingIndicator4Visible(boolean visible) {
        if (visible) {
            loadingIndicator4.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator4.setVisibility(View.GONE);
        }
    }

    public void setLoadingIndicator5Visible(boolean visible) {
        if (visible) {
            loadingIndicator5.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator5.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the crop screen. onActivityResult under code 393 passes its output to the editor only
     * in mirror mode.
     */
    public void openCrop(String path1) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_path", path1);
        startActivityForResult(intent, 393);
    }

    public void setLoadingIndicator6Visible(boolean visible) {
        if (visible) {
            loadingIndicator6.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator6.setVisibility(View.GONE);
        }
    }

    /**
     * The posted runnable clears the list, reloads it from storage, applies the page move and
     * updates the empty state, in that order. updateEmptyState must come after the reload, because
     * it reads the refilled list. It is called with -2 from initViews and with 2 when
     * ImageViewsActivity returns.
     */
    public void loadMyWorks(final int direction) {
        reloadHandler.post(new Runnable() {
            @Override
            public void run() {
                frameDataList.clear();
                frameDataList.addAll(Utils.getMyWorksFromSdcard(getApplicationContext()));
                changePage(direction);
                updateEmptyState();
            }
        });
    }

    /**
     * Targets a new file in the app's private files directory and gives the camera a FileProvider
     * URI for it, with read and write grants. The authority is the package name plus ".provider".
     * captureFile keeps the target so result code 191 can find the photo, and it is also saved for
     * a restart.
     */
    public void openCamera() {
        try {
            showProgress(true);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Named after the current epoch milliseconds, so successive captures get different
            // names.
            captureFile = new File(getFilesDir() + File.separator + new Date().getTime() + ".jpg");
            Debug.e(logTag, "SDK >= N 24");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", captureFile));
            startActivityForResult(intent, 191);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Launches a picker for any image type with ACTION_PICK. The result comes back under code 292,
     * where the URI is turned into a file path.
     */
    public void openGallery() {
        try {
            showProgress(true);
            Intent intent;
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 292);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Holds either the camera's output file or the gallery file that was picked. It is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    File captureFile;

    /**
     * Sets both arrows to white, their undimmed state under MULTIPLY. A stored colour that cannot
     * be parsed throws, and the exception is caught and logged.
     */
    public void applyTheme() {
        try {
            int color = Color.parseColor("#FFFFFF");
            nextIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            previousIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            String appTitleColor = Utils.getPref(getActivityContext(), "APP_COLOR_THEME", "#424242");
            int cc = Color.parseColor(appTitleColor);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * On API 33 (TIRAMISU) and later it checks the media-images permission, and below that the
     * storage permission. When the permission is missing, it is requested with the camera request
     * code so the grant can be told apart from the gallery path. Otherwise the camera opens at
     * once.
     */
    public void requestCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasMediaPermission()) {
                requestMediaImagesPermission(Constant.READ_WRITE_PERMISSION_CAMERA);
            } else {
                try {
                    openCamera();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        } else {
            if (!hasStoragePermission()) {
                requestWriteStoragePermission(Constant.READ_WRITE_PERMISSION_CAMERA);
            } else {
                try {
                    openCamera();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    }

    /**
     * The same permission check as requestCamera, tagged with the gallery request code, which
     * opens the picker once the permission is held.
     */
    public void requestGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasMediaPermission()) {
                requestMediaImagesPermission(Constant.READ_WRITE_PERMISSION_GALLERY);
            } else {
                try {
                    openGallery();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        } else {
            if (!hasStoragePermission()) {
                requestWriteStoragePermission(Constant.READ_WRITE_PERMISSION_GALLERY);
            } else {
                try {
                    openGallery();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    }

    /**
     * Opens the orientation screen with request code 1254, whose returned image_path goes straight
     * to startEditor.
     */
    public void openOrientation(String path1) {
        Intent intent = new Intent(this, OrientationActivity.class);
        intent.putExtra("image_path", path1);
        startActivityForResult(intent, 1254);
    }

    /**
     * Every result first clears the progress shown by openCamera, openGallery or startEditor. It
     * then dispatches on the request code: 9824 editor, 555 viewer, 393 crop, 1254 orientation,
     * 191 camera, 292 gallery. Exceptions are logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showProgress(false);
        try {
            if (requestCode == 9824) {//Request to Dashboard
                if (resultCode == RESULT_OK) {//when back called from DashActivity
                    // The editor returning RESULT_OK closes this screen as well. Any other result
                    // counts an ad step.
                    getActivityContext().finish();
                } else {
                    incrementAndMaybeShowAd();
                    rotateAd();
                }
            } else if (requestCode == 555) {
                loadMyWorks(2);
            } else if (requestCode == 393) {
                showProgress(false);
                // The result needs a cropp_path extra. The value "finish" stops the flow, and the
                // editor is started only in mirror mode.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("cropp_path")) {
                    String croppedPath = data.getStringExtra("cropp_path");
                    Debug.e(logTag, "cropp_path-->" + croppedPath);
                    if (!croppedPath.equals("finish") && mirrorSelected) {
                        startEditor(croppedPath);
                    }
                }
            } else if (requestCode == 1254) {
                showProgress(false);
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("image_path")) {
                    String croppedPath = data.getStringExtra("image_path");
                    Debug.e(logTag, "cropp_path-->" + croppedPath);
                    // "finish" means no editor is started. Any other path goes to startEditor,
                    // which picks the editor from the mode flags.
                    if (!croppedPath.equals("finish")) {
                        startEditor(croppedPath);
                    }
                }
            } else if (requestCode == 191) {
                if (resultCode == RESULT_OK) {
                    // The camera wrote into captureFile, which was set by openCamera. After a
                    // process restart this field is restored from the saved instance state.
                    Debug.e("data", "check" + captureFile);
                    // Uri.fromFile followed by getPath gives back the file's path, which is what
                    // the crop, orientation and editor screens take.
                    Uri fileUri = Uri.fromFile(captureFile);
                    Debug.e("data", "check" + fileUri);
                    // Camera routing: mirror goes to crop, echo goes to orientation, and slice
                    // goes straight to the editor.
                    if (mirrorSelected) {
                        openCrop(fileUri.getPath());
                    } else if (echoSelected) {
                        openOrientation(fileUri.getPath());
                    } else if (sliceSelected) {
                        startEditor(fileUri.getPath());
                    }
                }
            } else if (requestCode == 292 && resultCode == RESULT_OK) {
                // If the picked URI cannot be turned into a file path, captureFile stays null and
                // a message is shown instead of opening the next step.
                captureFile = null;
                if (data != null && data.getData() != null) {
                    Uri tmp_fileUri = data.getData();
                    Debug.e(logTag, "tmp_fileUri : " + tmp_fileUri.getPath());
                    // Resolves the picked URI to a file path with UriHelper. A null or empty
                    // result leaves captureFile null.
                    String selectedImagePath = UriHelper.getPath(getActivityContext(), tmp_fileUri);
                    if (selectedImagePath != null && selectedImagePath.length() != 0) {
                        Debug.e(logTag, "selectedImagePath : " + selectedImagePath);
                        captureFile = new File(selectedImagePath);
                        Debug.e(logTag, "fileUri : " + captureFile.getAbsolutePath());
                    }
                }
                if (captureFile == null) {
                    toastHelper.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));
                } else if (mirrorSelected) {
                    openCrop(captureFile.getAbsolutePath());
                } else if (echoSelected) {
                    openOrientation(captureFile.getAbsolutePath());
                } else if (sliceSelected) {
                    startEditor(captureFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Restores the mode flags and captureFile before anything else, so a result delivered after a
     * restart is routed correctly. setContentView must precede initViews for findViewById.
     * initImageLoader comes before initViews, because the load it posts binds images through
     * imageLoader. The banner is set up only when there is a connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Missing keys give null and false, so a bundle saved with no capture leaves
            // captureFile unset.
            String savedPath = savedInstanceState.getString("captureFile");
            if (savedPath != null) {
                captureFile = new File(savedPath);
            }
            echoSelected = savedInstanceState.getBoolean("echoSelected");
            mirrorSelected = savedInstanceState.getBoolean("mirrorSelected");
            sliceSelected = savedInstanceState.getBoolean("sliceSelected");
        }
        setContentView(R.layout.activity_gallary);
        initImageLoader();

        //Init views
        initViews();

        if (Utils.isInternetConnected(getActivityContext())) {
            setupBannerAd(R.id.adLayout);
        }
    }

    /**
     * Saves exactly the state that onActivityResult needs: the capture file path, if there is one,
     * and the three mode flags.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString("captureFile", captureFile.getAbsolutePath());
        }
        outState.putBoolean("echoSelected", echoSelected);
        outState.putBoolean("mirrorSelected", mirrorSelected);
        outState.putBoolean("sliceSelected", sliceSelected);
    }

    /**
     * Hides the banner, cancels pending loads and releases the images before the superclass tears
     * down the activity.
     */
    @Override
    public void onDestroy() {
        hideBannerAd(true);
        clearThumbnails();
        clearThumbnailBitmaps();
        super.onDestroy();
    }

    /**
     * Clears each thumbnail's image three ways: null bitmap, resource 0, and null drawable. Each
     * pass has its own try block, so a failure in one still lets the later passes run. Unlike
     * clearThumbnails it has no null checks, and an exception from unbound views is logged.
     */
    public void clearThumbnailBitmaps() {
        try {
            thumbnail1.setImageBitmap(null);
            thumbnail2.setImageBitmap(null);
            thumbnail3.setImageBitmap(null);
            thumbnail4.setImageBitmap(null);
            thumbnail5.setImageBitmap(null);
            thumbnail6.setImageBitmap(null);
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
        try {
            thumbnail1.setImageResource(0);
            thumbnail2.setImageResource(0);
            thumbnail3.setImageResource(0);
            thumbnail4.setImageResource(0);
            thumbnail5.setImageResource(0);
            thumbnail6.setImageResource(0);
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
        try {
            thumbnail1.setImageDrawable(null);
            thumbnail2.setImageDrawable(null);
            thumbnail3.setImageDrawable(null);
            thumbnail4.setImageDrawable(null);
            thumbnail5.setImageDrawable(null);
            thumbnail6.setImageDrawable(null);
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
    }

}
