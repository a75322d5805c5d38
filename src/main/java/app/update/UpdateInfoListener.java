/*
 * Reports the available version code and its staleness in days to a listener, but only when an
 * update is available. The manager argument is not kept.
 */
package app.update;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import crazy.pradeep.davtomp4.update.UpdateManager;

public class UpdateInfoListener
implements OnSuccessListener {
    public final UpdateManager.UpdateListener listener;

    public UpdateInfoListener(UpdateManager updateManager, UpdateManager.UpdateListener callback) {
        this.listener = callback;
    }

    @Override
    public void onSuccess(Object object) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) object;
        // 2 means an update is available, the same check FlexibleUpdateListener uses.
        if (updateInfo.updateAvailability() == 2) {
            Log.d("InAppUpdateManager", "Update available");
            int versionCode = updateInfo.availableVersionCode();
            Integer stalenessDays = updateInfo.clientVersionStalenessDays();
            // A missing staleness count becomes -1, so the callback always receives an int.
            int days = stalenessDays != null ? stalenessDays.intValue() : -1;
            // The version code is reported before the staleness. Neither callback fires when no
            // update is available.
            this.listener.onVersionCodeReceived(versionCode);
            this.listener.onStalenessDaysReceived(days);
        } else {
            Log.d("InAppUpdateManager", "No Update available");
        }
    }
}
