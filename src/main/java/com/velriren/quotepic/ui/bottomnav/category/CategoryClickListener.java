/*
 * Forwards a category row click from CategoryAdapter to CategoryListFragment, which opens that
 * category's quote screen with the row position and the category.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import com.velriren.quotepic.model.Category;

import d.a.b.f_2;

public final class CategoryClickListener implements CategoryAdapter.OnCategoryClickListener {
    final CategoryListFragment fragment;

    CategoryClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Category category) {
        f_2.b(category, "category");
        CategoryListFragment.onCategoryClicked(this.fragment, position, category);
    }
}
