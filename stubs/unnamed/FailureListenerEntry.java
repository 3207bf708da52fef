package unnamed;

import java.util.concurrent.Executor;

/** Play services Tasks stand-in: a failure listener of a task, with the executor it runs on. */
public class FailureListenerEntry {
    public final Executor executor;
    public final FailureListener listener;

    public FailureListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Called once the task is complete. */
    public void onComplete(ResultTask task) {
        Exception error = task.getException();
        if (error != null) {
            executor.execute(() -> listener.onFailure(error));
        }
    }
}
