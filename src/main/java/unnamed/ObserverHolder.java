/*
 * Ties one observer to its LiveData; subclasses answer through shouldBeActive whether values go to
 * it now.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * An observer of a LiveData, with whether it is to receive values now.
 */
public abstract class ObserverHolder {
    public final PostingLiveData liveData;
    public final Observer observer;

    public ObserverHolder(PostingLiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();
}
