package com.velriren.quotepic.storage;

import androidx.appcompat.app.m;
import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    /**
     * showHomeAsUp is unboxed, so it must not be null. A null title leaves the toolbar's current
     * title in place.
     */
    public static void setupToolbar(m activity, Toolbar toolbar, Boolean showHomeAsUp, String title) {
        if (title != null) {
            toolbar.setTitle((CharSequence) title);
        }
        activity.a(toolbar);
        if (showHomeAsUp.booleanValue()) {
            androidx.appcompat.app.a_2 actionBar = activity.i();
            if (actionBar != null) {
                actionBar.f(true);
                actionBar.d(true);
            }
        }
    }
}
