/*
 * Immutable value key made of a name and an index, compared on both fields.
 */
package unnamed;

public final class NamedKey {
    public final String name;
    public final int index;

    public NamedKey(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NamedKey)) return false;
        NamedKey other = (NamedKey) o;
        if (this.index != other.index) return false;
        return this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // Keys that are equal get equal hashes; name must be non-null here and in equals.
        return this.name.hashCode() * 31 + this.index;
    }
}
