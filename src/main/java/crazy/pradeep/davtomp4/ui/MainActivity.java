/*
 * Lets the user pick a file, resolves its real path in the background, and accepts it only when
 * its name ends with the DAV extension resource. Alongside this it starts ad setup, runs an in-app
 * update check and handles the double-press exit. onCreate wires the click listeners and registers
 * the HandlePathOz single-Uri callback. onActivityResult hands the picked Uri to that object's
 * coroutine, whose callback later fills selectedFilePath and the file name view. setViewsVisible
 * switches between the two card states after each pick or rejection.
 */
package crazy.pradeep.davtomp4.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.update.UpdateManager;

import app.ffmpeg.task.ContactEmailClickListener;
import app.ffmpeg.task.FilePickerClickListener;
import app.ffmpeg.task.HideCardTask;
import app.ffmpeg.task.ImmediateUpdateTask;
import app.ffmpeg.task.MobileAdsInitTask;
import app.ffmpeg.task.OpenSettingsClickListener;
import app.ffmpeg.task.ProcessFileClickListener;
import app.ffmpeg.task.RemoveFileClickListener;
import app.ffmpeg.task.ResetFlagTask;
import app.ffmpeg.task.ShowCardTask;
import app.update.UpdateInfoListener;

import br.com.onimur.handlepathoz.HandlePathOz;
import br.com.onimur.handlepathoz.HandlePathOzListener;
import br.com.onimur.handlepathoz.errors.HandlePathOzException;
import br.com.onimur.handlepathoz.model.PathOz;
import br.com.onimur.handlepathoz.utils.PathUtils;
import br.com.onimur.handlepathoz.utils.ResolvePathBlock;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

