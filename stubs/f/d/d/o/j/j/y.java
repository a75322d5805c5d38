// Stand-in for Crashlytics' task that writes the custom keys.
package f.d.d.o.j.j;

import android.util.Log;

import f.d.d.o.j.f_2;

import java.util.Map;

public final class y implements Runnable {
    private final Map<String, String> keys;

    public y(v controller, Map<String, String> keys, boolean internal) {
        this.keys = keys;
    }

    @Override
    public void run() {
        Log.i(f_2.TAG, "Custom keys: " + keys);
    }
}
