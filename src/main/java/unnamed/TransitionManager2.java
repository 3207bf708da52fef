package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.alcon.fitscan.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager2 {
    public static final Transition DEFAULT_TRANSITION = new AutoTransition();
    /**
     * Per-thread weak cache of running transitions. It may be garbage-collected and rebuilt.
     */
    public static final ThreadLocal sSceneHolder = new ThreadLocal();
    public static final ArrayList sPendingScenes = new ArrayList();

    /**
     * Returns this thread's map. A new one is created and cached when none exists or the old one
     * was collected.
     */
    public static ArrayMap getRunningTransitions() {
        WeakReference weakReference = (WeakReference) sSceneHolder.get();
        if (weakReference != null) {
            ArrayMap cached = (ArrayMap) weakReference.get();
            if (cached != null) {
                return cached;
            }
        }
        ArrayMap transitions = new ArrayMap();
        sSceneHolder.set(new WeakReference(transitions));
        return transitions;
    }

    /**
     * Starts at most one pending transition per scene root, and only if the root is already laid
     * out. Any other call does nothing.
     */
    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        if (!sPendingScenes.contains(viewGroup)) {
            if (ViewCompat.isLaidOut(viewGroup)) {
                // Marking the root pending blocks further calls for it until it leaves
                // sPendingScenes.
                sPendingScenes.add(viewGroup);
                if (transition == null) {
                    transition = DEFAULT_TRANSITION;
                }
                // The clone, not the given or shared default transition, captures values and runs.
                Transition clone = transition.clone();
                ArrayList arrayList = (ArrayList) getRunningTransitions().getOrDefault(viewGroup, null);
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((Transition) it.next()).pause(viewGroup);
                    }
                }
                SchemaUtil.verifyType(viewGroup.getTag(R.id.transition_current_scene));
                // Clearing the tag detaches the root from any current scene.
                viewGroup.setTag(R.id.transition_current_scene, null);
                if (clone != null) {
                    // The library captures the values and runs the clone at the next frame.
                    TransitionManager.beginDelayedTransition(viewGroup, clone);
                    viewGroup.post(() -> sPendingScenes.remove(viewGroup));
                }
            }
        }
    }
}
