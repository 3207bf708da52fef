package unnamed;

/** Play Core stand-in: listener for install state updates. */
public interface InstallStateListener {
    void onStateUpdate(Object state);
}
