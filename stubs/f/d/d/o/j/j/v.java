// Stand-in for Crashlytics' controller: keeps custom keys, log lines and exceptions.
package f.d.d.o.j.j;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class v {
    public final Keys e = new Keys();
    /** The app's context; none is given here. */
    public Context b;
    public final Worker f_4 = new Worker();
    public final List<String> logLines = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    /** Custom keys. */
    public static final class Keys {
        private final Map<String, String> keys = new HashMap<>();

        public void b(String key, String value) {
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            keys.put(key, value);
        }

        public void c(Map<String, String> map) {
            keys.putAll(map);
        }

        public Map<String, String> a() {
            return keys;
        }
    }

    /** Background worker; runs each task directly. */
    public static final class Worker {
        public void b(Runnable task) {
            task.run();
        }
    }
}
