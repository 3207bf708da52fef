/*
 * swipeDirection starts at SWIPE_DIRECTION_ANY and takes each value passed to setSwipeDirection
 * after the superclass has it; direct writes to the public field bypass the superclass.
 */
package unnamed;

import android.view.View;

/** Material's SwipeDismissBehavior, whose swipe direction can be read (the library keeps it to itself). */
public class SwipeDismissBehavior extends com.google.android.material.behavior.SwipeDismissBehavior<View> {
    public int swipeDirection = SWIPE_DIRECTION_ANY;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        swipeDirection = direction;
    }
}
