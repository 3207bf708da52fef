package unnamed;

/** Play services Tasks stand-in: tells a task not yet started that it is no longer wanted. */
public class CancelToken {
    public volatile boolean cancellationRequested;

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }
}
