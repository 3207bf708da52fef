/*
 * Checks QueueDisposable's fusion with a UnicastSubject: synchronous mode (1) is answered with 0
 * and leaves the subject unfused, asynchronous mode (2) is granted, and dispose then leaves queued
 * items in place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class QueueDisposableTest {

    @Test
    public void synchronousFusionIsRefused() {
        UnicastSubject subject = new UnicastSubject(16, null);
        assertEquals(0, new QueueDisposable(subject).requestFusion(1));
        assertFalse(subject.enableOperatorFusion);
    }

    @Test
    public void disposeLeavesTheQueueToTheFusedConsumer() {
        UnicastSubject subject = new UnicastSubject(16, null);
        QueueDisposable queue = new QueueDisposable(subject);
        assertEquals(2, queue.requestFusion(2));
        // The item is offered straight into the subject's queue, where an asynchronously fused
        // consumer polls from.
        subject.queue.offer("item");
        queue.dispose();
        assertFalse(queue.isEmpty());
    }
}
