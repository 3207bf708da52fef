package androidx.savedstate;

import android.os.Bundle;

import java.util.Map;

import unnamed.IterableLinkedMap;
import unnamed.IteratorWithAdditions;
import unnamed.Lifecycle;
import unnamed.LifecycleState;
import unnamed.SavedStateOwner;
import unnamed.SavedStateProvider;
import unnamed.SavedStateRegistry;

/**
 * Holds owner a and a SavedStateRegistry; a() restores the registry from a bundle and b() writes
 * it back under the same key, so the two round-trip.
 */
public final class a {
    public final SavedStateOwner a;
    public final SavedStateRegistry b;

    public a(SavedStateOwner owner) {
        this.a = owner;
        SavedStateRegistry registry = new SavedStateRegistry();
        registry.components = new IterableLinkedMap();
        registry.allowingSavedState = true;
        this.b = registry;
    }

    public final void a(Bundle bundle) {
        SavedStateOwner savedStateOwner = this.a;
        Lifecycle lifecycle = savedStateOwner.getLifecycle();
        // Restoring is allowed only while this field still reads INITIALIZED, so a() must run
        // before the owner's lifecycle moves on.
        if (((androidx.lifecycle.a) lifecycle).b != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(savedStateOwner));
        SavedStateRegistry savedStateRegistry = this.b;
        // Checked after the Recreator is added, so a repeated call adds one more observer before
        // it throws.
        if (savedStateRegistry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, as on a first launch, leaves restoredState unset.
        if (bundle != null) {
            savedStateRegistry.restoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(savedStateRegistry));
        savedStateRegistry.restored = true;
    }

    public final void b(Bundle bundle) {
        SavedStateRegistry savedStateRegistry = this.b;
        savedStateRegistry.getClass();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = savedStateRegistry.restoredState;
        if (bundle3 != null) {
            // Restored entries go in first so that a registered provider's new bundle replaces one
            // with the same key; keys with no provider are carried over unchanged.
            bundle2.putAll(bundle3);
        }
        IterableLinkedMap iterableLinkedMap = savedStateRegistry.components;
        iterableLinkedMap.getClass();
        IteratorWithAdditions iteratorWithAdditions = new IteratorWithAdditions(iterableLinkedMap);
        iterableLinkedMap.iterators.put(iteratorWithAdditions, Boolean.FALSE);
        while (iteratorWithAdditions.hasNext()) {
            Map.Entry entry = (Map.Entry) iteratorWithAdditions.next();
            bundle2.putBundle((String) entry.getKey(), ((SavedStateProvider) entry.getValue()).saveState());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
    }
}
