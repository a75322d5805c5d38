/*
 * A click handler that tells the manager's app update manager to complete an update that has
 * already downloaded, which restarts the app to install it.
 */
package app.update;

import android.view.View;

import crazy.pradeep.davtomp4.update.UpdateManager;

public class CompleteUpdateClickListener
implements View.OnClickListener {
    public final UpdateManager manager;

    @Override
    public void onClick(View view) {
        this.manager.appUpdateManager.completeUpdate();
    }

    public CompleteUpdateClickListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }
}
