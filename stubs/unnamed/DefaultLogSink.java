package unnamed;

import android.util.Log;

/**
 * ML Kit stand-in: the telemetry transport of a library's logger. Nothing leaves the device: the
 * events that are to be sent are written to the log.
 */
public final class DefaultLogSink implements LogSink {
    public final LoggerConfig config;

    public DefaultLogSink(LoggerConfig config) {
        this.config = config;
    }

    @Override
    public void log(LogEvent event, VisionEventType type, String version) {
        if (config.enableFirelog()) {
            Log.d("MLKit", config.libraryName() + " " + version + " " + type + ": " + event);
        }
    }
}
