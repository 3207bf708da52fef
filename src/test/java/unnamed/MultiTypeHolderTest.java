/*
 * Checks under Robolectric that MultiTypeHolder's dismissSwipe, built with 3 and a
 * SwipeDismissBehavior, reports success and hands the view to the OnDismissListener set on that
 * behavior.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeHolderTest {

    @Test
    public void accessibilityDismissTellsTheBehaviorsListener() {
        // SwipeDismissBehavior here is the class of this package; only the nested listener type is
        // imported from the Material library.
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // A one-slot array lets the anonymous listener record the view, because a local captured
        // by it must be effectively final.
        View[] dismissed = new View[1];
        behavior.setListener(new OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed[0] = view;
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        View view = new View(RuntimeEnvironment.getApplication());
        assertTrue(new MultiTypeHolder(3, behavior).dismissSwipe(view));
        assertSame(view, dismissed[0]);
    }
}
