/*
 * Uncaught-exception handler that turns the throwable's stack trace into text and starts a
 * CrashReport upload when the device is online. It then passes the exception on to whichever
 * handler was the default when this instance was built.
 */
package com.android.utils;

import android.app.Activity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUEH;
    private Activity                activity;

    public CustomExceptionHandler(Activity context) {
        this.activity = context;
        // The previous default is captured at construction, before this instance is installed, so
        // delegation reaches the earlier handler and not this one.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        if(Utils.isInternetConnected(activity)) {
            // execute returns at once; the upload runs on a background thread while delegation
            // continues below.
            new CrashReport(activity).execute(stacktrace);
        }
        defaultUEH.uncaughtException(t, e);
    }
}
