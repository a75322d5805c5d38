// Stand-in for Firestore's async queue (AsyncQueue): runs tasks in order on one background thread.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class AsyncQueue {
    private final Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "firestore");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueueAndForget(Runnable task) {
        executor.execute(task);
    }
}
