package unnamed;

public enum PayloadUnwrapper implements Function, Predicate {
    INSTANCE;

    @Override
    public final boolean test(Object possibleError) {
        // True when the notification's value is an ErrorNotification.
        return ((Notification) possibleError).value instanceof ErrorNotification;
    }

    @Override
    public final Object apply(Object possibleError) {
        return ((Notification) possibleError).getValue();
    }
}
