/*
 * Shows an error state on the category screen when the view model reports an error while the list
 * is still empty. It reveals the state view, shows the no-network state with a RetryAction, and
 * switches to the no-internet state when the error code is 404.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.api.ErrorModel;
import com.velriren.quotepic.components.EmptyStateView;

import d.a.b.f_2;

final class ErrorStateObserver<T> implements Observer<ErrorModel> {
    final CategoryListFragment fragment;

    ErrorStateObserver(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ErrorModel it) {
        // Errors are shown only while the adapter's getItemCount() is 0. With a list already on screen they
        // are ignored.
        if(CategoryListFragment.getAdapter(this.fragment).getItemCount() == 0) {
            EmptyStateView etvStateView = (EmptyStateView)this.fragment.findCachedView(ViewIds.etvStateView);
            f_2.a(etvStateView, "etvStateView");
            // 0 is View.VISIBLE; the state view has to be visible before its content is set.
            etvStateView.setVisibility(0);
            ((EmptyStateView)this.fragment.findCachedView(ViewIds.etvStateView)).showNoNetwork(new RetryAction(this));
            // For 404, showNoInternet is called after showNoNetwork and is applied last; any other
            // code leaves the no-network state as the final one.
            if(it.getCode() == 404) {
                ((EmptyStateView)this.fragment.findCachedView(ViewIds.etvStateView)).showNoInternet();
            }
        }

    }
}
