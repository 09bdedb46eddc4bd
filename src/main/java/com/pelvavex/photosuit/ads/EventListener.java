/*
 * Callbacks for a session's load, failure, retry and close, each receiving the session and an
 * inspection data string.
 */
package com.pelvavex.photosuit.ads;

public interface EventListener {
    void onLoad(Session session, String ima_webview_inspection_data);

    void onFailure(Session session, String ima_webview_inspection_data, Throwable error);

    void onRetry(Session session, String ima_webview_inspection_data);

    void onClose(Session session, String ima_webview_inspection_data);
}
