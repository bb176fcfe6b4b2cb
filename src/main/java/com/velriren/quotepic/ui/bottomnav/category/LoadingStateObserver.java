/*
 * Drives the progress bar from the view model's loading flag. Each change hides the state view. A
 * false value hides the bar, and a true value shows it only while the adapter is empty, so
 * refreshing a list that already has rows shows no spinner.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

import d.a.b.f_2;

final class LoadingStateObserver<T> implements Observer<Boolean> {
    final CategoryListFragment fragment;

    LoadingStateObserver(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean isLoading) {
        EmptyStateView etvStateView = (EmptyStateView)this.fragment.findCachedView(ViewIds.etvStateView);
        f_2.a(etvStateView, "etvStateView");
        etvStateView.setVisibility(8);
        // A null value would throw here when it is unboxed.
        if(!isLoading.booleanValue()) {
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)this.fragment.findCachedView(ViewIds.progressBar);
            f_2.a(progressBar, "progressBar");
            progressBar.setVisibility(8);
        } else if(CategoryListFragment.getAdapter(this.fragment).getItemCount() == 0) {
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)this.fragment.findCachedView(ViewIds.progressBar);
            f_2.a(progressBar, "progressBar");
            progressBar.setVisibility(0);
        }

    }
}
