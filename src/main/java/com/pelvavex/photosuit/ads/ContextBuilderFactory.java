/*
 * Supplier that builds a new ContextBuilder on each get from the context provider's context and
 * the extras of the request source's AdRequest.
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;

public final class ContextBuilderFactory implements Supplier {
    private final Module module;

    private final Provider contextProvider;

    private final Provider requestProvider;

    public ContextBuilderFactory(Module module, Provider contextProvider, Provider requestProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final ContextBuilder get() {
        Context ctx = ((ContextProvider) contextProvider).getContext();
        // Both providers are cast to concrete types here, so other Provider implementations throw
        // ClassCastException.
        AdRequest re = ((RequestSource) requestProvider).getRequest();
        return new ContextBuilder(ctx, re.extras);
    }
}
