package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.AddOrRemoveFavoritesList;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;
import com.syrorio.behive.data.model.dto.RemovedBranchRoleMessage;
import com.syrorio.behive.data.model.dto.UserDto;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the hive's contacts directory: a paged, searchable list of the hive's members with
 * their online state and favourite stars. It keeps the list in step with the bus (members added,
 * removed or changed, favourites) and starts video calls through the member's private chat.
 */
@InjectViewState
public class ContactsPresenter extends MvpBasePresenter<ContactsView> implements RealTimeUpdateManager.StatusUpdateListener {

    /**
     * A page shorter than this is the last one.
     */
    private static final int CONTACTS_PAGE_SIZE = 100;

    /**
     * Send code of the UserDto posted when a member is removed from the hive.
     */
    private static final int USER_REMOVED_SEND_CODE = 2;

    @Inject
    PagingManager pagingManager;

    private RxBus bus;
    private UserInteractor userInteractor;
    private RealTimeUpdateManager realTimeUpdateManager;
    private ChatInteractor chatInteractor;

    /**
     * Null until searchContacts is called; every page request uses the current value.
     */
    private String searchQuery;

    private final CompositeDisposable pageRequests = new CompositeDisposable();

    @Inject
    public ContactsPresenter(RxBus bus, UserInteractor userInteractor,
                             RealTimeUpdateManager realTimeUpdateManager, ChatInteractor chatInteractor) {
        this.bus = bus;
        this.userInteractor = userInteractor;
        this.realTimeUpdateManager = realTimeUpdateManager;
        this.chatInteractor = chatInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getFirstPage(true);

        // Online changes are pushed from the start, so dots are right as soon as rows appear.
        realTimeUpdateManager.addStatusUpdateListener(this);

        // A member removed from the hive on the profile screen leaves the list.
        Disposable userRemovedDisposable = bus.getUserModelObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserDto, this::handleError);

