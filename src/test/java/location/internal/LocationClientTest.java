/*
 * Exercises LocationClient against a LocationService bound in process. bind must run first in
 * every test: it answers bindService with the service's binder and has the connection called back
 * directly, so connect completes synchronously and getService returns the proxy at once. Calls
 * then go either through the proxy, with outcomes read from the TaskCompletionSources handed in,
 * or through LocationApiCall operations. The operations run on the client and are awaited with
 * zero timeout, because their result is already set.
 */
package location.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import api.ListenerSlot;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import locationapi.ActivityRequest;
import locationapi.LocationFeatures;
import locationapi.LocationUpdateCallback;
import locationservice.LocationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {
    static final LocationRequest REQUEST = new LocationRequest.Builder(1000).build();
    LocationService host;
    LocationClient client;
    GoogleLocationManagerService service;
    GoogleApiClient api;

    /**
     * The features passed to the client choose its relay mode; the second test compares no
     * features with UPDATE_REQUESTS.
     */
    void bind(Feature... features) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        host = Robolectric.setupService(LocationService.class);
        // Binds made by the client receive this service's binder, with a null component name.
        shadowOf(app).setComponentNameAndServiceForBindService(null, host.onBind(null));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        client = new LocationClient(app, features);
        assertTrue(client.connect());
        service = (GoogleLocationManagerService) client.getService();
        api = new GoogleApiClient.Builder(app).addApi(LocationServices.API).build();
    }

    static Location at(double latitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        return location;
    }

    /**
     * Returns the result on success and the exception otherwise, so a single list can compare
     * mixed outcomes.
     */
    static Object result(TaskCompletionSource source) {
        return source.getTask().isSuccessful() ? source.getTask().getResult() : source.getTask().getException();
    }

    static boolean run(LocationApiCall call, LocationClient client) throws Exception {
        call.run(client);
        return call.await(0, TimeUnit.SECONDS).isSuccess();
    }

    @Test
    public void proxySendsEachCallWithItsArguments() throws Exception {
        bind();
        TaskCompletionSource off = new TaskCompletionSource(), refused = new TaskCompletionSource(),
                activity = new TaskCompletionSource(), fused = new TaskCompletionSource(), removed = new TaskCompletionSource();
        // Mock mode gates injection. While it is off, an injected location is refused with a
        // StatusException and availability reports false; once it is on, the injected latitude 2
        // becomes the last location.
        service.setMockMode(true);
        assertTrue(host.mockMode);
        service.setMockModeWithListener(false, new TaskStatusCallback("off", off));
        assertFalse(host.mockMode);
        service.injectLocationWithListener(at(1), new TaskStatusCallback(null, refused));
        assertTrue(result(refused) instanceof errors.StatusException);
        assertFalse(service.getLocationAvailability("p").isLocationAvailable());
        service.setMockMode(true);
        service.injectLocation(at(2));
        assertEquals(2, service.getLastLocation().getLatitude(), 0);
        assertTrue(service.getLocationAvailability("p").isLocationAvailable());
        // The activity and fused callbacks both complete with the last injected location, latitude
        // 2.
        service.requestActivityUpdates(new ActivityRequest(5), new LocationStatusCallbackImpl(activity));
        service.registerFusedLocationCallback(new TaskLocationCallback(null, fused));
        LocationRelay relay = new LocationRelay(new HolderReference(new ListenerSlot(this, "t")));
        service.requestLocationUpdates(new LocationUpdateRequest(1, null, relay, null, null, "t"), REQUEST, new TaskStatusCallback(null, new TaskCompletionSource()));
        // The host maps each registered relay to true; removing the same request by its relay
        // empties the map.
        assertEquals(true, host.relays.get(relay));
        service.removeLocationUpdates(new LocationUpdateRequest(1, null, relay, null, null, "t"), new TaskStatusCallback("removed", removed));
        // When the call succeeds, status callbacks complete with the value given at construction,
        // "off" and "removed".
        assertEquals(List.of("off", 2.0, 2.0, "removed"), List.of(result(off), ((Location) result(activity)).getLatitude(),
                ((Location) result(fused)).getLatitude(), result(removed)));
        assertTrue(host.relays.isEmpty());
    }

    @Test
    public void updatesReachListenersAndReuseOrReplaceRelaysPerMode() throws Exception {
        // Each pass binds a new client: first in legacy mode with no features, then with
        // UPDATE_REQUESTS.
        for (boolean updateRequests : new boolean[] {false, true}) {
            bind(updateRequests ? new Feature[] {LocationFeatures.UPDATE_REQUESTS} : new Feature[0]);
            List<Object> got = new ArrayList<>();
            LocationListener listener = location -> got.add(location.getLatitude());
            // The callback records the negated latitude, so its deliveries can be told apart from
            // the listener's.
            LocationUpdateCallback callback = result -> got.add(-result.location.getLatitude());
            ListenerSlot first = new ListenerSlot(listener, "l"), firstCallback = new ListenerSlot(callback, "c");
            assertTrue(run(new RequestLocationUpdatesOperation(api, first, REQUEST), client));
            assertTrue(run(new RequestLocationUpdatesLegacyOperation(api, firstCallback, REQUEST), client));
            Object relay = client.listenerRelays.get(first.key), callbackRelay = client.callbackRelays.get(firstCallback.key);
            // The second requests use fresh slots built from the same listener and tag as the
            // first ones.
            assertTrue(run(new RequestLocationUpdatesOperation(api, new ListenerSlot(listener, "l"), REQUEST), client));
            assertTrue(run(new RequestLocationUpdatesLegacyOperation(api, new ListenerSlot(callback, "c"), REQUEST), client));
            // Legacy mode points the stored relay at the new slot and clears the old one.
            assertEquals(!updateRequests, relay == client.listenerRelays.get(first.key));
            assertEquals(!updateRequests, callbackRelay == client.callbackRelays.get(firstCallback.key));
            assertEquals(!updateRequests, first.listener == null && firstCallback.listener == null);
            // In either mode the host holds two relays, one for the listener and one for the
            // callback. One injection at latitude 3 yields exactly one delivery to each: 3.0 and
            // -3.0.
            assertEquals(2, host.relays.size());
            service.setMockMode(true);
            service.injectLocation(at(3));
            assertEquals(List.of(3.0, -3.0), got);
        }
    }

    @Test
    public void lastLocationOperationAndBlockingRead() throws Exception {
        bind();
        // Before any injection, the blocking read returns null.
        assertNull(client.awaitLastLocation());
        service.setMockMode(true);
        service.injectLocation(at(4));
        // LastLocationOperation succeeds once a location has been injected, and the blocking read
        // afterwards returns latitude 4.
        assertTrue(run(new LastLocationOperation(api), client));
        assertEquals(4, client.awaitLastLocation().getLatitude(), 0);
        // A failed task leaves the location unset but still releases the waiter.
        AtomicReference<Object> location = new AtomicReference<>("unset");
        CountDownLatch latch = new CountDownLatch(1);
        new LastLocationCompleter(location, latch).onComplete(Tasks.forException(new Exception()));
        assertEquals(List.of("unset", 0L), List.of(location.get(), latch.getCount()));
    }
}
