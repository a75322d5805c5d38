/*
 * Asks the user to confirm removing the selected file with an alert titled with the app name and
 * showing msg_remove_file. "Yes" runs RemoveConfirmListener against the same activity. "No" uses
 * the shared DismissListener instance. The builder keeps its default cancelable setting, so back
 * also closes the alert without changes.
 */
package app.ffmpeg.task;

import android.app.AlertDialog;
import android.view.View;

import app.ffmpeg.util.DismissListener;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveFileClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public RemoveFileClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    String msgRemove = activity.getString(R.string.msg_remove_file);
    Intrinsics.checkNotNullExpressionValue(msgRemove, "getString(R.string.msg_remove_file)");
    RemoveConfirmListener confirmListener = new RemoveConfirmListener(activity);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(R.string.app_name);
    builder.setMessage(msgRemove);
    builder.setPositiveButton("Yes", confirmListener);
    builder.setNegativeButton("No", DismissListener.INSTANCE);
    builder.create().show();
  }
}
