package unnamed;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** ML Kit stand-in: the process's ML Kit components, by type, and the application they serve. */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {
        components.put(RecognizerProvider.class, new RecognizerProvider());
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
