/*
 * Forwards bottom navigation selections to the dashboard activity's tab switch.
 */
package com.velriren.quotepic.ui.dashboard;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final DashboardActivity activity;

    NavigationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        d.a.b.f_2.b(menuItem, "menuItem");
        DashboardActivity.selectTab(this.activity, menuItem.getItemId());
        // Returning true shows the tapped item as selected, whatever id it carries.
        return true;
    }
}
