package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ML Kit stand-in: the one background worker thread that ML Kit's tasks run on. */
public final class TaskExecutor implements Executor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MLKitWorker");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static ResultTask schedule(Callable<?> callable) {
        return ResultTask.call(INSTANCE, callable);
    }

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
