package unnamed;

public abstract class KeyWrapper implements ContextKey {
    public final CastFunction scope;
    public final ContextKey baseKey;

    public KeyWrapper(ContextKey key, KeyCastFunction scope) {
        NullChecks.checkParameterNotNull("baseKey", key);
        this.scope = scope;
        // Nested wrappers are unwrapped, so baseKey is always the innermost key that is not a
        // wrapper.
        this.baseKey = key instanceof KeyWrapper ? ((KeyWrapper) key).baseKey : key;
    }
}
