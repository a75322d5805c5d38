/*
 * Handles the "Ok" button of the invalid-file alert from ProcessFileClickListener by clearing
 * selectedFilePath to an empty string and calling setViewsVisible(true) on MainActivity.
 */
package app.ffmpeg.task;

import android.content.DialogInterface;

import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidFileListener implements DialogInterface.OnClickListener {

  public final MainActivity activity;

  public InvalidFileListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.selectedFilePath = "";
    activity.setViewsVisible(true);
  }

}
