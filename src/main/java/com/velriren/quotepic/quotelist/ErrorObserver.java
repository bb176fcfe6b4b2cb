/*
 * Shows an error state for the quote list only while the adapter holds no items, so a failed later
 * page leaves the visible quotes untouched. The no-network view gets a RetryAction built around
 * this observer, which reaches the fragment through its field.
 */
package com.velriren.quotepic.quotelist;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.api.ErrorModel;
import com.velriren.quotepic.components.EmptyStateView;

final class ErrorObserver<T> implements Observer<ErrorModel> {
    final QuoteListFragment fragment;

    ErrorObserver(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ErrorModel error) {
        if (QuoteListFragment.getAdapter(this.fragment).getItemCount() == 0) {
            EmptyStateView stateView = (EmptyStateView) this.fragment.findCachedViewById(ViewIds.etvStateView);
            stateView.setVisibility(0);
            ((EmptyStateView) this.fragment.findCachedViewById(ViewIds.etvStateView)).showNoNetwork(new RetryAction(this));
            // A 404 code also calls showNoInternet, after the retry action has been set.
            if (error.getCode() == 404) {
                ((EmptyStateView) this.fragment.findCachedViewById(ViewIds.etvStateView)).showNoInternet();
            }
        }

    }
}
