/*
 * Holds three pairs of a transition and a view list and acts only in onTransitionStart; the other
 * four events keep TransitionEndListener's empty bodies. Each pair is handled only when its
 * transition is non-null. replaceTargets gets null as the new targets, so the listed views are
 * taken off with nothing put in their place.
 */
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

/**
 * When the transition starts, takes the given views off the enter, exit and shared-element
 * transitions that targeted them.
 */
public final class TargetsListener extends TransitionEndListener {
    public final TransitionCompatImpl impl;
    public final Object enterTransition;
    public final ArrayList enteringViews;
    public final Object exitTransition;
    public final ArrayList exitingViews;
    public final Object sharedElementTransition;
    public final ArrayList sharedElementsIn;

    public TargetsListener(TransitionCompatImpl impl, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews, Object sharedElementTransition,
            ArrayList sharedElementsIn) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
        this.sharedElementTransition = sharedElementTransition;
        this.sharedElementsIn = sharedElementsIn;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // The three checks are independent: a missing transition skips only its own pair, so any
        // mix of nulls works.
        if (enterTransition != null) {
            impl.replaceTargets(enterTransition, enteringViews, null);
        }
        if (exitTransition != null) {
            impl.replaceTargets(exitTransition, exitingViews, null);
        }
        if (sharedElementTransition != null) {
            impl.replaceTargets(sharedElementTransition, sharedElementsIn, null);
        }
    }
}
