/*
 * get may build a new object on each call, as ConfigBuilder does.
 */
package unnamed;

/** A provider in an object graph (javax.inject.Provider's role): get() gives its object. */
public interface DependencyProvider {
    Object get();
}
