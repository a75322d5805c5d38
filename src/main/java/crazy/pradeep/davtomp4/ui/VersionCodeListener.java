package crazy.pradeep.davtomp4.ui;

import android.util.Log;

import crazy.pradeep.davtomp4.update.UpdateManager;

/**
 * Both callbacks only log the received version code at warning level.
 */
public final class VersionCodeListener implements UpdateManager.UpdateListener {
    @Override
    public void onVersionCodeReceived(int i) {
        Log.w("mUpdateManager", "version code " + i);
    }

    @Override
    public void onVersionCodeChanged(int i) {
        Log.w("mUpdateManager", "version code " + i);
    }
}
