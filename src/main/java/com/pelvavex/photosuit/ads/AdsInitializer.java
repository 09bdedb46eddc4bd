/*
 * Static front for one shared AdsInitializerImpl: initialize hands it the application context of
 * whatever context is passed, and isInitialized reads the same instance.
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;

public final class AdsInitializer {
    private static final AdsInitializerImpl instance = new AdsInitializerImpl();
    
    public static void initialize(Context context) {
        instance.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return instance.isInitialized();
    }

}
