// Stands in for the ad SDK's video controller: it keeps the callbacks it is handed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class s {
    private ba callbacks;

    public void a(ba callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }

    public ba getCallbacks() {
        return callbacks;
    }
}
