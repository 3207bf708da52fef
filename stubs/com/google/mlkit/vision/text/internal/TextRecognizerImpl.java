package com.google.mlkit.vision.text.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CancelToken;
import unnamed.RecognitionTask;

/**
 * Stand-in for ML Kit's text recognizer: f is set once closed, g runs recognitions, h holds the
 * cancellation token of its calls and i is their executor.
 */
public class TextRecognizerImpl {
    public final AtomicBoolean f = new AtomicBoolean();
    public final RecognitionTask g;
    public final CancellationSource h = new CancellationSource();
    public final Executor i;

    public static class CancellationSource {
        public final CancelToken token = new CancelToken();
    }

    public TextRecognizerImpl(RecognitionTask task, Executor executor, Object logger, Object options) {
        this.g = task;
        this.i = executor;
    }

    /** Later calls fail as closed, and a call not yet started is cancelled. */
    public synchronized void close() {
        if (!f.getAndSet(true)) {
            // Here close only marks the token cancelled; ML Kit's close also releases the
            // recognizer's resources.
            h.token.cancellationRequested = true;
        }
    }
}
