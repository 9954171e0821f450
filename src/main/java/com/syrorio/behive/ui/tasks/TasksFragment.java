/*
 * Shows the task list screen with a quick-add box and carries out each TasksView command the
 * presenter sends. The presenter drives paging, placeholder, progress and list updates through
 * these methods. The fragment keeps a TaskAdapter and an endless-scroll listener that asks the
 * presenter for further pages. Quick-add text is trimmed and passed to the presenter on the
 * keyboard's done action, after which the box is cleared and loses focus. Tapping a task opens the
 * edit screen through the hosting MainTabsActivity.
 */
package com.syrorio.behive.ui.tasks;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpFragmentTitle;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.EndlessRecyclerOnScrollListener;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.BottomPaddingDecoration;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.tasks.adapter.TaskAdapter;
import com.syrorio.behive.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TasksFragment extends MvpFragmentTitle implements TasksView, BaseAdapter.OnItemClickListener<Task> {

	public static final String TAG = "TasksFragment";
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.progress)
	ProgressBar progressBar;
	@BindView(R.id.no_tasks_container)
	LinearLayout noTasksContainer;
	@BindView(R.id.no_tasks_tv)
	TextView noTasksTv;
	@BindView(R.id.cancel_quick_add)
	ImageButton cancelQuickAdd;
	@BindView(R.id.description_et)
	EditText descriptionEt;
	@BindView(R.id.description_cv)
	CardView descriptionCv;
	@InjectPresenter
	TasksPresenter presenter;
	private TaskAdapter adapter;
	private EndlessRecyclerOnScrollListener scrollListener;

	public static TasksFragment newInstance() {
		return new TasksFragment();
	}

	/**
	 * Moxy calls this when a presenter for this fragment must be created; the presenter comes from
	 * the main tabs component rather than a plain constructor.
	 */
	@ProvidePresenter
	TasksPresenter provideTasksPresenter() {
		return ComponentManager.getInstance().getMainTabsComponent().provideTasksPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills this fragment's injected members from the main tabs component.
		ComponentManager.getInstance().getMainTabsComponent().inject(this);
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tasks, container, false);
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		int bottomPadding = getResources().getDimensionPixelSize(R.dimen.screen_bottom_padding);
		recyclerView.addItemDecoration(new BottomPaddingDecoration(bottomPadding));
		// The adapter and scroll listener are created on the first call for each view; later calls
		// only swap the list.
		setupAdapter(new ArrayList<>());
		// Returning true consumes every editor action, not only DONE. On DONE the box is reset
		// whether or not the presenter accepts the text.
		descriptionEt.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				presenter.addTask(descriptionEt.getText().toString().trim());
				onCancelQuickAddClick();
			}
			return true;
		});
		// onCancelQuickAddClick turns touch focus off, so a touch turns it back on and the field
		// can take focus again. Returning false lets the touch go on to normal handling.
		descriptionEt.setOnTouchListener((v, event) -> {
			descriptionEt.setFocusableInTouchMode(true);
			return false;
		});
		// The clear button shows only when the trimmed text is non-empty: for example, "  " hides
		// it and " a" shows it. This check runs on focus change as well as after each text edit
		// below.
		descriptionEt.setOnFocusChangeListener((v, hasFocus) -> {
			if (descriptionEt != null && descriptionEt.getText() != null) {
				cancelQuickAdd.setVisibility(descriptionEt.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
		descriptionEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				cancelQuickAdd.setVisibility(descriptionEt.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
	}

	private void setupAdapter(@NonNull List<Task> list) {
		if (adapter == null || recyclerView.getAdapter() == null) {
			adapter = new TaskAdapter(list, this);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
			// The listener passes the page number it computes to the presenter. paginationFinished
			// and resetPage below act on this same instance.
			scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
				@Override
				public void onLoadMore(int page) {
					presenter.getTaskAtPage(page);
				}
			};
			recyclerView.addOnScrollListener(scrollListener);
		} else {
			adapter.newList(list);
		}
	}

	@OnClick(R.id.cancel_quick_add)
	public void onCancelQuickAddClick() {
		// Hides the keyboard, empties the text and drops focus. Focusability is cleared so the
		// field does not take focus again until it is touched.
		KeyboardUtil.hideKeyboard(descriptionEt);
		descriptionEt.getText().clear();
		descriptionEt.setFocusable(false);
		descriptionEt.setFocusableInTouchMode(false);
		descriptionEt.clearFocus();
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showQuickAdd() {
		descriptionCv.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideQuickAdd() {
		descriptionCv.setVisibility(View.GONE);
	}

	@Override
	public void showTaskList(List<Task> taskList) {
		setupAdapter(taskList);
	}

	@Override
	public void showListView() {
		recyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideListView() {
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public void addTask(Task task) {
		hidePlaceHolderText();
		// New tasks are inserted at the top, and the list scrolls there so the added row is
		// visible.
		adapter.addItem(task, 0);
		recyclerView.smoothScrollToPosition(0);
	}

	@Override
	public void hidePlaceHolderText() {
		noTasksContainer.setVisibility(View.GONE);
	}

	@Override
	public void showPlaceHolderText() {
		noTasksContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void paginationFinished() {
		// The presenter calls this when a page comes back with fewer than 20 tasks, marking paging
		// as done on the scroll listener.
		scrollListener.setFinished(true);
	}

	@Override
	public void addTaskList(List<Task> taskList) {
		adapter.addNewList(taskList);
	}

	@Override
	public void resetPage() {
		scrollListener.reset();
	}

	@Override
	public void removeTask(Task task) {
		adapter.removeItem(task);
		// Shows the no-tasks placeholder once the last row is removed.
		if (adapter.isEmpty()) {
			showPlaceHolderText();
		}
	}

	@Override
	public void updateTask(Task task) {
		adapter.updateItem(task);
	}

	@Override
	public void clearDescriptionText() {
		if (descriptionEt != null) {
			descriptionEt.setText("");
		}
	}

	@Override
	public void updateList() {
		// Badge and check-in updates from the presenter land here; without an adapter there is
		// nothing to redraw.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClicked(Task task, int position) {
		KeyboardUtil.hideKeyboard(noTasksTv);
		// The edit screen receives a new Task built from the clicked one. The cast requires the
		// host activity to be a MainTabsActivity.
		if (getActivity() != null) {
			((MainTabsActivity) getActivity()).getNavigator().openEditTaskScreen(new Task(task));
		}
		// Opening a task clears its new flag and redraws its row with the flag cleared.
		if (task.isNew()) {
			task.setNew(false);
			adapter.updateItem(task);
		}
	}

	@Override
	public void onDestroy() {
		// Dismisses any progress dialog still shown by a quick add before the fragment is
		// destroyed.
		hideProgressDialog();
		super.onDestroy();
	}

	@Override
	protected int getTitleText() {
		return R.string.task_title_all;
	}

}
