/*
 * Receives success or failure text and intermediate log messages.
 */
package app.ffmpeg.util;

import com.simform.videooperations.LogMessage;

public interface ResultCallback {
    void onSuccess(String message);

    void onLogMessage(LogMessage logMessage);

    void onFailure(String message);
}
