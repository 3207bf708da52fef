package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Play Core stand-in: a task completed once with a result or an error. */
public class UpdateTask {
    private final List<Runnable> onSuccess = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized void addSuccessListener(Executor executor, SuccessListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onSuccess(result));
        if (!complete) onSuccess.add(call);
        else if (error == null) call.run();
    }

    public synchronized void setResult(Object result) {
        complete(result, null);
    }

    public synchronized void setError(Exception error) {
        complete(null, error);
    }

    private void complete(Object result, Exception error) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.error = error;
        if (error == null) for (Runnable call : onSuccess) call.run();
    }
}
