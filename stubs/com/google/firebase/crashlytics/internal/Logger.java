// Stand-in for Crashlytics' internal logger (Logger).
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    /**
     * Unlike the Crashlytics logger, whose tag is FirebaseCrashlytics, this stub logs under
     * another tag.
     */
    public static final String TAG = "CrashReport";
    public static final Logger DEFAULT_LOGGER = new Logger();

    public void w(String message) {
        Log.w(TAG, message);
    }
}
