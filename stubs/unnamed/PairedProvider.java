package unnamed;

/** Play Core stand-in: provides the update service internals from the context module and the service. */
public final class PairedProvider implements DependencyProvider {
    public final int kind;
    private final DependencyProvider module;
    private final DependencyProvider service;

    public PairedProvider(int kind, DependencyProvider module, DependencyProvider service) {
        this.kind = kind;
        this.module = module;
        this.service = service;
    }

    @Override
    public Object get() {
        return new Internals(((ContextModule) module.get()).context, (AppContextService) service.get());
    }
}
