/*
 * Retries a failed category load for the fragment that ErrorStateObserver belongs to. It asks that
 * fragment's view model to load again and then hides the state view.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import kotlin.jvm.functions.Function0;
import d.a.b.f_2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Retry callback that ErrorStateObserver sets on the state view. invoke() runs the retry and returns
 * Unit.INSTANCE.
 */
final class RetryAction extends Lambda implements Function0 {
    final ErrorStateObserver observer;

    RetryAction(ErrorStateObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        this.retryLoad();
        return Unit.INSTANCE;
    }

    public final void retryLoad() {
        // The fragment is reached through the observer's field, so the retry goes to the same
        // fragment that showed the error.
        CategoryListFragment.getViewModelOf(this.observer.fragment).loadCategories();
        EmptyStateView etvStateView = (EmptyStateView)this.observer.fragment.findCachedView(ViewIds.etvStateView);
        f_2.a(etvStateView, "etvStateView");
        etvStateView.setVisibility(8);
    }
}
