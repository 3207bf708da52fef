/*
 * Reads the outer header to find where the object ends, then walks the field headers up to that
 * point. It collects values by id into fixed arrays and jumps to each field's computed end, so
 * unread or unknown fields are passed over whole.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what ParcelWriter wrote: kind 22 makes a ParcelablePayload, any other kind a
 * StringParcelable. Fields of unknown ids are skipped.
 */
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    private static int end(Parcel in, int header) {
        // A high half of 0xFFFF means the size follows in the next int; header 0x00080003 gives id
        // 3 and a field that ends 8 bytes past this point.
        int size = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
        return in.dataPosition() + size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        String[] strings = new String[7];
        int[] ints = new int[7];
        int end = end(in, in.readInt());
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int next = end(in, header);
            int id = header & 0xFFFF;
            // For a StringParcelable, ids 4 and 5 are read as strings, and ids of 7 and above are
            // skipped.
            if (kind == 22 && (id == 4 || id == 5)) {
                ints[id] = in.readInt();
            } else if (id < 7) {
                strings[id] = in.readString();
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return (T) (kind == 22
                ? new ParcelablePayload(strings[1], strings[2], strings[3], ints[4] != 0, ints[5], strings[6])
                : new StringParcelable(strings[2]));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) (kind == 22 ? new ParcelablePayload[size] : new StringParcelable[size]);
    }
}
