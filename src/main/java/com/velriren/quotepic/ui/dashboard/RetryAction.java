/*
 * Retry callback that ErrorObserver hands to the empty-state view: it reloads the dashboard and
 * hides the state view.
 */
package com.velriren.quotepic.ui.dashboard;

import android.widget.LinearLayout;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryAction extends Lambda implements Function0 {
    final ErrorObserver observer;

    public void retry() {
        DashboardListFragment.getViewModelOf(this.observer.fragment)
                .loadQuotes();
        LinearLayout stateView = (EmptyStateView)this.observer.fragment
                .findCachedView(ViewIds.etvStateView);
        d.a.b.f_2.a(stateView, "etvStateView");
        // The view is hidden right after the reload request; LoadingObserver and ErrorObserver
        // then decide what shows next.
        stateView.setVisibility(8);
    }

    RetryAction(ErrorObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        this.retry();
        // Function0 callers receive Unit, Kotlin's no-value result.
        return Unit.INSTANCE;
    }
}
