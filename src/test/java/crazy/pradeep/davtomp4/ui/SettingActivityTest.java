/*
 * Robolectric tests of SettingActivity, reached the way a user reaches it: MainActivity is built,
 * its settings icon is clicked, and the intent it started is used to build the settings screen.
 * The tests check the version and underlined email texts, the share chooser, the close icon and
 * the mail fallbacks.
 */
package crazy.pradeep.davtomp4.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.update.UpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity s;

    @Before
    public void setUp() {
        UpdateManager.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgSetting).performClick();
        // Using the started intent rather than a new one keeps whatever MainActivity put on it.
        s = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private TextView text(int id) {
        return s.findViewById(id);
    }

    @Test
    public void showsVersionAndUnderlinedEmail() {
        assertEquals("Version 1.0", text(R.id.tvVersion).getText().toString());
        CharSequence email = text(R.id.tvEmail).getText();
        assertEquals(s.getString(R.string.contact_email), email.toString());
        // One UnderlineSpan anywhere over the email text is enough; its range is not checked.
        assertTrue(((Spanned) email).getSpans(0, email.length(), UnderlineSpan.class).length > 0);
    }

    @Test
    public void shareSendsStoreLink() {
        s.findViewById(R.id.lyShare).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. Its text must end with two
        // newlines and the app's store page address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "\n\nhttps://play.google.com/store/apps/details?id=crazy.pradeep.davtomp4"));
    }

    @Test
    public void backIconCloses() {
        // The settings icon id is present on this screen but must be hidden.
        assertEquals(View.GONE, s.findViewById(R.id.imgSetting).getVisibility());
        s.findViewById(R.id.imgClose).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void mailPrefersGmailThenAnyApp() {
        MainActivityTest.mailTwice(s, R.id.tvEmail);
    }

    @Test
    public void mailWithNoMailAppStartsNothing() {
        // With activity checks on and no mailto handler registered, the click must start nothing,
        // and no exception may escape performClick.
        shadowOf(s.getApplication()).checkActivities(true);
        text(R.id.tvEmail).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
