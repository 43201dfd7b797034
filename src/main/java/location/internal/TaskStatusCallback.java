/*
 * Binder status callback that hands the reported Status and a preset value to TaskResults, which
 * completes the held task.
 */
package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.StatusCallback;
import api.TaskResults;

/**
 * Completes a task from the Status a service call reports: result on success.
 */
public final class TaskStatusCallback extends IStatusCallback.Stub implements StatusCallback {
    public final Object result;
    public final TaskCompletionSource source;

    public TaskStatusCallback(Object result, TaskCompletionSource taskCompletionSource) {
        this.result = result;
        this.source = taskCompletionSource;
    }

    /**
     * Called by the binder when the service answers. The preset result is passed whatever the
     * status is, and TaskResults decides whether it is used.
     */
    @Override
    public final void onResult(Status status) {
        TaskResults.complete(status, result, source);
    }
}
