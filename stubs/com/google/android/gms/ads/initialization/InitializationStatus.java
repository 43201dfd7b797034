// Stand-in for Google Mobile Ads (ad service, not rebuilt): the status handed to the listener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
