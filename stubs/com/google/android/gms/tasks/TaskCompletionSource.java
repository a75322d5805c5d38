// Stand-in for Play services tasks (TaskCompletionSource): holds the task it completes.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();
}
