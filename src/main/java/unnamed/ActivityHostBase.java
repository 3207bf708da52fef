package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public abstract class ActivityHostBase extends ContainerBase {
    public final ChildManager manager = new ChildManager();
    public final Activity activity;
    public final Context context;
    public final Handler handler;

    /**
     * Must run on a thread with a Looper, since the no-argument Handler binds to the current one.
     * The activity serves as the context as well.
     */
    public ActivityHostBase(HostActivity hostActivity) {
        super();
        Handler handler = new Handler();
        this.activity = hostActivity;
        this.context = hostActivity;
        this.handler = handler;
    }
}
