package app.nativeads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Holds the native ad that LegacyNativeAdListener shows and the loader that destroys it when a
 * newer one arrives.
 */
public final class NativeAdHost {
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
}
