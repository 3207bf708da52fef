package unnamed;

import java.util.LinkedHashMap;

/** A map that keeps its keys in insertion order. */
public class LinkedTreeMap extends LinkedHashMap<String, Object> {
}
