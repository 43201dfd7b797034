/*
 * Carries a legacy update registration across a binder as a SafeParcel of seven fields. CREATOR
 * reads the fields by id into locals, and writeToParcel writes them in id order, so any new field
 * needs a matching case on both sides. The three IBinder fields travel as raw binders. The nested
 * request goes through LegacyLocationRequest's own writeToParcel and CREATOR. A field missing from
 * the parcel comes back as 0 or null.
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
 * A legacy update registration. Field ids: 1 operation, 2 request, 3 listener relay, 4 callback
 * relay, 5 pending intent, 6 registration callback, 7 tag. One of the two relays is set.
 */
public final class LegacyUpdateRequest extends ParcelableBase {
    public static final Parcelable.Creator<LegacyUpdateRequest> CREATOR = new Parcelable.Creator<LegacyUpdateRequest>() {
        @Override
        public final LegacyUpdateRequest createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // Operation stays 0 when field 1 is absent; the other locals stay null.
            int operation = 0;
            LegacyLocationRequest request = null;
            IBinder listener = null;
            IBinder callback = null;
            PendingIntent pendingIntent = null;
            IBinder registrationCallback = null;
            String tag = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        operation = SafeParcelReader.readInt(in, header);
                        break;
                    case 2:
                        // The nested read is done by LegacyLocationRequest.CREATOR, which checks
                        // its own header and end.
                        request = SafeParcelReader.createParcelable(in, header, LegacyLocationRequest.CREATOR);
                        break;
                    case 3:
                        // Ids 3, 4 and 6 come back as bare IBinders, each left for its receiver to
                        // wrap in the interface it expects.
                        listener = SafeParcelReader.readIBinder(in, header);
                        break;
                    case 4:
                        callback = SafeParcelReader.readIBinder(in, header);
                        break;
                    case 5:
                        // A pending intent is read through the platform PendingIntent.CREATOR as a
                        // nested parcelable.
                        pendingIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                        break;
                    case 6:
                        registrationCallback = SafeParcelReader.readIBinder(in, header);
                        break;
                    case 7:
                        tag = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            // This fails the read unless the position ends exactly at the object's end offset.
            SafeParcelReader.ensureAtEnd(in, end);
            // The arguments follow the field ids in order 1 to 7, the same order the constructor
            // takes them in.
            return new LegacyUpdateRequest(operation, request, listener, callback, pendingIntent, registrationCallback, tag);
        }

        @Override
        public final LegacyUpdateRequest[] newArray(int size) {
            return new LegacyUpdateRequest[size];
        }
    };

    public final int operation;
    public final LegacyLocationRequest request;
    /**
     * Of listener and callback, only one is expected to be set; the annotation documents this but
     * does not enforce it.
     */
    @Nullable
    public final IBinder listener;
    @Nullable
    public final IBinder callback;
    @Nullable
    public final PendingIntent pendingIntent;
    public final IBinder registrationCallback;
    public final String tag;

    public LegacyUpdateRequest(int operation, LegacyLocationRequest request, @Nullable IBinder listener,
                               @Nullable IBinder callback, @Nullable PendingIntent pendingIntent,
                               IBinder registrationCallback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.registrationCallback = registrationCallback;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header value is kept so that finishHeader can close the object after all seven
        // fields.
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, operation);
        // The write flags are passed through to the nested request and to the pending intent write
        // below.
        ParcelWriter.writeParcelable(out, 2, request, flags);
        // The ids used here must match the CREATOR cases: 3 listener, 4 callback, 6 registration
        // callback.
        ParcelWriter.writeBinder(out, 3, listener);
        ParcelWriter.writeBinder(out, 4, callback);
        ParcelWriter.writeParcelable(out, 5, pendingIntent, flags);
        ParcelWriter.writeBinder(out, 6, registrationCallback);
        ParcelWriter.writeString(out, 7, tag);
        ParcelWriter.finishHeader(out, header);
    }
}
