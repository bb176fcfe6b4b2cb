/*
 * Abstract RecyclerView holder base that only hands its item view to the parent constructor.
 */
package com.velriren.quotepic.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

}
