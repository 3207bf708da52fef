package unnamed;

/**
 * A Play services task that its creator completes once, with a result or an exception.
 */
public class CompletableTask extends ResultTask {
}
