/*
 * Forwards a quote row's favourite toggle to the adapter's OnQuoteClickListener. Each onToggle
 * call reads the holder's current adapter position, fetches that item from the adapter, and passes
 * the position, the item and the new checked state on.
 */
package com.velriren.quotepic.adapter;

import com.velriren.quotepic.components.ActionBtn;
import com.velriren.quotepic.model.QuoteImage;

import d.a.b.f_2;

final class ActionBtnListener implements ActionBtn.ActionListener {
    final QuotesAdapter.QuoteViewHolder viewHolder;

    ActionBtnListener(QuotesAdapter.QuoteViewHolder quoteViewHolder) {
        this.viewHolder = quoteViewHolder;
    }

    @Override
    public final void onToggle(boolean isChecked) {
        QuotesAdapter.OnQuoteClickListener listener = viewHolder.adapter.clickListener;
        if (listener != null) {
            // The position is read at toggle time, so a recycled or moved row reports its current
            // item.
            int position = viewHolder.getAdapterPosition();
            QuoteImage quoteImage = viewHolder.adapter.getQuoteItem(viewHolder.getAdapterPosition());
            f_2.a((Object) quoteImage, "getItem(adapterPosition)");
            listener.onFavouriteChanged(position, quoteImage, isChecked);
        }
    }
}
