// Stand-in for AppLovin MAX (ad service, not rebuilt): an interstitial that loads at once on the
// main looper (fails for an empty ad unit id) and reports itself displayed when shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    public MaxAdListener listener;
    public MaxAd ad;
    public boolean shown;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1, "no ad unit id"));
            } else {
                ad = new MaxAd(adUnitId);
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        if (ad == null) {
            listener.onAdDisplayFailed(null, new MaxError(-23, "no ad loaded"));
            return;
        }
        shown = true;
        listener.onAdDisplayed(ad);
    }
}
