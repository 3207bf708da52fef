package unnamed;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.util.concurrent.Callable;

/** ML Kit stand-in: one recognition of an image by a text recognizer's model. */
public final class RecognitionCallable implements Callable<RecognitionResult> {
    public final TextRecognizerImpl recognizer;
    public final BitmapFrame image;

    public RecognitionCallable(TextRecognizerImpl recognizer, BitmapFrame image) {
        this.recognizer = recognizer;
        this.image = image;
    }

    @Override
    public RecognitionResult call() throws VisionException {
        return recognizer.g.run(image);
    }
}
