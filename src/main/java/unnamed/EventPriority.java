/*
 * Three levels; in ordinal order they are DEFAULT, VERY_LOW, HIGHEST, which is not their order of
 * urgency.
 */
package unnamed;

/** The priority of a telemetry event; each one has its own upload schedule. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
