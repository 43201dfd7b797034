/*
 * Parcels an activity update interval in the safe-parcel layout, reading and writing the single
 * long field id 1 between an object header and its end.
 */
package locationapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Asks for activity updates at an interval. Field id 1 is the interval in milliseconds.
 */
public final class ActivityRequest extends ParcelableBase {
    public static final Parcelable.Creator<ActivityRequest> CREATOR = new Parcelable.Creator<ActivityRequest>() {
        @Override
        public final ActivityRequest createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // Stays 0 when the parcel has no field 1.
            long intervalMillis = 0;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    intervalMillis = SafeParcelReader.readLong(in, header);
                } else {
                    // Other field ids are skipped, so a payload with extra fields still parses.
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            // Fails if the reads did not finish exactly at the header's end offset.
            SafeParcelReader.ensureAtEnd(in, end);
            return new ActivityRequest(intervalMillis);
        }

        @Override
        public final ActivityRequest[] newArray(int size) {
            return new ActivityRequest[size];
        }
    };

    public final long intervalMillis;

    public ActivityRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out, 20293);
        // Always written, since a primitive long has no null case to omit.
        ParcelWriter.writeLong(out, 1, intervalMillis);
        ParcelWriter.finishHeader(out, header);
    }
}
