/*
 * create passes its context on to nothing and returns get(); get, unless overridden, calls create
 * with a null context.
 */
package unnamed;

/**
 * Makes a value, from the components that a ResolverContext hands out or from none. An
 * implementor overrides one of the two; each passes on to the other.
 */
public interface ValueFactory {
    default Object create(ResolverContext context) {
        return get();
    }

    default Object get() {
        return create(null);
    }
}
