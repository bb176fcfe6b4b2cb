/*
 * Resolves the list screen's view model lazily through a Kotlin Function0 wrapper.
 */
package com.velriren.quotepic.ui.dashboard;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the DashBoardListViewModel for DashboardListFragment's view model field, from the
 * fragment's ViewModelStore.
 */
final class DashboardViewModelFactory extends Lambda<DashBoardListViewModel>
        implements Function0<DashBoardListViewModel> {
    final DashboardListFragment fragment;

    DashboardViewModelFactory(DashboardListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final DashBoardListViewModel invoke() {
        // ViewModelProviders keys the instance by class in the fragment's store, so repeated
        // invoke calls return the same view model until that store is cleared.
        return ViewModelProviders.of(this.fragment).get(
                DashBoardListViewModel.class);
    }
}
