package com.velriren.quotepic.adapter;

import android.view.View;

import com.velriren.quotepic.model.QuoteImage;

import d.a.b.f_2;

final class ItemClickListener implements View.OnClickListener {
    final QuotesAdapter.QuoteViewHolder viewHolder;

    ItemClickListener(QuotesAdapter.QuoteViewHolder quoteViewHolder) {
        this.viewHolder = quoteViewHolder;
    }

    /**
     * Does nothing when the adapter has no click listener. The holder's getAdapterPosition() value is passed as the
     * position and used again to look up the item.
     */
    public final void onClick(View view) {
        QuotesAdapter.OnQuoteClickListener listener = viewHolder.adapter.clickListener;
        if (listener != null) {
            int position = viewHolder.getAdapterPosition();
            QuoteImage quoteImage = viewHolder.adapter.getQuoteItem(viewHolder.getAdapterPosition());
            f_2.a((Object) quoteImage, "getItem(adapterPosition)");
            listener.onQuoteClick(position, quoteImage);
        }
    }
}
