/*
 * Client view of the remote location manager service: last location, mock mode, location
 * injection, availability, activity updates and update registration. The deprecated calls have
 * counterparts that take a StatusCallback to report their outcome, and every call may throw
 * RemoteException when the binder call fails.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import api.StatusCallback;
import locationapi.ActivityRequest;

public interface GoogleLocationManagerService extends IInterface {

    @Deprecated
    Location getLastLocation() throws RemoteException;

    @Deprecated
    void setMockMode(boolean enabled) throws RemoteException;
    void setMockModeWithListener(boolean enabled, StatusCallback listener) throws RemoteException;

    @Deprecated
    void injectLocation(Location location) throws RemoteException;
    void injectLocationWithListener(Location location, StatusCallback callback) throws RemoteException;

    @Deprecated
    LocationAvailability getLocationAvailability(String packageName) throws RemoteException;

    @Deprecated
    void requestLocationUpdatesLegacy(LegacyUpdateRequest updateRequest) throws RemoteException;

    @Deprecated
    void requestActivityUpdates(ActivityRequest activityRequest, LocationStatusCallback locationStatusCallback) throws RemoteException;

    /**
     * LastLocationOperation uses this to receive its result through the given callback instead of
     * a return value.
     */
    void registerFusedLocationCallback(FusedLocationProviderCallback fusedLocationProviderCallback) throws RemoteException;

    void requestLocationUpdates(LocationUpdateRequest updateRequest, LocationRequest request, StatusCallback callback) throws RemoteException;
    /**
     * Takes the same LocationUpdateRequest type that requestLocationUpdates sends.
     */
    void removeLocationUpdates(LocationUpdateRequest updateRequest, StatusCallback callback) throws RemoteException;

}
