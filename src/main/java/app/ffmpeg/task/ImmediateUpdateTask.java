/*
 * Switches the update manager to update type 1, logged as immediate mode, and then attaches a
 * FlexibleUpdateListener to the manager's pending app-update-info task. The type is set before the
 * listener is attached. The listener's success callback is delivered on the main thread.
 */
package app.ffmpeg.task;

import android.util.Log;

import app.update.FlexibleUpdateListener;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import crazy.pradeep.davtomp4.update.UpdateManager;

public final class ImmediateUpdateTask implements Runnable {

  public final UpdateManager updateManager;

  public ImmediateUpdateTask(UpdateManager updateManager) {
    this.updateManager = updateManager;
  }

  @Override
  public final void run() {

    Log.d("InAppUpdateManager", "Set update mode to : IMMEDIATE");
    updateManager.updateType = 1;
    Log.d("InAppUpdateManager", "Checking for updates");
    Task appUpdateInfoTask = updateManager.appUpdateInfoTask;
    FlexibleUpdateListener listener = new FlexibleUpdateListener(updateManager);
    appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
  }

}
