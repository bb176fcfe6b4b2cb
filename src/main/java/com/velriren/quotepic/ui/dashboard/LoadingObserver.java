/*
 * Toggles the list screen's progress bar as the loading LiveData changes, and hides the
 * empty-state view on every change.
 */
package com.velriren.quotepic.ui.dashboard;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;

final class LoadingObserver<T> implements Observer<Boolean> {

    final DashboardListFragment fragment;

    LoadingObserver(DashboardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        LinearLayout stateView = (EmptyStateView)this.fragment
                .findCachedView(ViewIds.etvStateView);
        d.a.b.f_2.a(stateView, "etvStateView");
        stateView.setVisibility(8);
        // loading is unboxed here, so it must not be null. false hides the bar (8 is View.GONE).
        // true shows it (0 is View.VISIBLE) only when the adapter is empty, so a reload over
        // displayed quotes shows no spinner.
        if(!loading) {
            ProgressBar hiddenBar = (ContentLoadingProgressBar)this.fragment
                    .findCachedView(ViewIds.progressBar);
            d.a.b.f_2.a(hiddenBar, "progressBar");
            hiddenBar.setVisibility(8);
        } else if(DashboardListFragment.getAdapterOf(this.fragment).getItemCount() == 0) {
            ProgressBar shownBar = (ContentLoadingProgressBar)this.fragment
                    .findCachedView(ViewIds.progressBar);
            d.a.b.f_2.a(shownBar, "progressBar");
            shownBar.setVisibility(0);
        }
    }
}
