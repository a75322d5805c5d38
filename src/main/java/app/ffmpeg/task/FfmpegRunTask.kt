/*
 * Turns a Firestore query result into an FFmpeg argument list and starts it on a worker thread.
 * onSuccess reads the command text, strips and splits it, fills in the file paths and resets the
 * activity's progress state. callFFmpeg logs the joined command and then blocks at a barrier it
 * shares with the thread.
 */
package app.ffmpeg.task

import android.util.Log
import app.ffmpeg.util.CallbackForwarder
import app.ffmpeg.util.IdentityStringFunction
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.simform.videooperations.FFmpegQueryThread
import crazy.pradeep.davtomp4.ui.VideoProcessActivity
import java.io.File
import java.util.concurrent.CyclicBarrier

class FfmpegRunTask(private val inputDavFilePath: String, private val outputFile: File, private val activity: VideoProcessActivity):OnSuccessListener<QuerySnapshot>{
    override fun onSuccess(result: QuerySnapshot) {
        val queryDocumentSnapshots = result


        var s=""
        // Each document overwrites s, so only the last document's command is used; with no
        // documents s stays empty and later splits into one empty argument.
        for (document in queryDocumentSnapshots){

            val data = document.data

            check(data != null) { "Data in a QueryDocumentSnapshot should be non-null" }
            // A missing command field becomes the text "null", because toString on a null value
            // gives that string.
            s=data?.get("command").toString()
        }
        // Removing every space and bracket turns text such as "[-i, inputFile, outputFile]" into
        // "-i,inputFile,outputFile", which the split below makes into three arguments.
        s=s.replace(" ","")

        s= s.replace("[","")
        s= s.replace("]","")

        activity.logUploaded = false

        val filePath=outputFile.absolutePath
        // The paths are filled into each argument after splitting, so they stay single arguments
        val execStr=s.split(",").map {
            it.replace("inputFile",inputDavFilePath).replace("outputFile",filePath)
        }.toTypedArray()

        activity.showCompletion(false)
        callFFmpeg(execStr, ConversionCallback(activity, filePath),IdentityStringFunction.INSTANCE)
    }

    private fun callFFmpeg(cmd:Array<String>,listener: ConversionCallback,strategy: (String) -> String) {
        val command = StringBuilder("")
        val length = cmd.size

        for (i in 0 until length) {
            // The strategy only shapes the logged text; cmd itself goes to the thread unchanged.
            command.append(strategy(cmd.get(i)))
            if (i != length - 1) {
                command.append(",")
            }
        }
        Log.e("ExecuteCommand", "callFFmpeg: $command")
        val callback = CallbackForwarder(listener)
        // The worker thread and this caller meet at the barrier before returning
        val barrier = CyclicBarrier(2)
        FFmpegQueryThread(barrier, activity, cmd, callback).start()
        barrier.await()
    }
}
