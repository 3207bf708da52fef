package unnamed;

/** ML Kit stand-in: the logging's one-time set-up; the stand-in's logging needs none. */
public final class LoggingSetup {
    public static void init() {
    }
}
