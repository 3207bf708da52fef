package unnamed;

public final class EmptySource extends Replayable implements ValueCallable {
    /**
     * Stateless singleton. Every subscriber completes at once and gets no items.
     */
    public static final EmptySource INSTANCE = new EmptySource();

    @Override
    public final void subscribeActual(Observer observer) {
        EmptyHandle.complete(observer);
    }

    @Override
    public final Object call() {
        // Null is the scalar value of the empty source.
        return null;
    }
}
