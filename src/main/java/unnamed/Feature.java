/*
 * Immutable name and version pair; it has no equals or hashCode, so two instances compare by
 * reference.
 */
package unnamed;

/**
 * A named, versioned feature of Play services.
 */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
