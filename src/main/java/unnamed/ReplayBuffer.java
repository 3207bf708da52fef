/*
 * Events go in through next, error and complete; replay serves one subscriber per call.
 */
package unnamed;

/**
 * Stores a subject's events and replays them to each subscriber.
 */
public interface ReplayBuffer {

    void next(Object value);

    void error(Throwable ex);

    void complete();

    void replay(ReplayDisposable subscriber);
}
