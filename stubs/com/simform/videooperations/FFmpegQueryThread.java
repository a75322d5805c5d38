// Stand-in for the FFmpeg call wrapper's FFmpegQueryThread: runs Debian's ffmpeg program.
package com.simform.videooperations;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

/**
 * Firestore's wrapper library runs FFmpeg in-process and reports statistics; this starts an ffmpeg
 * process instead and never calls statisticsProcess.
 */
public final class FFmpegQueryThread extends Thread {
    private final CyclicBarrier barrier;
    private final String[] args;
    private final FFmpegCallBack callback;

    public FFmpegQueryThread(CyclicBarrier barrier, Activity activity, String[] args, FFmpegCallBack callback) {
        this.barrier = barrier;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public void run() {
        Process process = null;
        Runnable end = callback::failed;
        try {
            barrier.await();
            List<String> command = new ArrayList<>();
            command.add("ffmpeg");
            Collections.addAll(command, args);
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            Config.process = process;
            // ffmpeg ends progress lines with '\r', other lines with '\n'
            Reader reader = new InputStreamReader(process.getInputStream());
            StringBuilder line = new StringBuilder();
            int ch;
            do {
                ch = reader.read();
                if (ch == '\r' || ch == '\n' || ch == -1) {
                    if (line.length() > 0) {
                        callback.process(new LogMessage(line.toString()));
                        line.setLength(0);
                    }
                } else {
                    line.append((char) ch);
                }
            } while (ch != -1);
            if (process.waitFor() == 0) {
                end = callback::success;
            }
        } catch (Exception exception) {
            // also reached on cancel: destroy() closes the output stream
        }
        if (process != null && Config.process != process) {
            end = callback::cancel;
        }
        Config.process = null;
        new Handler(Looper.getMainLooper()).post(end);
    }
}
