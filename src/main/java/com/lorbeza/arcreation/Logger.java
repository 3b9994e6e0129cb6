/*
 * Sends messages to Android's log under one shared tag; constant switches set the levels, so debug
 * messages are dropped and errors are written.
 */
package com.lorbeza.arcreation;

import android.util.Log;

public class Logger {
    private static final boolean LOG_DEBUG = false;
    private static final boolean LOG_ERRORS = true;

    private static final String TAG = "ArCreation";


    public static void LogDebug(String message) {
        if (!LOG_DEBUG) {
            return;
        }

        Log.d(TAG, message);
    }

    public static void LogError(String message) {
        if (!LOG_ERRORS) {
            return;
        }

        Log.e(TAG, message);
    }
}
