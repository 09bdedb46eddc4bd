/*
 * Supplies the holder's web view, read from the holder on each call; getInfo and get return the
 * same view.
 */
package com.pelvavex.photosuit.ads;

public final class ResultProvider implements ValueFactory {
    private final AdWebViewHolder provider;

    public ResultProvider(AdWebViewHolder holder) {
        provider = holder;
    }

    public final AdWebView getInfo() {
        return provider.getWebView();
    }

    @Override
    public final Object get() {
        return provider.getWebView();
    }
}
