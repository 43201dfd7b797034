// Stand-in for Facebook Audience Network (ad service, not rebuilt): remembers that it was
// initialized.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
