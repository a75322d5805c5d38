/*
 * Shows the splash layout with its toolbar hidden and, two seconds later, runs
 * SplashNavigationTask on the main thread with this activity.
 */
package crazy.pradeep.davtomp4.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import crazy.pradeep.davtomp4.R;

import app.ffmpeg.task.SplashNavigationTask;

public final class SplashActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);

        // The delay is a fixed 2000 ms, whatever the load time.
        new Handler(getMainLooper()).postDelayed(new SplashNavigationTask(this), 2000L);
    }
}
