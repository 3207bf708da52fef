package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * ML Kit stand-in: the text recognition model and the calls made on it. The on-device model is not
 * here yet: until it is, every recognition fails as ML Kit's do while the model is unavailable.
 */
public class RecognitionTask {

    /** Runs the call on the executor unless it was cancelled before it started. */
    public ResultTask submit(Executor executor, Callable<?> call, CancelToken token) {
        return ResultTask.call(executor, () -> {
            if (token != null && token.isCancellationRequested()) {
                throw new VisionException("The operation was cancelled.", 1);
            }
            return call.call();
        });
    }

    /** The text of the frame, in the frame's coordinates. */
    public RecognitionResult run(BitmapFrame frame) throws VisionException {
        return new RecognitionResult(recognize(frame.bitmap), new Matrix());
    }

    /** The text blocks the model finds in the bitmap, with their lines. */
    public List<TextLineData> recognize(Bitmap bitmap) throws VisionException {
        throw new VisionException("Waiting for the text recognition model to be downloaded. Please wait.", 14);
    }
}
