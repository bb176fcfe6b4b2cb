// Stands in for the ad SDK's class marker annotation.
package com.google.android.gms.internal.ads;

public @interface rh {
}
