package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends ParcelableBase {

    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelableCreator(22);

    /** Parcel field ID of {@code token}. */
    private static final int ID_TOKEN = 1;

    /** Parcel field ID of {@code name}. */
    private static final int ID_NAME = 2;

    /** Parcel field ID of {@code source}. */
    private static final int ID_SOURCE = 3;

    /** Parcel field ID of {@code enabled}. */
    private static final int ID_IS_CACHED = 4;

    /** Parcel field ID of {@code extra}. */
    private static final int ID_REQUEST_ID = 6;

    /** Parcel field ID of {@code count}. */
    private static final int ID_TOKEN_TYPE = 5;

    public final String token;

    public final String name;

    public final String source;

    public final boolean enabled;

    public final String extra;

    public final int count;

    /**
     * Parameter and field names differ: isCached is stored in enabled, tokenType in count, and
     * requestId in extra.
     */
    public ParcelablePayload(
            String token,
            String name,
            String source,
            boolean isCached,
            int tokenType,
            String requestId) {
        this.token = token;
        this.name = name;
        this.source = source;
        this.extra = requestId;
        this.count = tokenType;
        this.enabled = isCached;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start must be passed to finishObjectHeader once every field is written.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);

        ParcelWriter.writeString(dest, ID_TOKEN, this.token);
        ParcelWriter.writeString(dest, ID_NAME, this.name);
        ParcelWriter.writeString(dest, ID_SOURCE, this.source);
        // The boolean is written as an int, 1 for true and 0 for false, after its field header.
        ParcelWriter.writeHeader(dest, ID_IS_CACHED, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        // count is written under field 5 and extra under field 6, so field IDs come out in
        // ascending order.
        ParcelWriter.writeHeader(dest, ID_TOKEN_TYPE, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeString(dest, ID_REQUEST_ID, this.extra);

        ParcelWriter.finishObjectHeader(dest, start);
    }
}
