/*
 * Writes an exception's full stack trace to the Android log under one tag, at error or warning
 * level.
 */
package com.jaldero.generic_wp_app.logging;

import android.util.Log;

public class ErrorLogger {
    /**
     * Serious errors are logged as errors, the others as warnings.
     */
    public static void log(Exception e, boolean serious) {
        Log.println(serious ? Log.ERROR : Log.WARN, "ErrorLogger", Log.getStackTraceString(e));
    }
}
