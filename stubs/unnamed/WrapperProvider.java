package unnamed;

/** Play Core stand-in: provides the UpdateManager, the object its delegate makes. */
public final class WrapperProvider implements DependencyProvider {
    public final int kind;
    private final DependencyProvider manager;

    public WrapperProvider(int kind, DependencyProvider manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public Object get() {
        return (UpdateManager) manager.get();
    }
}
