package unnamed;

import android.content.Context;

/** Play Core stand-in: supplies the application context to the in-app update object graph. */
public class ContextModule {
    public final int kind;
    public final Context context;

    public ContextModule(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
