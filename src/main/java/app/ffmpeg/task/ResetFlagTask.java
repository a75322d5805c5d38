/*
 * When run, sets MainActivity.backPressedOnce back to false; the code that schedules it decides
 * how long the flag stays set.
 */
package app.ffmpeg.task;

import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagTask implements Runnable {

  public final MainActivity activity;

  public ResetFlagTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.backPressedOnce = false;
  }

}
