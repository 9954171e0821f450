/*
 * Loads tasks page by page through TaskInteractor using the current FilterConfig, and pushes each
 * result to the tasks view through Moxy's view state. Bus messages about created, edited,
 * completed, deleted and filtered tasks do one of four things: reload the first page, update a
 * row, remove a row, or add a task. Badge and check-in updates only redraw the list. Every Rx
 * subscription made on first attach is kept in compositeDisposable; the filter subscription is the
 * exception, made on each attachView and disposed in detachView.
 */
package com.syrorio.behive.ui.tasks;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.AddTaskMessage;
import com.syrorio.behive.common.rxbus.message.TaskDeletedMessage;
import com.syrorio.behive.common.rxbus.message.UpdateTaskMessage;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.model.clean.task.PriorityType;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskFilterStatus;
import com.syrorio.behive.data.model.dto.DeleteTaskMessage;
import com.syrorio.behive.data.model.dto.FilterConfigDto;
import com.syrorio.behive.data.model.dto.TaskMessage;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@InjectViewState
public class TasksPresenter extends MvpBasePresenter<TasksView> {

	/**
	 * A page shorter than this marks the end of paging. For example, 13 tasks ends it, while
	 * exactly 20 lets the next page be requested.
	 */
	private static final int PAGE_SIZE = 20;
	private TaskInteractor taskInteractor;
	private BadgesManager badgesManager;
	private TaskLocationListManager taskLocationListManager;
	private RxBus bus;
	private Disposable disposable;
	/**
	 * Starts as status ALL with no users or workspaces, and is replaced piece by piece by filter
	 * messages.
	 */
	private FilterConfig filterConfig = new FilterConfig();

	@Inject
	public TasksPresenter(RxBus bus, TaskInteractor taskInteractor, BadgesManager badgesManager,
						  TaskLocationListManager taskLocationListManager) {
		this.bus = bus;
		this.badgesManager = badgesManager;
		this.taskInteractor = taskInteractor;
		this.taskLocationListManager = taskLocationListManager;
	}

