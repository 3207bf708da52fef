package unnamed;

/**
 * ML Kit stand-in: sends one event through a library's logger, off the main thread. kind and
 * variant tell ML Kit's merged logging calls apart; this stand-in has only this one.
 */
public final class LogEventTask implements Runnable {
    public final BarcodeModuleManager logger;
    public final LogEvent event;
    public final VisionEventType type;
    public final String version;
    public final int kind;
    public final int variant;

    public LogEventTask(BarcodeModuleManager logger, LogEvent event, VisionEventType type, String version, int kind, int variant) {
        this.logger = logger;
        this.event = event;
        this.type = type;
        this.version = version;
        this.kind = kind;
        this.variant = variant;
    }

    @Override
    public void run() {
        logger.logSink.log(event, type, version);
    }
}
