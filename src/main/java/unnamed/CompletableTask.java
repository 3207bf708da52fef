package unnamed;

/**
 * A Play services task that its creator completes once, with a result or an exception.
 */
public class CompletableTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object result) {
        complete(result, null);
    }

    public synchronized void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
    }
}
