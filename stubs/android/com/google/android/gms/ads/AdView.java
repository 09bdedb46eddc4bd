/* Stand-in for the Google Mobile Ads SDK (not served here): no ad network, no ad is ever shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An empty banner view. A load ends in onAdFailedToLoad (no fill), on the main thread after loadAd
 * returns, unless the view is destroyed first.
 */
public class AdView extends View {
    private AdListener listener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loading) {
                loading = false;
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill"));
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void destroy() {
        loading = false;
    }

    public void pause() {
    }

    public void resume() {
    }
}
