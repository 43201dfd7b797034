/*
 * Relay for LocationListener registrations; dispatching hands a LocationCallbackNotifier to
 * whichever slot its HolderReference now holds.
 */
package location.internal;

import locationapi.ListenerRelayBase;

public final class LocationRelay extends ListenerRelayBase {
    public final HolderReference holder;

    public LocationRelay(HolderReference holder) {
        this.holder = holder;
    }

    @Override
    public final void dispatchToHolder() {
        this.holder.get().dispatch(new LocationCallbackNotifier(this));
    }
}
