package unnamed;

/** ML Kit stand-in: where a library's logger sends its events. */
public interface LogSink {
    void log(LogEvent event, VisionEventType type, String version);
}
