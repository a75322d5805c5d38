package app.ffmpeg.task

import android.util.Log
import app.ffmpeg.util.CallbackForwarder
import crazy.pradeep.davtomp4.ui.VideoProcessActivity
import f.d.b.b.i.d_2
import f.d.d.t.h0.k_2
import f.d.d.t.h_2
import f.d.d.t.u
import java.io.File
import java.util.concurrent.CyclicBarrier

class FfmpegRunTask(private val inputDavFilePath: String, private val outputFile: File, private val activity: VideoProcessActivity):d_2<Any>{
    override fun a(task: Any) {
        val queryDocumentSnapshots = task as u


        var s=""
        for (document in queryDocumentSnapshots){

            val data = document.a(h_2.a.NONE)

            k_2.c(data != null, "Data in a QueryDocumentSnapshot should be non-null")
            s=data?.get("command").toString()
        }
        s=s.replace(" ","")

        s= s.replace("[","")
        s= s.replace("]","")

        activity.DEFAULT_FLAG=false

        val filePath=outputFile.absolutePath
        // The paths are filled into each argument after splitting, so they stay single arguments
        val execStr=s.split(",").map {
            it.replace("inputFile",inputDavFilePath).replace("outputFile",filePath)
        }.toTypedArray()

        activity.showCompletion(false)
        callFFmpeg(execStr, ConversionCallback(activity, filePath),{it})
    }

    private fun callFFmpeg(cmd:Array<String>,listener: ConversionCallback,strategy: (String) -> String) {
        val command = StringBuilder("")
        val length = cmd.size

        for (i in 0 until length) {
            command.append(strategy(cmd.get(i)))
            if (i != length - 1) {
                command.append(",")
            }
        }
        Log.e("ExecuteCommand", "callFFmpeg: $command")
        val callback = CallbackForwarder(listener)
        // The worker thread and this caller meet at the barrier before returning
        val barrier = CyclicBarrier(2)
        f.g.a.a(barrier, activity, cmd, callback).start()
        barrier.await()
    }
}
