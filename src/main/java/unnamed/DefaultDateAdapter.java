/*
 * Returns its argument unchanged, including null, for the type given to the DateAdapter
 * constructor.
 */
package unnamed;

import java.util.Date;

/**
 * DateAdapter for java.util.Date itself: a date converts to itself.
 */
public final class DefaultDateAdapter extends DateAdapter {

    public DefaultDateAdapter(Class type) {
        super(type);
    }

    @Override
    public Date convert(Date date) {
        return date;
    }
}
