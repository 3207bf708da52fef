package unnamed;

/** ML Kit stand-in: the logger of a recognition model's events; the stand-in logs none of them. */
public final class RecognizerLogger {
    public final String modelName;

    public RecognizerLogger(String modelName) {
        this.modelName = modelName;
    }
}
