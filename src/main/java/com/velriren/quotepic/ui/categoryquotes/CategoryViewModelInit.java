package com.velriren.quotepic.ui.categoryquotes;

import androidx.lifecycle.B;

import com.velriren.quotepic.quotelist.QuoteViewModel;

import d.a.a.a_2;
import d.a.b.g_2;

final class CategoryViewModelInit extends g_2<QuoteViewModel> implements a_2<QuoteViewModel> {
    final CategoryQuoteActivity activity;

    CategoryViewModelInit(CategoryQuoteActivity categoryQuoteActivity) {
        super(0);
        this.activity = categoryQuoteActivity;
    }

    /**
     * Sets type "Category" and the query to the activity's catId each time it runs. This is why
     * catId must be read from the intent first.
     */
    public final QuoteViewModel b() {
        QuoteViewModel quoteViewModel = (QuoteViewModel) B.a(this.activity).a(QuoteViewModel.class);
        quoteViewModel.setQuoteType("Category");
        quoteViewModel.setQuery(this.activity.getCatId());
        return quoteViewModel;
    }
}
