/*
 * Handles fetched update info. When an update is available and the manager's configured update
 * type is allowed, it launches the Play update flow from the manager's activity. Otherwise it only
 * logs that no update is available. The manager supplies the app update manager, the update type
 * and the activity, so all three must be ready before this fires.
 */
package app.update;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import crazy.pradeep.davtomp4.update.UpdateManager;

public final class FlexibleUpdateListener
implements OnSuccessListener
{
    public final UpdateManager manager;

    @Override
    public final void onSuccess(Object object) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) object;
        // 2 = an update is available; the flow starts only if the configured update type is allowed
        if (updateInfo.updateAvailability() == 2 && updateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(this.manager.updateType)) != null) {
            Log.d("InAppUpdateManager", "Update available");
            try {
                Log.d("InAppUpdateManager", "Starting update");
                // The result of the flow comes back to the activity under request code 781.
                this.manager.appUpdateManager.startUpdateFlowForResult(updateInfo, this.manager.updateType, this.manager.getActivity(), 781);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                StringBuilder message = new StringBuilder();
                message.append("");
                message.append(sendIntentException.getMessage());
                Log.d("InAppUpdateManager", message.toString());
            }
        } else {
            Log.d("InAppUpdateManager", "No Update available");
        }
    }

    public FlexibleUpdateListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }
}
