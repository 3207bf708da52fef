package unnamed;

/**
 * ML Kit stand-in: the process's logger caches, made on first use under this class's lock. cache
 * holds the common loggers, loggers those of the vision libraries.
 */
public final class LoggerRegistry {
    public static LoggerCache cache;
    public static LoggerCache loggers;
}
