package unnamed;

/**
 * The status that an OptionalSettings holds.
 */
public final class SettingsStatus {
}
