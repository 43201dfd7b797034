/*
 * Dispatcher that a LocationRelay hands to its listener slot. Delivery casts the held listener to
 * LocationListener and requires the relay's holder to be non-null; a failed delivery is ignored.
 */
package location.internal;

import com.google.android.gms.location.LocationListener;

import java.util.Objects;

import api.ListenerSlot;

public final class LocationCallbackNotifier implements ListenerSlot.Dispatcher {
    public final LocationRelay relay;

    @Override
    public final void onDeliveryFailed() {
    }

    public LocationCallbackNotifier(LocationRelay relay) {
        this.relay = relay;
    }

    @Override
    public final void deliver(Object obj) {
        LocationListener listener = (LocationListener) obj;
        Objects.requireNonNull(relay.holder);
    }
}
