/*
 * Handles a tap on a category row. If the adapter has a click listener, the row's category is
 * looked up by the holder's current adapter position, and the position and category are passed to
 * that listener.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import android.view.View;

import com.velriren.quotepic.model.Category;

import d.a.b.f_2;

final class CategoryViewHolderClickListener implements View.OnClickListener {
    final CategoryAdapter.CategoryViewHolder holder;

    CategoryViewHolderClickListener(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The listener is read from the adapter at click time, so one set after binding still
        // applies; with none set, the tap does nothing.
        CategoryAdapter.OnCategoryClickListener clickListener = CategoryAdapter.getClickListener(this.holder.adapter);
        if(clickListener != null) {
            // The position and the category both come from holder.getAdapterPosition() at click time, so they refer
            // to the same row.
            int position = this.holder.getAdapterPosition();
            CategoryAdapter.CategoryViewHolder viewHolder = this.holder;
            // For a row pending removal, getAdapterPosition gives RecyclerView.NO_POSITION (-1),
            // and that -1 is what reaches categoryAt.
            Category category = CategoryAdapter.categoryAt(viewHolder.adapter, viewHolder.getAdapterPosition());
            f_2.a(category, "getItem(adapterPosition)");
            clickListener.onItemClick(position, category);
        }

    }
}
