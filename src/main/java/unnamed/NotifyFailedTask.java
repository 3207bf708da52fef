/*
 * Captures the failure reason so the callback can be called later, on whatever thread runs this
 * task.
 */
package unnamed;

/**
 * Tells a TypefaceResultCallback that the font could not be retrieved.
 */
public final class NotifyFailedTask implements Runnable {
    public final int reason;
    public final TypefaceResultCallback callback;

    public NotifyFailedTask(int reason, int kind, TypefaceResultCallback callback) {
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFontRetrievalFailed(reason);
    }
}
