/*
 * Sets up the launcher screen: a ViewPager whose FragmentTabAdapter holds the calendar and
 * ceremony fragments, and a MaxNativeAdLoader whose HomeNativeAdListener fills the native
 * container. The activity owns the loader and the stored ad and releases both in onDestroy.
 */
package com.elvofen.hindicalender2023;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import app.calendar.CalendarFragment;
import app.calendar.CeremonyFragment;
import app.calendar.FragmentTabAdapter;
import app.calendar.HomeNativeAdListener;

/**
 * The launcher: the panchang and ceremony tabs, and a native ad below them.
 */
public final class HomeActivity extends FragmentActivity {
    /**
     * Public because HomeNativeAdListener destroys the held ad through the loader on each load.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Fragments and titles are added in pairs, so each tab's fragment and title share an
        // index.
        adapter.fragments.add(new CalendarFragment());
        adapter.titles.add(getString(R.string.tab_calendar));
        adapter.fragments.add(new CeremonyFragment());
        adapter.titles.add(getString(R.string.tab_ceremony));
        ((ViewPager) findViewById(R.id.pager)).setAdapter(adapter);

        // The loader is stored in the field before loadAd, so the listener can reach it through
        // the activity once an ad arrives.
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_Native), this);
        nativeAdLoader.setNativeAdListener(new HomeNativeAdListener(this, (FrameLayout) findViewById(R.id.native_container)));
        nativeAdLoader.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAd is null when no ad has been stored; the loader itself is destroyed in either
        // case.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
    }
}
