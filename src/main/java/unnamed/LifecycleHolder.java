/*
 * Observer holder that always reports itself as active.
 */
package unnamed;

public final class LifecycleHolder extends ObserverHolder {
    public LifecycleHolder(PostingLiveData liveData, androidx.lifecycle.Observer observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean shouldBeActive() {
        return true;
    }
}
