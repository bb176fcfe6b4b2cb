/*
 * Holds the favourites list read from FavoritesDbHelper, along with the page number and the fixed
 * title passed to the pager screen.
 */
package com.velriren.quotepic.ui.favourite;

import androidx.lifecycle.MutableLiveData;

import com.velriren.quotepic.base.BaseViewModel;
import com.velriren.quotepic.base.api.ErrorModel;
import com.velriren.quotepic.database.FavoritesDbHelper;
import com.velriren.quotepic.model.QuoteImage;

import java.util.ArrayList;

public final class FavouriteViewModel extends BaseViewModel {
    private final MutableLiveData<ArrayList<QuoteImage>> quotes = new MutableLiveData();
    /**
     * Starts at 0 and is updated from the pager's result in FavouriteFragment.onActivityResult.
     */
    private int pageNo;
    private final String title = "Favourite";

    public final MutableLiveData<ArrayList<QuoteImage>> getQuotes() {
        return this.quotes;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void loadFavourites() {
        ArrayList favorites = FavoritesDbHelper.getFavorites();
        // The list is set before the error, so for an empty list the list observer hides the empty
        // state and then the 401 error shows it again.
        this.quotes.setValue(favorites);
        if (favorites.size() == 0) {
            getError().setValue(new ErrorModel(401, "NO data"));
        }
    }
}
