package crazy.pradeep.davtomp4.ui;

import android.util.Log;

import crazy.pradeep.davtomp4.update.UpdateManager;

/**
 * Both callbacks only log at warning level, both as "version code": the version code, then the
 * staleness days.
 */
public final class VersionCodeListener implements UpdateManager.UpdateListener {
    @Override
    public void onVersionCodeReceived(int versionCode) {
        Log.w("mUpdateManager", "version code " + versionCode);
    }

    @Override
    public void onStalenessDaysReceived(int stalenessDays) {
        Log.w("mUpdateManager", "version code " + stalenessDays);
    }
}
