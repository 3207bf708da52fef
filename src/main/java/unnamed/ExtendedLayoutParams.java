/*
 * ActionBar.LayoutParams with an extra integer flags field that starts at zero; each constructor
 * only forwards to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

public final class ExtendedLayoutParams extends ActionBar.LayoutParams {
    public int flags;

    public ExtendedLayoutParams() {
        // The no-argument form sizes the view to wrap content in both dimensions.
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(ActionBar.LayoutParams source) {
        super(source);
    }
}
