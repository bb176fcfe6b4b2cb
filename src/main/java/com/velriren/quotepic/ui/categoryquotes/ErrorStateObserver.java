package com.velriren.quotepic.ui.categoryquotes;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.api.ErrorModel;
import com.velriren.quotepic.components.EmptyStateView;

import d.a.b.f_2;

final class ErrorStateObserver<T> implements Observer<ErrorModel> {
    final CategoryQuoteActivity activity;

    ErrorStateObserver(CategoryQuoteActivity categoryQuoteActivity) {
        this.activity = categoryQuoteActivity;
    }

    /**
     * Errors are shown only while adapter getItemCount() is 0; with items listed they are ignored. A new
     * retry action is set each time, and code 404 shows the no-internet state.
     */
    public final void onChanged(ErrorModel errorModel) {
        if (CategoryQuoteActivity.getAdapter(this.activity).getItemCount() == 0) {
            EmptyStateView emptyStateView = (EmptyStateView) this.activity._$_findCachedViewById(ViewIds.etvStateView);
            f_2.a((Object) emptyStateView, "etvStateView");
            emptyStateView.setVisibility(0);
            ((EmptyStateView) this.activity._$_findCachedViewById(ViewIds.etvStateView)).showNoNetwork(new RetryAction(this));
            if (errorModel.getCode() == 404) {
                ((EmptyStateView) this.activity._$_findCachedViewById(ViewIds.etvStateView)).showNoInternet();
            }
        }
    }
}
