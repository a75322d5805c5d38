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
        String str = this.time;
        VideoProcessActivity videoProcessActivity = this.activity;
        String str2 = this.log;

        int defaultFlag = VideoProcessActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(str, "$time");
        Intrinsics.checkNotNullParameter(videoProcessActivity, "this$0");
        Intrinsics.checkNotNullParameter(str2, "$log");
        /*
           update the progress bar
           */
        try {
            float seconds = MediaUtils.INSTANCE.parseTime(str, false);
            // Truncated percentage: 45.5 s of a 91 s maxProgress gives 50.
            int progress = (int) ((seconds / videoProcessActivity.maxProgress) * 100);
            String progressStr;

            // Times of -1 or below leave both views untouched.
            if (seconds > -1.0f) {
                ((CircularProgressIndicator) videoProcessActivity.findViewById(R.id.circular_progress))
                        .updateProgress(seconds, ((CircularProgressIndicator) videoProcessActivity.findViewById(R.id.circular_progress)).getMaxProgress());

                // Zero shows no number, and 100 or more shows "100%", so an overshoot never reads
                // above 100.
                if (progress == 0) {
                    progressStr = "";
                } else if (progress >= 100) {
                    progressStr = "100%";
                } else {
                    progressStr = progress + "%";
                }

                ((TextView) videoProcessActivity.findViewById(R.id.tvProgress)).setText(videoProcessActivity.getString(R.string.converting_video, progressStr));
            }
        } catch (Exception exception) {
            // Any failure here, parsing included, ends the screen; the raw log line goes with the
            // report.
            exception.printStackTrace();
            CrashLogger.logException(exception, str2);
            Toast.makeText(videoProcessActivity, "Something went wrong, Please try again.", 0).show();
            videoProcessActivity.finish();
        }
    }
}
