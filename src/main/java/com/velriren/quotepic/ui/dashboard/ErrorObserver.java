/*
 * Shows the empty-state view with a retry action when the list screen's error LiveData changes
 * while no items are displayed.
 */
package com.velriren.quotepic.ui.dashboard;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.api.ErrorModel;
import com.velriren.quotepic.components.EmptyStateView;

final class ErrorObserver<T> implements Observer<ErrorModel> {

    final DashboardListFragment fragment;

    ErrorObserver(DashboardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ErrorModel errorModel) {
        // Errors show only while adapter.getItemCount() returns 0; with quotes on screen they are ignored.
        if(DashboardListFragment.getAdapterOf(this.fragment).getItemCount() == 0) {
            LinearLayout stateView = (EmptyStateView)this.fragment
                    .findCachedView(ViewIds.etvStateView);
            d.a.b.f_2.a(stateView, "etvStateView");
            // Visibility 0 is View.VISIBLE. The no-network state with its RetryAction is bound
            // next, for every error code.
            stateView.setVisibility(0);
            ((EmptyStateView)this.fragment
                    .findCachedView(ViewIds.etvStateView))
                    .showNoNetwork(new RetryAction(this));
            // A 404 code also calls showNoInternet, after showNoNetwork has already attached the
            // RetryAction.
            if(errorModel.getCode() == 404) {
                ((EmptyStateView)this.fragment
                        .findCachedView(ViewIds.etvStateView))
                        .showNoInternet();
            }
        }
    }
}
