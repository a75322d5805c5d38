/*
 * Handles the "Yes" answer in the remove-file confirmation by calling setViewsVisible(true) on
 * MainActivity; unlike InvalidFileListener, it leaves selectedFilePath unchanged.
 */
package app.ffmpeg.task;

import android.content.DialogInterface;

import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveConfirmListener implements DialogInterface.OnClickListener {

  public final MainActivity activity;

  public RemoveConfirmListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.setViewsVisible(true);
  }

}
