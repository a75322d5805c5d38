package app.ffmpeg.util;

/**
 * Maps each event to ResultCallback. Failure and cancellation both reach onFailure and differ only
 * in message text.
 */
public final class CallbackForwarder
implements f.g.a.e_2 {
    public final ResultCallback callback;

    public CallbackForwarder(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void a() {
        this.callback.onFailure("Failed");
    }

    @Override
    public void b(f.g.a.g_2 statistics) {
        // statistics are not used
    }

    @Override
    public void c(f.g.a.f_2 logMessage) {
        this.callback.onLogMessage(logMessage);
    }

    @Override
    public void cancel() {
        this.callback.onFailure("Cancelled");
    }

    @Override
    public void d() {
        this.callback.onSuccess("Created successfully");
    }
}
