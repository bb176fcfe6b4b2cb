// Stands in for the ad SDK's ad click listener, which an ad listener may also implement.
package com.google.android.gms.internal.ads;

public interface hea {
}
