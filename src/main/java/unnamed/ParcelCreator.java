/*
 * The ClassLoaderCreator form forwards the loader Android supplies, while the plain form passes
 * null; both build BundleParcelable straight from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of BundleParcelable; the kind it is built with (4) names that class.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator<BundleParcelable> {
    public ParcelCreator(int kind) {
    }

    @Override
    public BundleParcelable createFromParcel(Parcel in, ClassLoader loader) {
        return new BundleParcelable(in, loader);
    }

    @Override
    public BundleParcelable createFromParcel(Parcel in) {
        return new BundleParcelable(in, null);
    }

    @Override
    public BundleParcelable[] newArray(int size) {
        // Only sizes the array; every slot starts null.
        return new BundleParcelable[size];
    }
}
