package com.velriren.quotepic.ui.bottomnav.category;

import androidx.lifecycle.ViewModelProvider;

import d.a.a.a_2;
import d.a.b.g_2;

/**
 * Supplies the CategoryViewModel for CategoryListFragment's viewModelLazy.
 */
final class CategoryViewModelInitializer extends g_2<CategoryViewModel> implements a_2<CategoryViewModel> {
    public static final CategoryViewModelInitializer INSTANCE = new CategoryViewModelInitializer();

    CategoryViewModelInitializer() {
        super(0);
    }

    @Override
    public final CategoryViewModel b() {
        // NewInstanceFactory only constructs the object; the result is not stored in any
        // ViewModelStore.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        return factory.create(CategoryViewModel.class);
    }
}
