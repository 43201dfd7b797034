package com.elvofen.hindicalender2023;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import adapters.CalendarGridAdapter;
import app.calendar.CalendarFragment;
import app.calendar.CalendarNativeAdListener;
import database.PanchangDbHelper;

/**
 * This month's grid under its Hindi title, and a native ad.
 */
public final class CalendarActivity extends FragmentActivity {
    /**
     * Public because CalendarNativeAdListener destroys the held ad through the loader on each load.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // A fragment that is never attached, used only for its month key and title at offset 0.
        CalendarFragment month = new CalendarFragment();
        ((TextView) findViewById(R.id.tittile)).setText(month.getHindiMonthTitle());
        RecyclerView grid = findViewById(R.id.calendarGridView);
        grid.setLayoutManager(new GridLayoutManager(this, 7));
        grid.setAdapter(new CalendarGridAdapter(this, new PanchangDbHelper(this).getCalendarForMonth(month.getShiftedDateKey())));

        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_Native), this);
        nativeAdLoader.setNativeAdListener(new CalendarNativeAdListener(this, (FrameLayout) findViewById(R.id.native_container)));
        nativeAdLoader.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
    }
}
