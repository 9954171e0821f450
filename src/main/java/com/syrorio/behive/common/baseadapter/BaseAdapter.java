/*
 * RecyclerView adapter over a list of items, where subclasses give the row layout and a view
 * holder that binds one item. onCreateViewHolder inflates each row and attaches a click handler,
 * and onBindViewHolder hands each item to its holder. The add, remove and update methods change
 * the held list and send the matching fine-grained notify call. setItems, setList, newList and
 * removeList redraw everything instead.
 */
package com.syrorio.behive.common.baseadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAdapter<T, V extends BaseViewHolder<T>> extends RecyclerView.Adapter<V> {

    private List<T> list;
    private OnItemClickListener<T> clickListener;
    private OnItemDeleteListener<T> itemDeleteListener;

    /**
     * Keeps the caller's list itself, not a copy, so outside changes show up here; the add and
     * remove methods need it to be mutable.
     */
    public BaseAdapter(@NonNull List<T> list) {
        this.list = list;
    }

    public BaseAdapter(@NonNull List<T> list,
                       @NonNull OnItemClickListener<T> clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    public void setItems(@NonNull List<T> list) {
        // Copies the input, unlike newList, so the caller's list is not shared afterwards.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getItems() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @NotNull
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        final V viewHolder = getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
        viewHolder.itemView.setOnClickListener(v -> {
            // The position is read at click time because holders are recycled. NO_POSITION means
            // the row's item has already been removed from the adapter.
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The onItemClicked hook runs only when a listener is set, and it runs before the
            // listener.
            if (clickListener != null) {
                T item = getItem(position);
                onItemClicked(item, position);
                clickListener.onItemClicked(item, position);
            }
        });
        return viewHolder;
    }

    protected void onItemClicked(T item, int position) {

    }

    @Override
    public void onBindViewHolder(@NotNull V holder, int position) {
        T item = getItem(position);
        holder.bind(item);
    }

    public void deleteItemAtIndex(int position) {
        // An index outside 0 to size-1 throws from List.remove before any notification is sent.
        T item = list.remove(position);
        notifyItemRemoved(position);
        if (itemDeleteListener != null)
            itemDeleteListener.onItemDeleted(item, position);
    }

    public void deleteItem(T items) {
        // Finds the first element that matches by equals. An item not in the list is ignored, and
        // the listener is not called.
        int position = list.indexOf(items);
        if (position == -1) return;
        list.remove(position);
        notifyItemRemoved(position);
        if (itemDeleteListener != null)
            itemDeleteListener.onItemDeleted(items, position);
    }

    public void removeList(List<T> items){
        list.removeAll(items);
        notifyDataSetChanged();
    }

    public void setList(List<T> items){
        // Clears and refills the held list in place, so a list shared through the constructor or
        // newList changes too.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @LayoutRes
    protected abstract int getItemLayout();

    @NonNull
    protected abstract V getViewHolder(View view);

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void setClickListener(OnItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public OnItemClickListener<T> getClickListener() {
        return clickListener;
    }

    public void setItemDeleteListener(OnItemDeleteListener<T> itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public void newList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void addItem(T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(T item) {
        int position = list.indexOf(item);
        if (position == -1) return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItem(T item) {
        // Finds the slot by equals and stores the given object there, so the new instance replaces
        // the old one it matches.
        int position = list.indexOf(item);
        if (position == -1) return;
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void updateItem(T item, int position) {
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void addNewList(List<T> list) {
        // Example: with 5 items held and 3 added, start is 5, and positions 5 to 7 are announced
        // as inserted.
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    protected int indexOf(T item) {
        if (item == null) return -1;
        return list.indexOf(item);
    }

    public interface OnItemClickListener<T> {
        void onItemClicked(T item, int position);
    }

    public interface OnItemDeleteListener<T> {
        void onItemDeleted(T item, int position);
    }
}
