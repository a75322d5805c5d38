// Stand-in for Play services tasks (Task): a result or exception, handed to listeners on the main
// looper once it is complete.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private static final Executor MAIN = action -> new Handler(Looper.getMainLooper()).post(action);

    private final List<Runnable> pending = new ArrayList<>();
    private boolean done;
    private TResult result;
    private Exception exception;

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenDone(MAIN, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenDone(MAIN, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Runs the continuation on the executor once this task is complete. */
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** Completes the task with a result, or with an exception if one is given. */
    public synchronized void complete(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        for (Runnable action : pending) {
            action.run();
        }
    }

    private synchronized Task<TResult> whenDone(Executor executor, Runnable action) {
        Runnable start = () -> executor.execute(action);
        if (done) {
            start.run();
        } else {
            pending.add(start);
        }
        return this;
    }
}
