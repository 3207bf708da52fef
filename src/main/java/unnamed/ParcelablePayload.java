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

    /** Parcel field ID of {@code isCached}. */
    private static final int ID_IS_CACHED = 4;

    /** Parcel field ID of {@code requestId}. */
    private static final int ID_REQUEST_ID = 6;

    /** Parcel field ID of {@code tokenType}. */
    private static final int ID_TOKEN_TYPE = 5;

    public final String token;

    public final String name;

    public final String source;

    public final boolean isCached;

    public final String requestId;

    public final int tokenType;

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
        this.requestId = requestId;
        this.tokenType = tokenType;
        this.isCached = isCached;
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
        dest.writeInt(this.isCached ? 1 : 0);
        // tokenType is written under field 5 and requestId under field 6, so field IDs come out in
        // ascending order.
        ParcelWriter.writeHeader(dest, ID_TOKEN_TYPE, 4);
        dest.writeInt(this.tokenType);
        ParcelWriter.writeString(dest, ID_REQUEST_ID, this.requestId);

        ParcelWriter.finishObjectHeader(dest, start);
    }
}
