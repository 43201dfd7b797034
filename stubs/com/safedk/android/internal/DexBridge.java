// Stand-in for SafeDK (ad-monitoring SDK, not rebuilt): notes the application it was started for.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    public static Application application;

    public static void appClassOnCreateBefore(Application app) {
        application = app;
    }
}
