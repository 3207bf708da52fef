package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Play Core stand-in: the handler the update service's calls are posted to. */
public class UpdateHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
