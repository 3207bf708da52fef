/*
 * Callbacks for a start, a view being attached, and a finish.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleListener {

    void onStart();

    void onViewAttached(View view);

    void onFinish();
}
