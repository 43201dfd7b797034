package locationapi;

import android.os.Parcel;
import android.os.RemoteException;

import api.ListenerSlot;
import location.internal.BinderStub;
import location.internal.FusedLocationRelay;
import location.internal.LocationResultData;
import location.internal.ParcelHelper;

/**
 * Stub of a location callback relay, the binder the service sends location results to.
 */
public abstract class CallbackRelayBase extends BinderStub {
    public CallbackRelayBase() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public abstract void dispatchToHolder();

    /**
     * Code 1 carries a LocationResultData for the LocationUpdateCallback in the relay's current
     * slot. Code 2 has no payload and dispatches through the holder. Any other code is unhandled.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException {
        if (code == 1) {
            final LocationResultData result = ParcelHelper.readTyped(parcel, LocationResultData.CREATOR);
            ParcelHelper.ensureFullyRead(parcel);
            // Subclasses must be FusedLocationRelay, whose holder points at the current slot.
            ((FusedLocationRelay) this).holder.get().dispatch(new ListenerSlot.Dispatcher() {
                @Override
                public final void deliver(Object obj) {
                    ((LocationUpdateCallback) obj).onLocationResult(result);
                }

                @Override
                public final void onDeliveryFailed() {
                }
            });
        } else {
            if (code != 2) {
                return false;
            }
            dispatchToHolder();
        }
        return true;
    }
}
