/*
 * Shows Category items as RecyclerView rows, each with a name, a background colour from the
 * category and a thumbnail fetched by Picasso. Lists given to the ListAdapter are diffed with
 * CategoryDiffCallback, so rows are matched by id and redrawn only when a shown field changes.
 * Each view holder wires its click listener once, at creation. The static accessors let outside
 * code reach the current items and the optional OnCategoryClickListener.
 */
package com.velriren.quotepic.ui.bottomnav.category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.R;
import com.velriren.quotepic.model.Category;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public final class CategoryAdapter extends ListAdapter<Category, CategoryAdapter.CategoryViewHolder> {
    /**
     * Null until setClickListener is called; code outside the adapter reads it through
     * getClickListener.
     */
    private OnCategoryClickListener clickListener;
    private final Context context;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout container;
        private final ImageView thumbnail;
        private final TextView title;
        final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(View view) {
            super(view);

            // The casts need listitem_category to declare rlImage as a RelativeLayout, imgThumb as
            // an ImageView and tvCatName as a TextView, else a ClassCastException is thrown here.
            View findViewById = view.findViewById(R.id.rlImage);
            this.container = (RelativeLayout) findViewById;

            findViewById = view.findViewById(R.id.imgThumb);
            this.thumbnail = (ImageView) findViewById;

            findViewById = view.findViewById(R.id.tvCatName);
            this.title = (TextView) findViewById;

            // Installed once per holder rather than in bind, so the same listener serves every
            // item the recycled holder later shows.
            container.setOnClickListener(new CategoryViewHolderClickListener(this));
        }

        public void bind(int index, Category category) {
            title.setText(category.getName());
            try {
                thumbnail.setBackgroundColor(Color.parseColor(category.getColor()));
            } catch (Exception unused) {
                // a missing or unparsable colour resets the background to none
                thumbnail.setBackground(null);
            }
            // The colour set above stays as the view's background behind the image; Picasso
            // replaces any earlier request for this ImageView, so a recycled row does not get a
            // stale image.
            Picasso.get().load(category.getImageUrl()).into(thumbnail);
        }
    }

    public interface OnCategoryClickListener {
        void onItemClick(int index, Category category);
    }

    public CategoryAdapter(Context context) {
        super(new CategoryDiffCallback());
        this.context = context;
    }

    /**
     * getItem is protected in ListAdapter, so this static method exposes an item of the current
     * list; an index outside that list throws.
     */
    public static final Category categoryAt(CategoryAdapter categoryAdapter, int index) {
        return (Category) categoryAdapter.getItem(index);
    }

    public static final OnCategoryClickListener getClickListener(CategoryAdapter categoryAdapter) {
        return categoryAdapter.clickListener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int index) {
        Object item = getItem(index);
        categoryViewHolder.bind(index, (Category) item);
    }

    public final void setClickListener(OnCategoryClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.listitem_category, viewGroup, false);
        return new CategoryViewHolder(inflate);
    }

    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
        @Override
        public boolean areItemsTheSame(Category category, Category newItem) {
            // Rows are matched by id; two categories whose ids are both null count as the same
            // item.
            return Objects.equals(category.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Category category, Category newItem) {
            // The name, colour and image url are what a row shows.
            return Objects.equals(category.getName(), newItem.getName())
                    && Objects.equals(category.getColor(), newItem.getColor())
                    && Objects.equals(category.getImageUrl(), newItem.getImageUrl());
        }
    }
}
