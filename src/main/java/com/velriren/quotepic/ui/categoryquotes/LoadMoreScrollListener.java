package com.velriren.quotepic.ui.categoryquotes;

import androidx.recyclerview.widget.RecyclerView;

import d.a.b.f_2;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final CategoryQuoteActivity activity;

    LoadMoreScrollListener(CategoryQuoteActivity categoryQuoteActivity) {
        this.activity = categoryQuoteActivity;
    }

    /**
     * With adapter getItemCount() at 40, the next page is requested once findLastVisibleItemPosition() returns 26 or more, because findLastVisibleItemPosition()
     * plus 15 must exceed 40.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        f_2.b(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Load the next page while dragging near the end of the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && CategoryQuoteActivity.getLayoutManager(this.activity).findLastVisibleItemPosition() + 15 > CategoryQuoteActivity.getAdapter(this.activity).getItemCount()) {
            CategoryQuoteActivity.getViewModel(this.activity).loadNextPage();
        }
    }
}
