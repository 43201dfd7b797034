package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import api.ResultSink;

/**
 * A location call run against a LocationClient. Its Status result is set from the task the
 * call completes (see TaskSources).
 */
public abstract class LocationApiCall extends BaseImplementation.ApiMethodImpl<Status, Api.AnyClient>
        implements ResultSink<Status> {
    public LocationApiCall(GoogleApiClient googleApiClient) {
        super(LocationClient.CLIENT_KEY, googleApiClient);
    }

    /**
     * Sends the call to the client's service.
     */
    public abstract void sendToService(Api.AnyClient apiClient) throws RemoteException;

    @Override
    protected final void doExecute(Api.AnyClient apiClient) throws RemoteException {
        sendToService(apiClient);
    }

    @Override
    protected final Status createFailedResult(Status status) {
        return status;
    }
}
