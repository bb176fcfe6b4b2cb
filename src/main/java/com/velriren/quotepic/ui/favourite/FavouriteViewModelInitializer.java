/*
 * Supplies the fragment's view model to the lazy holder. invoke runs on first access and asks
 * ViewModelProviders for the FavouriteViewModel scoped to the fragment, reusing an existing
 * instance.
 */
package com.velriren.quotepic.ui.favourite;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FavouriteViewModelInitializer extends Lambda<FavouriteViewModel> implements Function0<FavouriteViewModel> {
    final FavouriteFragment fragment;

    FavouriteViewModelInitializer(FavouriteFragment favouriteFragment) {
        super(0);
        this.fragment = favouriteFragment;
    }

    @Override
    public final FavouriteViewModel invoke() {
        return (FavouriteViewModel) ViewModelProviders.of(this.fragment).get(FavouriteViewModel.class);
    }
}
