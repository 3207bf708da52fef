package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat; a is its getColor. */
public final class lg extends ContextCompat {
    public static int a(Context context, int id) {
        return getColor(context, id);
    }
}
