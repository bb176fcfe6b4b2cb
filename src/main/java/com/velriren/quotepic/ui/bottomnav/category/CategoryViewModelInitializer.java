package com.velriren.quotepic.ui.bottomnav.category;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the CategoryViewModel for CategoryListFragment's viewModelLazy.
 */
final class CategoryViewModelInitializer extends Lambda<CategoryViewModel> implements Function0<CategoryViewModel> {
    final CategoryListFragment fragment;

    CategoryViewModelInitializer(CategoryListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final CategoryViewModel invoke() {
        // Scoped to the fragment's ViewModelStore, so the same instance survives configuration
        // changes and is cleared when the fragment is destroyed.
        return ViewModelProviders.of(this.fragment).get(CategoryViewModel.class);
    }
}
