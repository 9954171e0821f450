/*
 * Holds the unsaved state of a task filter screen (status, chosen users, chosen workspaces and an
 * unassigned flag) and mirrors it onto FilterView. Input arrives over RxBus: member and workspace
 * lists from the selection screens are subscribed once on first attach, and the current filter
 * configuration is subscribed on every attach and dropped on detach. View callbacks change the
 * temporary fields in place. setChecks turns those fields into check marks and counts.
 * handleDoneAction sends the result back on the bus with FILTERS_SEND_CODE and closes the screen.
 */
package com.syrorio.behive.ui.tasks.filter;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.task.TaskFilterStatus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.FilterConfigDto;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class FilterPresenter extends MvpBasePresenter<FilterView> {

    /**
     * Send codes tag bus messages, so each handler acts only on DTOs carrying its own code and
     * ignores the rest of the traffic on that stream.
     */
    public static final int USER_REQUEST_CODE = 47;
    public static final int WORKSPACE_REQUEST_CODE = 45;
    public static final int FILTERS_SEND_CODE = 62;

    /**
     * Stays null until a filter configuration arrives or the filters are cleared; while it is
     * null, handleDoneAction sends nothing.
     */
    private TaskFilterStatus tempTaskFilterStatus;
    private List<User> tempUsers;
    private List<Workspace> tempWorkspaces;
    private RxBus bus;
    private CompositeDisposable busCompositeDisposable = new CompositeDisposable();
    /**
     * filterToIndexMap gives the index of the status check icon in the view, and idToFilterMap
     * turns a clicked view id back into a status.
     */
    private HashMap<TaskFilterStatus, Integer> filterToIndexMap = new HashMap<>();
    private HashMap<Integer, TaskFilterStatus> idToFilterMap = new HashMap<>();
    /**
     * When true, setChecks shows "unassigned" whatever tempUsers holds.
     */
    private boolean isUnassigned;
    private UserInteractor userInteractor;
    /**
     * Both lists start empty, so setChecks and the clear/add handlers never meet a null list
     * before a configuration arrives.
     */
    @Inject
    public FilterPresenter(RxBus bus, UserInteractor userInteractor) {
        tempUsers = new ArrayList<>();
        tempWorkspaces = new ArrayList<>();
        this.bus = bus;
        this.userInteractor = userInteractor;
        fillMap();
    }

    private void fillMap() {
        filterToIndexMap.put(TaskFilterStatus.ALL, 0);
        filterToIndexMap.put(TaskFilterStatus.OVERDUE, 1);
        filterToIndexMap.put(TaskFilterStatus.ONLY_INCOMPLETE, 2);
        filterToIndexMap.put(TaskFilterStatus.ONLY_COMPLETE, 3);

        idToFilterMap.put(R.id.all_tv, TaskFilterStatus.ALL);
        idToFilterMap.put(R.id.overdue_tv, TaskFilterStatus.OVERDUE);
        idToFilterMap.put(R.id.only_incomplete_tv, TaskFilterStatus.ONLY_INCOMPLETE);
        idToFilterMap.put(R.id.only_complete_tv, TaskFilterStatus.ONLY_COMPLETE);
    }

    /**
     * These two subscriptions go into the inherited compositeDisposable rather than
     * busCompositeDisposable, so detachView does not clear them. Results are observed on the main
     * thread because the handlers drive the view state.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Disposable disposable = bus.getAddMembersListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMembersList, this::handleError);
        compositeDisposable.add(disposable);

        disposable = bus.getAddWorkspaceListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorkspaceList, this::handleError);
        compositeDisposable.add(disposable);
    }

    /**
     * A null list leaves the current selection untouched. Three workspaces give
     * showWorkspaceCount(3); an empty list checks "all" instead.
     */
    private void handleWorkspaceList(WorkspaceListDto dto) {
        if (dto.sendCode != WORKSPACE_REQUEST_CODE) return;
        if (dto.list != null) {
            tempWorkspaces = new ArrayList<>(dto.list);
            int size = dto.list.size();
            if (size > 0) getViewState().showWorkspaceCount(size);
            else getViewState().checkWorkspaceFilterAll();
        }
    }

    /**
     * Picking members ends unassigned mode. The current user is removed from the copy before
     * counting: a pick of [me, A, B] shows a count of 2, and a pick of only [me] leaves the list
     * empty and checks "all".
     */
    private void handleMembersList(MembersListDto dto) {
        if (dto.sendCode != USER_REQUEST_CODE)
            return;

        if (dto.list != null) {
            isUnassigned = false;
            tempUsers = new ArrayList<>(dto.list);
            tempUsers.remove(userInteractor.getCurrentUser());
            int size = tempUsers.size();
            if (size > 0) getViewState().showAssignedCount(size);
            else getViewState().checkAssigneeFilterAll();
        }
    }

    /**
     * Admin mode is configured again on every attach. The filter-config subscription is held in
     * busCompositeDisposable, so it is cleared on each detach and created anew on the next attach.
     */
    @Override
    public void attachView(FilterView view) {
        super.attachView(view);
        User currentUser = userInteractor.getCurrentUser();
        if (currentUser != null && currentUser.isAdmin())
            getViewState().configAdminMode();

        Disposable disposable = bus.getFilterConfigList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFiltersList, this::handleError);
        busCompositeDisposable.add(disposable);
    }

    /**
     * The lists are copied so that later clear() and add() calls change this presenter's lists and
     * not the ones held by the received DTO.
     */
    private void handleFiltersList(FilterConfigDto dto) {
        if (dto.sendCode != FILTERS_SEND_CODE) return;

        isUnassigned = dto.isUnassigned();
        tempTaskFilterStatus = dto.filterStatus;
        tempUsers = new ArrayList<>(dto.users);
        tempWorkspaces = new ArrayList<>(dto.workspaces);
        setChecks();
    }

    /**
     * Checks are applied with the unassigned flag first. Otherwise an empty list means "all", a
     * list whose first element equals the current user means "assigned to me", and any other list
     * shows its size, for example [A, B] shows 2. A status missing from the map, including null,
     * shows no status icon.
     */
    private void setChecks() {
        Integer integer = filterToIndexMap.get(tempTaskFilterStatus);
        if (integer != null) getViewState().showTaskFilterCheckIcon(integer);

        if (isUnassigned) getViewState().checkUnassigned();
        else {
            if (tempUsers.isEmpty()) getViewState().checkAssigneeFilterAll();
            else {
                if (tempUsers.get(0).equals(userInteractor.getCurrentUser())) {
                    getViewState().checkAssigneeToMe();
                } else getViewState().showAssignedCount(tempUsers.size());
            }
        }

        if (tempWorkspaces.isEmpty()) getViewState().checkWorkspaceFilterAll();
        else getViewState().showWorkspaceCount(tempWorkspaces.size());
    }

    /**
     * The screen closes even when no status is set. In that case no configuration is sent back.
     */
    public void handleDoneAction() {
        if (tempTaskFilterStatus != null) {
            FilterConfigDto dto = new FilterConfigDto(FILTERS_SEND_CODE,
                    tempTaskFilterStatus, tempUsers, tempWorkspaces);
            dto.setUnassigned(isUnassigned);
            bus.sendFilterConfigList(dto);
        }
        getViewState().back();
    }

    /**
     * Only the filter-config subscription is cleared here, so it is not duplicated when attachView
     * subscribes again.
     */
    @Override
    public void detachView(FilterView view) {
        super.detachView(view);
        busCompositeDisposable.clear();
    }

    /**
     * resetChecks runs before setChecks so the view starts blank and then shows the defaults: icon
     * index 0 for ALL, "all" assignees and "all" workspaces.
     */
    public void handleClearFiltersAction() {
        isUnassigned = false;
        tempTaskFilterStatus = TaskFilterStatus.ALL;
        tempUsers = new ArrayList<>();
        tempWorkspaces = new ArrayList<>();
        getViewState().resetChecks();
        setChecks();
    }

    /**
     * An id not in idToFilterMap sets the status to null, which stops handleDoneAction from
     * sending.
     */
    public void handleTaskFilterChecked(int id) {
        tempTaskFilterStatus = idToFilterMap.get(id);
    }

    /**
     * Passes the live list rather than a copy.
     */
    public void handleChooseWorkspaceClick() {
        getViewState().openAddWorkspaceScreen(tempWorkspaces);
    }

    public void handleChooseUserClick() {
        getViewState().openAddUserScreen(tempUsers);
    }

    public void resetUsers() {
        tempUsers.clear();
    }

    public void resetWorkspaces() {
        tempWorkspaces.clear();
    }

    /**
     * Replaces the selection with the current user alone; setChecks later recognizes this case by
     * the first element.
     */
    public void handleAssigneeToMe() {
        isUnassigned = false;
        tempUsers.clear();
        tempUsers.add(userInteractor.getCurrentUser());
    }

    /**
     * Clearing tempUsers keeps the unassigned state from also carrying assignees when the
     * configuration is sent.
     */
    public void handleUnassignedAction() {
        tempUsers.clear();
        isUnassigned = true;
    }
}
