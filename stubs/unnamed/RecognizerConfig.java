package unnamed;

import java.util.concurrent.Executor;

/** ML Kit stand-in: the text recognizer's options; DEFAULT reads Latin script on ML Kit's worker. */
public final class RecognizerConfig {
    public static final RecognizerConfig DEFAULT = new RecognizerConfig(null);
    public final Executor executor;

    public RecognizerConfig(Executor executor) {
        this.executor = executor;
    }

    public String getModelName() {
        return "play-services-mlkit-text-recognition";
    }
}
