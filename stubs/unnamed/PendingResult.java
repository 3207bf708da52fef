package unnamed;

import com.google.android.gms.common.api.Status;

/** Play services stand-in: the result of a pending API call (as BasePendingResult). */
public class PendingResult {
    public Status status;

    /** Fails the call with status unless its result is already set. */
    public synchronized void forceFailureUnlessReady(Status status) {
        if (this.status == null) {
            this.status = status;
        }
    }
}
