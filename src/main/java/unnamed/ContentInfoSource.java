package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** The platform ContentInfo behind a content-info wrapper: its clip, flags and source. */
public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
