package unnamed;

/** Play services Tasks stand-in: receives the result of a task that succeeded. */
public interface SuccessListener {
    void onSuccess(Object result);
}
