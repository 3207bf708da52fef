package unnamed;

/**
 * Play Core stand-in: a call of the update service. The 4-argument form asks the store for the
 * update info of a package; the 5-argument form runs another call (kind 2, failures complete its
 * task with the error) or completes a downloaded update (kind 1, none exists here).
 */
public class TaskRunnable implements Runnable {
    private final Object target, argument;
    private final UpdateTaskSource completion;
    private final int kind;

    public TaskRunnable(Internals internals, UpdateTaskSource completion, String packageName, UpdateTaskSource sameCompletion) {
        this(internals, completion, sameCompletion, packageName, 0);
    }

    public TaskRunnable(Object target, UpdateTaskSource completion, UpdateTaskSource sameCompletion, Object argument, int kind) {
        this.target = target;
        this.completion = completion;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            completion.task.setResult(((Internals) target).service.requestUpdateInfo((String) argument));
        } else if (kind == 1) {
            completion.task.setError(new ApiError(-10));
        } else {
            try {
                ((Runnable) argument).run();
            } catch (RuntimeException e) {
                completion.task.setError(e);
            }
        }
    }
}
