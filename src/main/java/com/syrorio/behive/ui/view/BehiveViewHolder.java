/*
 * Base RecyclerView holder with a typed onBind hook, so each subclass fills its item view from one
 * data object.
 */
package com.syrorio.behive.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BehiveViewHolder<DATA> extends RecyclerView.ViewHolder {

    public BehiveViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(DATA data);
}
