/*
 * Unbounded replay store that appends values, completion and errors as NotificationLite items and
 * replays them from each subscriber's saved index. count is written after each add, so replay
 * reads only items that are already stored.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;
import java.util.ArrayList;

public final class ReplayList extends ArrayList implements ReplayBuffer {
    /** The number of values in the list. */
    public volatile int count;

    public ReplayList(int capacity) {
        super(capacity);
    }

    @Override
    public void next(Object value) {
        add(value);
            count += 1;
    }

    @Override
    public void complete() {
        add(NotificationLite.COMPLETE);
            count += 1;
    }

    @Override
    public void replay(ReplayDisposable pq) {
        // Only the caller that moves pq's counter up from 0 runs the loop; later callers just
        // raise it so the running loop makes another pass.
        if (pq.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;
        final Observer observer = pq.downstream;

        for (;;) {
            if (pq.cancelled) {
                return;
            }

            int c = count;
            Integer indexObject = (Integer)pq.index;
            int index;
            if (indexObject != null) {
                index = indexObject;
            } else {
                index = 0;
            }

            while (index < c) {

                // accept returns true after delivering a terminal item, and replay then ends
                // without saving the index.
                if (NotificationLite.accept(get(index), observer)) {
                    return;
                }

                if (pq.cancelled) {
                    return;
                }

                index++;
            }

            pq.index = index;

            // Example: if two replay calls arrive during a pass, the counter is 3; subtracting 1
            // leaves 2, so the loop runs again, and subtracting 2 then reaches 0.
            missed = pq.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public void error(Throwable ex) {
        add(NotificationLite.error(ex));
            count += 1;
    }
}
