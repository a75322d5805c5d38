/*
 * Adapts FFmpeg run callbacks onto a ResultCallback. Success becomes onSuccess with fixed text,
 * failure and cancellation both become onFailure with different fixed text, and log messages pass
 * straight through. Statistics updates are dropped.
 */
package app.ffmpeg.util;

import com.simform.videooperations.FFmpegCallBack;
import com.simform.videooperations.LogMessage;
import com.simform.videooperations.Statistics;

public final class CallbackForwarder
implements FFmpegCallBack {
    public final ResultCallback callback;

    public CallbackForwarder(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void failed() {
        this.callback.onFailure("Failed");
    }

    @Override
    public void statisticsProcess(Statistics statistics) {
        // statistics are not used
    }

    @Override
    public void process(LogMessage logMessage) {
        this.callback.onLogMessage(logMessage);
    }

    @Override
    public void cancel() {
        // Cancellation reaches the caller through the same failure path, told apart from a failure
        // only by its text.
        this.callback.onFailure("Cancelled");
    }

    @Override
    public void success() {
        this.callback.onSuccess("Created successfully");
    }
}
