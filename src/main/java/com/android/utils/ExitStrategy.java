/*
 * Keeps a timed flag for a "press again to exit" window. startExitDelay sets the flag and posts a
 * runnable that clears it after the delay in milliseconds, and canExit reads the flag. shutDown
 * removes the pending runnable but leaves the flag as it is.
 */
package com.android.utils;

import android.os.Handler;

public class ExitStrategy {

    private static boolean isAbletoExit = false;
    /**
     * Bound to the Looper of the thread that first loads the class; new Handler() throws if that
     * thread has no Looper.
     */
    private static Handler handler = new Handler();

    public static boolean canExit() {
        return isAbletoExit;
    }

    public static void startExitDelay(long delay) {
        isAbletoExit = true;
        handler.postDelayed(runnable, delay);
    }

    public static void shutDown() {
        handler.removeCallbacks(runnable);
    }

    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isAbletoExit = false;
        }
    };
}
