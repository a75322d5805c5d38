/*
 * Holds two media helpers. parseTime turns an hours:minutes:seconds string into a total number of
 * seconds. shareFile sends a video file to another app through a FileProvider URI, either to one
 * named app or through the system chooser.
 */
package app.ffmpeg.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

object MediaUtils {
    fun parseTime(time: String, roundUp: Boolean = false): Float {
        try {
            val timeUnits = time.split(":").toTypedArray()
            // Strings with fewer than three colon-separated parts skip this branch and return 0;
            // parse errors are logged and also return 0.
            if (timeUnits.size > 2) {
                val hours = timeUnits[0].toFloat()
                val minutes = timeUnits[1].toFloat()
                // With roundUp, any nonzero fraction rounds the seconds up, e.g. "00:01:05.20"
                // gives 60 + 6 = 66 rather than 65.2.
                val seconds =  if(!roundUp){
                    timeUnits[2].toFloat()
                }else if(timeUnits[2].contains(".")){
                    val secondUnits=timeUnits[2].split(".")
                    (secondUnits[0].toFloat())+(if (secondUnits[1].toFloat() > 0) 1 else 0)
                }else{
                    timeUnits[2].toFloat()
                }

                // Example: "01:02:03" gives 3600 + 120 + 3 = 3723.
                return hours * 3600 + minutes * 60 + seconds
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logException(e, "Time: $time")
        }

        return 0f
    }

    fun shareFile(context: Context, packageName: String, filePath: String) {
        val mediaPath = File(filePath)
        Log.d("mediaPath", "" + mediaPath)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "video/*"
        // The URI is built under this fixed authority, and the read flag below lets the receiving
        // app open it.
        val uri = FileProvider.getUriForFile(context, "com.example.davtomp4.shareFile", mediaPath)
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // An empty package name opens the chooser; otherwise the intent targets that app, and if
        // starting it throws, a non-cancelable dialog is shown instead.
        if (packageName.isEmpty()) {
            context.startActivity(Intent.createChooser(sendIntent, "Share File."))
        } else {
            try {
                sendIntent.setPackage(packageName)
                context.startActivity(sendIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                val dialog = AlertDialog.Builder(context)
                dialog.setMessage("App is not install in your phone.")
                dialog.setCancelable(false)
                dialog.setPositiveButton("Ok", DismissDialogListener.INSTANCE)
                dialog.create().show()
            }
        }
    }
}
