package locationapi;

import location.internal.LocationResultData;

/**
 * Listener of a callback slot: gets each result the service sends to the slot's relay.
 */
public interface LocationUpdateCallback {
    void onLocationResult(LocationResultData result);
}
