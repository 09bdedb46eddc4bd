/*
 * Supplier that wraps the zzg service of a ServiceHolder in a new UtilityWrapper on each get;
 * other Provider types fail the cast.
 */
package com.pelvavex.photosuit.ads;

import com.google.android.gms.ads.internal.util.zzg;

public final class ServiceBridgeFactory implements Supplier {
    private final Provider provider;
    public ServiceBridgeFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        zzg service = ((ServiceHolder) provider).getService();
        return new UtilityWrapper(service);
    }
}
