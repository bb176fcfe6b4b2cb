package com.velriren.quotepic.ui.categoryquotes;

import androidx.recyclerview.widget.RecyclerView;

import d.a.b.f_2;

public final class LoadMoreScrollListener extends RecyclerView.n {
    final CategoryQuoteActivity activity;

    LoadMoreScrollListener(CategoryQuoteActivity categoryQuoteActivity) {
        this.activity = categoryQuoteActivity;
    }

    /**
     * With adapter a() at 40, the next page is requested once G() returns 26 or more, because G()
     * plus 15 must exceed 40.
     */
    public void a(RecyclerView recyclerView, int newState) {
        f_2.b(recyclerView, "recyclerView");
        super.a(recyclerView, newState);
        // Load the next page while dragging near the end of the list
        if (newState == 1 && CategoryQuoteActivity.access$getLayoutManager$p(this.activity).G() + 15 > CategoryQuoteActivity.access$getAdapter$p(this.activity).a()) {
            CategoryQuoteActivity.access$getViewModelFor(this.activity).loadNextPage();
        }
    }
}
