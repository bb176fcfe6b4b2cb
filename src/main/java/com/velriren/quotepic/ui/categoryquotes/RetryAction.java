package com.velriren.quotepic.ui.categoryquotes;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import kotlin.jvm.functions.Function0;
import d.a.b.f_2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RetryAction extends Lambda implements Function0 {
    final ErrorStateObserver outer;

    RetryAction(ErrorStateObserver errorStateObserver) {
        super(0);
        this.outer = errorStateObserver;
    }

    public Object invoke() {
        retryLoad();
        return Unit.INSTANCE;
    }

    /**
     * Requests the next page, then hides the empty-state view. It shows again if another error
     * arrives while adapter getItemCount() is 0.
     */
    public final void retryLoad() {
        CategoryQuoteActivity.getViewModel(this.outer.activity).loadNextPage();
        EmptyStateView emptyStateView = (EmptyStateView) this.outer.activity._$_findCachedViewById(ViewIds.etvStateView);
        f_2.a((Object) emptyStateView, "etvStateView");
        emptyStateView.setVisibility(8);
    }
}
