package app.ffmpeg.task;

import android.widget.Toast;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the message as a short toast, where 0 is Toast.LENGTH_SHORT. Callers post it with
 * runOnUiThread because toasts need the UI thread.
 */
public final class ShowToastTask implements Runnable {
    public final VideoProcessActivity activity;
    public final String message;

    public ShowToastTask(VideoProcessActivity videoProcessActivity, String str) {
        this.activity = videoProcessActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        VideoProcessActivity videoProcessActivity = this.activity;
        String str = this.message;
        Intrinsics.checkNotNullParameter(videoProcessActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$message");
        Toast.makeText(videoProcessActivity, str, 0).show();
    }
}
