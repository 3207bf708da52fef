package unnamed;

/** Play Core stand-in: provides the install state listener registry of the context module's context. */
public final class ModuleProvider implements DependencyProvider {
    public final int kind;
    private final DependencyProvider module;

    public ModuleProvider(int kind, DependencyProvider module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        return new ListenerRegistry(((ContextModule) module.get()).context);
    }
}
