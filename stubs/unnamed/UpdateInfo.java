package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Play Core stand-in: the store's answer on updates. updateAvailability: 1 none, 2 available,
 * 3 in progress; an available update opens the app's store page.
 */
public class UpdateInfo {
    public final int updateAvailability;
    public boolean updateStarted;
    private final PendingIntent intent;

    public UpdateInfo(Context context, String packageName, int updateAvailability) {
        this.updateAvailability = updateAvailability;
        this.intent = updateAvailability == 1 ? null : PendingIntent.getActivity(context, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent pendingIntent(UpdateOptions options) {
        // The options are ignored here; Play Core picks the intent by the options' update type.
        return intent;
    }
}
