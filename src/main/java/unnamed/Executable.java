/*
 * A callback that returns one result, called by whatever guards the critical section.
 */
package unnamed;

/**
 * Work that runs as one critical section and returns its result.
 */
public interface Executable {
    Object execute();
}
