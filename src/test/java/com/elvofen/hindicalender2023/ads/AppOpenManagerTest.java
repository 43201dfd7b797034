/*
 * Tests that AppOpenManager shows a cached app-open ad when the process comes to the foreground;
 * it keeps its showing flag in the static isShowingAd. The first test goes through the real
 * ProcessLifecycleOwner and startup provider. The second calls onStart directly to step through
 * load, show, close and failed show. Because isShowingAd is static, each test resets it first.
 */
package com.elvofen.hindicalender2023.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.elvofen.hindicalender2023.HomeActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void comingBackToTheForegroundShowsTheCachedAd() {
        // JVM-wide singletons outlive each test's application: start them afresh
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // Zeroed counters, with pause and stop marked as sent, make the next activity start count
        // as the first one, so ProcessLifecycleOwner sends ON_START again.
        Object owner = ProcessLifecycleOwner.get();
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
            ReflectionHelpers.setField(owner, counter, 0);
        }
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        AppOpenManager.isShowingAd = false;
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // The first start only loads an ad, since nothing was cached yet, so nothing is showing.
        assertFalse(AppOpenManager.isShowingAd);
        home.pause().stop();
        // Idling one second lets ProcessLifecycleOwner's delayed stop dispatch run; only after
        // that does the next start reach the manager as a return to the foreground.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.start();
        assertTrue(AppOpenManager.isShowingAd);
    }

    @Test
    public void foregroundShowsCachedAdThenLoadsTheNext() {
        AppOpenManager.isShowingAd = false;
        AppOpenManager m = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(HomeActivity.class).setup();
        // ON_START as ProcessLifecycleOwner sends it: nothing cached yet, so one is loaded
        m.onStart();
        shadowOf(getMainLooper()).idle();
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);
        // With an ad now cached, the second start shows it, and a third start while it is showing
        // keeps the same instance.
        m.onStart();
        assertTrue(AppOpenManager.isShowingAd);
        m.onStart();
        assertSame(first, m.appOpenAd);
        // the person closes it: cleared, not showing, the next one loaded
        shadowOf(getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        AppOpenAd second = m.appOpenAd;
        assertNotNull(second);
        assertNotSame(first, second);
        // no activity to show on: a failed show also drops the ad and loads another
        m.currentActivity = null;
        m.onStart();
        shadowOf(getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame(second, m.appOpenAd);
        assertNotNull(m.appOpenAd);
    }
}
