/*
 * Supplier that builds a new ScopedCollection on each get from the Set of a SetProvider and a
 * RequestHolder taken from the second provider.
 */
package com.pelvavex.photosuit.ads;

import java.util.Set;

public final class ScopedCollectionFactory implements Supplier {
    private final Provider setProvider;

    private final Provider requestProvider;

    public ScopedCollectionFactory(Provider setProvider, Provider requestProvider) {
        this.setProvider = setProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final Object get() {
        Set set = ((SetProvider) this.setProvider).get();
        RequestHolder provider = (RequestHolder) this.requestProvider.get();
        return new ScopedCollection(set, provider);
    }
}
