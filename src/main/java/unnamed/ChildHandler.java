/*
 * Writes every dispatched event to the log at info level, with the app's package name as the tag,
 * fixed when the handler is built.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The handler that CompositeCommandHandler adds when its options are enabled: it writes each event
 * to the log under the app's package name.
 */
public final class ChildHandler implements CommandHandler {
    public final String tag;

    public ChildHandler(Context context, ConfigOptions options) {
        this.tag = context.getPackageName();
    }

    @Override
    public final void dispatch(Event event) {
        // String.valueOf turns a null event into the text "null" instead of throwing.
        Log.i(tag, String.valueOf(event));
    }
}
