/*
 * Supplies the fragment's lazy view model. It is obtained from ViewModelProviders scoped to the
 * fragment, so it survives configuration changes, and is then given the fragment's quote type.
 */
package com.velriren.quotepic.quotelist;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuoteViewModelLazy extends Lambda<QuoteViewModel> implements Function0<QuoteViewModel> {
    final QuoteListFragment fragment;

    QuoteViewModelLazy(QuoteListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final QuoteViewModel invoke() {
        QuoteViewModel viewModel = ViewModelProviders.of(this.fragment).get(QuoteViewModel.class);
        viewModel.setQuoteType(QuoteListFragment.getQuoteType(this.fragment));
        return viewModel;
    }
}
