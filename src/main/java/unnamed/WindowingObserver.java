/*
 * Cuts upstream items into time windows, each of which is a UnicastSubject emitted downstream. A
 * window opens on subscribe and then every period through run. Each window is closed timespan
 * after it opens, through a scheduled WindowCloseTask. Items and open and close markers all pass
 * through one queue drained by a single thread at a time, so window opens and closes stay in order
 * with the items. Each item goes to every window open at that point, and a terminal event ends all
 * open windows before reaching downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Scheduler.Worker;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.subjects.UnicastSubject;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class WindowingObserver extends QueueDrainObserver implements Disposable, Runnable {

    public final long timespan;

    public final long period;

    public final TimeUnit unit;

    public final Worker worker;

    public final int bufferSize;

    /**
     * Open windows, touched only by whichever thread currently owns the drain. With timespan 3s
     * and period 1s, up to three windows overlap. With timespan shorter than period, items
     * arriving in the gaps reach no window.
     */
    public final LinkedList<UnicastSubject> windows;

    public Disposable upstream;

    /**
     * Set only when a close leaves no window open after cancellation. It stops the drain loop and
     * leads to the teardown at its end.
     */
    public volatile boolean finished;

    public WindowingObserver(SerializedObserver actual, long timespan, long period, TimeUnit unit, Worker w, int bufferSize) {
        super(actual, new MpscLinkedQueue());
        this.timespan = timespan;
        this.period = period;
        this.unit = unit;
        this.worker = w;
        this.bufferSize = bufferSize;
        this.windows = new LinkedList<>();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // A second subscription is rejected, leaving the first upstream in place.
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);

            // If downstream cancelled inside onSubscribe, no window is created and no timer is
            // started.
            if (cancelled) {
                return;
            }

            UnicastSubject w = UnicastSubject.create(bufferSize);
            windows.add(w);

            downstream.onNext(w);

            worker.schedule(new WindowCloseTask(this, w, 0), timespan, unit);

            // The first periodic open fires after one period, since the window created above
            // already covers time zero.
            worker.schedulePeriodically(this, period, period, unit);
        }
    }

    @Override
    public final void dispose() {
        // Only sets the flag. Upstream stays connected until drain closes the last open window.
        cancelled = true;
    }

    @Override
    public final void onNext(Object t) {
        // When no drain is running, the item goes straight to the windows. leave(-1) returning
        // nonzero means other work was queued meanwhile, so this thread drains it. Otherwise the
        // item is queued, and only the thread that wins enter drains it.
        if (fastEnter()) {
            for (UnicastSubject w : windows) {
                w.onNext(t);
            }
            if (leave(-1) == 0) {
                return;
            }
        } else {
            queue.offer(t);
            if (!enter()) {
                return;
            }
        }
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        done = true;
        // Windows are ended inside drain once it sees done. The timer worker is then stopped, and
        // downstream gets the error.
        if (enter()) {
            drain();
        }
        worker.dispose();
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        done = true;
        if (enter()) {
            drain();
        }
        worker.dispose();
        downstream.onComplete();
    }

    @Override
    public final void run() {
        // run only enqueues an open marker. The window that is actually emitted is created in
        // drain, in order with the items.
        UnicastSubject w = UnicastSubject.create(bufferSize);

        WindowMarker wm = new WindowMarker(w, true);
        // After cancellation, no open marker is queued, but drain still runs so that pending close
        // markers are processed.
        if (!cancelled) {
            queue.offer(wm);
        }
        if (enter()) {
            drain();
        }
    }

    public final void drain() {
        MpscLinkedQueue q = (MpscLinkedQueue) queue;
        Observer observer = downstream;
        LinkedList<UnicastSubject> ws = windows;
        // Counts the work requests handled so far. leave(-missed) subtracts them and returns zero
        // once no new request has arrived.
        int missed = 1;

        while (!finished) {

            boolean d = done;
            Object o = q.poll();

            boolean empty = o == null;
            boolean isMarker = o instanceof WindowMarker;

            // With done observed, reaching an empty queue or a marker ends the work. The queue is
            // cleared, timers are stopped and every open window gets the error or completion, so
            // no window is left open.
            if (d && (empty || isMarker)) {
                q.clear();
                worker.dispose();
                Throwable e = error;
                if (e != null) {
                    for (UnicastSubject w : ws) {
                        w.onError(e);
                    }
                } else {
                    for (UnicastSubject w : ws) {
                        w.onComplete();
                    }
                }
                ws.clear();
                return;
            }

            if (empty) {
                missed = leave(-missed);
                if (missed == 0) {
                    return;
                }
                continue;
            }

            if (isMarker) {

                WindowMarker wm = (WindowMarker) o;
                if (wm.open) {
                    // Open markers that arrive after cancellation are dropped, so no window opens
                    // once downstream has cancelled.
                    if (cancelled) {
                        // skip new windows after cancellation
                        continue;
                    }
                    UnicastSubject w = UnicastSubject.create(bufferSize);
                    ws.add(w);
                    observer.onNext(w);
                    worker.schedule(new WindowCloseTask(this, w, 1), timespan, unit);
                } else {
                    // A close marker removes the window and completes it. Once cancelled with no
                    // window left open, finished ends the loop.
                    ws.remove(wm.window);
                    wm.window.onComplete();

                    if (ws.isEmpty() && cancelled) {
                        finished = true;
                    }
                }
                continue;
            }

            for (UnicastSubject w : ws) {
                w.onNext(o);
            }
        }

        // Reached only through finished: releases upstream and the timer, and drops any remaining
        // queued work.
        upstream.dispose();
        worker.dispose();
        q.clear();
        ws.clear();
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }

    /**
     * Closes window w through a queued marker, in order with the items.
     */
    public final void close(UnicastSubject w) {
        queue.offer(new WindowMarker(w, false));
        if (enter()) {
            drain();
        }
    }
}
