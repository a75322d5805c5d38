// Stand-in for Firestore's queued task wrapper: runs the wrapped task.
package com.google.firebase.firestore.util;

public final class QueuedTask implements Runnable {
    private final Runnable task;

    public QueuedTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
