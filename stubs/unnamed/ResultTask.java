package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Play services Tasks stand-in: a task completed once with a result or an error. Its listeners are
 * handed the outcome on their executors once it is complete.
 */
public class ResultTask {
    public final List<FailureListenerEntry> listeners = Collections.synchronizedList(new ArrayList<>());
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Runs the callable on the executor; its value or its exception completes the task. */
    public static ResultTask call(Executor executor, Callable<?> callable) {
        ResultTask task = new ResultTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public synchronized boolean isSuccessful() {
        // This stub has no cancellation; Play services also reports a canceled task as not
        // successful.
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException here, while Play services throws
            // RuntimeExecutionException, a subclass of it.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        dispatchIfComplete();
    }

    public ResultTask addSuccessListener(Executor executor, SuccessListener onSuccess) {
        listeners.add(new FailureListenerEntry(executor, null) {
            @Override
            public void onComplete(ResultTask task) {
                if (task.isSuccessful()) {
                    executor.execute(() -> onSuccess.onSuccess(task.getResult()));
                }
            }
        });
        dispatchIfComplete();
        return this;
    }

    /** Hands a complete task to the listeners added so far, each once. */
    public void dispatchIfComplete() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        List<FailureListenerEntry> pending;
        synchronized (listeners) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (FailureListenerEntry entry : pending) {
            entry.onComplete(this);
        }
    }
}
