/*
 * Location API call that registers a callback listener for updates, keyed by its ListenerSlot key
 * in the client's callbackRelays map. Under that map's lock it either reuses the relay already
 * registered for the key, retargeting it to the new slot, or creates and stores a new
 * FusedLocationRelay. It then sends a LocationUpdateRequest, or a legacy request when the client
 * lacks the UPDATE_REQUESTS feature. The callback passed along completes the call's task source.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import api.ListenerSlot;
import locationapi.LocationFeatures;

public final class RequestLocationUpdatesLegacyOperation extends LocationApiCall {
    public final ListenerSlot listenerHolder;
    public final LocationRequest locationRequest;

    public RequestLocationUpdatesLegacyOperation(GoogleApiClient googleApiClient, ListenerSlot listenerSlot,
                                                 LocationRequest locationRequest) {
        super(googleApiClient);
        this.listenerHolder = listenerSlot;
        this.locationRequest = locationRequest;
    }

    @Override
    public final void sendToService(Api.AnyClient apiClient) throws RemoteException {
        LocationClient locationClient = (LocationClient) apiClient;
        // This holder is only used if a fresh relay is created below.
        HolderReference holder = new HolderReference(listenerHolder);
        TaskCompletionSource source = TaskSources.forCall(this);

        Objects.requireNonNull(locationClient);

        ListenerSlot slot = holder.get();
        ListenerSlot.Key key = slot.key;
        // A slot without a key cannot be registered, since the key indexes callbackRelays.
        Objects.requireNonNull(key);

        boolean useUpdateRequests = locationClient.supportsFeature(LocationFeatures.UPDATE_REQUESTS);
        // Locking the map makes lookup, reuse and insert for one key atomic against concurrent
        // registrations.
        synchronized (locationClient.callbackRelays) {
            FusedLocationRelay previousRelay = (FusedLocationRelay) locationClient.callbackRelays.get(key);
            FusedLocationRelay fusedLocationRelay;
            // Reuse happens only on the legacy path; with UPDATE_REQUESTS a new relay is always
            // created and the old one is passed to the service.
            if (previousRelay != null && !useUpdateRequests) {
                // Reuse the registered relay and point it at the current listener slot.
                HolderReference existingHolder = previousRelay.holder;
                synchronized (existingHolder) {
                    ListenerSlot oldSlot = existingHolder.slot;
                    // A different slot replaces the old one, which is cleared first so it stops
                    // receiving; the same slot is left as it is.
                    if (oldSlot != slot) {
                        oldSlot.clear();
                        existingHolder.slot = slot;
                    }
                    fusedLocationRelay = previousRelay;
                    previousRelay = null;
                }
            } else {
                fusedLocationRelay = new FusedLocationRelay(holder);
                // put overwrites any entry for the key, so the map keeps only the newest relay.
                locationClient.callbackRelays.put(key, fusedLocationRelay);
            }
            String tag = key.tag();
            if (useUpdateRequests) {
                GoogleLocationManagerService service = (GoogleLocationManagerService) locationClient.getService();
                // previousRelay is non-null here exactly when a relay was already registered for
                // the key, and it is sent alongside the new one.
                LocationUpdateRequest updateRequest = new LocationUpdateRequest(2, previousRelay, fusedLocationRelay, null, null, tag);
                service.requestLocationUpdates(updateRequest, locationRequest, new TaskStatusCallback(null, source));
            } else {
                GoogleLocationManagerService service = (GoogleLocationManagerService) locationClient.getService();
                LocationRequest.Builder requestBuilder = new LocationRequest.Builder(locationRequest);
                // zzb(null) is called on the builder rather than on locationRequest itself, before
                // the result is converted to the legacy request form.
                requestBuilder.zzb(null);
                LegacyLocationRequest legacyRequest = LegacyLocationRequest.fromRequest(requestBuilder.build());
                CallbackRegistrationCallback callback = new CallbackRegistrationCallback(source, fusedLocationRelay);

                // The relay fills the callback position of the legacy request, and the listener
                // position stays null; CallbackRegistrationCallback completes the task source.
                service.requestLocationUpdatesLegacy(new LegacyUpdateRequest(1, legacyRequest, null, fusedLocationRelay, null, callback, tag));
            }
        }
    }
}
