/*
 * Consumer that keeps only its EventTime. accept casts the listener to MediaEventListener and
 * calls no method on it.
 */
package com.pelvavex.photosuit.ads;

public final class IgnoredListenerRecord implements Consumer {
    public final EventTime source;
    public IgnoredListenerRecord(EventTime source, boolean ignored) {
        this.source = source;
    }

    @Override
    public final void accept(Object listener) {
        MediaEventListener l = (MediaEventListener) listener;
    }
}
