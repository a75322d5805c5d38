package app.update;

import android.content.IntentSender;
import android.util.Log;

import crazy.pradeep.davtomp4.update.UpdateManager;

/**
 * Starts the update flow with the manager's configured type, but only when the check above passes.
 */
public final class FlexibleUpdateListener
implements f.d.b.d.a.h.b_2
{
    public final UpdateManager manager;

    @Override
    public final void a(Object object) {
        f.d.b.d.a.a.a updateInfo = (f.d.b.d.a.a.a) object;
        // 2 = an update is available; the flow starts only if the configured update type is allowed
        if (updateInfo.o() == 2 && updateInfo.j(f.d.b.d.a.a.c_2.c(this.manager.updateType)) != null) {
            Log.d("InAppUpdateManager", "Update available");
            try {
                Log.d("InAppUpdateManager", "Starting update");
                // 781 is passed along with the activity. A SendIntentException is only logged, so
                // no flow starts and nothing retries.
                this.manager.appUpdateManager.c(updateInfo, this.manager.updateType, this.manager.getActivity(), 781);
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
