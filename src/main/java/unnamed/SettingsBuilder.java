/*
 * All five fields are public, typed Object and read or written directly, with no checks.
 */
package unnamed;

/**
 * Collects the values of an OptionalSettings; a value never set stays null.
 */
public final class SettingsBuilder {
    public Object timestamp;
    public Object status;
    public Object enabled;
    public Object visible;
    public Object locked;
}
