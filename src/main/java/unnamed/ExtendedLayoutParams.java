package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * No constructor sets flags, so it always starts at 0.
 */
public final class ExtendedLayoutParams extends BarLayoutParams {
    public int flags;

    public ExtendedLayoutParams() {
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(BarLayoutParams source) {
        super(source);
    }
}
