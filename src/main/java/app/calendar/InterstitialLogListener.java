/*
 * Shows a single AppLovin MAX interstitial the moment the SDK reports it loaded, and writes load
 * and display failures to the debug log under the tag "gg"; every other callback is empty.
 */
package app.calendar;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialLogListener implements MaxAdViewAdListener {
    public final MaxInterstitialAd ad;

    public InterstitialLogListener(MaxInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The parameter shadows the field, so this.ad is needed to reach the interstitial; the
        // loaded MaxAd itself has no showAd.
        this.ad.showAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d("gg", "failde Loaded " + error);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.d("gg", "failde Display " + error);
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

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
