/*
 * Holds just its EventStore, set once at construction.
 */
package unnamed;

/**
 * The telemetry uploader: it sends the events that its store holds for a transport context.
 */
public final class UploadWorker {
    public final EventStore eventStore;

    public UploadWorker(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
