package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * Listener to inspect the support action mode lifecycle.
 */
public interface ActionModeListener {

    /**
     * Used to override the window action mode creation.
     */
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    /**
     * Signal when an action mode is started.
     */
    void onSupportActionModeStarted(ActionMode mode);

    /**
     * Signal when an action mode is stopped.
     */
    void onSupportActionModeFinished(ActionMode mode);
}
