package app.update;

import android.content.IntentSender;
import android.util.Log;

import crazy.pradeep.davtomp4.update.UpdateManager;

/**
 * Resumes a flow that is already in progress. Any other status does nothing, so this never starts
 * a new update.
 */
public class ImmediateUpdateListener
implements f.d.b.d.a.h.b_2 {
    public final UpdateManager manager;

    @Override
    public void a(Object object) {
        f.d.b.d.a.a.a updateInfo = (f.d.b.d.a.a.a) object;
        // 3 = an update flow was already started; resume it
        if (updateInfo.o() == 3) {
            try {
                UpdateManager instance = UpdateManager.instance;
                // The type comes from the static instance and the activity from the stored
                // manager; both must be live.
                instance.appUpdateManager.c(updateInfo, instance.updateType, this.manager.getActivity(), 781);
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
