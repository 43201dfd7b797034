package location.internal;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import client.ServiceClient;

/**
 * Client of the location service. Keeps the relays registered for each listener slot key, and
 * the features the service supports.
 */
public final class LocationClient extends ServiceClient {
    public static final Api.AnyClientKey CLIENT_KEY = new Api.AnyClientKey();

    /**
     * LocationRelay per slot key.
     */
    public final HashMap listenerRelays = new HashMap();

    /**
     * FusedLocationRelay per slot key.
     */
    public final HashMap callbackRelays = new HashMap();

    public final Feature[] features;

    public LocationClient(Context context, Feature... features) {
        super(context, new Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
                .setPackage("com.google.android.gms"));
        this.features = features;
    }

    @Override
    public final IInterface createService(IBinder binder) {
        return new GoogleLocationManagerServiceProxy(binder);
    }

    /**
     * True when the service has the feature in the same or a later version.
     */
    public final boolean supportsFeature(Feature feature) {
        for (Feature available : features) {
            if (available.getName().equals(feature.getName()) && available.getVersion() >= feature.getVersion()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocking last-location read: waits up to 30 seconds for the fused callback's answer, and
     * returns null when it failed or none came.
     */
    public final Location awaitLastLocation() throws RemoteException, InterruptedException {
        AtomicReference atomicReference = new AtomicReference();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        TaskCompletionSource source = new TaskCompletionSource();
        source.getTask().addOnCompleteListener(TaskSources.DIRECT, new LastLocationCompleter(atomicReference, countDownLatch));
        ((GoogleLocationManagerService) getService()).registerFusedLocationCallback(new TaskLocationCallback(null, source));
        countDownLatch.await(30, TimeUnit.SECONDS);
        return (Location) atomicReference.get();
    }
}
