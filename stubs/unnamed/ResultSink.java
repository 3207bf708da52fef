package unnamed;

/**
 * Play services Tasks stand-in: the side that completes a task (as TaskCompletionSource).
 */
public class ResultSink {
    public final ResultTask task = new ResultTask();

    public void fail(Exception exception) {
        task.setException(exception);
    }
}
