// Stand-in for Google Mobile Ads (ad service, not rebuilt): why a load failed.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
