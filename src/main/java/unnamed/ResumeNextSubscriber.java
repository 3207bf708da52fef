package unnamed;

/**
 * Forwards values downstream. On the first error it asks resumeFunction for a fallback source and
 * subscribes itself to it, so the downstream keeps receiving.
 */
public final class ResumeNextSubscriber implements Observer {
    public final Observer downstream;
    public final Mapper resumeFunction;
    public final DisposableSlot disposables;
    public final boolean delayErrors;

    public boolean terminated;

    public boolean done;

    public ResumeNextSubscriber(Observer downstream, Mapper resumeFunction, boolean delayErrors) {
        this.downstream = downstream;
        this.resumeFunction = resumeFunction;
        this.delayErrors = delayErrors;
        this.disposables = new DisposableSlot();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // The fallback's subscription replaces the previous one in the same slot.
      DisposableStates.replace(disposables, d);
    }

    @Override
    public void onNext(Object value) {
        if (terminated) {
            return;
        }
        downstream.onNext(value);

    }

    @Override
    public void onError(Throwable e) {
        // A second error, such as one from the fallback, goes straight downstream. After
        // completion it goes only to the global hooks.
        if (done) {
            if (terminated) {
                ErrorHooks.onError(e);
            } else {
                downstream.onError(e);
            }
            return;
        }
        done = true;

        // With delayErrors, throwables that are not Exceptions skip the fallback.
        if (delayErrors && !(e instanceof Exception)) {
            downstream.onError(e);
            return;
        }

        ObservableSource next;

        try {
            next = (ObservableSource) resumeFunction.apply(e);
        } catch (Throwable ex) {
            // Fatal throwables are rethrown. Otherwise the original error and the failure of
            // resumeFunction are reported together.
            ExceptionUtils.throwIfFatal(ex);
            downstream.onError(new CompositeError(e, ex));
            return;
        }

        if (next == null) {
            NullPointerException npe = new NullPointerException("Observable is null");
            npe.initCause(e);
            downstream.onError(npe);
            return;
        }

        next.subscribe(this);

    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        terminated = true;
        done = true;
        downstream.onComplete();
    }

}
