/*
 * Dispatcher that a FusedLocationRelay hands to its listener slot. On delivery it casts the held
 * listener to LocationUpdateCallback and requires the relay's holder to be non-null; a failed
 * delivery is ignored.
 */
package location.internal;

import java.util.Objects;

import api.ListenerSlot;
import locationapi.LocationUpdateCallback;

public final class FlushLocationsNotifier implements ListenerSlot.Dispatcher {
    public final FusedLocationRelay relay;

    @Override
    public final void onDeliveryFailed() {
    }

    public FlushLocationsNotifier(FusedLocationRelay fusedLocationRelay) {
        this.relay = fusedLocationRelay;
    }

    @Override
    public final void deliver(Object obj) {
        LocationUpdateCallback callback = (LocationUpdateCallback) obj;
        Objects.requireNonNull(relay.holder);
    }
}
