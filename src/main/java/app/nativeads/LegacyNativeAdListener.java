/*
 * Works like FragmentNativeAdListener but is bound to a NativeAdHost. It destroys the host's
 * previous ad with the host's loader, stores the new ad, and makes the new ad view the container's
 * only child.
 */
package app.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class LegacyNativeAdListener extends MaxNativeAdListener {
    public final NativeAdHost host;
    public final FrameLayout container;

    public LegacyNativeAdListener(NativeAdHost host, FrameLayout container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // The host's nativeAdLoader must be set whenever nativeAd is not null, because it is
        // called here without a check.
        if (host.nativeAd != null) {
            host.nativeAdLoader.destroy(host.nativeAd);
        }

        host.nativeAd = ad;

        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
