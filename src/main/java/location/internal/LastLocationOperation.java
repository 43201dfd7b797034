/*
 * Location API call that asks for a last location by registering a fused-location callback with
 * the service. The TaskLocationCallback completes the task source tied to this call when the
 * service answers.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import client.ServiceClient;

public final class LastLocationOperation extends LocationApiCall {
    public LastLocationOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void sendToService(Api.AnyClient apiClient) throws RemoteException {
        ServiceClient serviceClient = (LocationClient) apiClient;
        // The source is obtained for this call, so completing it finishes this operation.
        TaskCompletionSource source = TaskSources.forCall(this);
        ((GoogleLocationManagerService) serviceClient.getService()).registerFusedLocationCallback(new TaskLocationCallback(null, source));
    }
}
