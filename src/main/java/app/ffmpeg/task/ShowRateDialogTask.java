/*
 * Shows the rating dialog after a successful conversion, unless it has been turned off. It reads a
 * string flag from the app's private "davtomp4.prefs" preferences.
 */
package app.ffmpeg.task;

import android.content.Context;
import android.content.SharedPreferences;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import app.dialog.RateDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRateDialogTask implements Runnable {
    public final VideoProcessActivity activity;

    public ShowRateDialogTask(VideoProcessActivity videoProcessActivity) {
        this.activity = videoProcessActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The same activity is checked again because it also serves as the preferences context.
        Intrinsics.checkNotNullParameter(activity, "context");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("davtomp4.prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)");
        String string = sharedPreferences.getString("is_rate_dialog", "");
        // The dialog appears when "is_rate_dialog" is missing or empty, since the default is "";
        // any non-empty stored value suppresses it.
        if (!(string != null && string.length() > 0)) {
            new RateDialog(activity).show();
        }
    }
}
