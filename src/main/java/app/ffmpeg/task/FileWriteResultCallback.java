/*
 * Receives the result of an activity launched by VideoProcessActivity and, on RESULT_OK with a
 * returned URI, copies the file at activity.convertedFilePath into that URI. The copy opens the
 * URI in "w" mode through the content resolver and streams the bytes in 8 KB chunks. It then shows
 * msg_file_saved. A cancelled result or missing data does nothing. Any exception during opening or
 * copying is printed, passed to CrashLogger with the tag "writeInFile", and shown as a toast with
 * its message.
 */
package app.ffmpeg.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ffmpeg.util.CrashLogger;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileWriteResultCallback implements ActivityResultCallback<ActivityResult> {

  public final VideoProcessActivity activity;

  public FileWriteResultCallback(VideoProcessActivity activity) {
    this.activity = activity;
  }

  @Override public final void onActivityResult(ActivityResult result) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    if (result.getResultCode() == Activity.RESULT_OK) {
      final Intent data = result.getData();
      if (data != null) {
        if (data.getData() != null) {
          final Uri uri = data.getData();
          Intrinsics.checkNotNull(uri);
          Intrinsics.checkNotNullExpressionValue(uri, "data.data!!");

          try {
            // openFileDescriptor can return null; the check below then throws a
            // NullPointerException, which lands in the catch and is reported like any other
            // failure.
            ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uri, "w");
            Intrinsics.checkNotNull(pfd);
            FileDescriptor fd = pfd.getFileDescriptor();

            // Copy the converted file into the chosen document
            FileOutputStream outputStream = new FileOutputStream(fd);
            FileInputStream inputStream = new FileInputStream(activity.convertedFilePath);
            // For example, a 20,000-byte file is read as 8192, 8192 and 3616 bytes, and the fourth
            // read returns -1, which ends the loop.
            byte[] buf = new byte[8192];
            int len;
            try {
              while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
              }
            } finally {
              outputStream.close();
              inputStream.close();
              pfd.close();
            }


            final Toast toast = Toast.makeText(activity, activity.getString(R.string.msg_file_saved), Toast.LENGTH_SHORT);
            toast.show();
          } catch (Exception e) {

            e.printStackTrace();
            CrashLogger.logException(e, "writeInFile");
            final Toast toast = Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT);
            toast.show();
          }

        }
      }
    }
  }

}
