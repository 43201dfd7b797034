/*
 * Turns a finished Task into a Status result on a ResultSink. Success reports RESULT_SUCCESS
 * through setResult, and every other outcome goes to setFailedResult with a status chosen from the
 * task.
 */
package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import api.ResultSink;
import errors.StatusException;

public final class StatusCompletionListener implements OnCompleteListener {
    /**
     * The failure paths cast this to BaseImplementation.ApiMethodImpl, so only success works with
     * any ResultSink.
     */
    public final ResultSink completer;

    public StatusCompletionListener(ResultSink resultSink) {
        this.completer = resultSink;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            completer.setResult(Status.RESULT_SUCCESS);
            return;
        }
        // Cancellation is checked before the exception and maps to RESULT_CANCELED.
        if (task.isCanceled()) {
            ((BaseImplementation.ApiMethodImpl) completer).setFailedResult(Status.RESULT_CANCELED);
            return;
        }
        // A StatusException passes on its own status; any other exception, or none, becomes
        // RESULT_INTERNAL_ERROR.
        Exception exception = task.getException();
        if (exception instanceof StatusException) {
            ((BaseImplementation.ApiMethodImpl) completer).setFailedResult(((StatusException) exception).status);
            return;
        }
        ((BaseImplementation.ApiMethodImpl) completer).setFailedResult(Status.RESULT_INTERNAL_ERROR);
    }
}
