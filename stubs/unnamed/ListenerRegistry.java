package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Play Core stand-in: the install state listeners. The stand-in store sends no install updates. */
public class ListenerRegistry {
    public final PlayLogger logger = new PlayLogger("AppUpdateListenerRegistry");
    public final Set<InstallStateListener> listeners = new HashSet<>();
    public final Context context;

    public ListenerRegistry(Context context) {
        this.context = context;
    }

    public void updateRegistration() {
        logger.info("%d listeners", listeners.size());
    }
}
