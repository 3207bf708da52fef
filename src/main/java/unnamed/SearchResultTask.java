/*
 * A task's public status is set before send(), which is meant to run once; send() marks the task
 * done before replying, so isDetached() reports true from then on.
 */
package unnamed;

import android.os.ResultReceiver;

/**
 * The result of a media browser search that the service does not implement: send() reports it to
 * the browser's receiver, as an error (-1) when status has flag 4 set, and ends the task.
 */
public final class SearchResultTask {
    public final String query;
    public final ResultReceiver result;
    public int status;
    private boolean done;

    /** kind is 1, the only kind. */
    public SearchResultTask(String query, ResultReceiver result, int kind) {
        // kind is not stored, so every instance behaves the same.
        this.query = query;
        this.result = result;
    }

    public final void send() {
        done = true;
        result.send((status & 4) != 0 ? -1 : 0, null);
    }

    public final boolean isDetached() {
        return done;
    }
}
