package unnamed;

import android.util.Log;

/** Play Core stand-in: logger under the "PlayCore" tag. */
public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", tag + ": " + String.format(format, args));
    }

    public static void logError(String tag, String format, Object[] args) {
        Log.e("PlayCore", tag + ": " + String.format(format, args));
    }
}
