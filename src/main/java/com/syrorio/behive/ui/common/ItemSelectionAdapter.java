/*
 * Drives a RecyclerView list in which a click toggles a row, and keeps the selection as a list of
 * chosen items beside the data. A row's click listener calls onItemClicked. That method adds or
 * removes the item, enforces the optional size limit and calls the selection or limit listener. It
 * then refreshes only that row with a payload, so the bind step just updates the checkbox. Bulk
 * calls such as selectList, unselectList and setSelectedItems change the whole selection and
 * rebind every row. Item access goes through filteredItems when it is non-null and the base list
 * otherwise; ids come from the data adapter when it reports stable ids.
 */
package com.syrorio.behive.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ItemSelectionAdapter<T> extends BaseAdapter<T, ItemViewHolder<T>> {
  /**
   * Sent with notifyItemChanged after a click; the payload-aware bind sees it and refreshes only
   * the checkbox.
   */
  private static final int PAYLOAD_SELECTION = 1;

  private OnItemSelectionListener<T> itemSelectionListener;

  /**
   * Items are matched with equals through contains and remove; the single-item add paths check
   * contains first, so a click never adds the same item twice.
   */
  private List<T> selectedItems = new ArrayList<>();

  private OnSelectionLimitReachedListener onSelectionLimitReachedListener;

  private boolean multipleSelectionEnabled;

  /**
   * -1 means no limit. The click path blocks when the size equals a limit of zero or more;
   * setItemSelected blocks only when the limit is above zero.
   */
  private int selectionLimit = -1;

  private ItemSelectionDataAdapter<T> itemDataAdapter;

  /**
   * When non-null, this list replaces the base list for getItem, getItems and getItemCount, so
   * positions refer to it.
   */
  private List<T> filteredItems;

  public ItemSelectionAdapter(@NonNull List<T> items, boolean multipleSelectionEnabled,
      ItemSelectionDataAdapter<T> itemDataAdapter) {
    super(items);
    this.multipleSelectionEnabled = multipleSelectionEnabled;
    this.itemDataAdapter = itemDataAdapter;
    // RecyclerView rejects this change once the adapter has observers, so it is set in the
    // constructor before the adapter is attached.
    setHasStableIds(itemDataAdapter.hasStableIds());
  }

  public void setSelectionLimit(int selectionLimit) {
    this.selectionLimit = selectionLimit;
  }

  public void setItemSelectionListener(OnItemSelectionListener<T> itemSelectionListener) {
    this.itemSelectionListener = itemSelectionListener;
  }

  public void setOnSelectionLimitReachedListener(OnSelectionLimitReachedListener selectionLimitReachedListener) {
    this.onSelectionLimitReachedListener = selectionLimitReachedListener;
  }

  public int getSelectionLimit() {
    return selectionLimit;
  }

  /**
   * Adds the item when selected is true and it is not yet chosen, unless the limit is already
   * reached; in that case only the limit listener runs and nothing is rebound. Every other call
   * removes the item and reports it unselected. Example: with limit 2 and two items chosen,
   * selecting a third returns early.
   */
  void setItemSelected(T item, boolean selected) {
    if (selected && !selectedItems.contains(item)) {
      if (selectionLimit > 0 && selectedItems.size() == selectionLimit) {
        notifySelectionLimitExceeded();
        return;
      }
      selectedItems.add(item);
      notifyItemSelected(item);
    } else {
      selectedItems.remove(item);
      notifyItemUnselected(item);
    }
    // Rebinds every row, unlike the click path, which refreshes one row.
    notifyDataSetChanged();
  }

  /**
   * Replaces the whole selection with list without checking the limit, and reports a single
   * onSelectAll instead of per-item events.
   */
  public void selectList(List<T> list) {
    selectedItems.clear();
    selectedItems.addAll(list);
    notifyItemsSelected();
    notifyDataSetChanged();
  }

  public void unselectList(List<T> list) {
    // Drops every item equal to one in list and reports a single onUnSelectAll.
    selectedItems.removeAll(list);
    notifyItemsUnselected();
    notifyDataSetChanged();
  }

  /**
   * Takes a copy, so later changes to the caller's list do not alter the selection; null becomes
   * an empty list, and no listener is told.
   */
  void setSelectedItems(List<T> selectedItems) {
    this.selectedItems = selectedItems == null ? new ArrayList<>() : new ArrayList<>(selectedItems);
    notifyDataSetChanged();
  }

  @Override public @NotNull ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(getItemLayout(), parent, false);
    ItemViewHolder<T> viewHolder = getViewHolder(view);
    // Reads the position at click time rather than bind time, so it stays correct after rows move;
    // NO_POSITION means the row is being removed or is not laid out yet, and the click is ignored.
    viewHolder.itemView.setOnClickListener(v -> {
      int position = viewHolder.getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        onItemClicked(getItem(position), position);
      }
    });

    return viewHolder;
  }

  @Override public T getItem(int position) {
    if (filteredItems == null) {
      return super.getItems().get(position);
    } else {
      return filteredItems.get(position);
    }
  }

  @Override public List<T> getItems() {
    if (filteredItems == null) {
      return super.getItems();
    } else {
      return filteredItems;
    }
  }

  @Override public int getItemCount() {
    if (filteredItems == null) {
      return super.getItems().size();
    } else {
      return filteredItems.size();
    }
  }

  /**
   * With stable ids the id comes from the data adapter, widened from int to long; otherwise the
   * base class decides.
   */
  @Override public long getItemId(int position) {
    if (itemDataAdapter.hasStableIds()) {
      return itemDataAdapter.getItemId(getItem(position));
    }
    return super.getItemId(position);
  }

  @Override public void onBindViewHolder(@NotNull ItemViewHolder<T> holder, int position) {
    T item = getItem(position);
    // The checked state is worked out from selectedItems on every bind and is not stored in the
    // holder.
    boolean isSelected = selectedItems.contains(item);
    holder.bind(item, isSelected);
  }

  @Override public void onBindViewHolder(@NonNull ItemViewHolder holder, int position,
      @NonNull List payloads) {
    // Only the first payload is checked. When it equals PAYLOAD_SELECTION, the checkbox is set
    // from the current selection, and the payloads are then passed on to the base class.
    if (!payloads.isEmpty() && payloads.get(0) instanceof Integer && (int) payloads.get(0) == PAYLOAD_SELECTION) {
      boolean isSelected = selectedItems.contains(getItem(position));
      holder.setCheckboxState(isSelected);
    }
    super.onBindViewHolder(holder, position, payloads);
  }

  /**
   * A click removes an item that is already chosen; otherwise it adds the item unless the limit is
   * reached. Example: with limit 3 and three items chosen, a fourth click fires the limit listener
   * and returns before the row refresh, so that row stays unchecked.
   */
  @Override protected void onItemClicked(T item, int position) {
    if (selectedItems.contains(item)) {
      selectedItems.remove(item);
      notifyItemUnselected(item);
    } else {
      // A limit of 0 blocks every click selection here; -1 never matches because a size is never
      // negative.
      if (selectionLimit >= 0 && selectedItems.size() == selectionLimit) {
        notifySelectionLimitExceeded();
        return;
      }
      selectedItems.add(item);
      notifyItemSelected(item);
    }
    // The payload lets the bind path update only the checkbox instead of doing a full rebind.
    notifyItemChanged(position, PAYLOAD_SELECTION);
  }

  @NonNull @Override protected ItemViewHolder<T> getViewHolder(View view) {
    return new ItemViewHolder<>(view, multipleSelectionEnabled, itemDataAdapter);
  }

  /**
   * Each notify helper does nothing when its listener has not been set.
   */
  private void notifyItemSelected(T item) {
    if (itemSelectionListener != null) {
      itemSelectionListener.onItemSelected(item);
    }
  }

  private void notifyItemUnselected(T item) {
    if (itemSelectionListener != null) {
      itemSelectionListener.onItemUnselected(item);
    }
  }

  private void notifyItemsUnselected() {
    if (itemSelectionListener != null) {
      itemSelectionListener.onUnSelectAll();
    }
  }

  private void notifyItemsSelected() {
    if (itemSelectionListener != null) {
      itemSelectionListener.onSelectAll();
    }
  }

  private void notifySelectionLimitExceeded() {
    if (onSelectionLimitReachedListener != null) {
      onSelectionLimitReachedListener.onSelectionLimitReached();
    }
  }

  @Override protected int getItemLayout() {
    return R.layout.item_select_item_list;
  }

  public interface OnSelectionLimitReachedListener {
    void onSelectionLimitReached();
  }

  public interface OnItemSelectionListener<T> {
    void onItemSelected(T item);

    void onItemUnselected(T item);

    void onSelectAll();

    void onUnSelectAll();
  }
}
