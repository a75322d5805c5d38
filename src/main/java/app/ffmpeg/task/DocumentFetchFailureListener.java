package app.ffmpeg.task;

import android.util.Log;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

/**
 * Failure side of a document fetch: logs the exception, then ends the activity with an error
 * toast.
 */
public final class DocumentFetchFailureListener implements f.d.b.b.i.c_2 {
    public final VideoProcessActivity activity;

    public DocumentFetchFailureListener(VideoProcessActivity videoProcessActivity) {
        this.activity = videoProcessActivity;
    }

    @Override
    public final void b(Exception exception) {
        VideoProcessActivity videoProcessActivity = this.activity;
        int defaultFlag = VideoProcessActivity.DEFAULT_FLAG;
        j.n.b.h_2.e(videoProcessActivity, "this$0");
        j.n.b.h_2.e(exception, "exception");
        String str = "TAG";
        Log.e(str, "Error getting documents.", exception);
        // Toast and finish must run on the UI thread, so they are posted rather than run on the
        // calling thread.
        videoProcessActivity.runOnUiThread(new ShowErrorAndFinishTask(videoProcessActivity));
    }
}
