/*
 * Receives the location service's status reply. Code 1 carries a Status followed by a Location,
 * which together complete the task source of the implementing object.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.TaskResults;

public abstract class LocationStatusCallbackStub extends BinderStub implements
        LocationStatusCallback {
    /**
     * Creates the stub.
     */
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException {
        // Only code 1 is handled; any other code returns false as unhandled.
        if (code != 1) {
            return false;
        }

        // Status is read before Location, matching the order in which they were written.
        Status status = ParcelHelper.readTyped(parcel, Status.CREATOR);
        Location location = ParcelHelper.readTyped(parcel, Location.CREATOR);
        ParcelHelper.ensureFullyRead(parcel);
        // The cast requires this object to be a LocationStatusCallbackImpl; any other subclass
        // throws ClassCastException here.
        TaskResults.complete(status, location, ((LocationStatusCallbackImpl) this).taskSource);
        return true;

    }
}
