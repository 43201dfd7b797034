/*
 * Moves an update registration across a parcel in the safe-parcel layout. The creator walks tagged
 * fields up to the object's end and builds the request, and writeToParcel emits the same six ids.
 * The reader and writer must agree on each id and its type, or the payload is misread.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Identifies an update registration. Field ids: 1 type (1 listener relay, 2 callback relay),
 * 2 the relay it replaces, 3 the relay, 4 pending intent, 5 client identity, 6 tag.
 */
public final class LocationUpdateRequest extends ParcelableBase {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new Parcelable.Creator<LocationUpdateRequest>() {
        @Override
        public final LocationUpdateRequest createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // These are the defaults when a field is absent: type stays 0, which is neither of the
            // documented types 1 and 2, and every reference stays null.
            int type = 0;
            IBinder previousRelay = null;
            IBinder relay = null;
            PendingIntent pendingIntent = null;
            ClientIdentity identity = null;
            String tag = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                // The field id in each header picks the typed read below, so the order of fields
                // in the parcel does not matter.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        type = SafeParcelReader.readInt(in, header);
                        break;
                    case 2:
                        previousRelay = SafeParcelReader.readIBinder(in, header);
                        break;
                    case 3:
                        relay = SafeParcelReader.readIBinder(in, header);
                        break;
                    case 4:
                        pendingIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                        break;
                    case 5:
                        identity = SafeParcelReader.createParcelable(in, header, ClientIdentity.CREATOR);
                        break;
                    case 6:
                        tag = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        // Unknown ids are skipped, so extra fields from a newer writer are
                        // tolerated.
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            // Throws when parsing overran or stopped short of the end offset.
            SafeParcelReader.ensureAtEnd(in, end);
            return new LocationUpdateRequest(type, previousRelay, relay, pendingIntent, identity, tag);
        }

        @Override
        public final LocationUpdateRequest[] newArray(int size) {
            return new LocationUpdateRequest[size];
        }
    };

    public final int type;
    @Nullable
    public final IBinder previousRelay;
    public final IBinder relay;
    @Nullable
    public final PendingIntent pendingIntent;
    @Nullable
    public final ClientIdentity identity;
    public final String tag;

    /**
     * Stores the values as given, with no checks, so callers decide which of relay and pending
     * intent is filled.
     */
    public LocationUpdateRequest(int type, @Nullable IBinder previousRelay, IBinder relay,
                                 @Nullable PendingIntent pendingIntent, @Nullable ClientIdentity identity, String tag) {
        this.type = type;
        this.previousRelay = previousRelay;
        this.relay = relay;
        this.pendingIntent = pendingIntent;
        this.identity = identity;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, type);
        // A null previous relay, pending intent or identity writes no field, and the creator then
        // leaves it null.
        ParcelWriter.writeBinder(out, 2, previousRelay);
        ParcelWriter.writeBinder(out, 3, relay);
        ParcelWriter.writeParcelable(out, 4, pendingIntent, flags);
        ParcelWriter.writeParcelable(out, 5, identity, flags);
        ParcelWriter.writeString(out, 6, tag);
        ParcelWriter.finishHeader(out, header);
    }
}
