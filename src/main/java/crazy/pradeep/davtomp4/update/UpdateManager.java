/*
 * Runs Play in-app update checks for a single activity. The constructor registers the manager as
 * an observer of that activity's lifecycle and starts one AppUpdateInfo request. After that, every
 * ON_RESUME asks Play Core again and hands the new result to two success listeners built around
 * this manager, on the main thread. The static onUpdateDownloaded shows a snackbar whose action is
 * bound to the same manager, and the listeners reach the activity through getActivity.
 */
package crazy.pradeep.davtomp4.update;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import app.update.CompleteUpdateClickListener;
import app.update.DownloadedUpdateListener;
import app.update.ImmediateUpdateListener;

/**
 * In-app updates over Play Core for one activity. On each resume of that activity a downloaded
 * update prompts a restart and an update in progress is resumed.
 */
public class UpdateManager implements LifecycleObserver {
    /**
     * Shared static slot, which the tests set to null before they build an activity.
     */
    public static UpdateManager instance;
    private final AppCompatActivity activity;
    public final AppUpdateManager appUpdateManager;
    public final Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * 0 = FLEXIBLE, 1 = IMMEDIATE.
     */
    public int updateType = 0;

    /**
     * Receives the available version code, then the staleness days (-1 when unknown).
     */
    public interface UpdateListener {
        void onVersionCodeReceived(int versionCode);

        void onStalenessDaysReceived(int stalenessDays);
    }

    public UpdateManager(AppCompatActivity activity) {
        this.activity = activity;
        this.appUpdateManager = new AppUpdateManager(activity);
        this.appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        // Registering here ties onResume to every later resume of this activity. If the activity
        // is already resumed, Lifecycle delivers the events up to its current state at once.
        activity.getLifecycle().addObserver(this);
    }

    public AppCompatActivity getActivity() {
        return this.activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.d("InAppUpdateManager", "Checking update status");
        // A new request is made on each resume, so the answer reflects the state at that moment.
        // The task started in the constructor is not reused here.
        Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
        // Both listeners receive the same result from this one task, and both are called on the
        // main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DownloadedUpdateListener(this));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ImmediateUpdateListener(this));
    }

    public static void onUpdateDownloaded(UpdateManager manager) {
        // The snackbar is anchored on the activity's content root. LENGTH_INDEFINITE keeps it
        // showing until its action is pressed or it is dismissed.
        Snackbar snackbar = Snackbar.make(manager.getActivity().findViewById(android.R.id.content),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new CompleteUpdateClickListener(manager));
        snackbar.show();
    }
}
