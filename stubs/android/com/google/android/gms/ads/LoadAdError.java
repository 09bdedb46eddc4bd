/* Stand-in for the Google Mobile Ads SDK (not served here): no ad network, no ad is ever shown. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
