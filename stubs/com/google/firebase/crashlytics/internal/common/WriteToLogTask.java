// Stand-in for Crashlytics' task that writes a log line (WriteToLogTask).
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;

public final class WriteToLogTask implements Runnable {
    private final CrashlyticsController controller;
    private final long elapsed;
    private final String message;

    public WriteToLogTask(CrashlyticsController controller, long elapsed, String message) {
        this.controller = controller;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        String line = elapsed + " " + message;
        controller.logLines.add(line);
        Log.i(Logger.TAG, line);
    }
}
