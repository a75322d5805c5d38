/*
 * Runs one video conversion screen: it reads a "filePath" extra, derives a progress ceiling from
 * the file's size, and starts the conversion only when the device is online and a Firestore query
 * returns a first document with a "key" string. In that case FfmpegRunTask gets the input path, a
 * fresh output file in the cache "con" folder and this activity. The public fields are shared
 * state: maxProgress feeds the circular indicator, and an empty convertedFilePath makes every
 * share or save button answer with an in-progress toast. Back, toolbar home and the close icon all
 * go through confirmation or cancel listeners built from this activity.
 */
package crazy.pradeep.davtomp4.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.firestore.FirebaseFirestore

import crazy.pradeep.davtomp4.R
import crazy.pradeep.davtomp4.utils.checkview.CheckView
import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator

import app.ffmpeg.task.CancelConversionListener
import app.ffmpeg.task.DocumentFetchFailureListener
import app.ffmpeg.task.FfmpegRunTask
import app.ffmpeg.task.FileWriteResultCallback
import app.ffmpeg.task.VideoBackClickListener
import app.ffmpeg.util.CrashLogger
import app.ffmpeg.util.MediaUtils

import java.io.File
import java.util.Locale

class VideoProcessActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Progress ceiling in tenths of a MiB of the input file, rounded to two decimals before
     * scaling.
     */
    @JvmField var maxProgress = 0f
    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the Activity Result API requires; results from the save dialog go to
     * FileWriteResultCallback.
     */
    private val saveFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileWriteResultCallback(this))
    /**
     * Empty means no converted output is ready yet; onClick relies on this.
     */
    @JvmField var convertedFilePath = ""
    @JvmField var logUploaded = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_processing)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar));
        // Stays empty without extras, and getStringExtra can yield null; both cases fall to the
        // error branch below.
        var filePath: String? = ""
        if (intent.extras != null) {
            filePath = intent.getStringExtra("filePath")
        }
        findViewById<TextView>(R.id.tvTitle).setText(getString(R.string.title_processing))
        findViewById<ImageView>(R.id.imgSetting).visibility = View.GONE
        findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgClose).setImageResource(R.drawable.ic_close);
        // Hides the progress bar, so it is shown again just below only when a usable path exists.
        showCompletion(false)
        findViewById<TextView>(R.id.tvProgress).setText(getString(R.string.init_pls_wait))
        if (filePath != null && filePath.isNotEmpty()) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            val file = File(filePath)
            try {
                // Dividing by 1024 as a Long first drops the sub-KiB remainder: 5,767,168 bytes
                // gives 5632 KiB, then 5.5 MiB.
                maxProgress = (file.length() / 1024).toFloat() / 1024
                // Locale.US keeps a dot as the decimal separator, so toFloat can parse the
                // formatted text whatever the device locale.
                maxProgress = String.format(Locale.US, "%.2f",maxProgress).toFloat()
            } catch (e:Exception){
                CrashLogger.logException(e, "File: "+file.absolutePath+" == FileLength: "+file.length())
                try {
                    maxProgress = (file.length() / 1024).toFloat() / 1024
                } catch (e:Exception){
                    CrashLogger.logException(e, "File: "+file.absolutePath+" == FileLength: "+file.length())
                    // Last fallback, giving a ceiling of 100 after scaling.
                    maxProgress = 10f
                }
            }
            Log.e("TAG", "onCreate:  = $maxProgress")
            // Scales the size by ten to get the progress ceiling. For example, 5.0 MiB becomes 50.
            // Files under 1 KiB leave this at 0.
            // ConversionCallback puts the input's duration in its place once ffmpeg reports it.
            maxProgress *= 10
            findViewById<CircularProgressIndicator>(R.id.circular_progress).maxProgress = maxProgress
            // Creates only this one folder level, and the mkdir result is not checked.
            var directory = File(this.cacheDir, "con")
            if (!directory.exists()) {
                directory.mkdir()
            }
            // The timestamp gives each run its own output name inside the shared cache folder.
            val outFile = File(directory, "convert_${System.currentTimeMillis()}.mp4")
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 on, connectivity comes from the active network's transports; only
            // cellular, Wi-Fi or Ethernet count, and a missing network or missing capabilities
            // gives false.
            val isConnected: Boolean = if (Build.VERSION.SDK_INT > 28) {
                val net = cm.getNetworkCapabilities(cm.activeNetwork)
                net?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    )
                } ?: false
            } else {
                // Older APIs use the active NetworkInfo, and any exception is treated as offline.
                try {
                    cm.activeNetworkInfo?.run {
                        this.isConnected
                    } ?: false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (isConnected) {
                val configuration = RequestConfiguration.Builder()
                    .build()
                // An empty builder applies the default ad request configuration before any ad
                // loads.
                MobileAds.setRequestConfiguration(configuration)
                val adViewTop = findViewById<AdView>(R.id.adViewTop)
                val adRequestTop = AdRequest.Builder().build()
                adViewTop.loadAd(adRequestTop)

                val adView = findViewById<AdView>(R.id.adViewBottom)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                val adViewBottom1 = findViewById<AdView>(R.id.adViewBottom1)
                val adRequest1 = AdRequest.Builder().build()
                adViewBottom1.loadAd(adRequest1)

                // Only the first document of the collection is examined, but the whole query
                // result is passed on to the task.
                FirebaseFirestore.getInstance().collection("mp4_query").get()
                    .addOnSuccessListener { result ->
                        val doc = result.documents.firstOrNull()
                        if (doc != null && doc.getString("key") != null) {
                            FfmpegRunTask(filePath, outFile, this).onSuccess(result)
                        } else {
                            Toast.makeText(
                                baseContext,
                                "Problem with provided keys. Try again",
                                Toast.LENGTH_SHORT
                            ).show()


                            // finish does not end this callback, so the log line after it still
                            // runs.
                            finish()
                            Log.d("main", "onCreate:  ${doc?.data}")
                        }
                    }
                    .addOnFailureListener(DocumentFetchFailureListener(this))
            } else {
                Toast.makeText(this, "Internet connection required", Toast.LENGTH_SHORT).show()
                // finish only schedules the close, so onCreate keeps going and still attaches the
                // click listeners below.
                finish()
                convertedFilePath = ""
            }
        } else {
            Toast.makeText(this, getString(R.string.msg_some_problem_try_again), Toast.LENGTH_SHORT)
                .show()
            finish()
        }

        // Listeners are attached on every path, including those that already called finish.
        findViewById<LinearLayoutCompat>(R.id.imgDownload).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.imgWhatsapp).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.imgEmail).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.imgMore).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(VideoBackClickListener(this))
    }

    /**
     * The progress layout and the check mark are toggled as a pair, while the spinning progress
     * bar is hidden in both states.
     */
    fun showCompletion(completed: Boolean) {
        findViewById<LinearLayoutCompat>(R.id.lyProgress).isVisible = !completed
        findViewById<CheckView>(R.id.checkView).isVisible = completed
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Asks for confirmation instead of leaving at once; "Yes" goes to CancelConversionListener and
     * "No" only closes the dialog.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_name)
        builder.setMessage(getString(R.string.msg_ask_go_back))
        builder.setPositiveButton("Yes", CancelConversionListener(this))
        builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * The toolbar home button goes through the same confirmation, and the superclass result is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

        override fun onClick(v: View?) {
            //Check for converted file after conversion completed
            if (convertedFilePath.isEmpty()) {
                Toast.makeText(this, getString(R.string.msg_in_progress), Toast.LENGTH_SHORT).show()
                return
            }
            when (v?.id) {
                R.id.imgDownload -> {
                    //save converted file
                    val file = File(convertedFilePath)
                    // The system save dialog suggests the converted file's own name and the mp4
                    // MIME type.
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "video/mp4"
                        putExtra(Intent.EXTRA_TITLE, file.name)
                    }
                    //Launch file chooser for storage
                    saveFileLauncher.launch(intent, null)
                }
                R.id.imgWhatsapp -> {
                    //share file to whatsapp
                    MediaUtils.shareFile(this, "com.whatsapp", convertedFilePath)
                }
                R.id.imgEmail -> {
                    //share file to Gmail
                    MediaUtils.shareFile(this, "com.google.android.gm", convertedFilePath)
                }
                R.id.imgMore -> {
                    //share to other places
                    MediaUtils.shareFile(this, "", convertedFilePath)
                }
            }
        }
}
