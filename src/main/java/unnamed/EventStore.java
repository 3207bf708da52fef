package unnamed;

/**
 * The telemetry event store's scheduling side: the database of stored events and the dispatcher
 * that schedules their upload.
 */
public class EventStore {
    public DatabaseHolder holder;
    public EventDispatcher dispatcher;
}
