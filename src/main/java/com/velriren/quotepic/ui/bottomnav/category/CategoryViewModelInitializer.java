package com.velriren.quotepic.ui.bottomnav.category;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the CategoryViewModel for CategoryListFragment's viewModelLazy.
 */
final class CategoryViewModelInitializer extends Lambda<CategoryViewModel> implements Function0<CategoryViewModel> {
    public static final CategoryViewModelInitializer INSTANCE = new CategoryViewModelInitializer();

    CategoryViewModelInitializer() {
        super(0);
    }

    @Override
    public final CategoryViewModel invoke() {
        // NewInstanceFactory only constructs the object; the result is not stored in any
        // ViewModelStore.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        return factory.create(CategoryViewModel.class);
    }
}
