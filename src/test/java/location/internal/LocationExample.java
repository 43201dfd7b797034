/*
 * Walks the location library end to end and prints each outcome instead of asserting it. The
 * host's ShadowApplication answers the client's bindService with the LocationService binder, so
 * connect finishes at once. Mock mode must be switched on before the injections, which are refused
 * otherwise. Two update requests are registered, one with a plain listener and one with a
 * callback, and each prints what it receives. Then two locations are injected, and the last
 * location and the availability are printed.
 */
package location.internal;

import android.app.Application;
import android.content.ComponentName;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import api.ListenerSlot;
import locationapi.LocationFeatures;
import locationapi.LocationUpdateCallback;
import locationservice.LocationService;

import static org.robolectric.Shadows.shadowOf;

/** Runs the location library against the location-service stand-in and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class LocationExample {
    @Test
    public void run() throws Exception {
        // The host's part: the stand-in answers the client's bindService.
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication host = shadowOf(app);
        host.setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        host.setBindServiceCallsOnServiceConnectedDirectly(true);

        // UPDATE_REQUESTS selects the mode in which a repeated request replaces its relay instead
        // of repointing the stored one.
        LocationClient client = new LocationClient(app, LocationFeatures.UPDATE_REQUESTS);
        client.connect();
        GoogleLocationManagerService service = (GoogleLocationManagerService) client.getService();
        GoogleApiClient apiClient = new GoogleApiClient.Builder(app).addApi(LocationServices.API).build();
        LocationRequest request = new LocationRequest.Builder(1000).build();

        service.setMockModeWithListener(true, new TaskStatusCallback(null, new TaskCompletionSource()));
        LocationApiCall withListener = new RequestLocationUpdatesOperation(apiClient, new ListenerSlot(
                (LocationListener) l -> System.out.println("listener: " + l), "listener"), request);
        withListener.run(client);
        LocationApiCall withCallback = new RequestLocationUpdatesLegacyOperation(apiClient, new ListenerSlot(
                (LocationUpdateCallback) r -> System.out.println("callback: " + r.location), "callback"), request);
        withCallback.run(client);
        // Awaiting with zero timeout prints the status each request has already produced.
        System.out.println("listener request: " + withListener.await(0, TimeUnit.SECONDS));
        System.out.println("callback request: " + withCallback.await(0, TimeUnit.SECONDS));

        // Each pair is a latitude and a longitude. Each injection is delivered to both
        // registrations during the call, so their lines print before the matching inject line.
        for (double[] at : new double[][] {{28.6139, 77.2090}, {25.3176, 82.9739}}) {
            Location location = new Location("mock");
            location.setLatitude(at[0]);
            location.setLongitude(at[1]);
            TaskCompletionSource injected = new TaskCompletionSource();
            service.injectLocationWithListener(location, new TaskStatusCallback("injected", injected));
            System.out.println("inject: " + injected.getTask().getResult());
        }
        // The last location printed is the second injected pair.
        System.out.println("last location: " + client.awaitLastLocation());
        System.out.println("availability: " + service.getLocationAvailability(app.getPackageName()));
    }
}
