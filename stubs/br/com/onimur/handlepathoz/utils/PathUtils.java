// Stand-in for HandlePathOz's PathUtils: activity, listener, main scope and running job.
package br.com.onimur.handlepathoz.utils;

import android.app.Activity;

import br.com.onimur.handlepathoz.HandlePathOzListener;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class PathUtils {
    public final Activity activity;
    public final HandlePathOzListener listener;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public Job job;

    public PathUtils(Activity activity, HandlePathOzListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
