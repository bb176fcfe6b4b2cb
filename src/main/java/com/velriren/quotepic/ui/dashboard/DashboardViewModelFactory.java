package com.velriren.quotepic.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the DashBoardListViewModel for CategoryListFragment's view model field; INSTANCE is the
 * one shared supplier.
 */
final class DashboardViewModelFactory extends kotlin.jvm.internal.Lambda<DashBoardListViewModel>
        implements kotlin.jvm.functions.Function0<DashBoardListViewModel> {
    public static final DashboardViewModelFactory INSTANCE = new DashboardViewModelFactory();

    DashboardViewModelFactory() {
        super(0);
    }

    @Override
    public final DashBoardListViewModel invoke() {
        return (new ViewModelProvider.NewInstanceFactory()).create(
                DashBoardListViewModel.class);
    }
}
