// Stands in for the ad SDK's wrapper that carries video lifecycle callbacks to a video controller.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.l;

public final class ba {
    private final l.VideoLifecycleCallbacks callbacks;

    public ba(l.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public l.VideoLifecycleCallbacks getCallbacks() {
        return callbacks;
    }
}
