/*
 * Forwards each banner operation to the MyApplication instance, which owns one banner shared by
 * the whole app. Every call casts the application context, so it works only when MyApplication is
 * the app's application class.
 */
package com.android.utils;

import android.content.Context;
import android.view.View;

import com.pelvavex.photosuit.MyApplication;

/**
 * Static access to the app-wide shared banner held by MyApplication.
 */
public class AddUtils {

    private static MyApplication app(Context context) {
        // Uses the application context, so any Activity or View context reaches the same instance.
        return (MyApplication) context.getApplicationContext();
    }

    public static boolean isAdNotNull(Context context) {
        return app(context).hasAdView();
    }

    public static boolean isAdloaded(Context context) {
        return app(context).isAdLoaded();
    }

    public static void addDestory(Context context) {
        app(context).destroyAdView(context);
    }

    public static void pauseAdd(Context context) {
        app(context).pauseAdView();
    }

    public static void resumeAdd(Context context) {
        app(context).resumeAdView();
    }

    public static void loadAdd(Context context) {
        app(context).loadAdView(context);
    }

    // Starts a load only when none is loaded or loading
    public static void checkForloadAdd(Context context) {
        // Unlike loadAdd, skips the call while isAdLoading reports true.
        if (!app(context).isAdLoading()) {
            app(context).loadAdView(context);
        }
    }

    public static View getAdView(Context context) {
        return app(context).getAdView(context);
    }
}
