/*
 * Immutable copy of optional settings taken from a SettingsBuilder.
 */
package unnamed;

public final class OptionalSettings {
    public final Long timestamp;
    public final SettingsStatus status;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean locked;

    /**
     * Each builder field is cast as it is copied, so a value of the wrong type throws
     * ClassCastException here, while a null stays null.
     */
    public OptionalSettings(SettingsBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.status = (SettingsStatus) builder.status;
        this.enabled = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.locked = (Boolean) builder.locked;
    }
}
