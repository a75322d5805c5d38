/*
 * Moves from the splash screen to MainActivity and finishes SplashActivity, so pressing back in
 * MainActivity does not return to the splash screen.
 */
package app.ffmpeg.task;

import android.content.Intent;

import crazy.pradeep.davtomp4.ui.MainActivity;
import crazy.pradeep.davtomp4.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigationTask implements Runnable {

  public final SplashActivity activity;

  public SplashNavigationTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {

    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent(activity, MainActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }

}
