package unnamed;

/**
 * Implementers supply a default ViewModelProviderFactory through this single method.
 */
public interface DefaultFactoryProvider {
    ViewModelProviderFactory getDefaultViewModelProviderFactory();
}
