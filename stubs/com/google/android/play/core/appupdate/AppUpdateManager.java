// Stand-in for Play Core's AppUpdateManager: offers the version code in the system property
// playcore.availableVersionCode when it is above the installed one; the flow is only recorded.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private final Context context;
    public boolean started;
    public boolean completed;
    /** The type of each started flow. */
    public final List<Integer> startTypes = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    // The current update info.
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int installed;
        try {
            installed = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int available = Integer.getInteger("playcore.availableVersionCode", 0);
        int availability = available > installed ? (this.started ? 3 : 2) : 1;
        return new Task<>(new AppUpdateInfo(availability, this.started ? 11 : 0, available));
    }

    // Completes the update.
    public void completeUpdate() {
        this.completed = true;
    }

    // Starts the update flow; the update counts as downloaded at once.
    public void startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        this.started = true;
        this.startTypes.add(type);
    }
}
