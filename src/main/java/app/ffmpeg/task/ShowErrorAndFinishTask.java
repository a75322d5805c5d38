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
        VideoProcessActivity videoProcessActivity = this.activity;
        int defaultFlag = VideoProcessActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(videoProcessActivity, "this$0");
        Toast.makeText(videoProcessActivity, "Something went wrong", 0).show();
        videoProcessActivity.finish();
        // finish() only schedules the close, so this still runs; clearing convertedFilePath leaves
        // no stale output path behind.
        videoProcessActivity.convertedFilePath = "";
    }
}
