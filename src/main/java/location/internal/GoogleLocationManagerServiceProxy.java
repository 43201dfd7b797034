/*
 * Implements the location manager service interface over a binder. Each method writes the
 * interface token and its arguments into a parcel in a fixed order, then sends it with a numeric
 * transaction code. Calls without a return value use transactAndRecycle. getLastLocation and
 * getLocationAvailability use transactForReply, read the typed result and recycle the reply
 * themselves. Argument order and codes must match what the service reads.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import api.StatusCallback;
import locationapi.ActivityRequest;

public final class GoogleLocationManagerServiceProxy extends
        BinderProxy implements GoogleLocationManagerService {
    public GoogleLocationManagerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void setMockModeWithListener(boolean enabled, StatusCallback callback) throws RemoteException {
        Parcel data = obtainData();
        // Booleans travel as an int: 1 for true, 0 for false.
        data.writeInt(enabled ? 1 : 0);
        // The callback goes as a binder so the service can call back into this process.
        ParcelHelper.writeBinder(data, callback);
        transactAndRecycle(84, data);
    }

    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(enabled ? 1 : 0);
        transactAndRecycle(12, data);
    }

    @Override
    public final void injectLocation(Location location) throws RemoteException {
        Parcel data = obtainData();
        // Parcelable arguments such as Location are written with writeTyped.
        ParcelHelper.writeTyped(data, location);
        transactAndRecycle(13, data);
    }


    @Override
    public final void injectLocationWithListener(Location location, StatusCallback callback) throws RemoteException {
        Parcel data = obtainData();
        // Same payload as injectLocation plus a trailing callback binder, in that order.
        ParcelHelper.writeTyped(data, location);
        ParcelHelper.writeBinder(data, callback);
        transactAndRecycle(85, data);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // There are no arguments beyond the interface token, and transactForReply recycles the
        // request parcel from obtainData.
        Parcel reply = transactForReply(7, obtainData());
        Location location = ParcelHelper.readTyped(reply, Location.CREATOR);
        // The reply is recycled only after the Location has been read out of it.
        reply.recycle();
        return location;
    }

    @Override
    public final LocationAvailability getLocationAvailability(String packageName) throws RemoteException {
        Parcel data = obtainData();
        // The package name is the only argument.
        data.writeString(packageName);
        Parcel reply = transactForReply(34, data);
        LocationAvailability locationAvailability = ParcelHelper.readTyped(reply, LocationAvailability.CREATOR);
        reply.recycle();
        return locationAvailability;
    }

    @Override
    public final void requestLocationUpdatesLegacy(LegacyUpdateRequest updateRequest) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeTyped(data, updateRequest);
        transactAndRecycle(59, data);
    }

    @Override
    public final void requestLocationUpdates(LocationUpdateRequest updateRequest, LocationRequest locationRequest, StatusCallback callback) throws RemoteException {
        Parcel data = obtainData();
        // The update request, then the LocationRequest, then the callback binder: three arguments
        // in the order the service expects.
        ParcelHelper.writeTyped(data, updateRequest);
        ParcelHelper.writeTyped(data, locationRequest);
        ParcelHelper.writeBinder(data, callback);
        transactAndRecycle(88, data);
    }

    @Override
    public final void removeLocationUpdates(LocationUpdateRequest updateRequest, StatusCallback callback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeTyped(data, updateRequest);
        ParcelHelper.writeBinder(data, callback);
        transactAndRecycle(89, data);
    }

    @Override
    public final void requestActivityUpdates(ActivityRequest activityRequest, LocationStatusCallback callback) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeTyped(data, activityRequest);
        ParcelHelper.writeBinder(data, callback);
        transactAndRecycle(82, data);
    }

    @Override
    public final void registerFusedLocationCallback(FusedLocationProviderCallback callback) throws RemoteException {
        Parcel data = obtainData();
        // Only a callback binder is sent; the answer arrives later through it.
        ParcelHelper.writeBinder(data, callback);
        transactAndRecycle(67, data);
    }

}
