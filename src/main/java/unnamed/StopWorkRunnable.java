package unnamed;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

public final class StopWorkRunnable implements Runnable {
    public final WorkManagerImpl processor;
    public final String workSpecId;
    public final boolean forceStop;

    static {
        Logger.tagWithPrefix("StopWorkRunnable");
    }

    public StopWorkRunnable(WorkManagerImpl processor, String workSpecId, boolean forceStop) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.forceStop = forceStop;
    }

    @Override
    public final void run() {
        WorkDatabase database = processor.getWorkDatabase();
        Processor workSpec_processor = processor.getProcessor();

        WorkSpecDao workSpecDao = database.workSpecDao();
        // The state check, reset and stop share one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction in finally rolls it back.
        database.beginTransaction();
        try {
            boolean isEnqueued;

            // Check if we are currently processing the worker.
            // The processor reads this under its lock. The answer can change once the
            // lock is released.
            isEnqueued = workSpec_processor.isEnqueued(workSpecId);

            // forceStop skips the state reset and calls only stopForegroundWork.
            if (forceStop) {
                processor.getProcessor().stopForegroundWork(workSpecId);
            } else {
                if (!isEnqueued) {
                    // Move the worker from RUNNING back to ENQUEUED
                    if (workSpecDao.getState(workSpecId) == WorkInfo.State.RUNNING) {
                        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId);
                    }
                }

                // Attempt to stop the worker.
                processor.getProcessor().stopWork(workSpecId);
            }
            Logger.get().debug(Logger.tagWithPrefix("StopWorkRunnable"), "Stopped work " + workSpecId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
