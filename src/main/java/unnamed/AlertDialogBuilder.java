/*
 * Callers fill the public params before calling create. Each create builds a new dialog from the
 * same params object, so later edits to params affect later dialogs too.
 */
package unnamed;

import android.content.Context;

/** Builds an AppAlertDialog from the params set on it. */
public class AlertDialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private final int themeResId;

    public AlertDialogBuilder(Context context) {
        // Theme 0 leaves the choice of theme to the AlertDialog constructor.
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public AppAlertDialog create() {
        return new AppAlertDialog(context, themeResId, params);
    }
}
