package com.velriren.quotepic.ui.categoryquotes;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import d.a.a.a_2;
import d.a.b.f_2;
import d.a.b.g_2;
import d.k;

final class RetryAction extends g_2 implements a_2 {
    final ErrorStateObserver outer;

    RetryAction(ErrorStateObserver errorStateObserver) {
        super(0);
        this.outer = errorStateObserver;
    }

    public Object b() {
        retryLoad();
        return k.a;
    }

    /**
     * Requests the next page, then hides the empty-state view. It shows again if another error
     * arrives while adapter a() is 0.
     */
    public final void retryLoad() {
        CategoryQuoteActivity.access$getViewModelFor(this.outer.activity).loadNextPage();
        EmptyStateView emptyStateView = (EmptyStateView) this.outer.activity._$_findCachedViewById(ViewIds.etvStateView);
        f_2.a((Object) emptyStateView, "etvStateView");
        emptyStateView.setVisibility(8);
    }
}
