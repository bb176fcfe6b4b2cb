// Stands in for the ad SDK's internal ad loader behind h_2: it keeps what it is handed and loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.e;

public final class F {
    private final Context context;
    private final Bundle metadata = new Bundle();
    private b_2 listener;
    private hea clickListener;
    private Bundle request;
    private e.a_2 appEventListener;
    private e.d_2 renderedListener;
    private String adUnitId;
    private boolean aEnabled;
    private boolean bEnabled;
    private int shows;

    public F(Context context) {
        this.context = context;
    }

    public final Bundle a() {
        return metadata;
    }

    public final void a(b_2 listener) {
        this.listener = listener;
    }

    public final void a(hea listener) {
        this.clickListener = listener;
    }

    public final void a(Bundle request) {
        this.request = request;
    }

    public final void a(e.a_2 listener) {
        this.appEventListener = listener;
    }

    public final void a(e.d_2 listener) {
        this.renderedListener = listener;
    }

    public final void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void a(boolean enabled) {
        this.aEnabled = enabled;
    }

    public final void b() {
        shows++;
    }

    public final void b(boolean enabled) {
        this.bEnabled = enabled;
    }
}
