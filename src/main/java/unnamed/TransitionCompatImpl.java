/*
 * FragmentTransitionImpl for the framework android.transition classes; transitions arrive as
 * Object and each method casts them to Transition or TransitionSet. Targeting methods recurse
 * through TransitionSet trees and change only leaf transitions that have no id, name or type
 * targets. The merge methods combine exit, enter and shared transitions into TransitionSets, and
 * the scheduling methods attach listeners that act while a transition runs.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.List;

public final class TransitionCompatImpl extends FragmentTransitionImpl {
  @Override
  public final void addTarget(Object transitionObject, View view) {
    // Null transitions are ignored here, as in removeTarget, cloneTransition, wrapTransitionInSet
    // and the Rect form of setEpicenter.
    if (transitionObject != null) {
      ((Transition) transitionObject).addTarget(view);
    }
  }

  @Override
  public final void addTargets(Object transitionObject, ArrayList views) {
    Transition transition = (Transition) transitionObject;
    if (transition == null) {
      return;
    }
    // A set is never targeted itself; each child is processed recursively, so leaves in nested
    // sets are reached at any depth.
    if (transition instanceof TransitionSet) {
      TransitionSet set = (TransitionSet) transition;
      int count = set.getTransitionCount();
      for (int i = 0; i < count; i++) {
        Transition child = set.getTransitionAt(i);
        addTargets(child, views);
      }
    } else if (!hasUnsupportedTargets(transition) && isNullOrEmpty(transition.getTargets())) {
      int viewCount = views.size();
      for (int i = 0; i < viewCount; i++) {
        transition.addTarget((View) views.get(i));
      }
    }
  }

  @Override
  public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
    Transition transition = (Transition) transitionObject;
    TransitionManager.beginDelayedTransition(sceneRoot, transition);
  }

  @Override
  public final boolean canHandle(Object transitionObject) {
    return transitionObject instanceof Transition;
  }

  @Override
  public final Object cloneTransition(Object transitionObject) {
    return (transitionObject != null) ? ((Transition) transitionObject).clone() : null;
  }

  @Override
  public final Object mergeTransitionsInSequence(Object transitionObject1, Object transitionObject2,
      Object transitionObject3) {
    Transition transition1 = (Transition) transitionObject1;
    Transition transition2 = (Transition) transitionObject2;
    Transition transition3 = (Transition) transitionObject3;
    // Example: exit A and enter B become a sequential set [A, B]; with a shared transition C that
    // set and C are then placed in a new set with the default together ordering. When only one of
    // A and B exists it is used as is, and all three null gives null.
    if (transition1 != null && transition2 != null) {
      transition1 = new TransitionSet()
          .addTransition(transition1)
          .addTransition(transition2)
          .setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
    } else if (transition1 == null) {
      transition1 = (transition2 != null) ? transition2 : null;
    }
    if (transition3 != null) {
      TransitionSet transitionSet = new TransitionSet();
      if (transition1 != null) {
        transitionSet.addTransition(transition1);
      }
      transitionSet.addTransition(transition3);
      transition1 = transitionSet;
    }
    return transition1;
  }

  @Override
  public final Object mergeTransitionsTogether(Object fromTransition, Object sharedTransition, Object toTransition) {
    // Always returns a new set, empty when all three are null, running the present transitions in
    // parallel.
    TransitionSet transitionSet = new TransitionSet();
    if (fromTransition != null) {
      transitionSet.addTransition((Transition) fromTransition);
    }
    if (sharedTransition != null) {
      transitionSet.addTransition((Transition) sharedTransition);
    }
    if (toTransition != null) {
      transitionSet.addTransition((Transition) toTransition);
    }
    return transitionSet;
  }

  @Override
  public final void scheduleHideFragmentView(Object transitionObject, View centerView,
      ArrayList exitingViews) {
    Transition transition = (Transition) transitionObject;
    transition.addListener(new HideViewsListener(centerView, exitingViews));
  }

  @Override
  public final void scheduleRemoveTargets(Object transitionObject, Object enterTransitionObject,
      ArrayList enteringViews, Object exitTransitionObject,
      ArrayList exitingViews, Object sharedElementTransitionObject,
      ArrayList sharedElementsIn) {
    Transition transition = (Transition) transitionObject;
    transition.addListener(new TargetsListener(this, enterTransitionObject, enteringViews,
        exitTransitionObject, exitingViews, sharedElementTransitionObject, sharedElementsIn));
  }

  @Override
  public final void setEpicenter(Object transitionObject, View nonExistentView) {
    // A null view leaves the epicenter callback as it was; otherwise the view's screen bounds are
    // captured now, so later movement of the view does not change the epicenter.
    if (nonExistentView != null) {
      final Transition transition = (Transition) transitionObject;
      final Rect epicenter = new Rect();
      getBoundsOnScreen(nonExistentView, epicenter);

      transition.setEpicenterCallback(new RectEpicenterCallback(epicenter, 0));
    }
  }

  @Override
  public final void setEpicenter(Object transitionObject, Rect epicenter) {
    if (transitionObject != null) {
      ((Transition) transitionObject).setEpicenterCallback(new RectEpicenterCallback(epicenter, 1));
    }
  }

  public final void setListenerForTransitionEnd(Object transitionObject, final Runnable runnable) {
    final Transition transition = (Transition) transitionObject;
    transition.addListener(new EndListener(runnable));
  }

  @Override
  public final void setSharedElementTargets(Object transitionObject, View view, ArrayList sharedViews) {
    // The target list is cleared and refilled in place. Each shared view adds itself and its
    // descendants.
    TransitionSet set = (TransitionSet) transitionObject;
    List<View> views = set.getTargets();
    views.clear();
    int count = sharedViews.size();
    for (int i = 0; i < count; i++) {
      View sharedView = (View) sharedViews.get(i);
      bfsAddViewChildren(views, sharedView);
    }
    // The anchor view goes last into both lists; sharedViews belongs to the caller, so it also
    // grows by one, and the closing addTargets pass gives every shared view to any child that has
    // no targets yet.
    views.add(view);
    sharedViews.add(view);
    addTargets(set, sharedViews);
  }

  @Override
  public final void swapSharedElementTargets(Object transitionObject, final ArrayList sharedElementsIn,
      ArrayList sharedElementsOut) {
    TransitionSet set = (TransitionSet) transitionObject;
    if (set != null) {
      // The set itself ends up targeting the outgoing shared elements, and replaceTargets swaps
      // each child that targets exactly the incoming ones over to the outgoing list.
      set.getTargets().clear();
      set.getTargets().addAll(sharedElementsOut);
      replaceTargets(set, sharedElementsIn, sharedElementsOut);
    }
  }

  @Override
  public final Object wrapTransitionInSet(Object transitionObject) {
    if (transitionObject == null) {
      return null;
    }
    TransitionSet transitionSet = new TransitionSet();
    transitionSet.addTransition((Transition) transitionObject);
    return transitionSet;
  }

  /**
   * True when any id, name or type target is present; addTargets and replaceTargets leave such
   * transitions untouched since they only handle view lists.
   */
  public static boolean hasUnsupportedTargets(Transition transition) {
    return !isNullOrEmpty(transition.getTargetIds())
        || !isNullOrEmpty(transition.getTargetNames())
        || !isNullOrEmpty(transition.getTargetTypes());
  }

  @Override
  public final void removeTarget(Object transitionObject, View view) {
    if (transitionObject != null) {
      ((Transition) transitionObject).removeTarget(view);
    }
  }

  @Override
  public final void replaceTargets(Object transitionObject, ArrayList oldTargets,
      ArrayList newTargets) {
    Transition transition = (Transition) transitionObject;
    if (transition instanceof TransitionSet) {
      TransitionSet set = (TransitionSet) transition;
      int count = set.getTransitionCount();
      for (int i = 0; i < count; i++) {
        Transition child = set.getTransitionAt(i);
        replaceTargets(child, oldTargets, newTargets);
      }
    } else if (!hasUnsupportedTargets(transition)) {
      List<View> targets = transition.getTargets();
      // Replacement needs the leaf's targets to match the old list exactly in count and content,
      // in any order: targets [a, b] match old [b, a], while [a, b, c] does not match [a, b].
      if (targets != null && targets.size() == oldTargets.size()
          && targets.containsAll(oldTargets)) {
        // A null new list adds nothing, so matching old targets are only removed.
        int targetCount = newTargets == null ? 0 : newTargets.size();
        for (int i = 0; i < targetCount; i++) {
          transition.addTarget((View) newTargets.get(i));
        }
        for (int i = oldTargets.size() - 1; i >= 0; i--) {
          transition.removeTarget((View) oldTargets.get(i));
        }
      }
    }
  }
}
