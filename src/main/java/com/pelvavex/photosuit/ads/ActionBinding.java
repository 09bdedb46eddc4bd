package com.pelvavex.photosuit.ads;

/**
 * Passes the stored event context and payload to an event observer.
 */
public final class ActionBinding implements ListenerAction {
    public final EventContext target;
    public final EventPayload callback;

    public ActionBinding(EventContext context, EventPayload payload) {
        target = context;
        callback = payload;
    }

    /**
     * The argument must be an EventObserver, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object v) {
        final EventContext context = target;
        final EventPayload payload = callback;
        ((EventObserver) v).onEvent(context, payload);
    }
}
