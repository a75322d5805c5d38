package app.ffmpeg.task;

import android.widget.Toast;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the message as a short toast. Callers post it with
 * runOnUiThread because toasts need the UI thread.
 */
public final class ShowToastTask implements Runnable {
    public final VideoProcessActivity activity;
    public final String message;

    public ShowToastTask(VideoProcessActivity videoProcessActivity, String message) {
        this.activity = videoProcessActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(message, "$message");
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
