// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): keeps and logs what it is handed.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records an exception. */
    public void recordException(Throwable throwable) {
        core.controller.exceptions.add(throwable);
        Log.e(Logger.TAG, "Recorded exception", throwable);
    }
}
