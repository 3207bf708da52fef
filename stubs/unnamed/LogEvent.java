package unnamed;

/** ML Kit stand-in: a logged event, with the image it is about. */
public final class LogEvent {
    public final ImageInfo imageInfo;

    public LogEvent(LogEventBuilder builder) {
        this.imageInfo = builder.imageInfo;
    }

    @Override
    public String toString() {
        return String.valueOf(imageInfo);
    }
}
