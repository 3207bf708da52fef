package unnamed;

import android.content.Context;

/** Play Core stand-in: the app's side of the update service, with the handler its calls run on. */
public class Internals {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final UpdateHandler handler = new UpdateHandler();
    public final Context context;
    public final AppContextService service;

    public Internals(Context context, AppContextService service) {
        this.context = context;
        this.service = service;
    }
}
