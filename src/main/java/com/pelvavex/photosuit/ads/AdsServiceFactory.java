/*
 * Supplier that, on each get, builds a new AdsBuilder from the provider's context and
 * zzt.zzt().zzb().
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

public final class AdsServiceFactory implements Supplier {
    private final Provider contextProvider;
    public AdsServiceFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextProvider, or this cast throws ClassCastException.
        Context ctx = ((ContextProvider) contextProvider).getContext();
        return new AdsBuilder(ctx, zzt.zzt().zzb());
    }
}
