/*
 * Turns a completed interstitial load into an immediate showAd on the held AppLovin MAX
 * interstitial, and ignores failures, clicks and closing.
 */
package app.calendar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialShowListener implements MaxAdViewAdListener {
    public final MaxInterstitialAd ad;

    public InterstitialShowListener(MaxInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        ad.showAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    /**
     * Nothing loads a new ad after the shown one is closed, so showing again needs another loadAd
     * call.
     */
    @Override
    public void onAdHidden(final MaxAd ad) {
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }
}
