/*
 * On click, checks whether MainActivity has a selected file. An empty selectedFilePath shows a
 * non-cancelable alert with msg_valid_dav_file, whose "Ok" button runs InvalidFileListener to
 * clear the path and restore the views. Otherwise it starts VideoProcessActivity with the path in
 * the "filePath" extra and request code 222.
 */
package app.ffmpeg.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.MainActivity;
import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessFileClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public ProcessFileClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    if (activity.selectedFilePath.length() == 0) {
      String msgInvalidFile = activity.getString(R.string.msg_valid_dav_file);
      Intrinsics.checkNotNullExpressionValue(msgInvalidFile, "getString(R.string.msg_valid_dav_file)");
      InvalidFileListener invalidFileListener = new InvalidFileListener(activity);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(msgInvalidFile);
      // Because the alert cannot be cancelled, "Ok" is the only way to close it, so
      // InvalidFileListener always runs before the user continues.
      builder.setCancelable(false);
      builder.setPositiveButton("Ok", invalidFileListener);
      builder.create().show();
    } else {
      final Intent intent = new Intent(activity, VideoProcessActivity.class);
      intent.putExtra("filePath", activity.selectedFilePath);
      // Request code 222 separates this result from the picker's code 102 when both come back to
      // MainActivity.
      activity.startActivityForResult(intent, 222);
    }
  }

}
