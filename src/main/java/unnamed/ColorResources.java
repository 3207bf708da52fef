package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat; checkPermission is its checkSelfPermission. */
public final class ColorResources extends ContextCompat {
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
