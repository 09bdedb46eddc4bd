/*
 * Controls showing one app open interstitial held in an AdHolder. show may stop early when the
 * BLOCK_BACKGROUND flag is on and zzs.zzC(context) is true; it then reports the block and, under
 * TRACK_BACKGROUND, records an event. Otherwise it applies the policy and marks the instance as
 * shown, so later calls only report an error. A flag read once at construction decides whether
 * timing.begin and timing.end bracket the show. destroy and setOmid forward to the holder only
 * when one was given.
 */
package com.pelvavex.photosuit.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

/**
 * Controller for showing an app open interstitial ad.
 */
public final class AppOpenInterstitial extends BaseAd {

    private final AdHolder adHolder;
    private final Context context;
    private final int priority;
    private final AdListener listener;
    private final AdPolicy policy;
    private final AdTiming timing;

    /**
     * {@code true} once the ad has been shown by this instance.
     */
    private boolean shown = false;

    private final AdReporter reporter;
    /**
     * Read once in the constructor, so flag changes after construction do not affect this
     * instance.
     */
    private final boolean canShowInBackground;

    AppOpenInterstitial(
            AdConfig config,
            Context context,
            AdHolder adHolder,
            int priority,
            AdListener listener,
            AdPolicy policy,
            AdTiming timing,
            AdReporter reporter) {
        super(config);
        this.adHolder = adHolder;
        this.context = context;
        this.priority = priority;
        this.listener = listener;
        this.policy = policy;
        this.timing = timing;
        this.reporter = reporter;
        canShowInBackground = (Boolean) zzba.zzc().b(Flags.SHOW_IN_BACKGROUND);
    }

    @Override
    public final void destroy() {
        // super.destroy runs before the holder's destroy. adHolder may be null, which both this
        // method and setOmid allow.
        super.destroy();
        if (adHolder != null) {
            adHolder.destroy();
        }
    }

    public final int getPriority() {
        return priority;
    }

    /** Attaches given {@link OmidSession} onto ad. */
    public final void setOmid(OmidSession omidSession) {
        if (adHolder != null) {
            adHolder.attachOmid(omidSession);
        }
    }

    public final void show(
            Activity activity,
            ShowParams showParams,
            boolean userInitiated) throws RemoteException {
        // Falls back to the stored context when no activity is given.
        Context context = activity == null ? this.context : activity;
        // begin runs before the background check and the policy, while end follows only a
        // successful apply.
        if (canShowInBackground) {
            timing.begin();
        }
        // Don't overlay app open interstitial if app is in the background.
        if ((Boolean) zzba.zzc().b(Flags.BLOCK_BACKGROUND)) {
            zzt.zzp();
            if (zzs.zzC(context)) {
                com.google.android.gms.internal.ads.o8.zzj(
                        "Interstitials that show when your app is in the background are a violation of"
                                + " AdMob policies and may lead to blocked ad"
                                + " serving. To learn more, visit "
                                + " https://googlemobileadssdk.page.link/admob-interstitial-policies");
                reporter.onBlocked();
                if ((Boolean) zzba.zzc().b(Flags.TRACK_BACKGROUND)) {
                    new AdsBuilder(context.getApplicationContext(),
                            com.google.android.gms.ads.internal.zzt.zzt().zzb())
                            .record(AdEventProto.Event.Type.BACKGROUND_SHOW_BLOCKED);
                }
                // shown stays false here, so a later call that is not blocked can still show the
                // ad.
                return;
            }
        }
        // A repeat call logs and reports error code 10 through ErrorFactory, and the check below
        // then skips the policy.
        if (shown) {
            com.google.android.gms.internal.ads.o8.zzj("App open interstitial ad is already visible.");
            reporter.report(ErrorFactory.create(10, null, null));
        }
        if (!shown) {
            try {
                // shown becomes true only when apply returns without a PolicyException. A failure
                // leaves it false, so show can be called again.
                policy.apply(userInitiated, context, reporter);
                if (canShowInBackground) {
                    timing.end();
                }
                shown = true;
            } catch (PolicyException e) {
                reporter.onError(e);
            }
        }
    }

    public final void onProgress(long loaded, int done) {
        listener.notifyProgress(loaded, done);
    }
}
