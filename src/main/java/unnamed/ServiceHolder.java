package unnamed;

import android.os.IBinder;

/**
 * Holds one ServiceEntry given at construction. The reference is final and never replaced.
 * The name also stands for a browser's connection to that service, known by the binder of its
 * callbacks, and for the text recognizer's executors, whose provider supplies the shared executor.
 */
public final class ServiceHolder {
    public final ServiceEntry service;
    public IBinder binder;
    public InstanceProvider executorProvider;

    public ServiceHolder(ServiceEntry service) {
        this.service = service;
    }

    public ServiceHolder(InstanceProvider executorProvider) {
        this.service = null;
        this.executorProvider = executorProvider;
    }

    public IBinder getBinder() {
        return binder;
    }
}
