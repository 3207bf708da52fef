package unnamed;

/**
 * Play Core stand-in: the factory of the in-app update graph that makes the update service from
 * the context module.
 */
public interface ProvidedFactory {
    Object provideContext();
}
