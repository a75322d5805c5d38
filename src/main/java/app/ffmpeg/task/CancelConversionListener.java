package app.ffmpeg.task;

import android.app.Activity;
import android.content.DialogInterface;

import com.arthenica.mobileffmpeg.Config;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelConversionListener implements DialogInterface.OnClickListener {
    public final VideoProcessActivity activity;

    public CancelConversionListener(VideoProcessActivity videoProcessActivity) {
        this.activity = videoProcessActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity2 = this.activity;
        int defaultFlag = VideoProcessActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity2, "this$0");

        // Stops the native FFmpeg run first so it does not keep working after the activity closes.
        Config.nativeFFmpegCancel(0L);
        // -1 is Activity.RESULT_OK, so the caller sees a normal result even after a cancel.
        activity2.setResult(-1, null);

        activity2.finish();
    }
}
