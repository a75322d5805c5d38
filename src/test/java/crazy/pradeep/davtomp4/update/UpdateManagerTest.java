/*
 * Robolectric tests that drive MainActivity through its lifecycle and check what UpdateManager
 * does with the AppUpdateManager it holds. That AppUpdateManager offers the version code in the
 * playcore.availableVersionCode system property when it is above the installed one, and records
 * the type of each flow it starts in startTypes. reset runs before and after each test, clearing
 * the property and the static UpdateManager.instance, so no offer or manager leaks into the next
 * test. Delayed work is fired by advancing main-looper time with idle.
 */
package crazy.pradeep.davtomp4.update;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Before
    @After
    public void reset() {
        // With the property cleared, getAppUpdateInfo reads the default 0 as the available version
        // code.
        System.clearProperty("playcore.availableVersionCode");
        UpdateManager.instance = null;
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void offeredUpdateStartsImmediateFlowAfterOneSecond() {
        System.setProperty("playcore.availableVersionCode", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppUpdateManager store = UpdateManager.instance.appUpdateManager;
        assertEquals(List.of("version code 2", "version code -1"),
                ShadowLog.getLogsForTag("mUpdateManager").stream().map(l -> l.msg).toList());
        assertFalse(store.started);
        // Before this second passes nothing has started; once it passes, a single flow of type 1
        // (immediate) is expected.
        idle(1000);
        assertEquals(List.of(1), store.startTypes);
    }

    @Test
    public void noUpdateStartsNoFlow() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        assertTrue(UpdateManager.instance.appUpdateManager.startTypes.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("mUpdateManager").isEmpty());
    }

    @Test
    public void resumeOffersRestartAndResumesFlow() {
        System.setProperty("playcore.availableVersionCode", "2");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        AppUpdateManager store = UpdateManager.instance.appUpdateManager;
        idle(1000);
        // Pausing and resuming asks for update info again; because started is now set, the info
        // reports availability 3 and install status 11, which should give a second type 1 flow and
        // the downloaded-update snackbar.
        c.pause().resume();
        idle(0);
        assertEquals(List.of(1, 1), store.startTypes);
        MainActivity a = c.get();
        assertEquals("An update has just been downloaded.",
                ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(store.completed);
        // The snackbar action is expected to reach completeUpdate, which is the only thing that
        // sets completed.
        a.findViewById(R.id.snackbar_action).performClick();
        assertTrue(store.completed);
    }

    @Test
    public void recreatedActivityGetsTheManager() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.recreate();
        // After recreate, the manager must refer to the new activity instance rather than the
        // destroyed one.
        assertSame(c.get(), UpdateManager.instance.getActivity());
    }
}
