package unnamed;

import androidx.work.impl.WorkDatabase;

public final class StopWorkRunnable implements Runnable {
    public final WorkManagerCore processor;
    public final String workSpecId;
    public final boolean forceStop;

    static {
        WorkLogger.tag("StopWorkRunnable");
    }

    public StopWorkRunnable(WorkManagerCore processor, String workSpecId, boolean forceStop) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.forceStop = forceStop;
    }

    @Override
    public final void run() {
        WorkDatabase database = processor.workDatabase;
        WorkProcessor workSpec_processor = processor.workProcessor;

        WorkSpecStore workSpecDao = database.workSpecDao();
        // The state check, reset and stop share one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction in finally rolls it back.
        database.beginTransaction();
        try {
            boolean isEnqueued;

            // Check if we are currently processing the worker.
            synchronized (workSpec_processor.lock) {
                // activeWorkers is read under the processor's lock. The answer can change once the
                // lock is released.
                isEnqueued = workSpec_processor.activeWorkers.containsKey(workSpecId);
            }

            // forceStop skips the state reset and calls only stopForegroundWork.
            if (forceStop) {
                processor.workProcessor.stopForegroundWork(workSpecId);
            } else {
                if (!isEnqueued) {
                    // Move the worker from state 2 back to state 1
                    if (workSpecDao.getState(workSpecId) == 2) {
                        workSpecDao.setState(1, workSpecId);
                    }
                }

                // Attempt to stop the worker.
                processor.workProcessor.stopWork(workSpecId);
            }
            WorkLogger.get().log();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
