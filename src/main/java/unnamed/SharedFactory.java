/*
 * sharedInstance is a plain public static field that nothing here assigns; the constructor ignores
 * kind and does nothing beyond the superclass's construction.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModelProvider's factory that makes view models with their no-argument constructor; one is
 * shared by the process (kind 4 is the only kind).
 */
public final class SharedFactory extends ViewModelProvider.NewInstanceFactory {
    public static SharedFactory sharedInstance;

    public SharedFactory(int kind) {
    }
}
