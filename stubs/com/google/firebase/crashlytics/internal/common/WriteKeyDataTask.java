// Stand-in for Crashlytics' task that writes the custom keys (WriteKeyDataTask).
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.Map;

public final class WriteKeyDataTask implements Runnable {
    private final Map<String, String> keys;

    public WriteKeyDataTask(CrashlyticsController controller, Map<String, String> keys, boolean internal) {
        this.keys = keys;
    }

    @Override
    public void run() {
        Log.i(Logger.TAG, "Custom keys: " + keys);
    }
}
