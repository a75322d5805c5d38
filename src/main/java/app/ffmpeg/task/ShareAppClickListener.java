/*
 * Shares a plain-text invitation on click. The subject is the app name, and the body is
 * share_subject followed by two newlines and the Play Store details URL for this package. It is
 * wrapped in a "Share Using" chooser. Any exception while building or starting the intent is only
 * printed to the stack trace.
 */
package app.ffmpeg.task;

import android.content.Intent;
import android.view.View;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppClickListener implements View.OnClickListener {

  public final SettingActivity activity;

  public ShareAppClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      String shareSubject = activity.getString(R.string.share_subject);
      Intrinsics.checkNotNullExpressionValue(shareSubject, "context.getString(R.string.share_subject)");
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
      intent.putExtra(Intent.EXTRA_TEXT,
              shareSubject + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
      // Wrapping the intent in a chooser shows the app list on every share, even if the user has
      // set a default app for text.
      activity.startActivity(Intent.createChooser(intent, "Share Using"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
