// Stand-in for Firestore's async queue (AsyncQueue): runs tasks in order on one background thread.
package f.d.d.t.h0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class l_2 {
    private final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "firestore");
        thread.setDaemon(true);
        return thread;
    });

    public void a(Runnable task) {
        executor.execute(task);
    }
}
