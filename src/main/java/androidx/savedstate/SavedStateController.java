/*
 * Pairs one saved-state owner with a registry that the constructor creates empty. performRestore
 * has to run exactly once, while the owner's lifecycle is still INITIALIZED. It hooks a Recreator
 * onto that lifecycle and hands the lifecycle and the incoming bundle to the registry. performSave
 * then passes an outgoing bundle straight to the same registry.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Holds an owner and its SavedStateRegistry; performRestore restores the registry from a bundle
 * and performSave writes it back under the same key, so the two round-trip. It lies in this
 * package for the registry's package-private constructor, restore and save and for Recreator.
 */
public final class SavedStateController {
    public final SavedStateRegistryOwner owner;
    /**
     * Built in the constructor and never replaced, so restore and save always act on the same
     * instance.
     */
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        SavedStateRegistry registry = new SavedStateRegistry();
        this.registry = registry;
    }

    public final void performRestore(Bundle bundle) {
        SavedStateRegistryOwner savedStateOwner = this.owner;
        Lifecycle lifecycle = savedStateOwner.getLifecycle();
        // Restoring is allowed only while the lifecycle is still INITIALIZED, so performRestore
        // must run before the owner's lifecycle moves on.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // From here on the Recreator observes the owner's lifecycle; it is added before the
        // registry is touched at all.
        lifecycle.addObserver(new Recreator(savedStateOwner));
        SavedStateRegistry savedStateRegistry = this.registry;
        // Checked after the Recreator is added, so a repeated call adds one more observer before
        // it throws.
        if (savedStateRegistry.isRestored()) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, as on a first launch, restores nothing.
        savedStateRegistry.performRestore(lifecycle, bundle);
    }

    /**
     * Has no lifecycle check of its own; what goes into bundle is left to the registry.
     */
    public final void performSave(Bundle bundle) {
        SavedStateRegistry savedStateRegistry = this.registry;
        savedStateRegistry.getClass();
        // Restored entries go in first so that a registered provider's new bundle replaces one
        // with the same key; keys with no provider are carried over unchanged.
        savedStateRegistry.performSave(bundle);
    }
}
