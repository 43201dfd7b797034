/*
 * Answers location calls from in-memory state alone. The Play services fused location provider
 * reports positions from the device. This service only knows a location that a caller injected
 * while mock mode was on, so until one is injected, the last-location call returns none.
 */
package locationservice;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import location.internal.LegacyUpdateRequest;
import location.internal.LocationResultData;
import location.internal.LocationUpdateRequest;
import location.internal.ParcelHelper;
import locationapi.ActivityRequest;

/**
 * Stand-in for the Play services location service (the host side of
 * IGoogleLocationManagerService), so that GoogleLocationManagerServiceProxy has a bound service to
 * talk to. Its binder answers each transaction code the proxy sends from plain state: mock mode,
 * the last injected location and the registered relays, and calls back the binders it is given.
 */
public final class LocationService extends Service {
    static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public boolean mockMode;
    public Location lastLocation;

    /**
     * Registered relays: true for a location listener relay, false for a location callback relay.
     */
    public final Map<IBinder, Boolean> relays = new LinkedHashMap<>();

    public final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            return answer(code, data, reply);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    synchronized boolean answer(int code, Parcel data, Parcel reply) throws RemoteException {
        Parcelable returned = null;
        switch (code) {
            case 12:
                mockMode = data.readInt() != 0;
                break;
            case 84:
                mockMode = data.readInt() != 0;
                report(data.readStrongBinder(), Status.RESULT_SUCCESS);
                break;
            case 13:
                inject(ParcelHelper.readTyped(data, Location.CREATOR));
                break;
            case 85:
                Status injected = inject(ParcelHelper.readTyped(data, Location.CREATOR));
                report(data.readStrongBinder(), injected);
                break;
            case 7:
                returned = lastLocation;
                break;
            case 34:
                data.readString();
                returned = lastLocation != null ? LocationAvailability.zza : LocationAvailability.zzb;
                break;
            case 59:
                LegacyUpdateRequest legacy = ParcelHelper.readTyped(data, LegacyUpdateRequest.CREATOR);
                relays.put(legacy.listener != null ? legacy.listener : legacy.callback, legacy.listener != null);
                call(legacy.registrationCallback, "com.google.android.gms.location.internal.IFusedLocationProviderCallback",
                        1, new LocationResultData(Status.RESULT_SUCCESS, null));
                break;
            case 88:
                LocationUpdateRequest update = ParcelHelper.readTyped(data, LocationUpdateRequest.CREATOR);
                // The location request, with its interval and priority, is read and thrown away
                // here. Every registered relay then gets each injected location at once, whereas
                // the real provider paces updates by the request.
                ParcelHelper.readTyped(data, LocationRequest.CREATOR);
                if (update.previousRelay != null) {
                    relays.remove(update.previousRelay);
                }
                relays.put(update.relay, update.type == 1);
                report(data.readStrongBinder(), Status.RESULT_SUCCESS);
                break;
            case 89:
                relays.remove(ParcelHelper.readTyped(data, LocationUpdateRequest.CREATOR).relay);
                report(data.readStrongBinder(), Status.RESULT_SUCCESS);
                break;
            case 82:
                ParcelHelper.readTyped(data, ActivityRequest.CREATOR);
                call(data.readStrongBinder(), "com.google.android.gms.location.internal.ILocationStatusCallback",
                        1, Status.RESULT_SUCCESS, lastLocation);
                break;
            case 67:
                IBinder callback = data.readStrongBinder();
                String descriptor = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";
                if (lastLocation == null) {
                    call(callback, descriptor, 2);
                } else {
                    call(callback, descriptor, 1, new LocationResultData(Status.RESULT_SUCCESS, lastLocation));
                }
                break;
            default:
                return false;
        }
        reply.writeNoException();
        if (code == 7 || code == 34) {
            ParcelHelper.writeTyped(reply, returned);
        }
        return true;
    }

    /**
     * Only mock mode accepts locations; each accepted one goes to every registered relay.
     */
    Status inject(Location location) throws RemoteException {
        if (!mockMode) {
            return new Status(CommonStatusCodes.DEVELOPER_ERROR, "mock mode is off");
        }
        lastLocation = location;
        for (Map.Entry<IBinder, Boolean> relay : new ArrayList<>(relays.entrySet())) {
            if (relay.getValue()) {
                call(relay.getKey(), "com.google.android.gms.location.ILocationListener", 1, location);
            } else {
                call(relay.getKey(), "com.google.android.gms.location.ILocationCallback", 1,
                        new LocationResultData(Status.RESULT_SUCCESS, location));
            }
        }
        return Status.RESULT_SUCCESS;
    }

    static void report(IBinder callback, Status status) throws RemoteException {
        IStatusCallback.Stub.asInterface(callback).onResult(status);
    }

    /**
     * One-way call: the descriptor token, then each argument as a typed value.
     */
    static void call(IBinder binder, String descriptor, int code, Parcelable... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (Parcelable arg : args) {
                ParcelHelper.writeTyped(data, arg);
            }
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
