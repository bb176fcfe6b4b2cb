/*
 * Installs a Toolbar as an activity's support action bar, optionally with a title and an up
 * button.
 */
package com.velriren.quotepic.storage;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, Boolean showHomeAsUp, String title) {
        if (title != null) {
            toolbar.setTitle((CharSequence) title);
        }
        activity.setSupportActionBar(toolbar);
        // showHomeAsUp is unboxed, so null throws. The up arrow is set only when
        // getSupportActionBar returns a bar.
        if (showHomeAsUp.booleanValue()) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }
}
