/*
 * Logging entry points, plus printStackTrace, which reports a caught exception to the server
 * through CrashReport. The report includes the stack trace, the class name given by the caller and
 * the exception message.
 */
package com.android.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Debug {

    public static void PrintException(Exception e) {
    }

    public static void printStackTrace(final Context context, final String strClassName, final Exception exc) {
        // When offline, the report is dropped; nothing is queued for later.
        if(!Utils.isInternetConnected(context)) {
            return;
        }

        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        exc.printStackTrace(printWriter);
        String stackTrace = result.toString();
        printWriter.close();
        // For example, class "Main" and a null message append "<br><br>CLASS : Main<br>MESSAGE :
        // null" to the trace.
        stackTrace = stackTrace + "<br><br>CLASS : " + strClassName + "<br>" + "MESSAGE : " + exc.getMessage();
        new CrashReport(context).execute(stackTrace);
    }

    public static void v(String cName, String logMessage) {
    }

    public static void i(String cName, String logMessage) {
    }

    public static void d(String cName, String logMessage){
    }

    public static void e(String cName, String logMessage) {
    }

    public static void w(String cName, String logMessage) {
    }
}
