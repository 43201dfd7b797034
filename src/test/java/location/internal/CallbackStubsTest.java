/*
 * Checks the binder stubs by feeding them raw transactions, and the completion listener by feeding
 * it finished tasks. send writes the stub's interface token and each argument as a typed
 * parcelable, then calls transact with no reply parcel. It returns whether the stub recognized the
 * code. The tasks the stubs complete can be read straight after the call, because transact on a
 * local binder runs the handler on the calling thread.
 */
package location.internal;

import static org.junit.Assert.*;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import errors.StatusException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackStubsTest {
    static final Status TIMEOUT = new Status(CommonStatusCodes.TIMEOUT);

    static boolean send(BinderStub stub, int code, Parcelable... args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        for (Parcelable arg : args) {
            ParcelHelper.writeTyped(data, arg);
        }
        return stub.transact(code, data, null, 0);
    }

    @Test
    public void stubsDispatchTheirCodesAndReportOthersUnhandled() throws Exception {
        Location location = new Location("test");
        location.setLatitude(5);
        TaskCompletionSource fused = new TaskCompletionSource(), none = new TaskCompletionSource(),
                ok = new TaskCompletionSource(), failed = new TaskCompletionSource();
        TaskLocationCallback callback = new TaskLocationCallback("none", fused);
        // Code 1 on TaskLocationCallback completes its task with the location from the result
        // data; code 2 completes it with the value given to the constructor, here "none".
        assertTrue(send(callback, 1, new LocationResultData(Status.RESULT_SUCCESS, location)));
        assertEquals(5, ((Location) fused.getTask().getResult()).getLatitude(), 0);
        assertTrue(send(new TaskLocationCallback("none", none), 2));
        assertEquals("none", none.getTask().getResult());
        assertTrue(send(new LocationStatusCallbackImpl(ok), 1, Status.RESULT_SUCCESS, location));
        assertEquals(5, ((Location) ok.getTask().getResult()).getLatitude(), 0);
        LocationStatusCallbackImpl status = new LocationStatusCallbackImpl(failed);
        // A non-success status with a null location fails the task with a StatusException carrying
        // that status code.
        assertTrue(send(status, 1, TIMEOUT, null));
        assertEquals(TIMEOUT.getStatusCode(), ((StatusException) failed.getTask().getException()).status.getStatusCode());
        // Codes a stub does not handle make transact return false: 3 for the location callback and
        // 2 for the status callback.
        assertFalse(send(callback, 3));
        assertFalse(send(status, 2));
    }

    @Test
    public void statusCompletionListenerMapsEachOutcomeToTheCallStatus() throws Exception {
        GoogleApiClient api = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(LocationServices.API).build();
        // In order, success, cancellation, a StatusException and any other exception map to
        // success, canceled, the exception's own status and internal error. await with zero wait
        // works because onComplete has already set the result.
        Task[] tasks = {Tasks.forResult(null), Tasks.forCanceled(), Tasks.forException(new StatusException(TIMEOUT)),
                Tasks.forException(new IllegalStateException())};
        Status[] expected = {Status.RESULT_SUCCESS, Status.RESULT_CANCELED, TIMEOUT, Status.RESULT_INTERNAL_ERROR};
        for (int i = 0; i < tasks.length; i++) {
            LocationApiCall call = new LastLocationOperation(api);
            new StatusCompletionListener(call).onComplete(tasks[i]);
            assertEquals(expected[i].getStatusCode(), call.await(0, TimeUnit.SECONDS).getStatusCode());
        }
    }
}
