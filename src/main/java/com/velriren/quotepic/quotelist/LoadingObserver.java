/*
 * Reacts to the view model's loading flag by toggling the full-screen progress bar and always
 * hiding the empty-state view, so a stale error state goes away when a load starts or ends.
 */
package com.velriren.quotepic.quotelist;

import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

final class LoadingObserver<T> implements Observer<Boolean> {
    final QuoteListFragment fragment;

    LoadingObserver(QuoteListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        EmptyStateView stateView = (EmptyStateView) this.fragment.findCachedViewById(ViewIds.etvStateView);
        // 8 is View.GONE and 0 is View.VISIBLE in these calls.
        stateView.setVisibility(8);
        boolean isLoading = loading;
        if (!isLoading) {
            ProgressBar progressBar = (ContentLoadingProgressBar) this.fragment.findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(8);
        } else {
            // The bar appears only for a load into an empty list, so loading further pages under
            // existing quotes shows no bar.
            if (QuoteListFragment.getAdapter(this.fragment).getItemCount() == 0) {
                ProgressBar progressBar = (ContentLoadingProgressBar) this.fragment.findCachedViewById(ViewIds.progressBar);
                progressBar.setVisibility(0);
            }

        }
    }
}
