package unnamed;

import android.content.Context;

/** Play services stand-in: the version of a downloadable module on the device; there are none, so 0. */
public final class ModuleVersions {
    public static int getVersion(Context context, String moduleName, boolean remote) {
        return 0;
    }
}
