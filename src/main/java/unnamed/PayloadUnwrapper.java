/*
 * A single stateless enum instance that both filters RxJava Notifications, true for error ones,
 * and maps a Notification to its value, which is null for completion and error notifications.
 */
package unnamed;

import io.reactivex.Notification;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public enum PayloadUnwrapper implements Function, Predicate {
    INSTANCE;

    @Override
    public final boolean test(Object possibleError) {
        // True when the notification holds an error.
        return ((Notification) possibleError).isOnError();
    }

    @Override
    public final Object apply(Object possibleError) {
        return ((Notification) possibleError).getValue();
    }
}
