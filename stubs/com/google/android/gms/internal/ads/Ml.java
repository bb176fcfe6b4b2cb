// Stands in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Ml {
    private static final String TAG = "Ads";

    private Ml() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
