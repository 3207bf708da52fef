/*
 * The constructor ignores kind and flags, so subclasses supply all three behaviours. getFilters
 * receives the current filters and returns the array to use.
 */
package unnamed;

import android.text.InputFilter;

/**
 * What a TextView's emoji support does: filter its input, follow its all-caps and be switched on or off.
 */
public abstract class TextViewHelperBase {
    public TextViewHelperBase(int kind, int flags) {
    }

    public abstract void setEnabled(boolean enabled);

    public abstract InputFilter[] getFilters(InputFilter[] filters);

    public abstract void setAllCaps(boolean enabled);
}
