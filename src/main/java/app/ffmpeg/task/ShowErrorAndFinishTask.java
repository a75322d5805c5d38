/*
 * Shows a short error toast, asks the activity to finish and clears its converted file path.
 */
package app.ffmpeg.task;

import android.widget.Toast;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorAndFinishTask implements Runnable {
    public final VideoProcessActivity activity;

    public ShowErrorAndFinishTask(VideoProcessActivity videoProcessActivity) {
        this.activity = videoProcessActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        activity.finish();
        // finish only requests closing, so this field write still runs afterwards.
        activity.convertedFilePath = "";
    }
}
