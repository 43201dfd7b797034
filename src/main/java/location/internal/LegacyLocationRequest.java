/*
 * Wraps one LocationRequest as a SafeParcel with a single field, id 1. writeToParcel and CREATOR
 * mirror each other, so both must keep the same id. fromRequest does nothing beyond the
 * constructor.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * The LocationRequest as the legacy update request carries it (field id 1).
 */
public final class LegacyLocationRequest extends ParcelableBase {
    public static final Parcelable.Creator<LegacyLocationRequest> CREATOR = new Parcelable.Creator<LegacyLocationRequest>() {
        @Override
        public final LegacyLocationRequest createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            LocationRequest request = null;
            // Any other id is skipped, and a parcel with no field 1 yields a request of null.
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    // The nested request brings its own header, so LocationRequest.CREATOR reads
                    // it up to its own end.
                    request = SafeParcelReader.createParcelable(in, header, LocationRequest.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new LegacyLocationRequest(request);
        }

        @Override
        public final LegacyLocationRequest[] newArray(int size) {
            return new LegacyLocationRequest[size];
        }
    };

    public final LocationRequest request;

    public LegacyLocationRequest(LocationRequest locationRequest) {
        this.request = locationRequest;
    }

    public static LegacyLocationRequest fromRequest(LocationRequest locationRequest) {
        return new LegacyLocationRequest(locationRequest);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is handed back to finishHeader, so the two calls bracket all the
        // field writes; the same header constant appears in LegacyUpdateRequest.
        int header = ParcelWriter.beginHeader(out, 20293);
        // The write flags are passed through to the nested request's own write.
        ParcelWriter.writeParcelable(out, 1, request, flags);
        ParcelWriter.finishHeader(out, header);
    }
}
