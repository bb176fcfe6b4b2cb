/*
 * Pushes each new category list from the view model into the fragment's adapter, after hiding the
 * empty-state view, so an earlier error screen gives way to the list.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;
import com.velriren.quotepic.model.Category;

import d.a.b.f_2;

import java.util.ArrayList;

final class CategoryListObserver<T> implements Observer<ArrayList<Category>> {
    final CategoryListFragment fragment;

    CategoryListObserver(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<Category> it) {
        // A null list would throw here on size() before anything is shown.
        Log.d(CategoryListFragment.getLogTag(), "=== submitLIst + " + it.size() + " ===");
        EmptyStateView etvStateView = (EmptyStateView)this.fragment.findCachedView(ViewIds.etvStateView);
        f_2.a(etvStateView, "etvStateView");
        // 8 is View.GONE, which hides the state view before the list is submitted.
        etvStateView.setVisibility(8);
        CategoryListFragment.getAdapter(this.fragment).submitList(it);
    }
}
