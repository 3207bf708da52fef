package unnamed;

/**
 * Play Core stand-in: a provider that asks its delegate once and then keeps handing out that
 * object, so each part of the in-app update graph exists once (dagger's DoubleCheck role).
 */
public final class ScopedProviders implements DependencyProvider, ManagerProvider {
    private DependencyProvider delegate;
    private Object instance;

    private ScopedProviders(DependencyProvider delegate) {
        this.delegate = delegate;
    }

    public static DependencyProvider scoped(DependencyProvider delegate) {
        return new ScopedProviders(delegate);
    }

    @Override
    public synchronized Object get() {
        if (delegate != null) {
            instance = delegate.get();
            delegate = null;
        }
        return instance;
    }
}
