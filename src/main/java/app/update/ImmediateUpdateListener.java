/*
 * Relaunches an update flow that is already in progress. The app update manager and update type
 * come from the static UpdateManager.instance, but the activity comes from the manager passed to
 * the constructor. Any other availability state is ignored.
 */
package app.update;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import crazy.pradeep.davtomp4.update.UpdateManager;

public class ImmediateUpdateListener
implements OnSuccessListener {
    public final UpdateManager manager;

    @Override
    public void onSuccess(Object object) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) object;
        // 3 = an update flow was already started; resume it
        if (updateInfo.updateAvailability() == 3) {
            try {
                UpdateManager instance = UpdateManager.instance;
                // Both UpdateManager.instance and the constructor's manager must be ready here.
                // Request code 781 matches the one used when the flow is first started.
                instance.appUpdateManager.startUpdateFlowForResult(updateInfo, instance.updateType, this.manager.getActivity(), 781);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                StringBuilder message = new StringBuilder();
                message.append("");
                message.append(sendIntentException.getMessage());
                Log.d("InAppUpdateManager", message.toString());
            }
        }
    }

    public ImmediateUpdateListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }
}
