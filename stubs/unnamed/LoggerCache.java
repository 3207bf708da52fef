package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * ML Kit stand-in: a map that makes each value on first use and then keeps it. Kind 1 holds the
 * vision libraries' loggers (one per LoggerConfig), kind 2 the text recognizer tasks (one per
 * RecognizerConfig).
 */
public final class LoggerCache {
    public final int kind;
    private final Map<Object, Object> instances = new HashMap<>();

    public LoggerCache(int kind) {
        this.kind = kind;
    }

    public synchronized Object get(Object key) {
        return instances.computeIfAbsent(key, this::create);
    }

    public Object getLogger(Object key) {
        return get(key);
    }

    private Object create(Object key) {
        if (kind == 2) {
            return new RecognitionTask();
        }
        LoggerConfig config = (LoggerConfig) key;
        Context context = ComponentRegistry.getInstance().getApplicationContext();
        return new BarcodeModuleManager(context, new DetectorOptions(context), new DefaultLogSink(config), config.libraryName());
    }
}
