/*
 * Robolectric tests of MainActivity: picking a file through the document picker, the .dav check,
 * removing a selection, starting a conversion, contact mail and the double-back exit. setUp clears
 * UpdateManager.instance and advances the looper 1 second before each test. pick drives one full
 * selection, so later steps start from a chosen file. mailTwice and checkMail are static, so
 * SettingActivityTest can reuse them on its own view.
 */
package crazy.pradeep.davtomp4.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.update.UpdateManager;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity a;

    @Before
    public void setUp() {
        // Cleared before building, so each test's activity starts with no update manager left over
        // from an earlier test.
        UpdateManager.instance = null;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int shown(int id) {
        return a.findViewById(id).getVisibility();
    }

    private File pick(String name) throws Exception {
        // Granting first makes the click open the picker instead of asking for permission, which
        // is what happens otherwise, as pickAsksPermissionFirst shows.
        shadowOf(a.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.btnSelectFile).performClick();
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, req.intent.getAction());
        // Robolectric matches the result below to this request by its intent, so the result
        // arrives with code 102.
        assertEquals(102, req.requestCode);
        File f = tmp.newFile(name);
        // A file Uri for the temporary file; its extension decides the outcome the tests check.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // While the pick is handled, a spinner replaces the button. 200 ms of looper time is
        // enough for the spinner to go away again.
        assertEquals(View.VISIBLE, shown(R.id.progressBarSelectFile));
        assertEquals(View.GONE, shown(R.id.btnSelectFile));
        idle(200);
        assertEquals(View.GONE, shown(R.id.progressBarSelectFile));
        return f;
    }

    private AlertDialog dialog(String message) {
        // Takes the newest dialog, so each call must come after the click that opened it.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, shadowOf(d).getMessage().toString());
        return d;
    }

    private void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // The 200 ms idle lets the dismissal run before the check.
        idle(200);
        assertFalse(d.isShowing());
    }

    @Test
    public void pickAsksPermissionFirst() {
        // Without the grant the click only requests permission. Robolectric records that request
        // as a started activity with the REQUEST_PERMISSIONS action, and no picker may follow it.
        a.findViewById(R.id.btnSelectFile).performClick();
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickDavShowsName() throws Exception {
        pick("x.dav");
        assertEquals("x.dav", ((TextView) a.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals(View.GONE, shown(R.id.cvSelectFile));
        assertEquals(View.VISIBLE, shown(R.id.cvShowSelectedFile));
    }

    @Test
    public void pickOtherFileToasts() throws Exception {
        pick("x.mp4");
        // An .mp4 file is refused with a toast, and the screen stays on the select card.
        assertEquals(a.getString(R.string.msg_valid_dav_file_1), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(R.id.cvSelectFile));
        assertEquals(View.GONE, shown(R.id.cvShowSelectedFile));
    }

    @Test
    public void removeAsksFirst() throws Exception {
        pick("x.dav");
        a.findViewById(R.id.imgDelete).performClick();
        // Cancel keeps the selection; only the positive button returns to the select card.
        press(dialog(a.getString(R.string.msg_remove_file)), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, shown(R.id.cvShowSelectedFile));
        a.findViewById(R.id.imgDelete).performClick();
        press(dialog(a.getString(R.string.msg_remove_file)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, shown(R.id.cvSelectFile));
        assertEquals(View.GONE, shown(R.id.cvShowSelectedFile));
    }

    @Test
    public void convertWithoutFileAsksForOne() {
        a.findViewById(R.id.btnConvert).performClick();
        AlertDialog d = dialog(a.getString(R.string.msg_valid_dav_file));
        // The prompt cannot be cancelled, and confirming it starts no conversion.
        assertFalse(shadowOf(d).isCancelable());
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void convertStartsProcessing() throws Exception {
        File f = pick("x.dav");
        a.findViewById(R.id.btnConvert).performClick();
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // 222 is the code VideoProcessActivity is started with. The path extra must equal the
        // picked file's absolute path.
        assertEquals(222, req.requestCode);
        assertEquals(VideoProcessActivity.class.getName(), req.intent.getComponent().getClassName());
        assertEquals(f.getAbsolutePath(), req.intent.getStringExtra("filePath"));
    }

    @Test
    public void mailPrefersGmailThenAnyApp() {
        mailTwice(a, R.id.tvOtherFormat);
    }

    /** Gmail first; then, with Gmail missing, any app that takes the plain mailto intent. */
    static void mailTwice(Activity act, int id) {
        act.findViewById(id).performClick();
        // The first click addresses the mail intent to one fixed package.
        assertEquals("com.google.android.gm", checkMail(act).getPackage());
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "mail";
        ri.activityInfo.name = "mail.Compose";
        // Only the plain mailto intent is made resolvable, and checkActivities makes starting an
        // unresolvable intent throw. The attempt with a package therefore fails, and the activity
        // must fall back to an intent with no package.
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", act.getString(R.string.contact_email), null)), ri);
        shadowOf(act.getApplication()).checkActivities(true);
        act.findViewById(id).performClick();
        assertNull(checkMail(act).getPackage());
    }

    private static Intent checkMail(Activity act) {
        // Returns the next started intent after checking that it carries the contact address and
        // the app name as its subject.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto", i.getScheme());
        assertEquals(act.getString(R.string.contact_email), i.getData().getSchemeSpecificPart());
        assertEquals(act.getString(R.string.app_name), i.getStringExtra(Intent.EXTRA_SUBJECT));
        return i;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        a.onBackPressed();
        assertEquals(a.getString(R.string.msg_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // After 2000 ms the first press has lapsed, so the next press only warns again and the
        // press right after it exits.
        idle(2000);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
