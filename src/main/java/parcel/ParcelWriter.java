package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes a safe-parcel object: a header, then each value under its field id. A null value writes
 * no field at all. The work is handed on to SafeParcelWriter.
 */
public final class ParcelWriter {
    /**
     * Writes the object header with its id and a length that finishHeader fills in. Returns the
     * position finishHeader needs.
     */
    public static int beginHeader(Parcel out, int id) {
        out.writeInt(-65536 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishHeader(Parcel out, int header) {
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    public static void writeInt(Parcel out, int id, int value) {
        SafeParcelWriter.writeInt(out, id, value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        SafeParcelWriter.writeLong(out, id, value);
    }

    public static void writeString(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }

    public static void writeList(Parcel out, int id, List value) {
        SafeParcelWriter.writeList(out, id, value, false);
    }

    public static void writeBinder(Parcel out, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(out, id, value, false);
    }
}
