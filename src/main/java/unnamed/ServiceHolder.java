package unnamed;

import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Holds one ServiceEntry given at construction. The reference is final and never replaced.
 * The name also stands for a browser's connection to that service, known by the binder of its
 * callbacks, and for the text recognizer's executors, whose provider supplies the shared executor.
 */
public final class ServiceHolder {
    public final ServiceEntry service;
    public IBinder binder;
    public Supplier<Executor> executorProvider;

    public ServiceHolder(ServiceEntry service) {
        this.service = service;
    }

    public ServiceHolder(Supplier<Executor> executorProvider) {
        this.service = null;
        this.executorProvider = executorProvider;
    }

    public IBinder getBinder() {
        return binder;
    }
}
