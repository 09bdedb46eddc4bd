/*
 * Deprecated class whose only method always throws NullPointerException.
 */
package com.pelvavex.photosuit.ads;

@Deprecated
public class PlaceholderBase {

    public void notImplemented() {
        throw null;
    }
}
