package location.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.TaskResults;

/**
 * Answer to a legacy listener registration: code 1 completes the call's task with the answer's
 * status, code 2 dispatches through the relay's holder.
 */
public final class ListenerRegistrationCallback extends FusedLocationProviderCallbackStub {
    public final TaskCompletionSource source;
    public final LocationRelay relay;

    public ListenerRegistrationCallback(TaskCompletionSource taskCompletionSource, LocationRelay relay) {
        this.source = taskCompletionSource;
        this.relay = relay;
    }

    @Override
    public final void onLocationResult(LocationResultData result) {
        TaskResults.complete(result.status, null, source);
    }

    @Override
    public final void onLocationUnavailable() {
        relay.dispatchToHolder();
    }
}
