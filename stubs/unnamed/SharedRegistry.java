package unnamed;

/** ML Kit stand-in: data that a library's loggers share; the stand-in's loggers share none. */
public final class SharedRegistry {
}
