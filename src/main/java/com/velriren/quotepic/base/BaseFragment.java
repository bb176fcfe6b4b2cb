package com.velriren.quotepic.base;

import a.l.a.h_2;

import android.util.Log;

import com.velriren.quotepic.storage.AppUtil;

public class BaseFragment extends h_2 {

    private boolean debugEnabled = AppUtil.Companion.isEnabled();
    private final String tag = getClass().getName();

    @Override
    public void M() {
        // onReady runs only after super.M() has returned, so subclasses can use whatever that call
        // sets up.
        super.M();
        onReady();

    }

    // Subclasses are expected to override this; the base version always fails.
    public void onReady() {
        throw null;
    }

    public final void logDebug(String message) {
        Log.d(this.tag, message);
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

}
