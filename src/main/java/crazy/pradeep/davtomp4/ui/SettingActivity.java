/*
 * Shows the settings screen on the shared toolbar layout, with the settings icon hidden and the
 * close icon turned into a back arrow. It also shows the contact email underlined and bold, and
 * the installed version name. Clicks on back, email and share are handed to listeners that receive
 * this activity.
 */
package crazy.pradeep.davtomp4.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import crazy.pradeep.davtomp4.R;

import app.ffmpeg.task.SettingsActionClickListener;
import app.ffmpeg.task.SettingsEmailClickListener;
import app.ffmpeg.task.ShareAppClickListener;

public final class SettingActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tvTitle)).setText("");
        ((ImageView) findViewById(R.id.imgSetting)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.imgClose)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imgClose)).setImageResource(R.drawable.ic_back);
        try {
            // The email is set before the package lookup, so it stays on screen even when the
            // version cannot be read.
            String emailHtml = "<u><b>" + getString(R.string.contact_email) + "</b><u>";
            ((TextView) findViewById(R.id.tvEmail)).setText(Html.fromHtml(emailHtml));
            // Flags 0 asks for basic package info only; its versionName fills the placeholder in
            // the version string resource.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            ((TextView) findViewById(R.id.tvVersion))
                    .setText(getString(R.string.version, packageInfo.versionName.toString()));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version line is left blank and the rest of the
            // screen still loads.
            e.printStackTrace();
            ((TextView) findViewById(R.id.tvVersion)).setText("");
        }

        ((ImageView) findViewById(R.id.imgClose)).setOnClickListener(new SettingsActionClickListener(this));

        ((TextView) findViewById(R.id.tvEmail)).setOnClickListener(new SettingsEmailClickListener(this));

        ((LinearLayoutCompat) findViewById(R.id.lyShare)).setOnClickListener(new ShareAppClickListener(this));
    }
}
