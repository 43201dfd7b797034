// Stand-in for AppLovin MAX (ad service, not rebuilt): a placeholder native ad, the word "Ad" on a
// solid colour.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x55, 0x6b, 0x2f));
        setMinHeight(120);
    }
}
