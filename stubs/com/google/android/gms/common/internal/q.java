// Stands in for the ad SDK's precondition helper: a null check that throws with the given message.
package com.google.android.gms.common.internal;

public final class q {
    private q() {
    }

    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
