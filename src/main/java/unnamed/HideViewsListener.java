/*
 * Transition listener that acts once, at the end: it detaches itself first and then swaps view
 * visibility.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * When the transition ends, hides the fragment's view and shows again the views that were exiting.
 */
public final class HideViewsListener extends TransitionEndListener {
    public final View fragmentView;
    public final ArrayList exitingViews;

    public HideViewsListener(View fragmentView, ArrayList exitingViews) {
        this.fragmentView = fragmentView;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself first means a reused transition does not repeat the swap.
        transition.removeListener(this);
        // GONE also takes the fragment view out of layout, unlike INVISIBLE.
        fragmentView.setVisibility(View.GONE);
        // Each element is cast to View; a non-View entry throws ClassCastException.
        for (Object view : exitingViews) {
            ((View) view).setVisibility(View.VISIBLE);
        }
    }
}
