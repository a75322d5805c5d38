// Stand-in for the FFmpeg call wrapper's FFmpegCallBack: the run callback.
package com.simform.videooperations;

public interface FFmpegCallBack {
    /** Failure. */
    void failed();

    /** Statistics. */
    void statisticsProcess(Statistics statistics);

    /** One line of ffmpeg's output. */
    void process(LogMessage logMessage);

    void cancel();

    /** Success. */
    void success();
}
