/*
 * Wraps a task completion source so its stub base can complete that task from the service's
 * callback.
 */
package location.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The LocationStatusCallback whose task LocationStatusCallbackStub completes.
 */
public final class LocationStatusCallbackImpl extends LocationStatusCallbackStub {
    public final TaskCompletionSource taskSource;

    public LocationStatusCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }
}
