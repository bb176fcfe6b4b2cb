/*
 * Pushes each new quote list from the view model into the fragment's adapter.
 */
package com.velriren.quotepic.ui.dashboard;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;
import com.velriren.quotepic.model.AdItem;

import java.util.ArrayList;

final class ListObserver<T> implements Observer<ArrayList<AdItem>> {

    final DashboardListFragment fragment;

    ListObserver(DashboardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<AdItem> quotes) {
        LinearLayout stateView = (EmptyStateView)this.fragment
                .findCachedView(ViewIds.etvStateView);
        d.a.b.f_2.a(stateView, "etvStateView");
        // Visibility 8 is View.GONE, so any error state is hidden once data arrives, even when the
        // list is empty.
        stateView.setVisibility(8);
        DashboardListFragment.getAdapterOf(this.fragment).submitList(quotes);
    }
}
