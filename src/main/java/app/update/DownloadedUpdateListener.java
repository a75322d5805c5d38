package app.update;

import android.util.Log;

import crazy.pradeep.davtomp4.update.UpdateManager;

public class DownloadedUpdateListener implements f.d.b.d.a.h.b_2 {

    @Override
    public void a(Object object) {
        f.d.b.d.a.a.a updateInfo = (f.d.b.d.a.a.a) object;
        // 11 = the update has finished downloading
        if (updateInfo.l() == 11) {
            Log.d("InAppUpdateManager", "An update has been downloaded");
            // The static instance is notified, not the constructor argument, which is never kept.
            UpdateManager.onUpdateDownloaded(UpdateManager.instance);
        }
    }

    public DownloadedUpdateListener(UpdateManager updateManager) {
    }
}
