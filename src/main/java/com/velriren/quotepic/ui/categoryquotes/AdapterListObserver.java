package com.velriren.quotepic.ui.categoryquotes;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;
import com.velriren.quotepic.model.QuoteImage;

import d.a.b.f_2;

import java.util.ArrayList;

final class AdapterListObserver<T> implements Observer<ArrayList<QuoteImage>> {
    final CategoryQuoteActivity activity;

    AdapterListObserver(CategoryQuoteActivity categoryQuoteActivity) {
        this.activity = categoryQuoteActivity;
    }

    /**
     * Every list delivery hides the empty-state view, even an empty list. The list is then passed
     * to the adapter's submitList().
     */
    public final void onChanged(ArrayList<QuoteImage> quotes) {
        EmptyStateView emptyStateView = (EmptyStateView) this.activity._$_findCachedViewById(ViewIds.etvStateView);
        f_2.a((Object) emptyStateView, "etvStateView");
        emptyStateView.setVisibility(8);
        CategoryQuoteActivity.getAdapter(this.activity).submitList(quotes);
    }
}
