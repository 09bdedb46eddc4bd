package com.pelvavex.photosuit.ads;

/** Flags to enable debug features. */
public final class DebugFlags {

    /** Boolean to enable debugging features. */
    public static final Flag DEBUG_LOGGING =
            Flag.create("gads:debug_logging_feature:enable", false);

    /** Boolean to enable intercepting webview content. */
    public static final Flag INTERCEPT_WEB_VIEW =
            Flag.create("gads:debug_logging_feature:intercept_web_view", false);

}
