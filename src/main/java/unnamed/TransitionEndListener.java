/*
 * All five callbacks are empty, so a subclass overrides only the events it needs and the others
 * stay no-ops.
 */
package unnamed;

import android.transition.Transition;

/**
 * A transition listener that acts on none of the events; subclasses pick theirs.
 */
public abstract class TransitionEndListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
