/*
 * Checks that notifyCompleted(true, Status.k) hands that status object to an entry of primary and,
 * wrapped in a StatusException, to the task of an entry of secondary.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.google.android.gms.common.api.Status;

import org.junit.Test;

import java.util.Map;

public class MultiRoleWrapperTest {

    @Test
    public void forcedCompletionFailsPendingResultsAndThenListeners() {
        MultiRoleWrapper calls = new MultiRoleWrapper(24);
        PendingResult pending = new PendingResult();
        ResultSink listener = new ResultSink();
        ((Map) calls.primary).put(pending, false);
        ((Map) calls.secondary).put(listener, false);
        calls.notifyCompleted(true, Status.k);
        assertSame(Status.k, pending.status);
        // The listener's task fails with a StatusException that carries the very same Status
        // instance.
        assertSame(Status.k, ((StatusException) listener.task.getException()).status);
    }
}
