/*
 * Parcelable holding one string, written as field 2 between the header opened by beginHeader and
 * closed by finishHeader with the position it returned. Its CREATOR is a ParcelableCreator of kind
 * 15.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelableCreator(15);
    public final String value;

    public StringParcelable(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
