/*
 * Parcelable wrapper for a single Bundle; the constructor and writeToParcel read and write only
 * that bundle, which keeps the two symmetric, and new instances come from the shared ParcelCreator
 * with kind 4.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {

    public final Bundle bundle;

    public BundleParcelable(Parcel in, ClassLoader loader) {
        bundle = in.readBundle();
        // The loader is applied only when both it and the read bundle are non-null, so values
        // inside the bundle are later unparceled with the caller's loader.
        if (loader != null && bundle != null) {
            bundle.setClassLoader(loader);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeBundle(bundle);
    }

    public static final Creator<BundleParcelable> CREATOR = new ParcelCreator(4);
}
