package unnamed;

/**
 * The client of Play services' telemetry service.
 */
public interface ServiceClient extends RemoteOwner {
}
