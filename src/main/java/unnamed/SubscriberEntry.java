/*
 * Holds only the downstream Observer, fixed at construction, and adds no state of its own.
 */
package unnamed;

import io.reactivex.Observer;

/**
 * One subscriber registered with a SubjectSubscribers.
 */
public final class SubscriberEntry {
    public final Observer downstream;

    public SubscriberEntry(Observer downstream) {
        this.downstream = downstream;
    }
}
