/*
 * Lazy factory for the category screen's QuoteViewModel. It fetches the activity-scoped instance
 * from ViewModelProviders, sets its type to "Category" and its query to the activity's catId. This
 * means catId must already be read from the intent when the view model is first accessed.
 */
package com.velriren.quotepic.ui.categoryquotes;

import androidx.lifecycle.ViewModelProviders;

import com.velriren.quotepic.quotelist.QuoteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CategoryViewModelInit extends Lambda<QuoteViewModel> implements Function0<QuoteViewModel> {
    final CategoryQuoteActivity activity;

    CategoryViewModelInit(CategoryQuoteActivity categoryQuoteActivity) {
        super(0);
        this.activity = categoryQuoteActivity;
    }

    public final QuoteViewModel invoke() {
        QuoteViewModel quoteViewModel = (QuoteViewModel) ViewModelProviders.of(this.activity).get(QuoteViewModel.class);
        quoteViewModel.setQuoteType("Category");
        quoteViewModel.setQuery(this.activity.getCatId());
        return quoteViewModel;
    }
}
