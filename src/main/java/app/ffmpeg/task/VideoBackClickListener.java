/*
 * Forwards a click on the attached view to VideoProcessActivity.onBackPressed, so the tap behaves
 * exactly like the system back button.
 */
package app.ffmpeg.task;

import android.view.View;

import crazy.pradeep.davtomp4.ui.VideoProcessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBackClickListener implements View.OnClickListener {

  public final VideoProcessActivity activity;

  public VideoBackClickListener(VideoProcessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.onBackPressed();
  }
}
