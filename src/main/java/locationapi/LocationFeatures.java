package locationapi;

import com.google.android.gms.common.Feature;

/**
 * Features a location service may support.
 */
public final class LocationFeatures {
    /**
     * Updates registered through LocationUpdateRequest; without it the legacy update request is
     * used.
     */
    public static final Feature UPDATE_REQUESTS = new Feature("location_updates_with_callback", 1);
}
