/*
 * Shows the empty-state view when the view model reports error code 401, which FavouriteViewModel
 * sets when no favourites are stored.
 */
package com.velriren.quotepic.ui.favourite;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.base.api.ErrorModel;
import com.velriren.quotepic.components.EmptyStateView;

final class FavouriteStateObserver<T> implements Observer<ErrorModel> {
    final FavouriteFragment fragment;

    FavouriteStateObserver(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onChanged(ErrorModel error) {
        // Other codes leave the view untouched; 0 is View.VISIBLE, and the action button is
        // hidden.
        if (error.getCode() == 401) {
            EmptyStateView emptyStateView = (EmptyStateView) this.fragment.findCachedView(ViewIds.etvStateView);
            emptyStateView.setVisibility(0);
            ((EmptyStateView) this.fragment.findCachedView(ViewIds.etvStateView)).setTitle("No favourites yet");
            ((EmptyStateView) this.fragment.findCachedView(ViewIds.etvStateView)).setMessage("Favourite some quotes and they will show up here.");
            ((EmptyStateView) this.fragment.findCachedView(ViewIds.etvStateView)).setButtonVisible(false);
        }
    }
}
