/*
 * Pairs the factory lookup with the dependency that creation passes on. The lookup wrapper is
 * built from the context at construction, and the dependency is stored exactly as given.
 */
package unnamed;

import android.content.Context;

/**
 * The telemetry backend registry: it finds each backend's factory through the manifest entries
 * that MultiRoleWrapper kind 18 reads, and creates backends with the given dependency.
 */
public final class ContextFactory {
    public final MultiRoleWrapper backendFactories;
    public final ContextDependency creationContext;

    public ContextFactory(Context context, ContextDependency creationContext) {
        this.backendFactories = new MultiRoleWrapper(context);
        this.creationContext = creationContext;
    }
}
