/*
 * Retry callback that ErrorObserver hands to EmptyStateView; invoking it reloads the current page
 * and hides the empty-state view.
 */
package com.velriren.quotepic.quotelist;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryAction extends Lambda implements Function0 {
    final ErrorObserver observer;

    RetryAction(ErrorObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        this.retry();
        return Unit.INSTANCE;
    }

    public final void retry() {
        QuoteViewModel viewModel = QuoteListFragment.getViewModel(this.observer.fragment);
        // pageNo advances only on success, so this repeats the page that failed; after a failed
        // first load it requests page 0.
        viewModel.loadNextPage();
        EmptyStateView stateView = (EmptyStateView) this.observer.fragment.findCachedViewById(ViewIds.etvStateView);
        stateView.setVisibility(8);
    }
}
