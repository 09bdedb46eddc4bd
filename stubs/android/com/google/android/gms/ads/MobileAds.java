/* Stand-in for the Google Mobile Ads SDK (not served here): no ad network, no ad is ever shown. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    // Nothing to start: initialisation completes at once
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs the listener before initialize returns; the Google SDK calls back later,
        // asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
