/*
 * Relay registered with the location service for update callbacks. On dispatch it passes a
 * FlushLocationsNotifier to the ListenerSlot its HolderReference currently holds, so retargeting
 * the holder redirects later deliveries.
 */
package location.internal;

import locationapi.CallbackRelayBase;

public final class FusedLocationRelay extends CallbackRelayBase {
    public final HolderReference holder;

    public FusedLocationRelay(HolderReference holder) {
        this.holder = holder;
    }

    @Override
    public final void dispatchToHolder() {
        this.holder.get().dispatch(new FlushLocationsNotifier(this));
    }
}
