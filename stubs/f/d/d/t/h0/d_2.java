// Stand-in for Firestore's queued task wrapper: runs the wrapped task.
package f.d.d.t.h0;

public final class d_2 implements Runnable {
    private final Runnable task;

    public d_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
