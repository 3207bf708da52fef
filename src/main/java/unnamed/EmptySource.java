/*
 * Shared observable that completes each subscriber at once without any values; as a ScalarCallable
 * it returns null, which RxJava operators take to mean an empty source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptySource extends Observable implements ScalarCallable {
    public static final EmptySource INSTANCE = new EmptySource();

    @Override
    public final void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public final Object call() {
        return null;
    }
}
