/*
 * Carries a service answer across a parcel. The creator reads the Status and optional Location by
 * field id, and writeToParcel writes them back under the same ids, so both sides must keep ids 1
 * and 2 in step.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * A service answer: its Status (field id 1) and the location it carries, if any (field id 2).
 */
public final class LocationResultData extends ParcelableBase {
    public static final Parcelable.Creator<LocationResultData> CREATOR = new Parcelable.Creator<LocationResultData>() {
        @Override
        public final LocationResultData createFromParcel(Parcel in) {
            // Reads the object header and returns the offset where this object's fields end; the
            // loop below stops there.
            int end = SafeParcelReader.validateObjectHeader(in);
            // Either field may be absent from the parcel, which leaves it null.
            Status status = null;
            Location location = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 1) {
                    status = SafeParcelReader.createParcelable(in, header, Status.CREATOR);
                } else if (id == 2) {
                    location = SafeParcelReader.createParcelable(in, header, Location.CREATOR);
                } else {
                    // Fields with other ids are skipped, so a writer that adds fields still parses
                    // here.
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            // Fails when the reads did not land exactly on the header's end offset.
            SafeParcelReader.ensureAtEnd(in, end);
            return new LocationResultData(status, location);
        }

        @Override
        public final LocationResultData[] newArray(int size) {
            return new LocationResultData[size];
        }
    };

    public final Status status;

    @Nullable
    public final Location location;

    public LocationResultData(Status status, @Nullable Location location) {
        this.status = status;
        this.location = location;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, status, flags);
        // A null location writes no field, so the creator reads it back as null.
        ParcelWriter.writeParcelable(out, 2, location, flags);
        ParcelWriter.finishHeader(out, header);
    }
}
