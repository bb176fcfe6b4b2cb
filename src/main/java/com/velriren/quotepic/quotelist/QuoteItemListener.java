/*
 * Handles taps on quote cells: a click hands the current quote list to the pager screen, and a
 * favourite toggle goes straight to storage.
 */
package com.velriren.quotepic.quotelist;

import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.storage.AppUtil;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;
import com.velriren.quotepic.adapter.QuotesAdapter;

public final class QuoteItemListener implements QuotesAdapter.OnQuoteClickListener {
    final QuoteListFragment fragment;

    QuoteItemListener(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQuoteClick(int position, QuoteImage quoteImage) {
        // QuoteListCache is the shared holder that QuoteListFragment.onActivityResult reads back
        // when the screen launched here returns with the request code, so it is filled before the
        // launch.
        QuoteListCache.instance.setQuotes(QuoteListFragment.getViewModel(this.fragment).getQuotes());
        ImagePagerActivity.Companion.launchFromFragment(this.fragment, QuoteListFragment.getViewModel(this.fragment).getPageNo(),
                QuoteListFragment.getViewModel(this.fragment).getQuoteType(), position, QuoteListFragment.getRequestCode(), QuoteListFragment.getViewModel(this.fragment).getQuoteType(), QuoteListFragment.getViewModel(this.fragment).getQuoteType());
    }

    @Override
    public void onFavouriteChanged(int position, QuoteImage quoteImage, boolean isFavourite) {
        // Only persists the flag; the view model's quote list is not changed here.
        AppUtil.Companion.updateFavourite(quoteImage, isFavourite);
    }
}
