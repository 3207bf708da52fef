package unnamed;

/** ML Kit stand-in: builds a LogEvent. */
public final class LogEventBuilder {
    public ImageInfo imageInfo;
}
