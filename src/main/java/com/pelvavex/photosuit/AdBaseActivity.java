/*
 * Base activity for the app's screens that runs banner and interstitial ads from the Google Mobile
 * Ads and Facebook Audience Network libraries, and also handles storage permission requests and a
 * loader dialog. Interstitials live in static fields shared by all instances, so an ad loaded on
 * one screen can be shown on another. googleAdLoaded marks the Google ad as ready. Counter and
 * ratio prefs read through Utils decide when incrementAndMaybeShowAd or loadRandomInterstitial
 * fetch an ad. showInterstitialAd and processDirectAd then pick a loaded ad and show it either at
 * once or after a progress dialog delay. Banners flow through setupBannerAd, the loadAdIfOnline
 * runnable, refreshBannerAd and loadBannerAd, and the lifecycle methods pause, resume and destroy
 * the views and cancel the posted runnables.
 */
package com.pelvavex.photosuit;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.android.progressview.MaterialProgressDialog;
import com.android.utils.AddUtils;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvavex.photosuit.dialogs.DialogHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.util.ArrayList;

/**
 * Holds per-instance banner views and a Handler beside the static interstitial state. The Handler
 * is built on the thread that creates the activity, so every posted runnable runs on the main
 * thread and may touch views.
 */
public class AdBaseActivity extends AppCompatActivity {

    /**
     * Uses the runtime class name, so each subclass logs under its own name rather than this base
     * class's.
     */
    public String tag = this.getClass().getName();
    /**
     * Set false in onPause and true in onResume. The delayed show runnables check it so that an
     * interstitial whose delay ends while the screen is paused is not shown; only the dialog is
     * dismissed.
     */
    public boolean resumed = true;

    /**
     * Static fields, so a loaded ad outlives the screen that requested it. The Google field is set
     * to null whenever its ad is shown or fails, which lets loadGoogleInterstitial start a fresh
     * load because it only loads while the field is null.
     */
    static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    static InterstitialAd googleInterstitialAd;

    /**
     * Filled by addImage; static, so paths added on one screen are visible from every other
     * instance.
     */
    public static ArrayList<String> savedPaths = new ArrayList<>();
    public static ArrayList<String> pendingImages = new ArrayList<String>();

    /**
     * Created lazily by showProgress and reused for later show and close calls.
     */
    MaterialProgressDialog loaderDialog;

    /**
     * True only between a successful Google load callback and the next show or failure.
     * showInterstitialAd and the delayed Google show read this flag, while processDirectAd treats
     * a non-null ad object alone as loaded.
     */
    static boolean googleAdLoaded = false;
    /**
     * The current banner view is kept so the failure listener, destroyBannerAd and onDestroy can
     * destroy it and drop the reference.
     */
    private AdView bannerView;
    private com.facebook.ads.AdView facebookBannerView;

    public ImageLoader imageLoader;
    protected LinearLayout adLayout;

    public DialogHelper sharedState = new DialogHelper();
    public Handler handler = new Handler();

