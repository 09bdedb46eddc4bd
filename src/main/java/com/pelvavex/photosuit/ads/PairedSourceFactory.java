/*
 * Supplier that builds a new PairedSource on each get. It uses a FirstSource read through the
 * first provider's get and a SecondSource from the second provider, which must be a
 * SecondSourceProvider.
 */
package com.pelvavex.photosuit.ads;

public final class PairedSourceFactory implements Supplier {
    private final Provider firstProvider;

    private final Provider secondProvider;

    public PairedSourceFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final PairedSource get() {
        FirstSource firstSource = (FirstSource) this.firstProvider.get();
        SecondSource secondSource = ((SecondSourceProvider) this.secondProvider).get();
        return new PairedSource(firstSource, secondSource);
    }
}
