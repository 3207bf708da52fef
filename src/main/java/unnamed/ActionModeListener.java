package unnamed;

/**
 * Listener to inspect the support action mode lifecycle.
 */
public interface ActionModeListener {

    /**
     * Used to override the window action mode creation.
     */
    CompatActionMode onWindowStartingSupportActionMode(CompatActionModeCallback callback);

    /**
     * Signal when an action mode is started.
     */
    void onSupportActionModeStarted(CompatActionMode mode);

    /**
     * Signal when an action mode is stopped.
     */
    void onSupportActionModeFinished(CompatActionMode mode);
}
