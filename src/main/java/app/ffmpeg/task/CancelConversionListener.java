/*
 * Handles a dialog button press that aborts the conversion. It asks the native ffmpeg layer to
 * stop, sets the activity's result and closes the screen.
 */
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
        // Throws if the activity given to the constructor was null.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Config.nativeFFmpegCancel(0L);
        // The caller sees a normal result even after a cancel.
        activity.setResult(Activity.RESULT_OK, null);

        activity.finish();
    }
}
