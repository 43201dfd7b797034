/*
 * Shows each native ad loaded by the AppLovin MAX SDK in a container of a HomeActivity, and
 * records it in the activity's nativeAd field so the next load can destroy it.
 */
package app.calendar;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.elvofen.hindicalender2023.HomeActivity;

public final class HomeNativeAdListener extends MaxNativeAdListener {
    public final HomeActivity activity;
    public final FrameLayout container;

    public HomeNativeAdListener(HomeActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The old ad is destroyed before the field is replaced, while a reference to it is still
        // held.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }

        activity.nativeAd = ad;

        container.setVisibility(View.VISIBLE);
        // removeAllViews comes first so only the newest ad view stays in the container.
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
