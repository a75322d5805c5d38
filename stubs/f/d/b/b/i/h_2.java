// Stand-in for Play services tasks (TaskCompletionSource): holds the task it completes.
package f.d.b.b.i;

import com.google.android.gms.tasks.Task;

public final class h_2<TResult> {
    public final Task<TResult> a_4 = new Task<>();
}
