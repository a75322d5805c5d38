/*
 * Applies one parsed ffmpeg "time=" value to the conversion screen on the UI thread. It converts
 * the text with parseTime and scales it against the activity's maxProgress for the percentage
 * label. The raw seconds go to the circular indicator along with that view's own maximum. Any
 * exception is logged together with the source log line and closes the screen.
 */
package app.ffmpeg.task;

import android.widget.TextView;
import android.widget.Toast;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.VideoProcessActivity;
import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

import app.ffmpeg.util.CrashLogger;
import app.ffmpeg.util.MediaUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdateTask implements Runnable {
    public final String time;
    public final VideoProcessActivity activity;
    public final String log;

    public ProgressUpdateTask(String time, VideoProcessActivity activity, String log) {
        this.time = time;
        this.activity = activity;
        this.log = log;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(time, "$time");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(log, "$log");
        /*
           update the progress bar
           */
        try {
            float seconds = MediaUtils.INSTANCE.parseTime(time, false);
            // Truncated percentage: 45 seconds of a 90-second maximum gives 50. This division runs
            // before the range check below.
            int progress = (int) ((seconds / activity.maxProgress) * 100);
            String progressStr;

            // Values of -1 or lower leave both views unchanged.
            if (seconds > -1.0f) {
                ((CircularProgressIndicator) activity.findViewById(R.id.circular_progress))
                        .updateProgress(seconds, ((CircularProgressIndicator) activity.findViewById(R.id.circular_progress)).getMaxProgress());

                // A zero percentage shows as an empty string, and anything at or above 100 is
                // capped at "100%".
                if (progress == 0) {
                    progressStr = "";
                } else if (progress >= 100) {
                    progressStr = "100%";
                } else {
                    progressStr = progress + "%";
                }

                ((TextView) activity.findViewById(R.id.tvProgress)).setText(activity.getString(R.string.converting_video, progressStr));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The raw log line is passed with the exception so the crash report shows which input
            // failed to parse.
            CrashLogger.logException(exception, log);
            Toast.makeText(activity, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
