/*
 * Exposes the ViewModelProvider.Factory an owner uses by default for its ViewModels.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface DefaultFactoryProvider {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
