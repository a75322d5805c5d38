/*
 * Opens SettingActivity from MainActivity with an explicit intent when a view is clicked;
 * MainActivity is not finished, so back returns to it.
 */
package app.ffmpeg.task;

import android.content.Intent;
import android.view.View;

import crazy.pradeep.davtomp4.ui.MainActivity;
import crazy.pradeep.davtomp4.ui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public OpenSettingsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    final Intent intent = new Intent(activity, SettingActivity.class);
    activity.startActivity(intent);
  }

}
