// Stands in for the ad SDK's ad request and its builder (a_2); the request carries an empty extras bundle.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class d_2 {
    private final Bundle extras;

    private d_2(Bundle extras) {
        this.extras = extras;
    }

    public final Bundle a() {
        return extras;
    }

    public static final class a_2 {
        public final d_2 a() {
            return new d_2(new Bundle());
        }
    }
}
