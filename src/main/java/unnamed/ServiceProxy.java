package unnamed;

/**
 * The proxy of Play services' telemetry service.
 */
public class ServiceProxy extends BinderHolder {
}
