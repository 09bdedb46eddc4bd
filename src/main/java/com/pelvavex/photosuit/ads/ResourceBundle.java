/*
 * Pairs an ad source with an optional event listener. buildAdapter binds the stored listener on
 * the callback executor when one exists; otherwise it binds a BundleEventListener built over this
 * bundle.
 */
package com.pelvavex.photosuit.ads;

public final class ResourceBundle {
    private final AdSource source;
    private final AdEventListener fallback;

    public ResourceBundle(AdSource x, AdEventListener y) {
        source = x;
        fallback = y;
    }

    public final AdSource getSource() {
        return source;
    }

    final AdEventListener getFallback() {
        return fallback;
    }

    final ListenerBinding buildAdapter() {
        if (fallback != null) {
            return new ListenerBinding(this.fallback, AdExecutors.callbackExecutor);
        }

        return new ListenerBinding(new BundleEventListener(this), AdExecutors.callbackExecutor);
    }
}
