package com.pelvavex.photosuit.ads;

/** Implementation of {@link Registry} returning one shared instance. */
final class CachedRegistryProvider implements Registry {
    /**
     * Created once at class load; every get() returns this same object.
     */
    private static final com.google.android.gms.internal.ads.u1 instance =
            com.google.android.gms.internal.ads.u1.F0();

    @Override
    public final com.google.android.gms.internal.ads.u1 get() {
        return instance;
    }
}
