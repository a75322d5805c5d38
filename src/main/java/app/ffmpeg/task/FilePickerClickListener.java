/*
 * Opens the system document picker for any file type when a view is clicked, first making sure
 * read-storage permission is held on Android 6.0 and above. If the permission is missing, it asks
 * for it with request code 102 and this click ends without opening the picker. Otherwise it starts
 * the picker with the same code 102, and the chosen file comes back to MainActivity's activity
 * result.
 */
package app.ffmpeg.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FilePickerClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public FilePickerClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    boolean permissionGranted;
    // Below Android 6.0 the permission is granted at install, so the check is skipped and the
    // picker opens directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
      permissionGranted = false;
    } else {
      permissionGranted = true;
    }
    if (permissionGranted) {

      Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
      chooseFile.setType("*/*");

      chooseFile.setAction(Intent.ACTION_GET_CONTENT);
      // The second setAction replaces the first, so the intent that is sent uses
      // ACTION_OPEN_DOCUMENT.
      chooseFile.setAction(Intent.ACTION_OPEN_DOCUMENT);

      chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
      chooseFile.putExtra("return-data", true);
      chooseFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(chooseFile, 102);
    }
  }

}
