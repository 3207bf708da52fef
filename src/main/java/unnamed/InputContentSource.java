/*
 * getInputContentInfo returns a plain Object, so callers cast it to the platform type themselves.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** The platform InputContentInfo behind a keyboard-content wrapper. */
public interface InputContentSource {
    Object getInputContentInfo();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();
}
