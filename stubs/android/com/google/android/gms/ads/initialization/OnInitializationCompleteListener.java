/* Stand-in for the Google Mobile Ads SDK (not served here): no ad network, no ad is ever shown. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
