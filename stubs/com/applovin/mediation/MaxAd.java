// Stand-in for AppLovin MAX (ad service, not rebuilt): a loaded ad.
package com.applovin.mediation;

public final class MaxAd {
    public final String adUnitId;
    /** Set by MaxNativeAdLoader.destroy. */
    public boolean destroyed;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
