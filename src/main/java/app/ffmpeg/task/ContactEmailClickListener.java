package app.ffmpeg.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactEmailClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public ContactEmailClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Targets the Gmail app first. If it is missing, startActivity throws and the catch retries
    // with no package, so any mailto handler can answer. With no handler the second call still
    // throws.
    // That is caught, and nothing opens.
    try {
      // Prefer the Gmail app, fall back to any mail app
      Intent intent = new Intent(Intent.ACTION_SENDTO,
              Uri.fromParts("mailto", activity.getString(R.string.contact_email), null));
      // The mailto URI carries the address, and the subject is the app name.
      intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
      intent.setPackage("com.google.android.gm");
      activity.startActivity(intent);
    } catch (Exception e) {
      Intent intent = new Intent(Intent.ACTION_SENDTO,
              Uri.fromParts("mailto", activity.getString(R.string.contact_email), null));
      intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
      try {
        activity.startActivity(intent);
      } catch (ActivityNotFoundException noMailApp) {
      }
    }
  }

}
