package unnamed;

import java.util.HashMap;

/** ML Kit stand-in: a map built from its keys and values in turn. */
public final class ModuleMap extends HashMap<Object, Object> {
    public ModuleMap(Object[] keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }
}
