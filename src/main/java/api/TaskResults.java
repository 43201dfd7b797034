package api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import errors.StatusException;

/**
 * Completes a task from a service answer.
 */
public final class TaskResults {
    /**
     * A successful status sets the result; any other fails the task with a StatusException that
     * carries the status.
     */
    public static void complete(Status status, Object result, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new StatusException(status));
        }
    }
}
