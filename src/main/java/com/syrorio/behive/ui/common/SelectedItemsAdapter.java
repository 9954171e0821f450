/*
 * Backs the selected-items list. It starts with an empty list and builds each row holder with the
 * shared data adapter and with itself as the remove listener. A tap on a row's remove icon
 * therefore deletes the item at that row's current adapter position.
 */
package com.syrorio.behive.ui.common;

import android.support.annotation.NonNull;
import android.view.View;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;

import java.util.ArrayList;

class SelectedItemsAdapter<T> extends BaseAdapter<T, SelectedItemViewHolder<T>>
        implements SelectedItemViewHolder.OnRemoveClickListener {

    private ItemSelectionDataAdapter<T> itemDataAdapter;

    SelectedItemsAdapter(ItemSelectionDataAdapter<T> itemDataAdapter) {
        super(new ArrayList<>());
        this.itemDataAdapter = itemDataAdapter;
    }

    @NonNull
    @Override
    protected SelectedItemViewHolder<T> getViewHolder(View itemView) {
        // Passing this adapter as the listener routes every remove tap back to onRemoveClick
        // below.
        return new SelectedItemViewHolder<>(itemView, itemDataAdapter, this);
    }

    @Override
    public void onRemoveClick(int position) {
        // The position has already been checked against NO_POSITION in the holder before it
        // reaches this call.
        deleteItemAtIndex(position);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_selected_item_list;
    }
}
