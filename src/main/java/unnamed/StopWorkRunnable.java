/*
 * Stops one WorkManager work item, identified by workSpecId, inside a WorkDatabase transaction. It
 * first asks the Processor whether it holds that id as enqueued, then either stops its foreground
 * work when forceStop is set, or sets a RUNNING spec that the processor does not hold back to
 * ENQUEUED before asking the processor to stop the work. The transaction is marked successful only
 * after the stop and the log line, and endTransaction runs in every case, so an exception before
 * that point rolls the state change back.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

public final class StopWorkRunnable implements Runnable {
    public final WorkManagerImpl workManager;
    public final String workSpecId;
    public final boolean forceStop;

    static {
        Logger.tagWithPrefix("StopWorkRunnable");
    }

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId, boolean forceStop) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.forceStop = forceStop;
    }

    @Override
    public final void run() {
        WorkDatabase database = workManager.getWorkDatabase();
        Processor processor = workManager.getProcessor();

        WorkSpecDao workSpecDao = database.workSpecDao();
        database.beginTransaction();
        try {
            boolean isEnqueued;

            // Check if we are currently processing the worker.
            // The processor reads this under its lock. The answer can change once the
            // lock is released.
            isEnqueued = processor.isEnqueued(workSpecId);

            if (forceStop) {
                // A forced stop does not touch the stored state of the spec.
                workManager.getProcessor().stopForegroundWork(workSpecId);
            } else {
                if (!isEnqueued) {
                    // Move the worker from RUNNING back to ENQUEUED
                    if (workSpecDao.getState(workSpecId) == WorkInfo.State.RUNNING) {
                        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId);
                    }
                }

                // Attempt to stop the worker.
                workManager.getProcessor().stopWork(workSpecId);
            }
            Logger.get().debug(Logger.tagWithPrefix("StopWorkRunnable"), "Stopped work " + workSpecId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
