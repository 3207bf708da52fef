/*
 * Offers two ways to write a header: writeHeader when the size is known, or the begin/finish pair,
 * which reserves a size int and fills it once the data is written. Every begin must be matched by
 * a finish that is given the start that begin returned.
 */
package unnamed;

import android.os.Parcel;

/**
 * Writes Play services parcelables: an object, then each field, goes after a header int that holds
 * the field id in its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in
 * the next int. ParcelableCreator reads them back.
 */
public final class ParcelWriter {
    /** Writes the header of a field whose size is not known yet; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        // Reserves the size int that finishObjectHeader fills in later.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field that began at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is that reserved int: if start is 100 and 24 bytes of data follow, 24 is
        // written at 96 and the position goes back to 124.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF itself takes the long form, because that value marks it; size 12 with
        // id 3 gives the single int 0x000C0003.
        if (size < 0xFFFF) {
            parcel.writeInt(size << 16 | id);
        } else {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        }
    }

    /** A null string is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }
}