        // An accepted join request adds a member, so the list is loaded again.
        Disposable membersUpdatedDisposable = bus.getUpdateMembersMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> getFirstPage(false), this::handleError);

        // A member who joined the current hive (real-time role added) reloads the list.
        Disposable branchRoleAddedDisposable = bus.getAddedBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.getBranchId() == userInteractor.getCurrentBranchId()
                            && !message.getUserId().equals(userInteractor.getCurrentUserId())) {
                        getFirstPage(false);
                    }
                }, this::handleError);

        Disposable branchRoleRemovedDisposable = bus.getRemovedBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRemovedBranchRole, this::handleError);

        // The hive was switched: the list belongs to the new hive.
        Disposable branchChangedDisposable = bus.getBranchChangedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> getFirstPage(true), this::handleError);

        // The signed-in user edited their profile: their own row is redrawn.
        Disposable userUpdatedDisposable = bus.getUserUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> {
                    User currentUser = userInteractor.getCurrentUser();
                    if (currentUser != null) {
                        getViewState().updateItem(currentUser);
                    }
                }, this::handleError);

        Disposable addFavoriteDisposable = bus.getAddFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteAdd, this::handleError);

        Disposable removeFavoriteDisposable = bus.getRemoveFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteRemove, this::handleError);

        Disposable favoritesListDisposable = bus.getFavoritesListUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoritesListUpdate, this::handleError);

        // The manage-members tab is reselected under the contacts tag.
        Disposable reselectedDisposable = bus.getReslectedFramentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reselectedFragment -> {
                    if (reselectedFragment != null && ContactsFragment.TAG.equals(reselectedFragment.getTag())) {
                        getViewState().fragmentReselected(reselectedFragment);
                    }
                }, this::handleError);

        compositeDisposable.add(userRemovedDisposable);
        compositeDisposable.add(membersUpdatedDisposable);
        compositeDisposable.add(branchRoleAddedDisposable);
        compositeDisposable.add(branchRoleRemovedDisposable);
        compositeDisposable.add(branchChangedDisposable);
        compositeDisposable.add(userUpdatedDisposable);
        compositeDisposable.add(addFavoriteDisposable);
        compositeDisposable.add(removeFavoriteDisposable);
        compositeDisposable.add(favoritesListDisposable);
        compositeDisposable.add(reselectedDisposable);
    }

    @Override
    public void onDestroy() {
        realTimeUpdateManager.removeStatusUpdateListener(this);
        pageRequests.dispose();
        super.onDestroy();
    }

    /**
     * Loads page 1 for the current query and replaces the list. With showProgress the list is
     * emptied and the progress bar shown first (a pull-to-refresh has its own spinner).
     */
    public void getFirstPage(boolean showProgress) {
        if (showProgress) {
            getViewState().hideNoResultFoundText();
            getViewState().showContactsList(new ArrayList<>(), true);
            getViewState().showProgress();
        }
        // The view's scroll listener starts again from page 1.
        getViewState().resetPage();
        pageRequests.clear();

        Disposable disposable = userInteractor.getCompanyUsers(searchQuery, 1, CONTACTS_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(users -> {
                    getViewState().showContactsList(users, false);
                    if (users.size() < CONTACTS_PAGE_SIZE) {
                        getViewState().paginationFinished();
                    }
                    getViewState().setOnlineUsersList(realTimeUpdateManager.getOnlineUserListStorage().getOnlineUsers());
                }, this::handleError);
        pageRequests.add(disposable);
    }

    /**
     * Appends the given page (2, 3, ...) for the current query.
     */
    public void getContactsByPage(int page) {
        Disposable disposable = userInteractor.getCompanyUsers(searchQuery, page, CONTACTS_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    if (users.size() < CONTACTS_PAGE_SIZE) {
                        getViewState().paginationFinished();
                    }
                    getViewState().addContactsList(users);
                }, this::handleError);
        pageRequests.add(disposable);
    }

    /**
     * Keeps the query for later pages and reloads from page 1.
     */
    public void searchContacts(String query) {
        this.searchQuery = query;
        getFirstPage(true);
    }

    public boolean isQueryEmpty() {
        return searchQuery == null || searchQuery.trim().isEmpty();
    }

    /**
     * Looks up (or creates) the private chat with the user, which the video call needs, then lets
     * the view start the call.
     */
    public void startVideoCall(User user) {
        getViewState().showProgressDialog();
        Disposable disposable = chatInteractor.getChatId(user.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe((ChatItem chatItem) -> getViewState().onVideoCallClicked(user, chatItem),
                        this::handleError);
        compositeDisposable.add(disposable);
    }

    public boolean userHasActivePagingSession() {
        return pagingManager.hasActiveSession();
    }

    /**
     * True while an incoming page from the app is playing: calls are then refused.
     */
    public boolean disableCallDuringPaging() {
        if (!userHasActivePagingSession()) return false;
        PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
        return sessionInfo != null && !sessionInfo.isExternal()
                && sessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
    }

    /**
     * True while this user talks through an external push-to-talk device: calls are then refused.
     */
    public boolean disableCallsDuringExternalPaging() {
        if (!userHasActivePagingSession()) return false;
        PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
        return sessionInfo != null && sessionInfo.isExternal()
                && sessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;
    }

    @Override
    public void onUserAvailabilityChanged(String userId, boolean isOnline) {
        getViewState().setOnlineUsersList(realTimeUpdateManager.getOnlineUserListStorage().getOnlineUsers());
    }

    private void handleUserDto(UserDto dto) {
        if (dto.sendCode == USER_REMOVED_SEND_CODE && dto.user != null) {
            getViewState().removeUser(dto.user.getUserId());
        }
    }

    /**
     * Another member who lost their role in the current hive is no longer a contact. The current
     * user's own removal is handled by the base presenter.
     */
    private void handleRemovedBranchRole(RemovedBranchRoleMessage message) {
        if (message.getBranchId() == userInteractor.getCurrentBranchId()
                && !message.getUserId().equals(userInteractor.getCurrentUserId())) {
            getViewState().removeUser(message.getUserId());
        }
    }

    private void handleFavoriteAdd(AddFavoriteMessage message) {
        Favorite favorite = message.favorite;
        if (favorite != null && favorite.getUser() != null) {
            getViewState().updateFavoriteStatus(favorite.getUser().getUserId());
        }
    }

    private void handleFavoriteRemove(RemoveFavoriteMessage message) {
        Favorite favorite = message.favorite;
        if (favorite != null && favorite.getUser() != null) {
            getViewState().updateFavoriteStatus(favorite.getUser().getUserId());
        }
    }

    /**
     * The favourites were saved as a whole (favourites screen or PTT menu): every star is checked
     * again against the user favourites.
     */
    private void handleFavoritesListUpdate(AddOrRemoveFavoritesList list) {
        List<String> favoriteUserIds = new ArrayList<>();
        if (list.getFavorites() != null) {
            for (Favorite favorite : list.getFavorites()) {
                if (favorite.getUser() != null) {
                    favoriteUserIds.add(favorite.getUser().getUserId());
                }
            }
        }
        getViewState().updateFavoriteStatus(favoriteUserIds);
    }
}
