package com.velriren.quotepic.ui.bottomnav.category;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import d.a.a.a_2;
import d.a.b.f_2;
import d.a.b.g_2;
import d.k;

/**
 * Retry callback that ErrorStateObserver sets on the state view. b() runs the retry and returns
 * k.a.
 */
final class RetryAction extends g_2 implements a_2 {
    final ErrorStateObserver observer;

    RetryAction(ErrorStateObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Object b() {
        this.retryLoad();
        return k.a;
    }

    public final void retryLoad() {
        // Restarts the category request first, then hides the state view until a new error
        // arrives.
        CategoryListFragment.getViewModelOf(this.observer.fragment).loadCategories();
        EmptyStateView etvStateView = (EmptyStateView)this.observer.fragment.findCachedView(ViewIds.etvStateView);
        f_2.a(etvStateView, "etvStateView");
        etvStateView.setVisibility(8);
    }
}
