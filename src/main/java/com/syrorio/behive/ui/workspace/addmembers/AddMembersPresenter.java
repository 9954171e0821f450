/*
 * Loads company users page by page through UserInteractor and keeps the set of picked users. The
 * fragment configures the presenter in onCreate. onFirstViewAttach then loads page 1, scrolling
 * loads later pages through getContactsByPage, and a search restarts at page 1 after cancelling
 * the pending page requests. getAllContacts serves select-all. handleSelectedItems posts a
 * MembersListDto carrying sendCode on the RxBus and sends the view back.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@InjectViewState
public class AddMembersPresenter extends MvpBasePresenter<AddMembersView> implements RealTimeUpdateManager.StatusUpdateListener {

    /**
     * Requested page size. A page with fewer users than this ends paging: 37 returned users end
     * it, while exactly 100 allow one more request.
     */
    private static final int CONTACTS_PAGE_SIZE = 100;
    /**
     * Users handed in by the fragment. They are either removed from results or copied into
     * selectedUsers, depending on removeSelectedUsers.
     */
    private List<User> selectedUsersToRemove = new ArrayList<>();
    /**
     * Current picks, passed back to the view with each first page so a refresh keeps them checked.
     */
    private List<User> selectedUsers = new ArrayList<>();
    private UserInteractor userInteractor;
    private RealTimeUpdateManager usersStatusManager;
    private RxBus bus;
    /**
     * Echoed in every MembersListDto sent on the bus.
     */
    private int sendCode;
    private boolean showCurrent;
    private String searchQuery;
    private boolean removeSelectedUsers;
    private int workspaceId;
    /**
     * Holds only first-page and next-page requests, so a new search can cancel them without
     * touching getAllContacts, which uses the base compositeDisposable.
     */
    private final CompositeDisposable pageRequests = new CompositeDisposable();

    @Inject
    public AddMembersPresenter(UserInteractor userInteractor, RealTimeUpdateManager usersStatusManager, RxBus bus) {
        this.bus = bus;
        this.userInteractor = userInteractor;
        this.usersStatusManager = usersStatusManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showProgress();
        getFirstPage(true);
    }

    public void getFirstPage(boolean refresh) {
        if (refresh) {
            getViewState().hidePlaceHolderText();
            getViewState().showProgress();
            // On refresh the list is emptied at once, together with the current selection, so
            // results from the previous query disappear while the new page loads.
            getViewState().showContactsList(new ArrayList<>(), selectedUsers);
        }
        // Page requests still in flight belong to the previous query and are cancelled.
        pageRequests.clear();
        // With removeSelectedUsers the request is scoped by workspaceId; otherwise the overload
        // without a workspace is used. Both ask for page 1.
        Single<List<User>> companyContactListSingle = userInteractor.getCompanyUsers(2, workspaceId, searchQuery, 1, CONTACTS_PAGE_SIZE, false);
        if (!removeSelectedUsers) {
            companyContactListSingle = userInteractor.getCompanyUsers(2, searchQuery, 1, CONTACTS_PAGE_SIZE, false);
        }

        Disposable disposable = companyContactListSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .toObservable()
                .flatMapIterable(list -> {
                    // flatMapIterable sees each page list before filtering, so the size check
                    // counts the raw page.
                    if (list.size() < CONTACTS_PAGE_SIZE) {
                        getViewState().paginationFinished();
                    }
                    return list;
                })
                .filter(user -> !user.isCurrent())
                .toList()
                .map(list -> {
                    User user = userInteractor.getCurrentUser();
                    // The current user is added only when showCurrent is set and the query is
                    // blank; it is then marked current and placed first.
                    if (user != null && showCurrent && StringUtil.isBlank(searchQuery)) {
                    user.setCurrent(true);
                    list.add(0,user);
                }
                    return list;
                })
                .subscribe(list -> {
                    // Removal relies on User equality. The placeholder decision below happens
                    // after this step, so a page made up only of removed users shows the
                    // placeholder.
                    if (removeSelectedUsers) {
                        list.removeAll(selectedUsersToRemove);
                    }
                    if (list.isEmpty()) {
                        getViewState().showPlaceHolderText();
                    } else {
                        getViewState().hidePlaceHolderText();
                    }
                    getViewState().showContactsList(list, selectedUsers);
                    // Online status updates are only subscribed to after a first page has loaded
                    // successfully.
                    usersStatusManager.addStatusUpdateListener(this);
                }, this::handleError);

        pageRequests.add(disposable);
    }

    @Override
    public void onDestroy() {
        usersStatusManager.removeStatusUpdateListener(this);
        pageRequests.dispose();
    }

    void setSelectedUsersToRemove(List<User> usersList) {
        this.selectedUsersToRemove = usersList;
    }

    @SuppressLint("CheckResult")
    void searchContacts(String query) {
        this.searchQuery = query;
        getFirstPage(true);
    }

    void initSendCode(int code) {
        this.sendCode = code;
    }

    void getContactsByPage(int page) {
        // Same workspace rule as the first page, but for the page number the scroll listener
        // reached.
        Single<List<User>> companyContactListSingle = userInteractor.getCompanyUsers(2, workspaceId, searchQuery, page, CONTACTS_PAGE_SIZE, false);
        if (!removeSelectedUsers) {
            companyContactListSingle = userInteractor.getCompanyUsers(2, searchQuery, page, CONTACTS_PAGE_SIZE, false);
        }
        Disposable disposable = companyContactListSingle
                .toObservable()
                .flatMapIterable(list -> {
                    if (list.size() < CONTACTS_PAGE_SIZE) {
                        // This callback runs on the io scheduler chosen by subscribeOn below, so
                        // the view call is posted to the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> getViewState().paginationFinished());
                    }
                    return list;
                })
                .filter(user -> !user.isCurrent())
                .map(user -> {
                    // Passed users come back checked on later pages. When removeSelectedUsers is
                    // set, they are removed in subscribe anyway.
                    if (selectedUsersToRemove.contains(user)) {
                        user.setChecked(true);
                    }
                    return user;
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(list -> {
                    if (removeSelectedUsers) {
                        list.removeAll(selectedUsersToRemove);
                    }
                    // Later pages are appended, and the placeholder is left as it was.
                    getViewState().addContactsList(list);
                }, this::handleError);
        pageRequests.add(disposable);
    }

    void initShowCurrent(boolean showCurrent) {
        this.showCurrent = showCurrent;
    }

    /**
     * Sends an empty member list with the request code and closes the screen.
     */
    void handleNoAssignAction() {
        bus.sendMembersList(new MembersListDto(sendCode, new ArrayList<>()));
        getViewState().back();
    }

    void handleSelectedItems(List<User> selectedUsers) {
        bus.sendMembersList(new MembersListDto(sendCode, selectedUsers));
        getViewState().back();
    }

    @Override
    public void onUserAvailabilityChanged(String userId, boolean online) {
        // The arguments are not used; the view receives the full current set of online users each
        // time.
        getViewState().setOnlineUsersList(usersStatusManager.getOnlineUserListStorage().getOnlineUsers());
    }

    public void removeSelectedUsers(boolean removeSelectedUsers) {
        this.removeSelectedUsers = removeSelectedUsers;
        if (!this.removeSelectedUsers) {
            // When passed users are not hidden, they become the starting selection. This reads
            // selectedUsersToRemove, so setSelectedUsersToRemove must be called first.
            this.selectedUsers.addAll(selectedUsersToRemove);
        }
    }

    public boolean shouldRemoveSelectedUsers() {
        return removeSelectedUsers;
    }

    public void getAllContacts(int page) {
        // Uses the overload without a workspace and passes true as the last flag. Whatever comes
        // back is treated as the end of paging, so paginationFinished is always scheduled.
        Disposable disposable = userInteractor.getCompanyUsers(2, searchQuery, page, CONTACTS_PAGE_SIZE, true)
                .toObservable()
                .flatMapIterable(list -> {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> getViewState().paginationFinished());
                    return list;
                })
                .filter(user -> !user.isCurrent())
                .map(user -> {
                    // Every fetched user is marked checked.
                    user.setChecked(true);
                    return user;
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(list -> {
                    // removeAll followed by addAll replaces equal entries with the fetched
                    // instances and keeps duplicates out of the selection.
                    selectedUsers.removeAll(list);
                    selectedUsers.addAll(list);
                    getViewState().allContactsFetched(list);
                }, this::handleError);
        // Added to the base compositeDisposable rather than pageRequests, so a search started
        // meanwhile does not cancel it.
        compositeDisposable.add(disposable);
    }

    private Map<String, Integer> generateUserAndRoleMap(List<User> users) {
        // A later user with the same id overwrites the earlier role entry.
        Map<String, Integer> userRoles = new HashMap<>();
        for (User user : users) {
            userRoles.put(user.getUserId(), user.getRoleId());
        }
        return userRoles;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void removeUnselectedUser(User item) {
        this.selectedUsers.remove(item);
    }

    public void addSelectedUser(User item) {
        // Users already selected are ignored, so repeated select events add no duplicates.
        if (selectedUsers.contains(item)) {
            return;
        }
        this.selectedUsers.add(item);
    }

    public void setWorkspaceId(int workspaceId) {
        this.workspaceId = workspaceId;
    }

    public void removeAllSelections() {
        this.selectedUsers.clear();
    }

    public void addAllUsersAsSelected(List<User> items) {
        // The selection is replaced, not merged.
        removeAllSelections();
        this.selectedUsers.addAll(items);
    }

    public boolean isQueryEmpty() {
        // Unlike the fragment's placeholder check, whitespace is not trimmed here, so a query of
        // only spaces counts as non-empty.
        return searchQuery == null || searchQuery.isEmpty();
    }
}
