package unnamed;

import android.view.ViewGroup;

import com.alcon.fitscan.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public abstract class TransitionManager2 {
    public static final DefaultSceneTransition DEFAULT_TRANSITION = new DefaultSceneTransition();
    /**
     * Per-thread weak cache of running transitions. It may be garbage-collected and rebuilt.
     */
    public static final ThreadLocal sSceneHolder = new ThreadLocal();
    public static final ArrayList sPendingScenes = new ArrayList();

    /**
     * Returns this thread's map. A new one is created and cached when none exists or the old one
     * was collected.
     */
    public static TransitionMap getRunningTransitions() {
        WeakReference weakReference = (WeakReference) sSceneHolder.get();
        if (weakReference != null) {
            TransitionMap cached = (TransitionMap) weakReference.get();
            if (cached != null) {
                return cached;
            }
        }
        TransitionMap transitions = new TransitionMap();
        sSceneHolder.set(new WeakReference(transitions));
        return transitions;
    }

    /**
     * Starts at most one pending transition per scene root, and only if the root is already laid
     * out. Any other call does nothing.
     */
    public static void beginDelayedTransition(ViewGroup viewGroup, SceneTransition transition) {
        if (!sPendingScenes.contains(viewGroup)) {
            WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
            if (ViewLayoutState.isLaidOut(viewGroup)) {
                // Marking the root pending blocks further calls for it until it leaves
                // sPendingScenes.
                sPendingScenes.add(viewGroup);
                if (transition == null) {
                    transition = DEFAULT_TRANSITION;
                }
                // The clone, not the given or shared default transition, captures values and runs.
                SceneTransition clone = transition.clone();
                ArrayList arrayList = (ArrayList) getRunningTransitions().getOrDefault(viewGroup, null);
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((SceneTransition) it.next()).pause(viewGroup);
                    }
                }
                if (clone != null) {
                    clone.captureValues(viewGroup, true);
                }
                SchemaUtil.verifyType(viewGroup.getTag(R.id.transition_current_scene));
                // Clearing the tag detaches the root from any current scene.
                viewGroup.setTag(R.id.transition_current_scene, null);
                if (clone != null) {
                    TransitionPreDrawListener listener = new TransitionPreDrawListener();
                    listener.transition = clone;
                    listener.sceneRoot = viewGroup;
                    // Registered for both attach state and pre-draw, so the listener runs at the
                    // next frame or when the view detaches.
                    viewGroup.addOnAttachStateChangeListener(listener);
                    viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            }
        }
    }
}
