/* Stand-in for the unserved RongCloud IM SDK (io.rong.common.ParcelUtils): only the members the app calls. */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Null-safe parcel helpers. Every value is written behind a presence flag (1 present, 0 null), and
 * the read methods consume the same flag, so a write of one kind pairs with the read of that kind.
 */
public final class ParcelUtils {
    private ParcelUtils() {}

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeParcelable(value, 0);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeString(value);
    }

    /** Reads a Parcelable written by writeToParcel(Parcel, Parcelable); null when none was written. */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == 0) return null;
        return (T) in.readParcelable(cls.getClassLoader());
    }

    /** Reads an int written by writeToParcel(Parcel, Integer); 0 when null was written. */
    public static int readIntFromParcel(Parcel in) {
        if (in.readInt() == 0) return 0;
        return in.readInt();
    }

    /** Reads a String written by writeToParcel(Parcel, String). */
    public static String readFromParcel(Parcel in) {
        if (in.readInt() == 0) return null;
        return in.readString();
    }
}
