/*
 * Mutable switch that is false by default, so the child handler stays off unless it is set.
 */
package unnamed;

/**
 * Options of CompositeCommandHandler: enabled adds its ChildHandler.
 */
public final class ConfigOptions {
    public boolean enabled;
}
