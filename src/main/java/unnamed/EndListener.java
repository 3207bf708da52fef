/*
 * Adapts a Runnable to a transition end callback; it runs on whichever thread delivers the
 * callback.
 */
package unnamed;

import android.transition.Transition;

/**
 * Runs the given task when the transition ends.
 */
public final class EndListener extends TransitionEndListener {
    public final Runnable runnable;

    public EndListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        runnable.run();
    }
}
