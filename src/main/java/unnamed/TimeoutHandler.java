/*
 * index is a long, the value the OnceObserver was given.
 */
package unnamed;

/**
 * Told by a OnceObserver of its first signal: the index it was made with, or the error.
 */
public interface TimeoutHandler {

    void onTimeout(long index);

    void onTimeoutError(Throwable error);
}
