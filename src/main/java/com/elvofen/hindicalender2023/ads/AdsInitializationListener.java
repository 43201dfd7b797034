/*
 * Receives the callback that fires when Mobile Ads initialization finishes and ignores the
 * reported status, so nothing in the app waits on it.
 */
package com.elvofen.hindicalender2023.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
