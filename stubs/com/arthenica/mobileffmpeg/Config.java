// Stand-in for mobile-ffmpeg's Config: cancels the ffmpeg run started by com.simform.videooperations.FFmpegQueryThread.
package com.arthenica.mobileffmpeg;

public final class Config {
    /** The running ffmpeg process, set by FFmpegQueryThread; null when none runs. */
    public static volatile Process process;

    public static void nativeFFmpegCancel(long executionId) {
        Process running = process;
        if (running != null) {
            process = null;
            running.destroy();
        }
    }
}
