/* Stand-in for the Facebook Audience Network SDK (not served here): no ad network, no ad is ever shown. */
package com.facebook.ads;

import android.content.Context;

/**
 * A load request stays unanswered, so the ad is never loaded and never shown.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * The listener is dropped, so none of its callbacks ever runs.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