	void getTaskAtPage(int page) {
		// Within each page, incomplete tasks come first because false compares lower than true.
		// Pages are sorted one at a time, so order across pages is not merged.
		Disposable disposable = taskInteractor.getTasks(page, PAGE_SIZE, filterConfig)
				.subscribeOn(Schedulers.io())
				.toObservable()
				.flatMapIterable(tasks -> tasks)
				.sorted((task1, task2) -> Boolean.compare(task1.isCompleted(), task2.isCompleted()))
				.toList()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tasks -> {
					if (tasks.size() < PAGE_SIZE) {
						getViewState().paginationFinished();
					}
					getViewState().addTaskList(tasks);
				}, e -> handleError(e));
		compositeDisposable.add(disposable);
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		Disposable createTaskDisposable = bus.getCreateTaskMessage()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(m -> handleNewTask(m), e -> handleError(e));
		Disposable deleteTaskDisposable = bus.getDeleteTaskMessage()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(m -> handleDeleteTask(m), e -> handleError(e));
		Disposable addTaskDisposable = bus.getAddTaskMessageObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(m -> handleNewTask(m), e -> handleError(e));
		Disposable taskDeletedDisposable = bus.getTaskDeletedMessageObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(m -> handleDeleteTask(m), e -> handleError(e));
		Disposable updateTaskDisposable = bus.getUpdateTaskMessageObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(m -> handleUpdateTask(m), e -> handleError(e));
		// Badge and check-in changes only redraw the current rows; no data is reloaded.
		Disposable badgesDisposable = badgesManager.getBadgesObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> {
					getViewState().updateList();
				}, e -> handleError(e));
		Disposable checkInDisposable = taskLocationListManager.getCheckInListObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> {
					getViewState().updateList();
				}, e -> handleError(e));
		compositeDisposable.add(addTaskDisposable);
		compositeDisposable.add(deleteTaskDisposable);
		compositeDisposable.add(createTaskDisposable);
		compositeDisposable.add(taskDeletedDisposable);
		compositeDisposable.add(updateTaskDisposable);
		compositeDisposable.add(badgesDisposable);
		compositeDisposable.add(checkInDisposable);
	}

	private void handleDeleteTask(DeleteTaskMessage message) {
		// Only deletions sent with the edit screen's delete code are applied; other codes are
		// ignored.
		if (message.sendCode == EditTaskPresenter.DELETE_CODE) {
			getViewState().removeTask(message.task);
		}
	}

	private void handleDeleteTask(TaskDeletedMessage message) {
		// The view receives a task that carries only the deleted id.
		Task task = new Task.TaskBuilder().setTaskId(message.getTaskId()).build();
		getViewState().removeTask(task);
	}

	@Override
	public void attachView(TasksView view) {
		super.attachView(view);
		// The current filter is published on the bus before this presenter subscribes to filter
		// messages.
		bus.sendFilterConfigList(new FilterConfigDto(FilterPresenter.FILTERS_SEND_CODE, filterConfig.getFilterStatus(),
				filterConfig.getUsers(), filterConfig.getWorkspaces()));
		disposable = bus.getFilterConfigList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(dto -> {
					handleFiltersList(dto);
				}, e -> handleError(e));
	}

	private void handleNewTask(TaskMessage m) {
		// REOPEN_CODE, COPLETE_CODE and CreateTaskPresenter.SEND_CODE reload from page 1 and
		// EDITE_CODE updates one row. Any other code is ignored.
		switch (m.sendCode) {
			case EditTaskPresenter.REOPEN_CODE:
			case EditTaskPresenter.COPLETE_CODE:
				getFirstPage();
				break;
			case CreateTaskPresenter.SEND_CODE:
				getFirstPage();
				break;
			case EditTaskPresenter.EDITE_CODE:
				getViewState().updateTask(m.task);
				break;
		}
	}

	private void handleNewTask(AddTaskMessage m) {
		// Tasks created by the current user are skipped here; that user's quick-add tasks reach
		// the list through handleTask instead.
		if (!m.getTask().getCreatorId().equals(userInteractor.getCurrentUserId())) {
			getViewState().addTask(m.getTask());
		}
	}

	private void handleUpdateTask(UpdateTaskMessage m) {
		// Any update message reloads from page 1, whatever task it names.
		getFirstPage();
	}

	private void handleFiltersList(FilterConfigDto dto) {
		// Only filter messages with FILTERS_SEND_CODE are applied.
		if (dto.sendCode != FilterPresenter.FILTERS_SEND_CODE) {
			return;
		}
		// setUnassigned runs after setUsers, so an unassigned filter empties the users just copied
		// in. Reversing the order would leave both filters set.
		filterConfig.setFilterStatus(dto.filterStatus);
		filterConfig.setUsers(dto.users);
		filterConfig.setWorkspaces(dto.workspaces);
		filterConfig.setUnassigned(dto.isUnassigned());
		getFirstPage();
	}

	private void getFirstPage() {
		// The view is cleared before loading: quick add, placeholder and list are hidden, the
		// adapter gets an empty list, and the page counter is reset so scrolling restarts after
		// page 1.
		getViewState().hideQuickAdd();
		getViewState().hidePlaceHolderText();
		getViewState().hideListView();
		getViewState().showProgress();
		getViewState().showTaskList(new ArrayList<>());
		getViewState().resetPage();
		Disposable disposable = taskInteractor.getTasks(1, PAGE_SIZE, filterConfig)
				.subscribeOn(Schedulers.io())
				.toObservable()
				.flatMapIterable(tasks -> tasks)
				.sorted((task1, task2) -> Boolean.compare(task1.isCompleted(), task2.isCompleted()))
				.toList()
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate(() -> {
					getViewState().showQuickAdd();
					getViewState().hideProgress();
				})
				.subscribe(tasks -> {
					// An empty first page shows the placeholder; a page shorter than 20 also ends
					// paging.
					if (tasks.isEmpty()) {
						getViewState().showPlaceHolderText();
					} else {
						getViewState().hidePlaceHolderText();
					}
					if (tasks.size() < PAGE_SIZE) {
						getViewState().paginationFinished();
					}
					getViewState().showTaskList(tasks);
					getViewState().showListView();
				}, e -> handleError(e));
		compositeDisposable.add(disposable);
	}

	@Override
	public void detachView(TasksView view) {
		super.detachView(view);
		disposable.dispose();
	}

	void addTask(String description) {
		// A description that StringUtil rejects as blank stops here, before any dialog is shown.
		if (StringUtil.isBlank(description)) {
			return;
		}
		getViewState().showProgressDialog();
		// A quick-added task gets medium priority, empty lists for the two list arguments and null
		// for the rest.
		Disposable disposable = taskInteractor.createTask(description, PriorityType.MEDIUM.getId(), new ArrayList<>(),
				new ArrayList<>(), null, null, null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate(() -> {
					getViewState().hideProgressDialog();
				})
				.subscribe(task -> {
					handleTask(task);
				}, e -> handleError(e));
		compositeDisposable.add(disposable);
	}

	private void handleTask(Task task) {
		TaskFilterStatus taskFilterStatus = filterConfig.getFilterStatus();
		getViewState().clearDescriptionText();
		// The new task is added only when the status is ALL or ONLY_INCOMPLETE and no specific
		// users are chosen, or unassigned is set. For example, status ALL with users [A] returns
		// early, while status ALL with unassigned on adds the task. The description is cleared in
		// every case.
		if ((!taskFilterStatus.equals(TaskFilterStatus.ALL) &&
				!taskFilterStatus.equals(TaskFilterStatus.ONLY_INCOMPLETE)) ||
				(!filterConfig.isUnassigned() && !filterConfig.getUsers().isEmpty())) {
			return;
		}
		getViewState().addTask(task);
	}
}