    /**
     * Copied from isRetry by loadGoogleBanner and loadFacebookBanner. A failure listener consumes
     * it and loads the other network with retry off. For example, Google fails with true, Facebook
     * is then loaded with false, and a Facebook failure stops there, so one failure causes at most
     * one network switch.
     */
    private boolean retryOnFail = false;
    /**
     * Shared by every Google banner built in loadGoogleBanner.
     */
    private AdListener bannerAdListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            try {
                // Clearing the flag and the view lets loadBannerAd's null-or-not-loaded check
                // start a new banner on the next refresh.
                bannerLoaded = false;
                if (bannerView != null) {
                    bannerView.destroy();
                    bannerView = null;
                }
                Debug.e("LocalBaseActivity", "isRetry:|| " + retryOnFail);
                // The flag is cleared before switching so a failure of the Facebook banner does
                // not switch back again.
                if (retryOnFail) {
                    retryOnFail = false;
                    loadFacebookBanner(false);
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        public void onAdLoaded() {
            super.onAdLoaded();
            Debug.e(tag, "loadGoogleBannerAdd onAdLoaded||33");
            try {
                // rotateAd only acts once this flag is true.
                bannerLoaded = true;
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        public void onAdOpened() {
            super.onAdOpened();
        }
    };

    /**
     * Facebook counterpart of bannerAdListener, used for every view built in loadFacebookBanner.
     */
    com.facebook.ads.AdListener facebookBannerListener = new com.facebook.ads.AdListener() {


        @Override
        public void onError(Ad ad, AdError adError) {
            try {
                bannerLoaded = false;
                if (facebookBannerView != null) {
                    facebookBannerView.destroy();
                    facebookBannerView = null;
                }
                // The retry goes to Google with retry off, which ends the chain after one switch.
                if (retryOnFail) {
                    retryOnFail = false;
                    loadGoogleBanner(false);
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            try {
                bannerLoaded = true;
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };


    /**
     * Posted by setupBannerAd. Connectivity is checked again when it runs, since the network can
     * drop during the delay.
     */
    protected Runnable loadAdIfOnline = new Runnable() {
        public void run() {
            if (Utils.isInternetConnected(getActivityContext())) {
                refreshBannerAd();
            }

        }
    };

    /**
     * Re-posted by refreshBannerAd with a 1 ms delay while AddUtils.isAdloaded is false, so
     * refreshBannerAd keeps repeating until that returns true or one of the teardown methods
     * removes this runnable.
     */
    protected Runnable loadAdRunnable = new Runnable() {
        public void run() {
            refreshBannerAd();
        }
    };


    /**
     * Replaced by createProgressDialog and shown by the delayed show methods. The interstitial
     * callbacks dismiss it once an ad is on screen.
     */
    private ProgressDialog progressDialog;

    protected boolean bannerLoaded = false;
    /**
     * Read and flipped by toggleAdRunnable to tell whether its next run hides or shows the layout;
     * rotateAd sets it false before posting.
     */
    protected boolean adVisibleFlag = true;
    /**
     * Loaded from the rotate_data pref by setupBannerAd and rotateAd. When true, toggleAdRunnable
     * only shows the layout and never hides it.
     */
    protected boolean rotateData = false;

    /**
     * Set when one network's show is used in place of the other's and cleared once that ad is
     * displayed. pendingFacebookShow also stops the Facebook error handler in showInterstitialAd
     * from handing back to Google, so the two failure paths cannot alternate.
     */
    private boolean pendingFacebookShow = false;
    private boolean pendingGoogleShow = false;

    /**
     * Hides the banner for three seconds and then restores it. Trace with rotateData false:
     * rotateAd sets adVisibleFlag false and posts this, so the first run sets it true, hides the
     * layout and reposts after 3000 ms. The second run sees true, sets it false and shows the
     * layout without reposting. When refreshBannerAd posts it with the flag still true, only the
     * show step runs.
     */
    protected Runnable toggleAdRunnable = new Runnable() {
        public void run() {

            // With rotation data on, the layout is only made visible and no repost is scheduled,
            // so the banner is never hidden.
            if (rotateData) {
                adVisibleFlag = false;
                if (adLayout != null) {
                    if (adLayout.getVisibility() == View.GONE) {
                        adLayout.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                if (!adVisibleFlag) {
                    adVisibleFlag = true;
                    if (adLayout != null) {
                        if (adLayout.getVisibility() == View.VISIBLE) {
                            adLayout.setVisibility(View.GONE);
                        }
                    }


                    // This repost is what brings the banner back; removing it would leave the
                    // layout gone until another show.
                    handler.postDelayed(toggleAdRunnable, 3000);

                } else {
                    adVisibleFlag = false;
                    if (adLayout != null) {
                        if (adLayout.getVisibility() == View.GONE) {
                            adLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }


        }
    };

    /**
     * Builds a new Google AdView on each call, reading the unit id from prefs with ChangeConstants
     * as the default. It requests an ad, attaches the shared listener and puts the view into
     * adLayout in place of anything already there.
     */
    private void loadGoogleBanner(boolean isRetry) {
        Debug.e(tag, "loadGoogleBannerAdd Call||33");

        retryOnFail = isRetry;
        // The lookup runs only while adLayout is null, so a layout already bound by setupBannerAd
        // from another id is kept.
        if (adLayout == null) {
            adLayout = findViewById(R.id.adLayout);

            try {
                if (Build.MODEL.toLowerCase().contains("nexus")) {

                    adLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }

        }
        bannerView = new
                AdView(getActivityContext());


        bannerView.setAdUnitId(Utils.getPref(getActivityContext(),
                Constant.addUnitBannerId, ChangeConstants.addUnitBannerId));
        bannerView.setAdSize(AdSize.BANNER);


        // A request is sent only while bannerLoaded is false. The failure listeners clear that
        // flag before they retry, so a retry always reaches this request.
        if (bannerView == null || !bannerLoaded) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            Utils.showBannerToast(getActivityContext());

            bannerView.loadAd(adRequest);

        }

        bannerView.setAdListener(bannerAdListener);


        // When the layout id is not in the current content view, adLayout stays null: the banner
        // is still built and requested but never attached.
        if (adLayout != null) {
            adLayout.removeAllViews();
            adLayout.addView(bannerView);

            if (adLayout.getVisibility() == View.GONE) {
                adLayout.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * processDirectAd calls onFinished at once when no ad will be shown. When a Google ad is shown
     * instead, the callback attached by attachGoogleInterstitialCallback calls it after the ad
     * closes or fails to show.
     */
    public interface InterstitialCallback {
        void onFinished();
    }

    /**
     * The activity may be null, as when loadFacebookInterstitial calls this; it is handed
     * unchanged to Utils.resetAdCounter on dismissal.
     */
    private void attachFacebookInterstitialListener(final Activity activity) {
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    if (pendingFacebookShow) {
                        pendingFacebookShow = false;
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Utils.resetAdCounter(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Debug.e(tag, "FacebookInterstial processdir onError: ");
                    if (googleInterstitialAd != null && googleAdLoaded) {
                        pendingGoogleShow = true;
                        Debug.e(tag, "onError: ----Facebook error show google GoogleInt show: ");
                        googleInterstitialAd = null;
                        googleAdLoaded = false;
                    }else{
                        // A Google load is started here only when facebook_ad_ratio is exactly
                        // 100. Any other value, including the default 0, leaves no interstitial
                        // loading after the error.
                        int fproportion = Utils.getPref(getActivityContext(),
                                "facebook_ad_ratio", 0);
                        if (fproportion == 100) {
                            loadGoogleInterstitial();
                        }                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Debug.e(tag, "ProcessDir fb");
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
    }

    /**
     * Attaches only when a Google ad exists and is flagged loaded. Otherwise it returns without
     * attaching, and the ad keeps whatever callback it had.
     */
    private void attachGoogleInterstitialCallback(final Activity activity, final InterstitialCallback callback) {
        if (googleInterstitialAd != null && googleAdLoaded) {
            googleInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("DataHEre", "click");

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Log.e(tag, "process ******* onAdClosed");
                    Utils.resetAdCounter(activity);
                    // The field is cleared before loadGoogleInterstitial runs, because that method
                    // only requests an ad while the field is null. With a null callback, no
                    // notification is sent and no reload is started.
                    googleInterstitialAd = null;
                    if (callback != null) {
                        Log.e("DataHEre", "here");
                        callback.onFinished();
                        loadGoogleInterstitial();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError placeholder) {
                    super.onAdFailedToShowFullScreenContent(placeholder);
                    Log.e("DataHEre", "here");

                    googleInterstitialAd = null;

                    callback.onFinished();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Log.e("DataHEre", "full");

                    // A shown interstitial is not shown again, so the reference is dropped as soon
                    // as it appears. This frees the field for the next load while the ad is still
                    // on screen.
                    googleInterstitialAd = null;

                    if (progressDialog != null && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    if (pendingGoogleShow) {
                        pendingGoogleShow = false;
                    }
                }
            });
        }
    }

    /**
     * The grant result comes back through onRequestPermissionsResult with this requestCode, which
     * picks the broadcast to send.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void requestWriteStoragePermission(int requestCode) {
        ActivityCompat.requestPermissions(getActivityContext(), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * Pairs with hasMediaPermission; onRequestPermissionsResult accepts either this grant or the
     * legacy storage pair.
     */
    public void requestMediaImagesPermission(int requestCode) {
        ActivityCompat.requestPermissions(getActivityContext(), new String[]{
                Manifest.permission.READ_MEDIA_IMAGES}, requestCode);
    }


    /**
     * Acts only when online, ad views are enabled and a Google ad object exists. If the Google
     * field is null, nothing is shown even when a Facebook ad is loaded. It first replaces the
     * listeners on both ads so that a dismissal triggers a new random load. It then picks a
     * network from Utils.getRandomAd and either shows the ad directly or goes through the delayed
     * path.
     */
    public void showInterstitialAd(final Activity activity) {
        try {
            if (Utils.isInternetConnected(getActivityContext()) && !Utils.IsAdViewDisabled(activity)) {
                if (googleInterstitialAd != null) {
                    googleInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();

                            Debug.e(tag, "onAdClosed");
                            Utils.resetAdCounter(activity);

                            // A dismissal resets the ad counter and asks loadRandomInterstitial
                            // for the next ad.
                            loadRandomInterstitial();
                            googleInterstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError placeholder) {
                            super.onAdFailedToShowFullScreenContent(placeholder);
                            Log.e(tag, "LoadGoogleInterstital: fail to load ");

                            // When the flag shows no newer Google ad, a loaded Facebook ad is
                            // shown in its place. pendingFacebookShow is set so that the Facebook
                            // error handler below will not hand control back to Google.
                            if (!googleAdLoaded) {
                                googleInterstitialAd = null;
                                if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                                    pendingFacebookShow = true;
                                    facebookInterstitialAd.show();
                                }

                            } else if (googleInterstitialAd != null) {
                                // A newer load has flagged a fresh ad, so that ad is shown in
                                // place of the one that failed.
                                googleInterstitialAd.show(getActivityContext());
                                googleInterstitialAd = null;
                                googleAdLoaded = false;
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            Debug.e(tag, "onAdOpened");
                            googleInterstitialAd = null;

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (pendingGoogleShow) {
                                pendingGoogleShow = false;
                            }
                        }
                    });

                    if (facebookInterstitialAd != null) {
                        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (pendingFacebookShow) {

                                    pendingFacebookShow = false;
                                }
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Utils.resetAdCounter(activity);
                                loadRandomInterstitial();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Google is tried only when this Facebook show was a direct
                                // choice, not a replacement for a failed Google show. This stops
                                // the two failure handlers from calling each other in turn.
                                if (!pendingFacebookShow) {
                                    pendingGoogleShow = true;
                                    if (googleInterstitialAd != null) {
                                        googleInterstitialAd.show(getActivityContext());
                                        googleInterstitialAd = null;
                                        googleAdLoaded = false;
                                    }
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        });
                    }

                    Debug.e(tag, "*** DISABLE_AD **" + Utils.IsAdViewDisabled(activity));

                    if (!Utils.IsAdViewDisabled(activity)) {
                        // Value 2 prefers Facebook, and any other value prefers Google. Each
                        // choice falls back to the other network when its own ad is not ready.
                        // Example: with 2, Facebook not loaded and Google loaded, isShowGoogle
                        // stays true and isAdLoaded becomes true, so Google is shown. With 1 and
                        // neither ready, isAdLoaded is false and a new random load starts.
                        int proportion = Utils.getRandomAd(getApplicationContext());
                        boolean isGoogleAdLoaded = AdBaseActivity.googleAdLoaded;
                        boolean isFacebookAdLoaded = AdBaseActivity.facebookInterstitialAd != null
                                && AdBaseActivity.facebookInterstitialAd.isAdLoaded();
                        Debug.e(tag, "*** getRandomAd **" + proportion);
                        boolean isShowGoogle = true;
                        boolean isAdLoaded = false;

                        if (proportion == 1) {
                            if (isGoogleAdLoaded) {
                                isAdLoaded =  isGoogleAdLoaded;
                            } else {
                                isShowGoogle = false;
                                 isAdLoaded = isFacebookAdLoaded;
                            }
                        } else if (proportion == 2) {
                            if (isFacebookAdLoaded) {
                                isShowGoogle = false;
                                isAdLoaded = isFacebookAdLoaded;
                            } else {
                                isAdLoaded = isGoogleAdLoaded;
                            }
                        } else {
                            if (isGoogleAdLoaded) {
                                isAdLoaded = isGoogleAdLoaded;
                            } else {
                                isShowGoogle = false;
                                isAdLoaded = isFacebookAdLoaded;
                            }
                        }

                        Debug.e(tag, "*******************************************************");
                        Debug.e(tag, "*** isAdLoaded : " + isAdLoaded);
                        Debug.e(tag, "*** isGoogleAdLoaded : " + isGoogleAdLoaded);
                        Debug.e(tag, "*** isFacebookAdLoaded : " + isFacebookAdLoaded);
                        Debug.e(tag, "*** isShowGoogle: " + isShowGoogle);
                        Debug.e(tag, "*******************************************************");

                        if (isAdLoaded) {
                            // With show_progress on, a please-wait dialog appears first and the ad
                            // follows after the PROGRESS_DELAY pref; otherwise the ad is shown at
                            // once.
                            if (Utils.getPref(activity, "show_progress", false)) {

                                progressDialog = createProgressDialog();

                                if (isShowGoogle) {
                                    if (isGoogleAdLoaded) {
                                        showGoogleAfterDelay();
                                    }
                                } else {
                                    if (isFacebookAdLoaded) {
                                        showFacebookAfterDelay();
                                    }
                                }
                            } else {

                                if (isShowGoogle) {

                                    if (isGoogleAdLoaded) {
                                        Debug.e(tag, "isGoogleAdLoaded");
                                        // The field and flag are cleared right after show so no
                                        // later check treats the used ad as ready.
                                        googleInterstitialAd.show(getActivityContext());
                                        googleInterstitialAd = null;
                                        googleAdLoaded = false;
                                    }
                                } else {
                                    if (isFacebookAdLoaded) {
                                        facebookInterstitialAd.show();
                                    }
                                }
                            }
                        } else {
                            // Nothing is ready, so a load is started and this call shows nothing;
                            // a later call can show the result.
                            loadRandomInterstitial();
                        }
                    }

                }
            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }

    /**
     * On every path that shows no ad, the callback runs at once, followed by a fade transition.
     * When a Google ad exists, its full-screen callback is attached and is the one that calls
     * onFinished on close or on a failed show. When only a Facebook object exists, its listener is
     * attached instead.
     */
    public void processDirectAd(final Activity activity, final InterstitialCallback callback) {
        try {
            if (Utils.isInternetConnected(getActivityContext()) && !Utils.IsAdViewDisabled(activity)) {
                Log.e(tag, "ProcessDir" + facebookInterstitialAd);
                // With no ad object of either kind, the caller continues immediately.
                if (googleInterstitialAd == null && facebookInterstitialAd == null) {
                    callback.onFinished();
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    if (googleInterstitialAd != null) {
                        if (googleInterstitialAd != null) {
                            Debug.e(tag, "processDirectAd: googleInterstial is not null....");
                            attachGoogleInterstitialCallback(activity, callback);
                        } else {
                            Debug.e(tag, "processDirectAd: googleInterstial is null....");
                            loadGoogleInterstitial();
                        }
                    } else if (facebookInterstitialAd != null) {
                        Debug.e(tag, "processDirectAd: FaceboookInterstial is not null....");
                        attachFacebookInterstitialListener(activity);
                    } else {
                        Debug.e(tag, "processDirectAd: FaceboookInterstial is null....");
                        loadFacebookInterstitial();
                    }


                    // Besides the checks at the top, the DISABLE_AD pref can skip ads here; the
                    // caller then continues with no load.
                    if (!Utils.getPref(activity, Constant.DISABLE_AD, false)) {

                        // A non-null Google object counts as loaded here, and Google wins whenever
                        // one exists. showInterstitialAd instead reads the googleAdLoaded flag.
                        boolean isGoogleAdLoaded = googleInterstitialAd != null ? true : false;

                        boolean isFacebookAdLoaded = facebookInterstitialAd != null ?
                                facebookInterstitialAd.isAdLoaded() : false;
                        boolean isShowGoogle = true;
                        boolean isAdLoaded = false;

                        if (isGoogleAdLoaded) {
                            isAdLoaded = true;
                            isShowGoogle = true;
                        } else if (isFacebookAdLoaded) {
                            isAdLoaded = true;
                            isShowGoogle = false;
                        } else {
                            isAdLoaded = false;
                            isShowGoogle = false;
                        }

                        Debug.e(tag, "*******************************************************");
                        Debug.e(tag, "*** isAdLoaded : " + isAdLoaded);
                        Debug.e(tag, "*** isGoogleAdLoaded : " + isGoogleAdLoaded);
                        Debug.e(tag, "*** isFacebookAdLoaded : " + isFacebookAdLoaded);
                        Debug.e(tag, "*** isShowGoogle: " + isShowGoogle);
                        Debug.e(tag, "*******************************************************");
                        if (isAdLoaded) {
                            Debug.e("LocalBaseActivity", "counter: " + Utils.getPref(activity, "ad_counter_progress", 0));
                            Debug.e("LocalBaseActivity", "PROGRESS_AD_COUNT: " + Utils.getPref(activity, "progress_ad_count", 1));

                            // Shows only once ad_counter_progress is greater than
                            // progress_ad_count. Loads start when the two are equal (see
                            // incrementAndMaybeShowAd and loadGoogleInterstitial), so an ad
                            // fetched at the threshold is ready when the counter passes it.
                            // Example: with progress_ad_count 3, a load starts when the counter is
                            // 3 and the show happens when it reads 4. With the defaults 1 and 0
                            // nothing is shown.
                            if (Utils.getPref(activity, "progress_ad_count", 1) < Utils.getPref(activity, "ad_counter_progress", 0)) {

                                if (Utils.getPref(activity, "show_progress", false)) {
                                    progressDialog = createProgressDialog();
                                    if (isShowGoogle) {
                                        if (isGoogleAdLoaded) {
                                            showGoogleAfterDelay();
                                        }
                                    } else {
                                        if (isFacebookAdLoaded) {
                                            showFacebookAfterDelay();
                                        }
                                    }
                                } else {
                                    if (isShowGoogle) {
                                        if (isGoogleAdLoaded) {
                                            Debug.e(tag, "isGoogleAdLoaded");
                                            googleInterstitialAd.show(getActivityContext());

                                            googleInterstitialAd = null;
                                            googleAdLoaded = false;
                                        }
                                    } else {
                                        if (isFacebookAdLoaded) {
                                            facebookInterstitialAd.show();
                                        }
                                    }
                                }
                            } else {
                                // Below the threshold the stored ad is kept for a later call and
                                // the caller continues at once.
                                callback.onFinished();
                                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            }
                        } else {
                            // No ad is ready, so a new one is requested and the caller continues
                            // without waiting for it.
                            loadRandomInterstitial();

                            callback.onFinished();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }
                    } else {

                        callback.onFinished();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                }
            }else{
                callback.onFinished();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }


        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }

    /**
     * Removes the posted runnables first, so a pending refresh or toggle cannot re-add or re-show
     * the banner after this teardown. It then empties and hides the layout and releases the
     * AddUtils ad and the Google banner.
     */
    public void destroyBannerAd() {
        try {
            handler.removeCallbacks(loadAdIfOnline);
            handler.removeCallbacks(loadAdRunnable);
            handler.removeCallbacks(toggleAdRunnable);
            if (adLayout != null) {
                adLayout.removeAllViews();
                if (adLayout.getVisibility() == View.VISIBLE) {
                    adLayout.setVisibility(View.GONE);

                }
            }
            try {
                if (AddUtils.isAdNotNull(getActivityContext())
                        && AddUtils.isAdloaded(getActivityContext())) {
                    AddUtils.addDestory(getActivityContext());

                }
                // Clearing the flag stops rotateAd and lets loadBannerAd build a new banner next
                // time.
                bannerLoaded = false;
                if (bannerView != null) {
                    bannerView.destroy();
                    bannerView = null;
                }

            } catch (Exception e) {
                Debug.PrintException(e);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Runs only when a banner is loaded. It bumps the rotate counter through Utils, and when
     * Utils.canShowRotateAd allows, it reloads rotate_data and restarts the toggle with
     * adVisibleFlag false. With rotate_data off, the first run therefore hides the banner for
     * three seconds.
     */
    public void rotateAd() {

        try {
            Debug.e(tag, "rotateAd Call");
            if (adLayout != null && bannerLoaded) {
                Debug.e(tag, "rotateAd Call with add loaded");
                Utils.incrementRotateAdCounter(getActivityContext());
                if (Utils.canShowRotateAd(getActivityContext())) {

                    setRotateData(Utils.getPref(getActivityContext(),
                            "rotate_data", false));
                    Debug.e(tag, "canShowRotateAd Now");
                    adVisibleFlag = false;
                    // Removing before posting keeps a single toggle chain, so two chains cannot
                    // hide and show the layout out of step.
                    handler.removeCallbacks(toggleAdRunnable);
                    handler.post(toggleAdRunnable);



                }
            }


        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    protected void setRotateData(boolean rotateData) {
        this.rotateData = rotateData;
    }

    /**
     * Each permission broadcast sends the shared ACTION_PERMISSION action with one extra whose key
     * and value are the same string. Receivers tell which screen asked by checking which key is
     * present.
     */
    public void broadcastReadWritePermission() {
        Bundle mBundle = new Bundle();
        mBundle.putString("ACTION_READ_WRITE", "ACTION_READ_WRITE");

        Intent localIntent = new Intent();
        localIntent.setAction("ACTION_PERMISSION");
        localIntent.putExtras(mBundle);
        sendBroadcast(localIntent);
    }

    public void broadcastCameraPermission() {
        Bundle mBundle = new Bundle();
        mBundle.putString("ACTION_CAMERA", "ACTION_CAMERA");

        Intent localIntent = new Intent();
        localIntent.setAction("ACTION_PERMISSION");
        localIntent.putExtras(mBundle);
        sendBroadcast(localIntent);
    }

    public void broadcastGalleryPermission() {
        Bundle mBundle = new Bundle();
        mBundle.putString("ACTION_GALLERY", "ACTION_GALLERY");

        Intent localIntent = new Intent();
        localIntent.setAction("ACTION_PERMISSION");
        localIntent.putExtras(mBundle);
        sendBroadcast(localIntent);
    }

    public void broadcastMyWorkPermission() {
        Bundle mBundle = new Bundle();
        mBundle.putString("ACTION_MY_WORK", "ACTION_MY_WORK");

        Intent localIntent = new Intent();
        localIntent.setAction("ACTION_PERMISSION");
        localIntent.putExtras(mBundle);
        sendBroadcast(localIntent);
    }

    public void broadcastTattooIdeaPermission() {
        Bundle mBundle = new Bundle();
        mBundle.putString("ACTION_TATTO_IDEA", "ACTION_TATTO_IDEA");

        Intent localIntent = new Intent();
        localIntent.setAction("ACTION_PERMISSION");
        localIntent.putExtras(mBundle);
        sendBroadcast(localIntent);
    }


    /**
     * Reuses one dialog and tints it from the APP_COLOR_THEME pref, falling back to the default
     * hex string. A malformed color string makes Color.parseColor throw IllegalArgumentException,
     * which is logged below and the dialog is not run.
     */
    public void showProgress(boolean show) {
        try {
            if (show) {
                if (loaderDialog == null) {
                    loaderDialog = new MaterialProgressDialog(getActivityContext());
                }
                int color = Color.parseColor(Utils.getPref(getActivityContext(), "APP_COLOR_THEME",
                        "#424242"));
                loaderDialog.setLoaderColor(color);
                loaderDialog.run();
            } else {
                if (loaderDialog != null) {
                    loaderDialog.ClosePD();
                }

            }
        } catch (Exception ex) {
            try {
                Debug.printStackTrace(getActivityContext(), tag, ex);
            } catch (Exception e) {
                Debug.printStackTrace(getActivityContext(), tag, e);
            }
        }
    }

    /**
     * Reads rotate_data, binds adLayout once by the given id, then either schedules loadAdIfOnline
     * or tears the banner down. Because adLayout is only set while null, a later call with a
     * different viewId keeps the first layout.
     */
    public void setupBannerAd(int viewId) {
        setRotateData(Utils.getPref(getActivityContext(),
                "rotate_data", false));
        if (adLayout == null) {


            adLayout = findViewById(viewId);

            try {

                if (Build.MODEL.toLowerCase().contains("nexus")) {

                    adLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }

        }
        try {
            if (Utils.checkForAdLoad(getActivityContext())) {
                if (!Utils.IsAccountDisabled(getActivityContext())
                        && !Utils.IsAdViewDisabled(getActivityContext())
                        && Utils.isInternetConnected(getActivityContext())) {

                    // Removing first keeps at most one pending load; the 1 ms delay runs the load
                    // on a later message-loop pass instead of inside this call.
                    handler.removeCallbacks(loadAdIfOnline);
                    handler.postDelayed(loadAdIfOnline, 1);
                } else {
                    // Offline, account disabled or ad views disabled all lead to the same teardown
                    // as a failed ad-load check.
                    destroyBannerAd();
                }

            } else {
                destroyBannerAd();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * An already loaded Facebook ad is kept. Otherwise a new object is built with the pref unit
     * id, ChangeConstants giving the default, and it replaces the static field and starts loading.
     */
    public void loadFacebookInterstitial() {

        try {
            if(facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()){
                Debug.e(tag, "LoadAdFbInterstitial: loaded ");
            }else{
                Debug.e(tag, "LoadAdFbInterstitial: not loaded ");
                facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this,
                        Utils.getPref(getActivityContext(),
                                Constant.addUnitFbInterstitialId,
                                ChangeConstants.addUnitFbInterstitialId));

                facebookInterstitialAd.loadAd();
                attachFacebookInterstitialListener(null);

            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }


    /**
     * Requests a Google ad only when the account and ad views are enabled, no Google ad is stored,
     * and progress_ad_count equals ad_counter_progress. Example: with the defaults 1 and 0 no load
     * starts until the counter pref reaches 1.
     */
    public void loadGoogleInterstitial() {
        try {
            Debug.e(tag, "LocalBaseActivitykkkkkLoadGoogleInterstital: not loaded00 " + googleInterstitialAd);
            Debug.e(tag, "LocalBaseActivitykkkkkLoadGoogleInterstital: not loaded00 " + googleAdLoaded);
            if (!Utils.IsAccountDisabled(getActivityContext())
                    && !Utils.IsAdViewDisabled(getActivityContext())) {
                if (googleInterstitialAd == null) {
                    if (Utils.getPref(this, "progress_ad_count", 1) == Utils.getPref(this, "ad_counter_progress", 0)) {
                        Debug.e(tag, "TAGGrlprocessAd6: not loaded00 loaddddd.....---...,,,, " + googleInterstitialAd);
                        AdRequest adRequest = new AdRequest.Builder()
                                .build();

                        Utils.showInterstitialToast(getActivityContext());
                        InterstitialAd.load(this, Utils.getPref(getActivityContext(), Constant.addUnitInterstitialId,
                                ChangeConstants.addUnitInterstitialId), adRequest, new InterstitialAdLoadCallback() {



                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        // Storing the ad and raising the flag here is what lets
                                        // showInterstitialAd and the delayed show see it as ready.
                                        googleInterstitialAd = interstitialAd;
                                        Debug.e(tag, "LocalBaseActivitykkkkkLoadGoogleInterstital: not loaded00 loaddddd.....---...,,,, " +
                                                "11" + googleInterstitialAd);
                                        googleAdLoaded = true;
                                        Log.i(tag, "onAdLoaded");

                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.d(tag, loadAdError.toString());
                                        googleInterstitialAd = null;
                                        googleAdLoaded = false;
                                        Log.e(tag, "LoadGoogleInterstital: fail to load ");
                                        loadGoogleInterstitial();
                                        if (!googleAdLoaded) {
                                            // A loaded Facebook ad is shown in place of the failed
                                            // Google one. If none is loaded, a Facebook load
                                            // starts only when the google_ad_ratio pref is exactly
                                            // 100.
                                            if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                                                pendingFacebookShow = true;
                                                facebookInterstitialAd.show();
                                            }else{
                                                int gproportion = Utils.getPref(getActivityContext(),
                                                        "google_ad_ratio", 0);
                                                if (gproportion == 100) {
                                                    loadFacebookInterstitial();
                                                }
                                            }

                                        } else {
                                            googleInterstitialAd.show(getActivityContext());
                                            googleInterstitialAd = null;
                                            googleAdLoaded = false;
                                        }

                                    }
                                });
                        attachGoogleInterstitialCallback(getActivityContext(), null);
                    }

                }
            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }


    /**
     * Value 2 loads Facebook and any other value loads Google. For example, 0 or 1 both load
     * Google.
     */
    public void loadRandomInterstitial() {
        int proportion = Utils.getRandomAd(getApplicationContext());
        Debug.e(tag, "*** getRandomAd **" + proportion);


        if (proportion == 1) {
            loadGoogleInterstitial();
        } else if (proportion == 2) {
            loadFacebookInterstitial();
        } else {
            loadGoogleInterstitial();
        }


    }


    /**
     * Needs progressDialog to exist already; both callers create it with createProgressDialog just
     * before. After the PROGRESS_DELAY pref, 1000 ms by default, the ad is shown if still loaded
     * and the screen is resumed. If the screen is paused, only the dialog is closed and the ad
     * stays stored.
     */
    public void showFacebookAfterDelay() {
        try {
            if (facebookInterstitialAd != null) {
                progressDialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                            if (resumed) {
                                facebookInterstitialAd.show();
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            // If the ad was used or lost during the delay, a new load is started
                            // and the dialog is dismissed.
                            progressDialog.dismiss();
                            loadFacebookInterstitial();
                        }
                    }
                }, Utils.getPref(getActivityContext(),
                        "PROGRESS_DELAY", 1000));
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * The field and flag are checked again when the delay ends because callbacks may clear them
     * meanwhile. After a show both are cleared so the ad is not used twice.
     */
    public void showGoogleAfterDelay() {
        try {
            if (googleInterstitialAd != null) {
                progressDialog.show();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (googleInterstitialAd != null && googleAdLoaded) {
                            if (resumed) {
                                googleInterstitialAd.show(getActivityContext());
                                googleInterstitialAd = null;
                                googleAdLoaded = false;
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            loadGoogleInterstitial();
                        }
                    }
                }, Utils.getPref(getActivityContext(),
                        "PROGRESS_DELAY", 1000));
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Paths are appended as given, so duplicates stay in the shared static list.
     */
    public void addImage(String path) {
        AdBaseActivity.savedPaths.add(path);
        Debug.e(tag, "imageArray: " + savedPaths.size() + " " + path);

    }


    /**
     * Counts the action and may start an interstitial load, advances the banner rotation, then
     * calls finish directly rather than super so the fade transition is applied right after.
     */
    @Override
    public void onBackPressed() {
        incrementAndMaybeShowAd();
        rotateAd();

        getActivityContext().finish();
        overridePendingTransition(R.anim.fadein,
                R.anim.fadeout);

    }

    /**
     * Only counts and loads; showing is left to showInterstitialAd or processDirectAd. The checks
     * mirror setupBannerAd, so the counters do not move while ads are off or the device is
     * offline.
     */
    public void incrementAndMaybeShowAd() {
        try {
            if (Utils.checkForAdLoad(getActivityContext())
                    && !Utils.IsAccountDisabled(getActivityContext())
                    && !Utils.IsAdViewDisabled(getActivityContext())
                    && Utils.isInternetConnected(getActivityContext())) {

                Utils.incrementCommonCounter(getActivityContext());
                Utils.incrementAdCounter(getActivityContext());
                // Loads only when the two prefs are equal, the same gate loadGoogleInterstitial
                // applies, so a Google pick at any other count loads nothing.
                if(Utils.getPref(this,"progress_ad_count",1)==Utils.getPref(this,"ad_counter_progress",0)){
                    loadRandomInterstitial();
                }
            }


        } catch (Exception e) {
            Debug.PrintException(e);
        }


    }

    @Override
    protected void onDestroy() {
        try {
            // Pending runnables are removed before the views are destroyed so none of them runs
            // against a torn-down activity.
            handler.removeCallbacks(loadAdIfOnline);
            handler.removeCallbacks(loadAdRunnable);
            handler.removeCallbacks(toggleAdRunnable);
            Debug.e(tag, "Desttoy");
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }

            if (facebookBannerView != null) {
                facebookBannerView.destroy();
                facebookBannerView = null;
            }

        } catch (Exception e) {
            Debug.PrintException(e);
        }


        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Marks the screen as not resumed for the delayed show runnables, and pauses the AddUtils ad
     * and the Google banner.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        try {
            if (AddUtils.isAdNotNull(getActivityContext())
                    && AddUtils.isAdloaded(getActivityContext())) {
                AddUtils.pauseAdd(getActivityContext());
            }
            if (bannerView != null) {
                bannerView.pause();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }


    /**
     * grantResults is not read; the current permission state is checked instead, so either the
     * legacy read and write pair or the media permission is enough. Request codes not listed here
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.READ_WRITE_PERMISSION_PRACTICE) {
            if (hasStoragePermission() || hasMediaPermission()) {
                broadcastReadWritePermission();
            }
        } else if (requestCode == Constant.READ_WRITE_PERMISSION_MYWORKS) {
            if (hasStoragePermission() || hasMediaPermission()) {
                broadcastMyWorkPermission();
            }
        } else if (requestCode == Constant.READ_WRITE_PERMISSION_TATTOOIDES) {
            if (hasStoragePermission() || hasMediaPermission()) {
                broadcastTattooIdeaPermission();
            }
        } else if (requestCode == Constant.READ_WRITE_PERMISSION_CAMERA) {
            if (hasStoragePermission() || hasMediaPermission()) {
                broadcastCameraPermission();
            }
        } else if (requestCode == Constant.READ_WRITE_PERMISSION_GALLERY) {
            if (hasStoragePermission() || hasMediaPermission()) {
                broadcastGalleryPermission();
            }
        }

    }

    /**
     * setupBannerAd runs again here only when the AddUtils ad exists and is loaded; the Google
     * banner is resumed on its own.
     */
    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;
        Debug.e(tag, "LocalBaseActivity :: onResume");
        Debug.e(tag, "0");


        try {
            if (AddUtils.isAdNotNull(getActivityContext())
                    && AddUtils.isAdloaded(getActivityContext())) {
                AddUtils.resumeAdd(getActivityContext());
                Debug.e(tag, "1");
                setupBannerAd(R.id.adLayout);
            }

            if (bannerView != null) {
                Debug.e(tag, "2");

                bannerView.resume();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }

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
     * Both read and write storage must be granted. A permission broadcast goes out when they are, or
     * when the media permission asked for from API 33 on is.
     */
    public boolean hasStoragePermission() {
        int readExternalStorage = ContextCompat.checkSelfPermission(getActivityContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeString = ContextCompat.checkSelfPermission(getActivityContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readExternalStorage == PermissionChecker.PERMISSION_GRANTED
                && writeString == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * hasStoragePermission and this method are combined with OR by onRequestPermissionsResult, so
     * either grant triggers the broadcast.
     */
    public boolean hasMediaPermission() {
        Debug.e(tag, "checkPermission__0022");

        int readExternalStorage = ContextCompat.checkSelfPermission(getActivityContext(),
                Manifest.permission.READ_MEDIA_IMAGES);
        return readExternalStorage == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Cancels the posted runnables in all cases. The layout is only emptied when reload_ad_view is
     * false: isHide true makes it GONE, releasing its space, while false makes it INVISIBLE and
     * keeps the space.
     */
    public void hideBannerAd(boolean isHide) {
        try {
            handler.removeCallbacks(loadAdIfOnline);
            handler.removeCallbacks(loadAdRunnable);
            handler.removeCallbacks(toggleAdRunnable);
        } catch (Exception e) {
            Debug.PrintException(e);
        }

        try {
            if (!Utils.getPref(getActivityContext(), "reload_ad_view", false)) {
                if (adLayout != null) {
                    adLayout.removeAllViews();
                    if (isHide) {
                        if (adLayout.getVisibility() == View.VISIBLE) {
                            adLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (adLayout.getVisibility() == View.VISIBLE) {
                            adLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Every context lookup in this class goes through this method, so a subclass override changes
     * them all.
     */
    public FragmentActivity getActivityContext() {
        return this;
    }


    /**
     * An exception from creating or resuming the loader is logged and leaves imageLoader as it
     * was.
     */
    public void initImageLoader() {
        try {
            imageLoader = Utils.initImageLoader(getActivityContext());
            imageLoader.resume();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * A dialog that is still showing is dismissed first so the replaced one does not stay on
     * screen. The new dialog is returned unshown; the delayed show methods call show. It can be
     * cancelled by the user only while rotate_data is off.
     */
    public ProgressDialog createProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(Utils.GetDialogContext(getActivityContext()));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setTitle("");
        progressDialog.setIndeterminate(true);
        if (Utils.getPref(getActivityContext(), "rotate_data", false)) {
            progressDialog.setCancelable(false);
        }else{
            progressDialog.setCancelable(true);
        }

        return progressDialog;
    }



    /**
     * With reload_ad_view on, the banner comes from the ad SDKs via loadBannerAd. With it off, the
     * AddUtils view is used if loaded, and bannerLoaded is set and a toggle scheduled in three
     * seconds. Otherwise the layout is hidden, AddUtils is asked to load, and this refresh is
     * re-posted every 1 ms until that ad is ready.
     */
    protected void refreshBannerAd() {

        if (Utils.isInternetConnected(getActivityContext())) {

            handler.removeCallbacks(loadAdRunnable);

            if (Utils.getPref(getActivityContext(), "reload_ad_view", false)) {

                loadBannerAd();
            } else {
                if (AddUtils.isAdloaded(getActivityContext())) {
                    loadBannerAd();
                    bannerLoaded = true;
                    handler.removeCallbacks(toggleAdRunnable);
                    // Posted with adVisibleFlag normally still true, so its run only makes the
                    // layout visible.
                    handler.postDelayed(toggleAdRunnable, 3000);
                } else {
                    bannerLoaded = false;

                    if (adLayout != null) {
                        if (adLayout.getVisibility() == View.VISIBLE) {
                            adLayout.setVisibility(View.GONE);
                        }
                    }
                    AddUtils.checkForloadAdd(getActivityContext());
                    handler.postDelayed(loadAdRunnable, 1);
                }
            }
        }
    }

    /**
     * With reload_ad_view on, a new banner is built only when none exists or none is loaded. The
     * network is picked at random, 2 for Facebook and any other value for Google, always with
     * retry on. With the pref off, the view from AddUtils.getAdView replaces the layout contents
     * and is made visible.
     */
    protected void loadBannerAd() {
        Debug.e(tag, "loadBannerAd ||");

        if (Utils.isInternetConnected(getActivityContext())) {
            if (adLayout != null) {
                try {
                    if (Utils.getPref(getActivityContext(),
                            "reload_ad_view", false)) {

                        if (bannerView == null || !bannerLoaded) {
                            Debug.e(tag, "loadBannerAd  IN ||");

                            int proportion = Utils.getRandomAd(getApplicationContext());
                            Debug.e(tag, "*** getRandomAd **" + proportion);

                            if (proportion == 1) {
                                loadGoogleBanner(true);
                            } else if (proportion == 2) {
                                loadFacebookBanner(true);
                            } else {
                                loadGoogleBanner(true);
                            }

                        }
                    } else {
                        Debug.e(tag, "AddUtils.getAdView Call");
                        adLayout.removeAllViews();
                        adLayout.setVisibility(View.VISIBLE);
                        adLayout.addView(AddUtils
                                .getAdView(getActivityContext()));

                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }

            }
        }
    }

    /**
     * Only Resources.NotFoundException, as from the is_tablet lookup, is caught here; other
     * exceptions reach the caller. Tablets get the 90-pixel-high size. On phones a retry uses the
     * fixed 320x50 size and a non-retry uses the 50-high size.
     */
    public void loadFacebookBanner(boolean isRetry) {
        try {
            Debug.e(tag, "LoadAdFbInterstitial: Fb id banner:" + ChangeConstants.addUnitFbBannerId);
            Debug.e(tag, "loadFacebookBannerAdd Call ||");
            // The flag is cleared before the load so rotateAd waits for this banner's onAdLoaded.
            bannerLoaded = false;
            retryOnFail = isRetry;
            if (adLayout == null) {
                adLayout = findViewById(R.id.adLayout);
                try {
                    if (Build.MODEL.toLowerCase().contains("nexus")) {

                        adLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }

            boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
            Debug.e("LocalBaseActivity", "isRetry:|| " + isRetry);
            if (isRetry) {
                facebookBannerView = new com.facebook.ads.AdView(getActivityContext(),
                        Utils.getPref(getActivityContext(),
                                Constant.addUnitFbBannerId, ChangeConstants.addUnitFbBannerId),
                        isTablet ? com.facebook.ads.AdSize.BANNER_HEIGHT_90 : com.facebook.ads.AdSize.BANNER_320_50);
            } else {
                facebookBannerView = new com.facebook.ads.AdView(getActivityContext(),
                        Utils.getPref(getActivityContext(),
                                Constant.addUnitFbBannerId, ChangeConstants.addUnitFbBannerId),
                        isTablet ? com.facebook.ads.AdSize.BANNER_HEIGHT_90 : com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            }


            // The shared listener is set before loadAd so its load and error callbacks apply to
            // this request.
            facebookBannerView.setAdListener(facebookBannerListener);
            facebookBannerView.loadAd();
            if (adLayout != null) {

                adLayout.removeAllViews();
                adLayout.addView(facebookBannerView);

                if (adLayout.getVisibility() == View.GONE) {
                    adLayout.setVisibility(View.VISIBLE);

                }
            }

        } catch (Resources.NotFoundException e) {
            Debug.PrintException(e);
        }
    }
}
