// Stand-in for Crashlytics' controller (CrashlyticsController): keeps custom keys, log lines and exceptions.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsController {
    public final UserMetadata userMetadata = new UserMetadata();
    /** The app's context; none is given here. */
    public Context context;
    public final CrashlyticsBackgroundWorker backgroundWorker = new CrashlyticsBackgroundWorker();
    public final List<String> logLines = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    /** Custom keys. */
    public static final class UserMetadata {
        private final Map<String, String> keys = new HashMap<>();

        public void setCustomKey(String key, String value) {
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            keys.put(key, value);
        }

        public void setCustomKeys(Map<String, String> map) {
            keys.putAll(map);
        }

        public Map<String, String> getCustomKeys() {
            return keys;
        }
    }

    /** Background worker; runs each task directly. */
    public static final class CrashlyticsBackgroundWorker {
        public void submit(Runnable task) {
            task.run();
        }
    }
}
