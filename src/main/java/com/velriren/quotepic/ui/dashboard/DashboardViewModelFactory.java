package com.velriren.quotepic.ui.dashboard;

import androidx.lifecycle.A;

/**
 * Supplies the DashBoardListViewModel for CategoryListFragment's view model field; INSTANCE is the
 * one shared supplier.
 */
final class DashboardViewModelFactory extends d.a.b.g_2<DashBoardListViewModel>
        implements d.a.a.a_2<DashBoardListViewModel> {
    public static final DashboardViewModelFactory INSTANCE = new DashboardViewModelFactory();

    DashboardViewModelFactory() {
        super(0);
    }

    @Override
    public final DashBoardListViewModel b() {
        return (new A.c_2()).a(
                DashBoardListViewModel.class);
    }
}
