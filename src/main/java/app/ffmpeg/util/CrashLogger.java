/*
 * Records an exception in Firebase Crashlytics together with a log string. The full log is stored
 * as a custom key whose name carries a random number. A shortened message goes into the
 * Crashlytics log, timed from when the Crashlytics core started. Then the exception itself is
 * recorded.
 */
package app.ffmpeg.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.WriteKeyDataTask;
import com.google.firebase.crashlytics.internal.common.WriteToLogTask;

import java.util.Map;

import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class CrashLogger {
    public static final void logException(Exception exception, String log) {
        // The log message normally drops every space. For example, "a b c" becomes "abc".
        String message = StringsKt.replace(log, " ", "", false);
        // Past 500 characters, the message is instead the first 488 characters of the original
        // log, with its spaces kept.
        if (log.length() > 500) {
            message = log.substring(0, 488);
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The suffix is 0 to 99, so a later call can reuse a key name and replace an earlier
        // stored log.
        String key = "recordLogWithException " + Random.Default.nextInt(100);
        CrashlyticsController controller = crashlytics.core.controller;
        // store the full log as a custom key
        setCustomKey: {
            try {
                controller.userMetadata.setCustomKey(key, log);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                Context context = controller.context;
                // rethrow only in debuggable builds
                if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    throw illegalArgumentException;
                }
                Logger.DEFAULT_LOGGER.w("Attempting to set custom attribute with null key, ignoring.");
                break setCustomKey;
            }
            Map<String, String> keys = controller.userMetadata.getCustomKeys();
            // The custom keys are written on the Crashlytics background worker, not on the calling
            // thread.
            controller.backgroundWorker.submit(new WriteKeyDataTask(controller, keys, false));
        }
        CrashlyticsCore core = crashlytics.core;
        // Milliseconds since the Crashlytics core started, used as the timestamp of the log entry.
        long elapsed = System.currentTimeMillis() - core.startTime;
        CrashlyticsController coreController = core.controller;
        coreController.backgroundWorker.submit(new WriteToLogTask(coreController, elapsed, message));
        crashlytics.recordException(exception);
    }
}
