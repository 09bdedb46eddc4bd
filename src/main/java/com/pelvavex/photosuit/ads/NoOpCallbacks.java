/*
 * BaseCallbacks subclass whose six overrides all return at once, so ints, arrays, bytes, strings
 * and readiness signals are accepted and dropped.
 */
package com.pelvavex.photosuit.ads;

final class NoOpCallbacks extends BaseCallbacks {
    @Override
    public final void onInt(int i) {}

    @Override
    public final void onIntArray(int[] array) {}

    @Override
    public final void onAnotherInt(int i) {}

    @Override
    public final void onBytes(byte[] array) {}

    @Override
    public final void onStrings(com.pelvavex.photosuit.remote.WrappedObject wrapper, String first, String second) {}

    @Override
    public final void onReady() {}
}
