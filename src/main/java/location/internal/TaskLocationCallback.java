package location.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.TaskResults;

/**
 * Completes a task with the location a fused callback answer carries, or with fallback when no
 * location is available.
 */
public final class TaskLocationCallback extends FusedLocationProviderCallbackStub {
    public final Object fallback;
    public final TaskCompletionSource source;

    public TaskLocationCallback(Object fallback, TaskCompletionSource taskCompletionSource) {
        this.fallback = fallback;
        this.source = taskCompletionSource;
    }

    @Override
    public final void onLocationResult(LocationResultData result) {
        TaskResults.complete(result.status, result.location, source);
    }

    @Override
    public final void onLocationUnavailable() {
        source.setResult(fallback);
    }
}
