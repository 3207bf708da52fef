/*
 * Gives fragment code one host activity, used as both activity and context, plus a fragment
 * manager and a handler made at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentManager;

public abstract class ActivityHostBase extends FragmentContainer {
    public final FragmentManager manager = new FragmentManager() {};
    public final Activity activity;
    public final Context context;
    public final Handler handler;

    public ActivityHostBase(FragmentActivity hostActivity) {
        super();
        // Uses the constructing thread's looper, and throws if that thread has none.
        Handler handler = new Handler();
        this.activity = hostActivity;
        this.context = hostActivity;
        this.handler = handler;
    }
}
