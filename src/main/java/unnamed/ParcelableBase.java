/*
 * Subclasses inherit describeContents returning 0 and only have to write their fields.
 */
package unnamed;

import android.os.Parcelable;

/**
 * A Parcelable of Play services that ParcelWriter writes field by field; it has no file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
