/*
 * Holder that pairs a final value with a replaceable ListenerHandle. The static setListener lets
 * package code swap the listener after construction, and getListener returns whichever handle was
 * set last.
 */
package com.pelvavex.photosuit.ads;

final class ObjectHolder implements Holder {
    private final Object value;
    private ListenerHandle listener;

    public ObjectHolder(Object value, ListenerHandle listenerHandle) {
        this.value = value;
        listener = listenerHandle;
    }

    static void setListener(ObjectHolder holder, ListenerHandle listenerHandle) {
        holder.listener = listenerHandle;
    }

    @Override
    public final ListenerHandle getListener() { return listener; }

    @Override
    public final Object getValue() { return value; }
}
