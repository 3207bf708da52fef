package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Gives a transition the given epicenter; of kind 1, an empty or missing one gives none.
 */
public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public final int kind;

    public RectEpicenterCallback(Rect epicenter, int kind) {
        this.epicenter = epicenter;
        this.kind = kind;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        if (kind == 1 && (epicenter == null || epicenter.isEmpty())) {
            return null;
        }
        return epicenter;
    }
}
