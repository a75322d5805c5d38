// Stand-in for Crashlytics' task that writes a log line.
package f.d.d.o.j.j;

import android.util.Log;

import f.d.d.o.j.f_2;

public final class w implements Runnable {
    private final v controller;
    private final long elapsed;
    private final String message;

    public w(v controller, long elapsed, String message) {
        this.controller = controller;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        String line = elapsed + " " + message;
        controller.logLines.add(line);
        Log.i(f_2.TAG, line);
    }
}
