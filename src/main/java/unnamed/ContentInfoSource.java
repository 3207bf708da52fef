/*
 * Gives the parts of a content payload and the platform object behind them.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** The platform ContentInfo behind a content-info wrapper: its clip, flags and source. */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
