// Stand-in for Play Core's Task: an already completed task holding its result.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    // Hands the result to the listener on the executor.
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(this.result));
        return this;
    }
}
