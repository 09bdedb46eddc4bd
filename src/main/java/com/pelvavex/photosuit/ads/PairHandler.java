/*
 * Callback receiving one pair of strings, non-null by default.
 */
package com.pelvavex.photosuit.ads;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface PairHandler {

    void onPair(String location, String v);
}
