// Stands in for the ad SDK's second native ad type: k() hands out its wrapper object.
package com.google.android.gms.ads.nativead;

public class k {
    private final Object wrapper = new b.a.b.a.c.a_2();

    public Object k() {
        return wrapper;
    }
}
