package unnamed;

/** The members of a JsonObject, in insertion order (JsonObject never stores a Java null). */
public final class OrderedMap extends LinkedTreeMap {
    public OrderedMap(boolean allowNullValues) {
    }
}
