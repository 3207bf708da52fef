/*
 * Declares the CLIENT_TELEMETRY Feature built with 1L and TYPES, a one-element array holding it.
 */
package unnamed;

public abstract class TelemetryConstants {

    public static final Feature CLIENT_TELEMETRY_TYPE = new Feature("CLIENT_TELEMETRY",
            1L);

    public static final Feature[] TYPES = new Feature[]{CLIENT_TELEMETRY_TYPE};

}
