package unnamed;

import android.content.Context;

/** Play Core stand-in: the UpdateManager: update service, install state listeners and context. */
public class UpdateManagerImpl implements UpdateManager {
    public final Internals internals;
    public final ListenerRegistry listenerRegistry;
    public final Context context;

    public UpdateManagerImpl(Internals internals, ListenerRegistry listenerRegistry, Context context) {
        this.internals = internals;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    public synchronized void unregisterListener(InstallStateListener listener) {
        listenerRegistry.listeners.remove(listener);
        listenerRegistry.updateRegistration();
    }
}
