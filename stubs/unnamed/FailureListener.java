package unnamed;

/** Play services Tasks stand-in: receives the error of a task that failed. */
public interface FailureListener {
    void onFailure(Exception exception);
}
