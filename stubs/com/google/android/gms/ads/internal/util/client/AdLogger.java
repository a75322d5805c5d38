// Stand-in for Google Mobile Ads' logger (AdLogger).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
