/*
 * Each default calls the other, so an implementation has to override at least one of them.
 */
package unnamed;

/**
 * Supplies an instance. An implementor overrides one of the two names; each passes on to the other.
 */
public interface InstanceProvider {
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
