/* Stand-in for the Facebook Audience Network SDK (not served here): no ad network, no ad is ever shown. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An empty banner view. A load ends in onError (no fill), on the main thread after loadAd returns,
 * unless the view is destroyed first.
 */
public class AdView extends View implements Ad {
    private AdListener listener;
    private boolean loading;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loading) {
                loading = false;
                if (listener != null) {
                    listener.onError(this, AdError.NO_FILL);
                }
            }
        });
    }

    @Override
    public void destroy() {
        loading = false;
    }
}
