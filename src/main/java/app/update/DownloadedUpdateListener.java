/*
 * Checks fetched update info and, once an update has downloaded, notifies the shared
 * UpdateManager.instance. The constructor argument is not stored, so UpdateManager.instance must
 * be set before this listener fires. Any other install status is ignored.
 */
package app.update;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import crazy.pradeep.davtomp4.update.UpdateManager;

public class DownloadedUpdateListener implements OnSuccessListener {

    @Override
    public void onSuccess(Object object) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) object;
        // 11 = the update has finished downloading
        if (updateInfo.installStatus() == 11) {
            Log.d("InAppUpdateManager", "An update has been downloaded");
            UpdateManager.onUpdateDownloaded(UpdateManager.instance);
        }
    }

    public DownloadedUpdateListener(UpdateManager updateManager) {
    }
}
