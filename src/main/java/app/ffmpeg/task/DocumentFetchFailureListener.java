/*
 * Reacts to a failed Firestore task by logging the exception and posting a task to the UI thread.
 * That task shows an error toast and closes the conversion screen.
 */
package app.ffmpeg.task;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFetchFailureListener implements OnFailureListener {
    public final VideoProcessActivity activity;

    public DocumentFetchFailureListener(VideoProcessActivity videoProcessActivity) {
        this.activity = videoProcessActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e("TAG", "Error getting documents.", exception);
        // runOnUiThread runs the task at once if the failure is delivered on the UI thread, and
        // otherwise queues it there.
        activity.runOnUiThread(new ShowErrorAndFinishTask(activity));
    }
}
