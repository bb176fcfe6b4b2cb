/*
 * Supplies the QuoteViewModel for ImagePagerActivity's lazy property on first access. It reads the
 * type, category id and page number through the activity's static accessors, so readIntentExtras
 * must have run first.
 */
package com.velriren.quotepic.ui.imagepager;

import androidx.lifecycle.ViewModelProviders;

import com.velriren.quotepic.quotelist.QuoteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<QuoteViewModel> implements Function0<QuoteViewModel> {

    final ImagePagerActivity activity;

    ViewModelInitializer( ImagePagerActivity activity) {
        super(0);
        this.activity = activity;
    }

    // Creates the view model and passes it the values read from the launching intent
    @Override
    public final QuoteViewModel invoke() {
        // The provider scopes the instance to the activity, so a recreated activity gets the same
        // view model and sets these values again.
        QuoteViewModel quoteViewModel = ViewModelProviders.of(activity).get(QuoteViewModel.class);
        quoteViewModel.setQuoteType(ImagePagerActivity.getQuoteType(activity));
        quoteViewModel.setQuery(ImagePagerActivity.getCategoryId(activity));
        quoteViewModel.setPageNo(ImagePagerActivity.getPageNo(activity));
        return quoteViewModel;
    }
}
