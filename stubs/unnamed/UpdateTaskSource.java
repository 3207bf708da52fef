package unnamed;

/** Play Core stand-in: the side that completes an UpdateTask (as TaskCompletionSource). */
public class UpdateTaskSource {
    public final UpdateTask task = new UpdateTask();
}
