/*
 * Binder interface through which the service reports either a location result or that location is
 * unavailable.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationProviderCallback extends IInterface {
    void onLocationResult(LocationResultData result) throws RemoteException;

    void onLocationUnavailable() throws RemoteException;
}
