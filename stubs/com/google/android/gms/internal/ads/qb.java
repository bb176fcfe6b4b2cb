// Stands in for the ad SDK's native ad view delegate: it keeps the ad it is handed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import b.a.b.a.c.a_2;

public class qb {
    private a_2 nativeAd;

    public void c(a_2 nativeAd) throws RemoteException {
        this.nativeAd = nativeAd;
    }

    public a_2 getNativeAd() {
        return nativeAd;
    }
}
