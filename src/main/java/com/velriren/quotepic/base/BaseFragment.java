package com.velriren.quotepic.base;

import androidx.fragment.app.Fragment;

import android.util.Log;

import com.velriren.quotepic.storage.AppUtil;

public class BaseFragment extends Fragment {

    private boolean debugEnabled = AppUtil.Companion.isTablet();
    private final String tag = getClass().getName();

    @Override
    public void onDestroyView() {
        // onReady runs only after super.onDestroyView() has returned, so subclasses can use whatever that call
        // sets up.
        super.onDestroyView();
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
