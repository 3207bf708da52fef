package unnamed;

/** Play Core stand-in: a task completed once with a result or an error (Play services' task). */
public class UpdateTask extends ResultTask {
    public void setError(Exception error) {
        setException(error);
    }
}
