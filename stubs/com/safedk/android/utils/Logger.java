// Stand-in for SafeDK (ad-monitoring SDK, not rebuilt): writes its messages to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