public final class MainActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    /**
     * Created in onCreate; onActivityResult reads its pathUtils, so handling a picker result
     * relies on onCreate having already run.
     */
    public HandlePathOz handlePathOz;
    /**
     * Set by the first back press; while it is true, the next press exits through the default
     * behaviour.
     */
    public boolean backPressedOnce;
    /**
     * Absolute path of the last resolved file, written by the path callback even when the
     * extension check rejects the file; empty until a file has been resolved.
     */
    public String selectedFilePath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so the spinner is never shown for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // For request code 222 the card views are reset to their visible state before the picker
        // data is examined.
        if (requestCode == 222) {
            setViewsVisible(true);
        }

        // FilePicker
        if (data == null) {
            return;
        }
        // requireNonNull throws if the result Intent carries no Uri; after it, the spinner
        // replaces the select button until the callback swaps them back.
        Uri uri = Objects.requireNonNull(data.getData());
        ((ProgressBar) findViewById(R.id.progressBarSelectFile)).setVisibility(View.VISIBLE);
        ((LinearLayoutCompat) findViewById(R.id.btnSelectFile)).setVisibility(View.GONE);

        // Resolve the real path in the background; the result goes to the listener set in onCreate
        PathUtils pathUtils = handlePathOz.pathUtils;
        // Only a listener of type HandlePathOzListener.SingleUri is accepted; any other type throws after the
        // spinner has been shown.
        if (!(pathUtils.listener instanceof HandlePathOzListener.SingleUri)) {
            throw new HandlePathOzException("If you are working with multiple uri's, use the interface: HandlePathOzListener.MultipleUri");
        }
        // Holder objects passed into ResolvePathBlock: the result starts as null and the PathOz
        // holder starts with one built from two empty strings.
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = null;
        Ref.ObjectRef pathOzRef = new Ref.ObjectRef<>();
        pathOzRef.element = new PathOz("", "");
        CoroutineScope scope = pathUtils.scope;
        ResolvePathBlock block = new ResolvePathBlock(pathUtils, pathOzRef, uri, resultRef, null);
        // The launched job is stored on pathUtils; resolution finishes after this method returns
        // and reports through onRequestHandlePathOz.
        pathUtils.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only warns; ResetFlagTask is posted for 2000 ms later, so exiting needs
        // a second press while backPressedOnce is still true.
        backPressedOnce = true;
        Toast.makeText(this, getString(R.string.msg_press_again_to_exit), Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagTask(this), 2000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("");

        // Ad setup is posted one second after the layout is set, so it runs outside onCreate
        // itself.
        new Handler(Looper.getMainLooper()).postDelayed(new MobileAdsInitTask(this), 1000L);

        // Initialize current update info
        if (UpdateManager.instance == null || UpdateManager.instance.getActivity() != this) {
            UpdateManager.instance = new UpdateManager(this);
        }
        Log.d("InAppUpdateManager", "Instance created");
        UpdateManager updateManager = UpdateManager.instance;
        VersionCodeListener versionCodeListener = new VersionCodeListener();
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.appUpdateInfoTask;
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(updateManager, versionCodeListener);
        // Update info is delivered on the main thread to UpdateInfoListener, which is given
        // VersionCodeListener; the immediate-update task is posted separately one second later.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

        new Handler(getMainLooper()).postDelayed(new ImmediateUpdateTask(updateManager), 1000L);

        // Set default views visibility
        setViewsVisible(true);

        ((ImageView) findViewById(R.id.imgSetting)).setOnClickListener(new OpenSettingsClickListener(this));

        ((ImageView) findViewById(R.id.imgDelete)).setOnClickListener(new RemoveFileClickListener(this));

        handlePathOz = new HandlePathOz(this, new HandlePathOzListener.SingleUri() {
            @Override
            public void onRequestHandlePathOz(PathOz pathOz, Throwable throwable) {
                try {
                    // Any exception from here to the extension check is only printed, so views
                    // switched before it keep their state.
                    File fileSrc = new File(pathOz.path);

                    selectedFilePath = fileSrc.getAbsolutePath();
                    String fileName = fileSrc.getName();

                    ((ProgressBar) findViewById(R.id.progressBarSelectFile)).setVisibility(View.GONE);
                    ((LinearLayoutCompat) findViewById(R.id.btnSelectFile)).setVisibility(View.VISIBLE);

                    // The name is lowercased before the check, e.g. CLIP.DAV becomes clip.dav and
                    // would match if the extension resource were .dav. A match shows the name and
                    // calls setViewsVisible(false); otherwise the cards return to visible and a
                    // toast is shown.
                    if (fileName.toLowerCase(Locale.ROOT)
                            .endsWith(getString(R.string.dav_file_extension))) {
                        ((TextView) findViewById(R.id.tvFileName)).setText(fileName);
                        setViewsVisible(false);
                    } else {
                        setViewsVisible(true);
                        Toast.makeText(
                                MainActivity.this, getString(R.string.msg_valid_dav_file_1),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A resolution error is shown as a toast after the path handling, which has
                // already run by then.
                if (throwable != null) {
                    Toast.makeText(MainActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        ((LinearLayoutCompat) findViewById(R.id.btnSelectFile)).setOnClickListener(new FilePickerClickListener(this));

        ((TextView) findViewById(R.id.btnConvert)).setOnClickListener(new ProcessFileClickListener(this));

        ((TextView) findViewById(R.id.tvOtherFormat)).setOnClickListener(new ContactEmailClickListener(this));
    }

    /**
     * Both tasks get the same flag but swapped delays: with true, HideCardTask runs at once and
     * ShowCardTask after 200 ms; with false, ShowCardTask runs at once and HideCardTask 200 ms
     * later.
     */
    public final void setViewsVisible(boolean visible) {
        new Handler(Looper.getMainLooper()).postDelayed(new ShowCardTask(this, visible),
                visible ? 200L : 0L);
        new Handler(Looper.getMainLooper()).postDelayed(new HideCardTask(this, visible),
                visible ? 0L : 200L);
    }
}
