/*
 * Places each native ad loaded by the AppLovin MAX SDK into a container view of a
 * CalendarActivity, and keeps the activity's nativeAd field pointing at the current ad.
 */
package app.calendar;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.elvofen.hindicalender2023.CalendarActivity;

public final class CalendarNativeAdListener extends MaxNativeAdListener {
    public final CalendarActivity activity;
    public final FrameLayout container;

    public CalendarNativeAdListener(CalendarActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous ad is destroyed through the activity's loader before its only reference
        // here is overwritten.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }

        activity.nativeAd = ad;

        container.setVisibility(View.VISIBLE);
        // Clearing first leaves the new ad view as the container's only child.
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
