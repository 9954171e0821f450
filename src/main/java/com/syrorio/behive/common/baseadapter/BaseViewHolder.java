package com.syrorio.behive.common.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder for BaseAdapter. The constructor binds the subclass's @BindView fields to the row
 * view, so they can be used right after super(view).
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * The context of the row view, for inflating and image loading.
     */
    protected final Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the item in this row; called from BaseAdapter.onBindViewHolder.
     */
    public abstract void bind(T model);
}
