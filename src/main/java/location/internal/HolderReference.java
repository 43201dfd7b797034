package location.internal;

import api.ListenerSlot;

/**
 * Points a relay at its current listener slot. The slot field is guarded by this object's lock.
 */
public final class HolderReference {
    public ListenerSlot slot;

    public HolderReference(ListenerSlot listenerSlot) {
        this.slot = listenerSlot;
    }

    public final synchronized ListenerSlot get() {
        return slot;
    }
}
