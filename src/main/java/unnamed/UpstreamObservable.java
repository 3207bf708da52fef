/*
 * Subclasses subscribe to source themselves; the field is set once in the constructor.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable that works on one upstream source.
 */
public abstract class UpstreamObservable extends Observable {
    public final ObservableSource source;

    public UpstreamObservable(ObservableSource source) {
        this.source = source;
    }
}
