package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Holds owner a and a SavedStateRegistry; a() restores the registry from a bundle and b() writes
 * it back under the same key, so the two round-trip.
 */
public final class a {
    public final SavedStateRegistryOwner a;
    public final SavedStateRegistry b;

    public a(SavedStateRegistryOwner owner) {
        this.a = owner;
        SavedStateRegistry registry = new SavedStateRegistry();
        this.b = registry;
    }

    public final void a(Bundle bundle) {
        SavedStateRegistryOwner savedStateOwner = this.a;
        Lifecycle lifecycle = savedStateOwner.getLifecycle();
        // Restoring is allowed only while the lifecycle is still INITIALIZED, so a() must run
        // before the owner's lifecycle moves on.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(savedStateOwner));
        SavedStateRegistry savedStateRegistry = this.b;
        // Checked after the Recreator is added, so a repeated call adds one more observer before
        // it throws.
        if (savedStateRegistry.isRestored()) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, as on a first launch, restores nothing.
        savedStateRegistry.performRestore(lifecycle, bundle);
    }

    public final void b(Bundle bundle) {
        SavedStateRegistry savedStateRegistry = this.b;
        savedStateRegistry.getClass();
        // Restored entries go in first so that a registered provider's new bundle replaces one
        // with the same key; keys with no provider are carried over unchanged.
        savedStateRegistry.performSave(bundle);
    }
}
