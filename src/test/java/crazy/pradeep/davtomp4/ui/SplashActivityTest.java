/*
 * Checks that the launcher intent opens SplashActivity, which hides its toolbar and hands over to
 * MainActivity at the 2 second mark.
 */
package crazy.pradeep.davtomp4.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import crazy.pradeep.davtomp4.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void handsOverToMainAfterTwoSeconds() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so this also checks which activity the launcher opens.
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.GONE, s.findViewById(R.id.toolbar).getVisibility());
        // 1900 ms and then 100 more bracket the hand-over. Nothing is started or finished before
        // it, and at 2000 ms the splash finishes and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(s.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
