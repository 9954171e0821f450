/*
 * Base screen for picking items from a list; subclasses complete it by supplying the data adapter
 * and the handler for the final selection. onCreate reads the arguments that set the mode, title,
 * limit and select-all option. showItems then builds an ItemSelectionAdapter for the list and a
 * horizontal chip list of the chosen items. The fragment keeps its own selectedItems list,
 * separate from the adapter's copy, and keeps the two in step through the adapter's listener
 * callbacks. In single-selection mode the first selection goes straight to handleSelectedItems; in
 * multiple mode items collect as chips until Done is tapped.
 */
package com.syrorio.behive.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.ui.widget.SearchView;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class ItemSelectionFragment<T> extends BaseFragment
    implements ItemSelectionAdapter.OnItemSelectionListener<T>, SearchView.OnSearchFieldChangedListener {
  public static final String ARG_LIMITED_FAVORITE = "arg_limited_favorite";
  public static final String ARG_SELECT_ALL = "arg_select_all";
  public static final String ARG_PAGE_TITLE = "arg_page_title";
  public static final String REMOVE_SELECTED_USERS = "remove_selected_users";
  public static final String ARG_MULTIPLE_SELECTION_ENABLED = "multiple_selection_enabled";
  /**
   * Set from ARG_SELECT_ALL, false by default; the select-all row can show only when this is true.
   */
  protected boolean isSelectAll;
  /**
   * Passed to the adapter, where -1 means no limit.
   */
  protected int limit = -1;
  @BindView(R.id.check_img) @Nullable AppCompatImageView checkImg;
  @BindView(R.id.container) FrameLayout container;
  @BindView(R.id.progress) ProgressBar progressBar;
  @BindView(R.id.search_view) SearchView searchView;
  @BindView(R.id.items_view) RecyclerView itemsView;
  @BindView(R.id.selected_items_view) RecyclerView selectedItemsView;
  @BindView(R.id.selected_items_view_holder) FrameLayout selectedItemsViewHolder;
  @BindView(R.id.no_workspace_iv) ImageView noWorkspaceIv;
  @BindView(R.id.no_matches_found_tv) TextView noMatchesFounfTv;
  @BindView(R.id.select_all_layout) FrameLayout selectAllLayout;
  @BindView(R.id.done) TextView doneTv;
  @BindView(R.id.tv_title) TextView tvTitle;
  @Inject public NetworkStatusChecker networkStatusChecker;
  private boolean multipleSelectionEnabled;
  private ViewGroup notificationArea;
  private ItemSelectionAdapter<T> itemSelectionAdapter;
  private SelectedItemsAdapter<T> selectedItemsAdapter;
  private String searchQuery;
  /**
   * The fragment's own copy of the shown list; the adapter keeps the list it was given.
   */
  private List<T> items;
  /**
   * Stays null until something is selected, selectAllActionPerformed runs, or setSelectedItems is
   * called.
   */
  private List<T> selectedItems;
  private String title;
  private TextView limitedFavoriteTv;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Read only when arguments exist; otherwise the mode is single, the title is null and the
      // limit is -1.
      multipleSelectionEnabled = args.getBoolean(ARG_MULTIPLE_SELECTION_ENABLED, false);
      title = args.getString(ARG_PAGE_TITLE, "Choose Workspaces");
      limit = getArguments().getInt(ARG_LIMITED_FAVORITE, -1);
      isSelectAll = getArguments().getBoolean(ARG_SELECT_ALL);
    }
  }

  public abstract ItemSelectionDataAdapter<T> getDataAdapter();

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_item_selecttion, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    searchView.setOnSearchFieldChangedListener(this);
    if (multipleSelectionEnabled) {
      doneTv.setVisibility(View.VISIBLE);
    }
    tvTitle.setText(title);
    // container here is the bound FrameLayout field, so every view under it gets the
    // keyboard-hiding touch listener.
    setupUI(container);
  }

  /**
   * Compares sizes only. When the selection count differs from the item count, everything is
   * selected; otherwise everything is unselected. selectList triggers onSelectAll, which clears
   * and refills selectedItems, so the list is made non-null first. Example: with 4 items and 1
   * chosen all 4 are selected; with 4 chosen they are all cleared.
   */
  protected void selectAllActionPerformed() {
    if (selectedItems == null) {
      selectedItems = new ArrayList<>();
    }
    if (selectedItems.size() != items.size()) {
      itemSelectionAdapter.selectList(items);
      if (!multipleSelectionEnabled) {
        // In single mode the whole list is handed off at once, and the chip area is not updated.
        handleSelectedItems(selectedItems);
        return;
      } else {
        checkImg.setImageResource(R.drawable.alerts_complete);
      }
    } else {
      itemSelectionAdapter.unselectList(items);
      checkImg.setImageResource(R.drawable.circle);
    }
    setSelectedItemsVisibility();
  }

  @OnClick(R.id.back) public void onBackClicked() {
    Activity activity = getActivity();
    // Focus and the keyboard are cleared before back navigation so the keyboard does not stay
    // open.
    searchView.clearFocus();
    clearFocusAndHideKeyboard();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  @OnClick(R.id.done) public void onDoneClick() {
    // Passes the fragment's own list, which is null if nothing was ever selected and
    // setSelectedItems was never called.
    handleSelectedItems(selectedItems);
  }

  @Override public void onSearchFieldChanged(String searchQuery) {
    // Only recorded here; showItems reads it to hide the select-all row while a search is active.
    this.searchQuery = searchQuery;
  }

  public abstract void handleSelectedItems(List<T> selectedItems);

  protected void hideOrShowSelectAllLayout(boolean visibility) {
    if (selectAllLayout != null) {
      selectAllLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
  }

  public ItemSelectionAdapter<T> createAdapter(List<T> items, boolean multipleSelectionEnabled,
      ItemSelectionDataAdapter<T> dataAdapter) {
    return new ItemSelectionAdapter<>(items, multipleSelectionEnabled, dataAdapter);
  }

  public LinearLayoutManager createLayoutManager() {
    return new LinearLayoutManager(getActivity());
  }

  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  public void showItems(List<T> items) {
    // The select-all row shows only when the search text is blank, the option was requested and
    // the list is non-empty.
    selectAllLayout.setVisibility(StringUtil.isBlank(searchQuery) && isSelectAll && !items.isEmpty() ? View.VISIBLE : View.GONE);

    this.items = new ArrayList<>();
    this.items.addAll(items);
    // The adapter is built on the passed list, not on the copy, and its setSelectedItems copies
    // the selection, so from here on the adapter and the fragment hold separate selection lists.
    itemSelectionAdapter = createAdapter(items, multipleSelectionEnabled, getDataAdapter());
    itemSelectionAdapter.setSelectedItems(selectedItems);
    itemSelectionAdapter.setSelectionLimit(limit);
    itemSelectionAdapter.setItemSelectionListener(this);
    // The adapter fires this from its click path when the selection already holds limit items.
    itemSelectionAdapter.setOnSelectionLimitReachedListener(() -> showLimitIsFullNotification());
    LinearLayoutManager layoutManager = createLayoutManager();
    itemsView.setLayoutManager(layoutManager);
    itemsView.setAdapter(itemSelectionAdapter);

    selectedItemsAdapter = new SelectedItemsAdapter<>(getDataAdapter());
    if (selectedItems != null) {
      // The chip adapter gets its own copy of the selection.
      selectedItemsAdapter.setItems(new ArrayList<>(selectedItems));
    }
    // Removing a chip drops the item here, then setItemSelected(false) clears it in the adapter,
    // which calls onItemUnselected; there the second remove finds nothing and the chip is deleted.
    selectedItemsAdapter.setItemDeleteListener((listContent, position) -> {
      selectedItems.remove(listContent);
      itemSelectionAdapter.setItemSelected(listContent, false);
    });
    LinearLayoutManager selectedItemsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    selectedItemsView.setLayoutManager(selectedItemsLayoutManager);
    selectedItemsView.setAdapter(selectedItemsAdapter);
  }

  public void showLimitIsFullNotification() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    // notification_area is looked up in the activity, outside this fragment's own layout.
    notificationArea = activity.findViewById(R.id.notification_area);
    if (notificationArea != null) {
      View view = notificationArea.findViewById(R.id.fav_limit);
      // Inflates only when no limit message is showing, so repeated limit hits within the 2000 ms
      // window do not stack messages; any other views in the area are removed first.
      if (view == null) {
        notificationArea.removeAllViews();
        getLayoutInflater().inflate(R.layout.favorite_limit_layout, notificationArea, true);

        limitedFavoriteTv = notificationArea.findViewById(R.id.fav_limit);
        limitedFavoriteTv.setText("You reached the limit of 10 favorites");
        // The removal is posted on the text view, so it runs on the UI thread after 2000 ms.
        limitedFavoriteTv.postDelayed(() -> notificationArea.removeView(limitedFavoriteTv), 2000);
      }
    }
  }

  /**
   * Requires showItems to have run first, since items and itemSelectionAdapter are null before it.
   */
  public void addItems(List<T> items) {
    this.items.addAll(items);
    itemSelectionAdapter.addNewList(items);
  }

  /**
   * Copies the given list, and null becomes an empty list. Before showItems only the field is set,
   * and showItems later hands it to both adapters.
   */
  public void setSelectedItems(List<T> selectedItems) {
    this.selectedItems = selectedItems == null ? new ArrayList<>() : new ArrayList<>(selectedItems);
    if (itemSelectionAdapter != null) {
      itemSelectionAdapter.setSelectedItems(this.selectedItems);
      selectedItemsAdapter.setItems(this.selectedItems);
      setSelectedItemsVisibility();
      // Shows the full check icon only when there are rows and every row is selected. Example: 5
      // rows with 5 chosen shows the full icon; 0 rows with 0 chosen shows the circle.
      if (itemSelectionAdapter.getItemCount() != 0 && this.selectedItems.size() == itemSelectionAdapter.getItemCount()) {
        checkImg.setImageResource(R.drawable.alerts_complete);
      } else {
        checkImg.setImageResource(R.drawable.circle);
      }
    }
  }

  /**
   * The adapter calls this after adding item to its own list. In single mode the selection is
   * handed off at once; in multiple mode a chip is added, and the icon fills once every row is
   * chosen.
   */
  @Override public void onItemSelected(T item) {
    if (selectedItems == null) {
      selectedItems = new ArrayList<>();
    }

    selectedItems.add(item);
    if (!multipleSelectionEnabled) {
      handleSelectedItems(selectedItems);
    } else {
      showSelectedItem(item);
      if (selectedItems.size() == itemSelectionAdapter.getItemCount()) {
        checkImg.setImageResource(R.drawable.alerts_complete);
      }
    }
  }

  @Override public void onItemUnselected(T item) {
    if (selectedItems == null) {
      return;
    }
    selectedItems.remove(item);
    hideUnselectedItem(item);
    // Any unselection means not every row is chosen, so the icon goes back to the circle.
    checkImg.setImageResource(R.drawable.circle);
  }

  /**
   * Relies on selectedItems being non-null; selectAllActionPerformed makes sure of this before it
   * calls selectList.
   */
  @Override public void onSelectAll() {
    selectedItems.clear();
    selectedItems.addAll(itemSelectionAdapter.getItems());
    selectedItemsAdapter.setList(selectedItems);
    setSelectedItemsVisibility();
  }

  @Override public void onUnSelectAll() {
    // The chip adapter receives selectedItems before that list is emptied, while it still holds
    // the items to drop.
    selectedItemsAdapter.removeList(selectedItems);
    selectedItems.removeAll(itemSelectionAdapter.getItems());
    setSelectedItemsVisibility();
  }

  private void showSelectedItem(T item) {
    selectedItemsAdapter.addItem(item);
    setSelectedItemsVisibility();
  }

  private void hideUnselectedItem(T item) {
    selectedItemsAdapter.deleteItem(item);
    setSelectedItemsVisibility();
  }

  private void setSelectedItemsVisibility() {
    // Runs 150 ms later on a Handler bound to the calling thread's looper; the null check covers a
    // view that was unbound in the meantime. The chip bar shows only when something is selected
    // and the network is available.
    new Handler().postDelayed(() -> {
      if (selectedItemsViewHolder != null) {
        if (selectedItems.size() != 0 && networkStatusChecker.isNetworkAvailable()) {
          selectedItemsViewHolder.setVisibility(View.VISIBLE);
        } else {
          selectedItemsViewHolder.setVisibility(View.GONE);
        }
      }
    }, 150);
  }

  public boolean isMultipleSelectionEnabled() {
    return multipleSelectionEnabled;
  }

  protected void setupUI(View view) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (!(view instanceof EditText)) {
      // Returning false leaves the touch event unconsumed, so the view still handles it as usual.
      view.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
          clearFocusAndHideKeyboard();
          return false;
        }
      });
    }

    // If a layout container, iterate over children and seed recursion.
    if (view instanceof ViewGroup) {
      // Recurses into each child so nested views get the listener too.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);
        setupUI(innerView);
      }
    }
  }

  @OnClick(R.id.select_all_layout) public void onSelectAllClick() {
  }

  /**
   * Shows both placeholder views for an empty list, whereas noSearchResult shows only the text
   * with a fixed message.
   */
  protected void noWorkspaceData() {
    noWorkspaceIv.setVisibility(View.VISIBLE);
    noMatchesFounfTv.setVisibility(View.VISIBLE);
  }

  protected void noSearchResult() {
    noWorkspaceIv.setVisibility(View.GONE);
    noMatchesFounfTv.setVisibility(View.VISIBLE);
    noMatchesFounfTv.setText("No matches found");
  }

  protected void hidePlaceHolderViews() {
    noWorkspaceIv.setVisibility(View.GONE);
    noMatchesFounfTv.setVisibility(View.GONE);
  }

  protected List<T> getItems() {
    return items;
  }
}
