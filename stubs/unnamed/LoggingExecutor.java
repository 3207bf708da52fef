package unnamed;

import java.util.concurrent.Executor;

/** ML Kit stand-in: runs logging work on ML Kit's worker thread. */
public enum LoggingExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        TaskExecutor.getInstance().execute(command);
    }
}
