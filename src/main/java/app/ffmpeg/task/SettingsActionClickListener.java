/*
 * Forwards a click on whatever view it is attached to to SettingActivity.onBackPressed, so the tap
 * behaves like the system back button.
 */
package app.ffmpeg.task;

import android.view.View;

import crazy.pradeep.davtomp4.ui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActionClickListener implements View.OnClickListener {

  public final SettingActivity activity;

  public SettingsActionClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.onBackPressed();
  }
}
