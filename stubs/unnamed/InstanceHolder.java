package unnamed;

/** Play Core stand-in: the provider of the in-app update graph that hands out its context module. */
public final class InstanceHolder implements DependencyProvider {
    public final ContextModule instance;

    public InstanceHolder(ContextModule instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
