/*
 * Immutable event that, when accepted, replays its source, type and timestamp into a listener's
 * onBytesTransferred.
 */
package com.pelvavex.photosuit.ads;

public final class EventRecord implements Consumer {
    public final EventTime source;
    public final int eventType;
    public final long timestamp;

    public EventRecord(EventTime source, int eventType, long timestamp) {
        this.source = source;
        this.eventType = eventType;
        this.timestamp = timestamp;
    }

    /**
     * The listener must be a MediaEventListener; other objects throw ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        ((MediaEventListener) listener).onBytesTransferred(this.source, this.eventType, this.timestamp);
    }
}
