/*
 * Pushes each emitted quote list into the fragment's adapter and hides the empty-state view, since
 * a list has arrived.
 */
package com.velriren.quotepic.quotelist;

import androidx.lifecycle.Observer;

import com.velriren.quotepic.ViewIds;
import com.velriren.quotepic.components.EmptyStateView;
import com.velriren.quotepic.model.QuoteImage;

import java.util.ArrayList;

final class QuoteListObserver<T> implements Observer<ArrayList<QuoteImage>> {
    final QuoteListFragment fragment;

    QuoteListObserver(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ArrayList<QuoteImage> list) {
        EmptyStateView stateView = (EmptyStateView) this.fragment.findCachedViewById(ViewIds.etvStateView);
        stateView.setVisibility(8);
        // QuoteResultConsumer and QuoteViewModel.setQuotes each emit a new ArrayList copy, so the
        // adapter never holds the view model's working list.
        QuoteListFragment.getAdapter(this.fragment).submitList(list);
    }
}
