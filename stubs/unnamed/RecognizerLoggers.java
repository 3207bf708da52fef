package unnamed;

/** ML Kit stand-in: gives a recognition model its logger. */
public final class RecognizerLoggers {
    public static RecognizerLogger forModel(String modelName) {
        return new RecognizerLogger(modelName);
    }
}
