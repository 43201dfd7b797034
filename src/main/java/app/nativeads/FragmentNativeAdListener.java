/*
 * Handles native ad loads for a NativeAdFragment by placing each loaded ad view in the given
 * container and keeping the fragment's nativeAd field current. It destroys the ad it replaces
 * through the fragment's own loader, so the fragment holds at most one live ad.
 */
package app.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class FragmentNativeAdListener extends MaxNativeAdListener {
    public final NativeAdFragment fragment;
    public final FrameLayout container;

    public FragmentNativeAdListener(NativeAdFragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // A null nativeAd means this is the first load since the view was created, so there is
        // nothing to release.
        if (fragment.nativeAd != null) {
            fragment.nativeAdLoader.destroy(fragment.nativeAd);
        }

        fragment.nativeAd = ad;

        // Clearing the container first leaves the new ad view as its only child.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
