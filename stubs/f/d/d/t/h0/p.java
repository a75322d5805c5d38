// Stand-in for Firestore's executors: b runs a task on the calling thread.
package f.d.d.t.h0;

import java.util.concurrent.Executor;

public final class p {
    public static final Executor b = Runnable::run;
}
