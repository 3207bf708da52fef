/*
 * One class that serves two roles in the object graph, chosen by kind. As a builder, its public
 * fields are set first and then read by build. As a DependencyProvider, get asks its three
 * providers for their objects on every call.
 */
package unnamed;

import java.util.Set;

/**
 * Two roles, picked by kind. Kind 18 builds the PriorityConfig of one telemetry priority from
 * flags, delay and maxDelay. Kind 24 is the provider of the in-app update graph that makes the
 * update manager from the update service internals, the listener registry and the context module.
 */
public final class ConfigBuilder implements DependencyProvider {
    public final int kind;
    public Set flags;
    public long delay;
    public long maxDelay;
    private DependencyProvider internals;
    private DependencyProvider listenerRegistry;
    private DependencyProvider module;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public ConfigBuilder(DependencyProvider internals, DependencyProvider listenerRegistry, DependencyProvider module, int kind) {
        this.kind = kind;
        this.internals = internals;
        this.listenerRegistry = listenerRegistry;
        this.module = module;
    }

    public PriorityConfig build() {
        // Reads the fields as they are at the time of the call; flags is null if it was never set.
        return new PriorityConfig(delay, maxDelay, flags);
    }

    @Override
    public Object get() {
        // Every call asks each provider again and makes a new UpdateManagerImpl; nothing is
        // cached, and only the context field of the ContextModule is used.
        return new UpdateManagerImpl((Internals) internals.get(), (ListenerRegistry) listenerRegistry.get(),
                ((ContextModule) module.get()).context);
    }
}
