package unnamed;

/**
 * What the telemetry backends are created with (the creation context factory's place).
 */
public class ContextDependency {
}
