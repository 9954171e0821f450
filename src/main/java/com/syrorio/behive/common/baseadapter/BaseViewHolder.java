package com.syrorio.behive.common.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder for BaseAdapter. The constructor binds the subclass's @BindView fields to the row
 * view, so they can be used right after super(view).
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the item in this row; called from BaseAdapter.onBindViewHolder.
     */
    public abstract void bind(T model);
}
