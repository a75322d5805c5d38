package app.update;

import android.util.Log;

import crazy.pradeep.davtomp4.update.UpdateManager;

public class UpdateInfoListener
implements f.d.b.d.a.h.b_2 {
    public final UpdateManager.UpdateListener listener;

    /**
     * The manager argument is not kept; only the callback is stored.
     */
    public UpdateInfoListener(UpdateManager updateManager, UpdateManager.UpdateListener callback) {
        this.listener = callback;
    }

    @Override
    public void a(Object object) {
        f.d.b.d.a.a.a updateInfo = (f.d.b.d.a.a.a) object;
        if (updateInfo.o() == 2) {
            Log.d("InAppUpdateManager", "Update available");
            int versionCode = updateInfo.a();
            Integer stalenessDays = updateInfo.e();
            // A missing staleness is reported as -1.
            int days = stalenessDays != null ? stalenessDays.intValue() : -1;
            // Version code arrives before staleness. Neither callback fires when no update is
            // available.
            this.listener.onVersionCodeReceived(versionCode);
            this.listener.onVersionCodeChanged(days);
        } else {
            Log.d("InAppUpdateManager", "No Update available");
        }
    }
}
