/*
 * Single-method interface for anything that can be told to refresh.
 */
package com.pelvavex.photosuit.ads;

public interface Refreshable {
    void refresh();
}
