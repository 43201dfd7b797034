/*
 * Application subclass that prepares the process before any activity runs. It installs MultiDex as
 * the base context attaches. In onCreate it then logs, calls DexBridge.appClassOnCreateBefore,
 * initializes Mobile Ads and creates the AppOpenManager.
 */
package com.elvofen.hindicalender2023.ads;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/example/hindicalender2023/ads/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        //Initialize Ad
        MobileAds.initialize(this, new AdsInitializationListener());
        // The instance is not stored; its constructor registers it with the application and the
        // process lifecycle, which keep it reachable.
        new AppOpenManager(this);
    }
}
