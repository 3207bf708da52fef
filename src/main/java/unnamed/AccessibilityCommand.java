/*
 * Implementations receive the target view and report through the boolean whether the dismissal
 * happened.
 */
package unnamed;

import android.view.View;

/** An accessibility action on a view: dismissSwipe dismisses it and says whether it could. */
public interface AccessibilityCommand {
    boolean dismissSwipe(View view);
}
