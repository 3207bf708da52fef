package unnamed;

/**
 * Play services Tasks stand-in: told once a task is complete (as OnCompleteListener).
 */
public interface CompletionListener {
    void unregister(ResultTask task);
}
