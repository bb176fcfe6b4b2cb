// Stands in for the ad SDK's native ad: a() hands out its wrapper object.
package com.google.android.gms.ads.nativead;

public class c_2 {
    private final Object wrapper = new b.a.b.a.c.a_2();

    public Object a() {
        return wrapper;
    }
}
