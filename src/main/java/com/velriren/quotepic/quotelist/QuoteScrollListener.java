package com.velriren.quotepic.quotelist;

import androidx.recyclerview.widget.RecyclerView;

public final class QuoteScrollListener extends RecyclerView.OnScrollListener {
    final QuoteListFragment fragment;

    QuoteScrollListener(QuoteListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Fires only when a drag starts and findLastVisibleItemPosition() plus 15 exceeds the item count; e.g.
        // with 40 items, findLastVisibleItemPosition() of 26 or more triggers a load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && QuoteListFragment.getLayoutManager(this.fragment).findLastVisibleItemPosition() + 15 > QuoteListFragment.getAdapter(this.fragment).getItemCount()) {
            this.fragment.logDebug("=== loadNextPage ===");
            QuoteListFragment.getViewModel(this.fragment).loadNextPage();
        }

    }
}
