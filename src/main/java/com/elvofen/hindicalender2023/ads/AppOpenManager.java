/*
 * Shows an app-open ad each time the whole process comes to the foreground, and loads one when
 * none is ready. The constructor hooks into both the activity callbacks and the process lifecycle.
 * Activity start, resume and destroy keep currentActivity pointing at the visible screen. The
 * process ON_START event then either shows the held ad on that activity or starts a load. The
 * loaded ad is kept in appOpenAd between these events.
 */
package com.elvofen.hindicalender2023.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.elvofen.hindicalender2023.R;

import adcallback.FullScreenCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so one flag spans every instance; while it is true, onStart skips showing and goes
     * to loadAd instead.
     */
    public static boolean isShowingAd = false;
    /**
     * Stays null until the load callback stores an ad; loadAd only issues a request while it is
     * null.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        // Both registrations are needed: activity callbacks supply the Activity that show
        // requires, and the process observer supplies the foreground signal.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (appOpenAd == null) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public final void onAdLoaded(AppOpenAd ad) {

                            appOpenAd = ad;
                        }

                        // A failed load leaves appOpenAd null, so the next foreground event
                        // retries through loadAd.
                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {

                        }

                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    application, application.getResources().getString(R.string.google_appopen), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows only when an ad is loaded and the flag is clear; otherwise it falls through to
        // loadAd, which does nothing if an ad is already held.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this));
            // currentActivity comes from the activity callbacks and is null after any activity is
            // destroyed.
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears on any destroy, even of an activity that is not the current one, until the next
        // start or resume sets it again.
        currentActivity = null;
    }
}
