/*
 * Holds captured values for one view together with a list of transitions.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList transitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * Equality needs the same view instance and equal value maps; the transitions list is ignored
     * here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The view must be non-null, because its hashCode is called.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    public final String toString() {
        String text = RuntimeHelpers.concat(("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n") + "    view = " + this.view + "\n", "    values:");
        // Entries follow the HashMap's iteration order, which is not specified.
        for (String key : (Set<String>) this.values.keySet()) {
            text = text + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return text;
    }
}
