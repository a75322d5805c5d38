/*
 * Robolectric tests of crash reporting and of ad start-up. Results are read straight from the
 * Crashlytics controller's recorded log lines, exceptions and custom keys. Each test triggers app
 * code and then checks the last entry of those lists, so the assertions see only the newest
 * report.
 */
package app.ffmpeg;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.ffmpeg.task.ConversionCallback;
import app.ffmpeg.task.ProgressUpdateTask;
import app.ffmpeg.util.CrashLogger;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.MainActivity;
import crazy.pradeep.davtomp4.ui.VideoProcessActivity;
import crazy.pradeep.davtomp4.update.UpdateManager;

import com.google.android.gms.internal.ads.MobileAdsSettings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    private final CrashlyticsController crash = FirebaseCrashlytics.getInstance().core.controller;

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Runs the task directly on the test thread with a ceiling of 4000, then returns the text the
     * progress label shows.
     */
    private String progress(String time) {
        VideoProcessActivity a = Robolectric.buildActivity(VideoProcessActivity.class).setup().get();
        a.maxProgress = 4000;
        new ProgressUpdateTask(time, a, "frame " + time).run();
        return ((TextView) a.findViewById(R.id.tvProgress)).getText().toString();
    }

    @Test
    public void adsInitialiseOnce() {
        MobileAdsSettings ads = MobileAdsSettings.getInstance();
        // Clearing both flags and the update instance makes the test start with no earlier
        // initialisation.
        ads.isInitializing = ads.isInitialized = false;
        UpdateManager.instance = null;
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ads.isInitialized);
        assertSame(first, ads.context);
        // A second MainActivity must leave the first one's context in place, so a later activity
        // does not start initialisation again.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(first, ads.context);
        UpdateManager.instance = null;
    }

    @Test
    public void longLogIsCut() {
        // 250 pairs of "x " (500 characters) followed by 100 "y", 600 characters in all.
        String log = "x ".repeat(250) + "y".repeat(100);
        Exception e = new IllegalStateException();
        CrashLogger.logException(e, log);
        assertTrue(crash.userMetadata.getCustomKeys().containsValue(log));
        String line = last(crash.logLines);
        // After the line's first space, exactly 244 pairs (488 characters) must remain, so the
        // rest of the pairs and all the y are cut, while the custom key keeps the full text.
        assertEquals("x ".repeat(244), line.substring(line.indexOf(' ') + 1));
        assertSame(e, last(crash.exceptions));
    }

    @Test
    public void badTimeCountsAsZeroAndIsReported() {
        // The unparseable time leaves the percent in the label empty. It also raises a
        // NumberFormatException, which is logged rather than thrown.
        assertEquals("Converting video ", progress("aa:bb:cc"));
        assertTrue(last(crash.logLines).endsWith(" Time:aa:bb:cc"));
        assertTrue(crash.userMetadata.getCustomKeys().containsValue("Time: aa:bb:cc"));
        assertTrue(last(crash.exceptions) instanceof NumberFormatException);
    }

    @Test
    public void failedCompletionIsReported() {
        // Built without setup, so the activity is never created. onSuccess then fails with a
        // NullPointerException that must be reported, while convertedFilePath stays empty.
        VideoProcessActivity a = Robolectric.buildActivity(VideoProcessActivity.class).get();
        new ConversionCallback(a, "out.mp4").onSuccess("done");
        assertEquals("", a.convertedFilePath);
        assertTrue(crash.userMetadata.getCustomKeys().containsValue("onSuccessCommand"));
        assertTrue(last(crash.exceptions) instanceof NullPointerException);
    }
}
