package app.ffmpeg.util;

/**
 * CallbackForwarder feeds this fixed status strings and raw log messages.
 */
public interface ResultCallback {
    void onSuccess(String message);

    void onLogMessage(f.g.a.f_2 logMessage);

    void onFailure(String message);
}
