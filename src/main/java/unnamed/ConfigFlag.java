/*
 * These values go into the flag set that ConfigBuilder passes to PriorityConfig.
 */
package unnamed;

/** A condition that the telemetry upload of a priority waits for. */
public enum ConfigFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE
}
