/*
 * Reads the app's own versionCode from the package manager and returns it as a decimal string, or
 * an empty string if the package lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class AppVersionUtils {
    public static final MultiRoleWrapper LOGGER = new MultiRoleWrapper("CommonUtils", 0);

    public static String getVersionCode(Context context) {
        String versionCode = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            // LOGGER.primary serves as the log tag, and LOGGER.secondary is read only once ERROR
            // logging is enabled for that tag.
            if (Log.isLoggable((String) LOGGER.primary, Log.ERROR)) {
                String prefix = (String) LOGGER.secondary;
                // the prefixed message is built but never written
                if (prefix != null) {
                    prefix.concat(message);
                }
            }
        }

        return versionCode;
    }

    }
