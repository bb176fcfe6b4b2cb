/*
 * Hides the empty-state view and hands each new favourites list to the fragment's adapter.
 */
package com.velriren.quotepic.ui.favourite;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;
import com.velriren.quotepic.model.QuoteImage;

import java.util.ArrayList;

final class FavouriteListObserver<T> implements Observer<ArrayList<QuoteImage>> {
    final FavouriteFragment fragment;

    FavouriteListObserver(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onChanged(ArrayList<QuoteImage> arrayList) {
        EmptyStateView emptyStateView = (EmptyStateView) this.fragment.findCachedView(ViewIds.etvStateView);
        // When loadFavourites sets an empty list, this runs before FavouriteStateObserver, so the
        // empty state hidden here is shown again right after.
        emptyStateView.setVisibility(8);
        FavouriteFragment.getAdapter(this.fragment).submitList(arrayList);
    }
}
