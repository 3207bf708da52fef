package unnamed;

/**
 * Transaction codes of the telemetry service.
 */
public final class Codes {
    /** Its one call, the one-way send of MultiRoleHandler.sendRequest. */
    public static final int CODE = 1;
}
