package errors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Fails a task with the Status the service answered, so the Status can be passed on unchanged.
 */
public final class StatusException extends ApiException {
    public final Status status;

    public StatusException(Status status) {
        super(status);
        this.status = status;
    }
}
