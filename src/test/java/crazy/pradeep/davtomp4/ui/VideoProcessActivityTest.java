/*
 * End-to-end Robolectric tests of VideoProcessActivity that run real ffmpeg on small generated
 * inputs, with a Firestore directory chosen by the firestore.dir system property. copyStore gives
 * every test its own copy of mp4_query/query.json, which holds the conversion command and which
 * tests may rewrite. restoreStore waits for pending store writes before pointing the property
 * back. start builds the activity with or without a network; convert and await pump the main
 * looper until a condition holds. drain, text and drawn read back store writes, the progress label
 * and what a view draws as text.
 */
package crazy.pradeep.davtomp4.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.dialog.RateDialog;
import app.ffmpeg.task.ProgressUpdateTask;
import com.arthenica.mobileffmpeg.Config;
import com.google.firebase.firestore.FirebaseFirestore;
import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoProcessActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private String stubs;
    private File store;
    private Path query;

    @Before
    public void copyStore() throws Exception {
        // The original directory is kept in stubs so restoreStore can put it back.
        stubs = System.getProperty("firestore.dir");
        store = tmp.newFolder("firestore");
        query = store.toPath().resolve("mp4_query/query.json");
        Files.createDirectories(query.getParent());
        // Copying rather than editing in place lets realTime and convertErrors rewrite the query
        // without affecting later tests.
        Files.copy(Paths.get(stubs, "mp4_query", "query.json"), query);
        System.setProperty("firestore.dir", store.getPath());
        // FileProvider caches the first test's cache dir; each Robolectric test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void restoreStore() {
        try {
            // Draining first makes this test's log writes finish into the temporary store; finally
            // restores the property even if the drain times out.
            drain();
        } finally {
            System.setProperty("firestore.dir", stubs);
        }
    }

    @Test
    public void convert() throws Exception {
        realTime();
        VideoProcessActivity a = start(dav(1).getPath(), true);
        for (int banner : new int[] {R.id.adViewTop, R.id.adViewBottom, R.id.adViewBottom1}) {
            assertTrue(a.findViewById(banner).getBackground() != null); // the ad placeholder
        }
        View check = a.findViewById(R.id.checkView);
        check.setScaleX(0.5f); // a probe: only the check animation scales it back to 1
        // The output path is the completion signal every conversion test waits on.
        await(() -> !a.convertedFilePath.isEmpty());
        File out = new File(a.convertedFilePath);
        assertEquals(new File(a.getCacheDir(), "con"), out.getParentFile());
        assertTrue(out.getName().endsWith(".mp4"));
        // Bytes 4 to 7 of an MP4 file hold the type of its first box, which is ftyp.
        assertEquals("ftyp", new String(Files.readAllBytes(out.toPath()), 4, 4));
        // The label must show the formatted converting text followed by a whole-number percent.
        assertTrue(text(a).matches(a.getString(R.string.converting_video, "") + "\\d+%"));
        // the ceiling is the video's length in seconds, as ffmpeg reports it
        assertEquals(1f, a.maxProgress, 0.1f);
        assertEquals(1f, ((CircularProgressIndicator) a.findViewById(R.id.circular_progress)).getMaxProgress(), 0.1f);
        assertTrue(check.isShown());
        assertEquals(1f, check.getScaleX(), 0f);
        drain();
        File[] logs = new File(store, "mp4_logs").listFiles();
        // One conversion writes exactly one document into mp4_logs, and it holds ffmpeg's output
        // with its time= progress lines.
        assertEquals(1, logs.length);
        JSONObject log = new JSONObject(new String(Files.readAllBytes(logs[0].toPath())));
        assertTrue(log.getString("log").contains("time="));
        Dialog rate = ShadowDialog.getLatestDialog();
        // A successful conversion ends with the rating dialog showing; its rate button opens the
        // app's store page.
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.btn_rate_now).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=crazy.pradeep.davtomp4",
                page.getDataString());
    }

    @Test
    public void convertErrors() throws Exception {
        String dav = dav(1).getPath();
        // With no filePath extra, the activity finishes at once with the generic problem toast.
        assertTrue(start(null, true).isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_some_problem_try_again),
                ShadowToast.getTextOfLatestToast());
        // Without a network it finishes before converting and says why.
        assertTrue(start(dav, false).isFinishing());
        assertEquals("Internet connection required", ShadowToast.getTextOfLatestToast());
        File bad = tmp.newFile("bad.dav");
        Files.write(bad.toPath(), "not a video".getBytes());
        assertTrue(convert(bad.getPath()).isFinishing());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        // A query whose command is only "[-i, inputFile, outputFile]" gives the keys message; text
        // that is not JSON gives the generic one.
        Files.write(query, "{\"command\": \"[-i, inputFile, outputFile]\"}".getBytes());
        assertTrue(convert(dav).isFinishing());
        assertEquals("Problem with provided keys. Try again", ShadowToast.getTextOfLatestToast());
        Files.write(query, "not json".getBytes());
        assertTrue(convert(dav).isFinishing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void save() throws Exception {
        realTime();
        VideoProcessActivity a = start(dav(2).getPath(), true);
        // Clicked while the 2 second real-time conversion is still running, the download button
        // only reports that work is in progress.
        a.findViewById(R.id.imgDownload).performClick();
        assertEquals(a.getString(R.string.msg_in_progress), ShadowToast.getTextOfLatestToast());
        await(() -> !a.convertedFilePath.isEmpty());
        a.findViewById(R.id.imgDownload).performClick();
        // Once the conversion is done, the button opens a create-document picker for an MP4 with
        // the output's file name.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File out = new File(a.convertedFilePath);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        assertEquals("video/mp4", pick.getType());
        assertEquals(out.getName(), pick.getStringExtra(Intent.EXTRA_TITLE));
        File target = tmp.newFile("saved.mp4");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        // The chosen Uri must receive a byte-for-byte copy of the converted file.
        assertArrayEquals(Files.readAllBytes(out.toPath()), Files.readAllBytes(target.toPath()));
        assertEquals(a.getString(R.string.msg_file_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void share() throws Exception {
        VideoProcessActivity a = convert(dav(1).getPath());
        // The FileProvider Uri for the output under the con path; every share must attach exactly
        // this Uri.
        Uri uri = Uri.parse("content://com.example.davtomp4.shareFile/con/"
                + new File(a.convertedFilePath).getName());
        int[] buttons = {R.id.imgWhatsapp, R.id.imgEmail, R.id.imgMore};
        String[] apps = {"com.whatsapp", "com.google.android.gm", null};
        // The first two buttons address fixed packages directly. The third goes through a chooser,
        // and the intent inside it has no package.
        for (int k = 0; k < 3; k++) {
            a.findViewById(buttons[k]).performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            if (apps[k] == null) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[k], sent.getPackage());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void shareToMissingApp() throws Exception {
        VideoProcessActivity a = convert(dav(1).getPath());
        // Activity checks make the share with a package unresolvable, so the activity must show
        // its not-installed alert.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.imgWhatsapp).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App is not install in your phone.", shadowOf(dialog).getMessage());
    }

    @Test
    public void leave() throws Exception {
        realTime();
        // A 10 second input played at real speed keeps ffmpeg running for the whole test.
        VideoProcessActivity a = start(dav(10).getPath(), true);
        await(() -> text(a).startsWith(a.getString(R.string.converting_video, "")));
        a.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.msg_ask_go_back), shadowOf(ask).getMessage());
        // Declining closes the dialog and leaves the activity open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing() || a.isFinishing());
        // The running ffmpeg process is captured before confirming, so the test can check that it
        // ends.
        Process ffmpeg = Config.process;
        // The close icon asks the same question as back. Confirming finishes the activity, and the
        // cancellation then shows a Cancelled toast.
        a.findViewById(R.id.imgClose).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        await(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The process must exit within 5 seconds of the cancel.
        assertTrue(ffmpeg.waitFor(5, TimeUnit.SECONDS));
    }

    @Test
    public void rateLater() throws Exception {
        String dav = dav(1).getPath();
        VideoProcessActivity a = convert(dav);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Later closes the dialog and opens no store page.
        rate.findViewById(R.id.btn_later).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        convert(dav);
        // After a second successful conversion the newest dialog is still the old one, so no new
        // rating dialog was created.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void progressViews() throws Exception {
        File half = tmp.newFile("half.dav");
        try (RandomAccessFile f = new RandomAccessFile(half, "rw")) {
            f.setLength(36L * 1024 * 1024);
        }
        // 36 MiB: progress ceiling 360; no network, so no conversion moves the views meanwhile
        VideoProcessActivity a = start(half.getPath(), false);
        CircularProgressIndicator wheel = a.findViewById(R.id.circular_progress);
        // Before any update, the wheel's label reads 0%.
        assertEquals("0%", drawn(wheel));
        String[] times = {"00:00:00.00", "00:03:00.00", "01:00:00.00"};
        String[] shown = {"", "50%", "100%"};
        int[] angles = {0, 180, 360};
        // Worked values with a 360 s ceiling. 0 s gives an empty percent in the label but 0% on
        // the wheel. 180 s gives 50% and 180 degrees. 3600 s is capped at 100% and 360 degrees.
        for (int k = 0; k < 3; k++) {
            a.runOnUiThread(new ProgressUpdateTask(times[k], a, "time=" + times[k] + " bitrate=1"));
            // One second of looper time lets the wheel's animation reach its target angle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(a.getString(R.string.converting_video, shown[k]), text(a));
            assertEquals(angles[k], wheel.mAngle);
            assertEquals(k == 0 ? "0%" : shown[k], drawn(wheel));
        }
    }

    private File dav(int seconds) throws Exception {
        File dav = new File(tmp.getRoot(), "in" + seconds + ".dav");
        // Needs ffmpeg on the PATH. It generates a 64x48, 5 fps test pattern and a sine tone of
        // the given length, then muxes MPEG-4 video and MP2 audio into an MPEG program stream
        // named .dav.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=64x48:rate=5",
                "-f", "lavfi", "-i", "sine=duration=" + seconds,
                "-c:v", "mpeg4", "-c:a", "mp2", "-f", "mpeg", dav.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return dav;
    }

    /** ffmpeg reads the input at its own speed: a conversion takes as long as the video. */
    private void realTime() throws Exception {
        // Adds -re before every "[-i" in the query, so the query must contain that text for the
        // pacing to take effect.
        Files.write(query, new String(Files.readAllBytes(query)).replace("[-i", "[-re, -i").getBytes());
    }

    private VideoProcessActivity start(String path, boolean network) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (network) {
            // The WIFI transport marks the network as usable. Without it the capabilities carry no
            // transport, which the activity treats as having no connection.
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoProcessActivity.class);
        // Leaving the extra out entirely, rather than putting null, is what the first case of
        // convertErrors relies on.
        if (path != null) {
            intent.putExtra("filePath", path);
        }
        return Robolectric.buildActivity(VideoProcessActivity.class, intent).setup().get();
    }

    private VideoProcessActivity convert(String path) {
        VideoProcessActivity a = start(path, true);
        // Either a result path or a finishing activity ends the wait, so failed conversions return
        // here too instead of timing out.
        await(() -> !a.convertedFilePath.isEmpty() || a.isFinishing());
        return a;
    }

    /** Runs the main looper until done, for at most 60 s. */
    private static void await(BooleanSupplier done) {
        // 600 rounds of 100 ms. Parking lets ffmpeg and other threads make real progress between
        // looper idles.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(100_000_000L);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the store's queue, so queued log writes land in the temporary store. */
    private static void drain() {
        // A one-element array, because the lambda cannot assign a captured local.
        boolean[] done = {false};
        // A read of mp4_logs queued after the writes; its success is taken as the point where the
        // earlier writes are done.
        FirebaseFirestore.getInstance().collection("mp4_logs").get().addOnSuccessListener(r -> done[0] = true);
        await(() -> done[0]);
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.tvProgress)).getText().toString();
    }

    private static String drawn(View view) {
        StringBuilder text = new StringBuilder();
        // A Canvas subclass that records only drawText strings, so the result is exactly the label
        // the view draws, such as 50%.
        view.draw(new Canvas() {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                text.append(s);
            }
        });
        return text.toString();
    }
}
