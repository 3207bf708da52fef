/*
 * Captures the typeface at construction and delivers it when run, so the callback fires on
 * whatever thread executes the task.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Hands a retrieved typeface to a TypefaceResultCallback.
 */
public final class NotifySuccessTask implements Runnable {
    public final TypefaceResultCallback callback;
    public final Typeface typeface;

    public NotifySuccessTask(int kind, TypefaceResultCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onFontRetrieved(typeface);
    }
}
