/*
 * Handles taps on the favourites grid. A quote tap opens the image pager on the current list, and
 * a favourite toggle removes that quote from storage and reloads the list.
 */
package com.velriren.quotepic.ui.favourite;

import com.velriren.quotepic.adapter.QuotesAdapter;
import com.velriren.quotepic.components.QuoteListCache;
import com.velriren.quotepic.database.FavoritesDbHelper;
import com.velriren.quotepic.model.QuoteImage;
import com.velriren.quotepic.ui.imagepager.ImagePagerActivity;

import java.util.ArrayList;

public final class FavouriteQuoteListener implements QuotesAdapter.OnQuoteClickListener {
    final FavouriteFragment fragment;

    FavouriteQuoteListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public void onQuoteClick(int pos, QuoteImage quoteImage) {
        ArrayList arrayList = (ArrayList) FavouriteFragment.getFavouriteViewModel(this.fragment).getQuotes().getValue();
        if (arrayList != null) {
            // The current list is put in the shared QuoteListCache before launching; when the
            // LiveData has no value yet, the cache is left unchanged.
            QuoteListCache.instance.setQuotes(arrayList);
        }
        ImagePagerActivity.Launcher launcher = ImagePagerActivity.Companion;
        FavouriteFragment favouriteFragment = this.fragment;
        launcher.launchFromFragment(favouriteFragment, FavouriteFragment.getFavouriteViewModel(favouriteFragment).getPageNo(), FavouriteFragment.getFavouriteViewModel(this.fragment).getTitle(), pos, FavouriteFragment.getRequestCode(), FavouriteFragment.getFavouriteViewModel(this.fragment).getTitle(), "");
    }

    @Override
    public void onFavouriteChanged(int pos, QuoteImage quoteImage, boolean checked) {
        // The checked flag is not consulted: any toggle here removes the quote by its qid, and the
        // reload drops it from the grid.
        FavoritesDbHelper.removeFavorite(quoteImage.getQid());
        FavouriteFragment.getFavouriteViewModel(this.fragment).loadFavourites();
    }
}
