package app.ffmpeg.util;

import android.content.Context;

import f.d.d.o.i_2;
import f.d.d.o.j.j.b0;
import f.d.d.o.j.j.v;
import f.d.d.o.j.j.w;
import f.d.d.o.j.j.y;

import java.util.Map;

import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * Records an exception with its log. The full log is kept as a custom key and a possibly shortened
 * copy as a log line.
 */
public final class CrashLogger {
    public static final void logException(Exception exception, String log) {
        String message = StringsKt.replace(log, " ", "", false);
        // Logs over 500 characters are cut to their first 488 characters of the raw log. For
        // example, 600 characters become 488.
        if (log.length() > 500) {
            message = log.substring(0, 488);
        }
        i_2 crashlytics = i_2.a();
        String key = "recordLogWithException " + Random.Default.nextInt(100);
        v controller = crashlytics.a.f_4;
        // store the full log as a custom key
        setCustomKey: {
            try {
                controller.e.b(key, log);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                Context context = controller.b;
                // rethrow only in debuggable builds
                if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                    throw illegalArgumentException;
                }
                f.d.d.o.j.f_2.a.c("Attempting to set custom attribute with null key, ignoring.");
                break setCustomKey;
            }
            Map<String, String> keys = controller.e.a();
            controller.f_4.b(new y(controller, keys, false));
        }
        b0 core = crashlytics.a;
        long elapsed = System.currentTimeMillis() - core.c;
        v coreController = core.f_4;
        coreController.f_4.b(new w(coreController, elapsed, message));
        // The key and the log line are queued first, then the exception is recorded.
        crashlytics.b(exception);
    }
}
