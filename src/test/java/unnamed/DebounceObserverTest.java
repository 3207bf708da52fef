/*
 * Checks that a DebounceObserver with an item still pending on a TestScheduler worker forwards an
 * upstream error downstream and disposes that worker.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class DebounceObserverTest {

    @Test
    public void anUpstreamErrorReleasesTheWorker() {
        // A TestScheduler moves only when its clock is advanced, which never happens here, so the
        // 300 ms wait for "a" is still pending when the error arrives.
        Scheduler.Worker worker = new TestScheduler().createWorker();
        TestObserver<Object> downstream = new TestObserver<>();
        DebounceObserver debounce = new DebounceObserver(new SerializedObserver<>(downstream), 300, TimeUnit.MILLISECONDS, worker);
        debounce.onSubscribe(Disposables.empty());
        debounce.onNext("a");
        debounce.onError(new Exception("upstream"));
        downstream.assertError(Exception.class);
        assertTrue(worker.isDisposed());
    }
}
