/*
 * Handles taps on category quote rows. A quote tap copies the view model's full list into
 * QuoteListCache, then opens ImagePagerActivity with the page number, type, tapped position,
 * request code, category name and query. CategoryQuoteActivity.onActivityResult later reads the
 * cache back. A favourite toggle is passed to AppUtil.updateFavourite.
 */
package com.velriren.quotepic.ui.categoryquotes;

import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.storage.AppUtil;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;

import d.a.b.f_2;

public final class QuoteItemListener implements QuotesAdapter.OnQuoteClickListener {
    final CategoryQuoteActivity activity;

    QuoteItemListener(CategoryQuoteActivity categoryQuoteActivity) {
        this.activity = categoryQuoteActivity;
    }

    @Override
    public void onQuoteClick(int position, QuoteImage quoteImage) {
        f_2.b(quoteImage, "quoteImage");
        // The cache must be set before launching, because the result handler replaces the view
        // model's quotes with whatever this cache holds.
        QuoteListCache.instance.setQuotes(CategoryQuoteActivity.getViewModel(this.activity).getQuotes());
        ImagePagerActivity.Launcher launcher = ImagePagerActivity.Companion;
        CategoryQuoteActivity categoryQuoteActivity = this.activity;
        launcher.launchFromActivity(categoryQuoteActivity, CategoryQuoteActivity.getViewModel(categoryQuoteActivity).getPageNo(), CategoryQuoteActivity.getViewModel(this.activity).getQuoteType(), position, CategoryQuoteActivity.Companion.getRequestCodeValue(), this.activity.getCatName(), CategoryQuoteActivity.getViewModel(this.activity).getQuery());
    }

    @Override
    public void onFavouriteChanged(int position, QuoteImage quoteImage, boolean isFavourite) {
        f_2.b(quoteImage, "quoteImage");
        // The position is not used; only the quote and its new state are passed on.
        AppUtil.Companion.updateFavourite(quoteImage, isFavourite);
    }
}
