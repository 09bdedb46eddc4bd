/*
 * Each get call builds a new ListenerBinding from the listener produced by the first provider,
 * which must be a BoundListenerFactory or the cast throws. The default executor is passed through
 * Checks.checkNotNull first.
 */
package com.pelvavex.photosuit.ads;

/** Creates a listener binding on the default executor. */
public final class ProviderFactory implements ValueFactory {
    private final ValueProvider factory;
    private final ValueProvider sink;

    public ProviderFactory(ValueProvider fac, ValueProvider sk) {
        factory = fac;
        sink = sk;
    }

    @Override
    public final Object get() {
        BoundListenerFactory listenerFactory = (BoundListenerFactory) factory;
        BoundListener listener = listenerFactory.get();
        AdExecutorService executor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        return new ListenerBinding(listener, executor);
    }
}
