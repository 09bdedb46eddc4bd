/* Stand-in for the Facebook Audience Network SDK (not served here): no ad network, no ad is ever shown. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
