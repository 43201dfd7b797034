/*
 * Carries one Location to a listener slot: delivery calls onLocationChanged with it on the held
 * LocationListener, and a failed delivery is ignored.
 */
package location.internal;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

import api.ListenerSlot;

public final class LocationChangedNotifier implements ListenerSlot.Dispatcher {
    public final Location location;

    @Override
    public final void onDeliveryFailed() {
    }

    public LocationChangedNotifier(Location location) {
        this.location = location;
    }

    @Override
    public final void deliver(Object obj) {
        ((LocationListener) obj).onLocationChanged(location);
    }
}
