package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** ML Kit stand-in: ML Kit's own settings of this app, such as its instance id. */
public final class DetectorOptions {
    public final Context context;

    public DetectorOptions(Context context) {
        this.context = context;
    }

    /** The id that this app's ML Kit events carry, made once and kept. */
    public synchronized String getInstanceId() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
        String id = prefs.getString("ml_sdk_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("ml_sdk_instance_id", id).apply();
        }
        return id;
    }
}
