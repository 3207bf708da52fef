package unnamed;

import android.content.Context;

/**
 * Play Core stand-in for the Play Store's update service. It answers that no update is available
 * (availability 1); only a test's own call to answer() sets another availability.
 */
public class AppContextService {
    private static int availability = 1;
    public final Context context;

    public AppContextService(Context context) {
        this.context = context;
    }

    public static void answer(int updateAvailability) {
        availability = updateAvailability;
    }

    public UpdateInfo requestUpdateInfo(String packageName) {
        return new UpdateInfo(context, packageName, availability);
    }
}
