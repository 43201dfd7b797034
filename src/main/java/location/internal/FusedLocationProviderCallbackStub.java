/*
 * Receiving side of FusedLocationProviderCallback: it decodes incoming transactions and forwards
 * them to the callback methods that subclasses implement.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationProviderCallbackStub extends BinderStub implements
        FusedLocationProviderCallback {
    /**
     * Creates the stub.
     */
    public FusedLocationProviderCallbackStub() {
        // Matches the interface name that the sending side writes as its token.
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException {
        // Code 1 carries a LocationResultData that must use up the whole parcel, and code 2 has no
        // payload; any other code returns false so it is reported as unhandled.
        if (code == 1) {
            LocationResultData result = ParcelHelper.readTyped(parcel, LocationResultData.CREATOR);
            ParcelHelper.ensureFullyRead(parcel);
            onLocationResult(result);
        } else {
            if (code != 2) {
                return false;
            }

            onLocationUnavailable();
        }
        return true;
    }
}
