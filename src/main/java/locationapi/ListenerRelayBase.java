package locationapi;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import location.internal.BinderStub;
import location.internal.LocationChangedNotifier;
import location.internal.LocationRelay;
import location.internal.ParcelHelper;

/**
 * Stub of a location listener relay, the binder the service sends locations to.
 */
public abstract class ListenerRelayBase extends BinderStub {
    public ListenerRelayBase() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public abstract void dispatchToHolder();

    /**
     * Code 1 carries a Location for the listener in the relay's current slot. Code 2 has no
     * payload and dispatches through the holder. Any other code is unhandled.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException {
        if (code == 1) {
            Location location = ParcelHelper.readTyped(parcel, Location.CREATOR);
            ParcelHelper.ensureFullyRead(parcel);
            // Subclasses must be LocationRelay, whose holder points at the current slot.
            ((LocationRelay) this).holder.get().dispatch(new LocationChangedNotifier(location));
        } else {
            if (code != 2) {
                return false;
            }
            dispatchToHolder();
        }
        return true;
    }
}
