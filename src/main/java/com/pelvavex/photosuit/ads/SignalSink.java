/*
 * Sends a string message for an event context, optionally with a flag.
 */
package com.pelvavex.photosuit.ads;

public interface SignalSink {

    void sendMessage(EventContext target, String s);

    void sendMessageWithFlag(EventContext target, String s, boolean flag);
}
