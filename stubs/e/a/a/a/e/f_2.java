// Stand-in for HandlePathOz's path resolver: activity, listener, main scope and running job.
package e.a.a.a.e;

import android.app.Activity;

import e.a.a.a.b_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class f_2 {
    public final Activity d;
    public final b_2 e;
    public final CoroutineScope a_4 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public Job b_4;

    public f_2(Activity activity, b_2 listener) {
        this.d = activity;
        this.e = listener;
    }
}
