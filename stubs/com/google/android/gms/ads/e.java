// Stands in for the ad SDK's holder of two listener types.
package com.google.android.gms.ads;

public final class e {
    public interface a_2 {
    }

    public interface d_2 {
    }
}
