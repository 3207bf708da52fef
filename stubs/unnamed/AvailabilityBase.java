package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Play services stand-in: tells whether the device's Play services package can serve a client,
 * from what the package manager knows of it.
 */
public class AvailabilityBase {
    public static final String PACKAGE = "com.google.android.gms";

    /** 0 available, 1 missing, 2 older than minVersion, 3 disabled (as ConnectionResult). */
    public int checkAvailability(Context context, int minVersion) {
        try {
            // The signer is not checked here; Play services answers 9 for a package it cannot
            // verify.
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
            if (info.applicationInfo != null && !info.applicationInfo.enabled) {
                return 3;
            }
            return info.getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
