/*
 * Reacts to the view model's loading flag for CategoryQuoteActivity, which registers it in
 * observeViewModel. It shares the etvStateView empty-state view with ErrorStateObserver, which is
 * what shows that view. The adapter count it checks is the one AdapterListObserver fills.
 */
package com.velriren.quotepic.ui.categoryquotes;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import d.a.b.f_2;

final class LoadingObserver<T> implements Observer<Boolean> {
    final CategoryQuoteActivity activity;

    LoadingObserver(CategoryQuoteActivity categoryQuoteActivity) {
        this.activity = categoryQuoteActivity;
    }

    /**
     * The empty-state view is hidden on every change. The spinner shows only while loading with
     * adapter getItemCount() at 0, and hides once loading stops. A null value fails on unboxing.
     */
    public final void onChanged(Boolean isLoading) {
        EmptyStateView emptyStateView = (EmptyStateView) this.activity._$_findCachedViewById(ViewIds.etvStateView);
        f_2.a((Object) emptyStateView, "etvStateView");
        // Hiding the view here clears any error state left by ErrorStateObserver once a new load
        // starts or ends.
        emptyStateView.setVisibility(8);
        if (!isLoading.booleanValue()) {
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.activity._$_findCachedViewById(ViewIds.progressBar);
            f_2.a((Object) contentLoadingProgressBar, "progressBar");
            contentLoadingProgressBar.setVisibility(8);
        } else if (CategoryQuoteActivity.getAdapter(this.activity).getItemCount() == 0) {
            ContentLoadingProgressBar contentLoadingProgressBar2 = (ContentLoadingProgressBar) this.activity._$_findCachedViewById(ViewIds.progressBar);
            f_2.a((Object) contentLoadingProgressBar2, "progressBar");
            contentLoadingProgressBar2.setVisibility(0);
        }
    }
}
