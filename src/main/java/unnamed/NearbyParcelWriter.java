package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a request into a call's parcel: 0 for null, else 1 and then the object's own fields. */
public final class NearbyParcelWriter {
    public static final ClassLoader classLoader = NearbyParcelWriter.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
