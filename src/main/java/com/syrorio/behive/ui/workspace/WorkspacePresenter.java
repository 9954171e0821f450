/*
 * Drives the workspace list screen: it loads the current user's workspaces, optionally filtered by
 * a search query, into WorkspaceView and keeps them in step with changes announced on RxBus and
 * BadgesManager. View actions route to mute, favorite, leave, delete, safety-status and navigation
 * handlers. Each handler runs an interactor or repository call off the main thread and reports
 * back on the main thread. Every subscription's errors go through handleError, which maps the
 * favorite-limit and leave-not-allowed failures to their own view messages. The bus subscriptions
 * and list loads are added to compositeDisposable, and getFirstPage keeps its latest load so that
 * a newer load cancels it.
 */
package com.syrorio.behive.ui.workspace;

import android.annotation.SuppressLint;
import android.location.Location;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.AddOrRemoveFavoritesList;
import com.syrorio.behive.common.rxbus.message.DeletedUserWorkspaceRoleMessage;
import com.syrorio.behive.common.rxbus.message.UpdateWorkspaceMessage;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;
import com.syrorio.behive.data.model.exception.FavoriteLimitError;
import com.syrorio.behive.data.model.exception.LeaveWorkspaceNotAllowedException;
import com.syrorio.behive.data.model.res.SafetyGetStatusRes;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class WorkspacePresenter extends MvpBasePresenter<WorkspaceView> {

    public static final int PAGE_SIZE = 20;
    /**
     * Cache of the current branch's safety statuses. Each successful getSafetyStatus empties it
     * and refills it, and getSafetyItems searches it by workspaceId. The safety-state setters
     * change entries in place.
     */
    List<SafetyGetStatusRes> list = new ArrayList<>();
    private UserInteractor userInteractor;
    private BadgesManager badgesManager;
    private LocationTrackingManager locationTrackingManager;
    private UserLocationRepo userLocationRepo;
    private WorkspaceInteractor workspaceInteractor;
    private SafetyStatusRepo safetyStatusRepo;
    private RxBus bus;
    private NetworkStatusChecker networkStatusChecker;
    /**
     * Filter passed to every workspace-list load. It stays null until searchThreads sets it, and
     * isQueryEmpty treats null and "" alike.
     */
    private String searchQuery;
    /**
     * Handle of the most recent getFirstPage load, kept so the next call can dispose it before
     * starting its own.
     */
    private Disposable firstPageDisposable;

    @Inject
    public WorkspacePresenter(WorkspaceInteractor workspaceInteractor, UserInteractor userInteractor,
                              SafetyStatusRepo safetyStatusRepo, BadgesManager badgesManager,
                              LocationTrackingManager locationTrackingManager, UserLocationRepo userLocationRepo,
                              RxBus bus, NetworkStatusChecker networkStatusChecker) {

        this.bus = bus;
        this.badgesManager = badgesManager;
        this.userInteractor = userInteractor;
        this.userLocationRepo = userLocationRepo;
        this.safetyStatusRepo = safetyStatusRepo;
        this.workspaceInteractor = workspaceInteractor;
        this.locationTrackingManager = locationTrackingManager;
        this.networkStatusChecker = networkStatusChecker;
    }

    /**
     * Starts a refresh of the cache, then scans list linearly and returns the first entry whose
     * workspaceId matches, or null. The refresh finishes later on the main thread, so this scan
     * sees the entries list already holds, not the refreshed ones.
     */
    public SafetyGetStatusRes getSafetyItems(int workspaceId) {

        getSafetyStatus();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).workspaceId == workspaceId) {
                return list.get(i);
            }
        }
        return null;
    }


    /**
     * Fetches the current branch's safety statuses on the io scheduler and replaces list's contents
     * with them on the main thread.
     */
    @SuppressLint("CheckResult")
    public void getSafetyStatus() {

         // The branch id is read when the call is made, so a branch change is picked up only by
         // the next call. A failed fetch leaves list unchanged and goes to handleError.
         safetyStatusRepo.getCurrentWorkspaceSafetyStatus(userInteractor.getCurrentBranchId())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(res -> {
                     // Replaces the existing entries with the fetched ones.
                     list.clear();
                     list.addAll(res.data);
                 }, this::handleError);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Passing true shows the spinner and clears the on-screen list before the first load,
        // unlike the silent reloads triggered later by bus events.
        getFirstPage(true);

        Disposable newWorkspaceCreated = bus.getWorkspaceObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workspace -> getViewState().addWorkspace(workspace),
                        this::handleError);

        Disposable workspaceDeleted = bus.getDeleteWorkspaceMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> getViewState().deleteWorkspace(message.getWorkspace()),
                        this::handleError);

        // handleWorkspaceUpdate picks either a full card update or a favorite-only update, based
        // on the message's update type.
        Disposable workspaceUpdated = bus.getUpdateWorkspaceMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorkspaceUpdate,
                        this::handleError);

        Disposable memberCountChanged = bus.getWorkspaceMembersCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workspaceMembersCountDot -> {
                    // Puts the member count carried by the message onto the card with that
                    // workspace id.
                    getViewState().updateWorkspaceById(workspaceMembersCountDot.workspaceId,
                            workspaceMembersCountDot.count);
                }, this::handleError);


        // Favorite add and remove messages are filtered by send code in their handlers before they
        // change any workspace.
        Disposable markFavorite = bus.getAddFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteAdd, this::handleError);

        Disposable unmarkFavorite = bus.getRemoveFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteRemove, this::handleError);

        // There is no subscribeOn here, so subscribing happens on the calling thread. The badges
        // value itself is ignored, and the view just redraws its highlights.
        Disposable badgeObtain = badgesManager.getBadgesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(badges -> getViewState().updateHighlights(), this::handleError);

        Disposable workspaceRoleAdded = bus.getAddUserWorkspaceRoleMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // When the current user gains the role, a silent reload brings the new
                    // workspace into the list. For anyone else, only that workspace's member count
                    // goes up by one.
                    if (message.getUserId().equals(userInteractor.getCurrentUserId())) {
                        getFirstPage(false);
                    } else {
                        getViewState().incrementMembersCount(message.getWorkspaceId());
                    }
                }, this::handleError);

        Disposable branchRoleAdded = bus.getAddedBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                }, this::handleError);

        // handleDeletedUserWorkspaceRole decides between removing the card and refreshing it.
        Disposable workspaceRoleRemoved = bus.getDeletedUserWorkspaceRoleMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDeletedUserWorkspaceRole, this::handleError);

        Disposable reselectedWorkspace = bus.getReslectedFramentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment -> {
                    // Only a non-null fragment whose tag equals WorkspaceFragment.TAG reaches the
                    // view, so reselecting other screens is ignored.
                    if (fragment != null) {
                        if (fragment.getTag().equals(WorkspaceFragment.TAG)) {
                            getViewState().fragmentReselected(fragment);
                        }
                    }
                }, this::handleError);

        Disposable newChat = bus.getNewChatMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // Reads chatType from the first argument of the message as a JSON object. A
                    // value of 1 triggers a silent first-page reload, and any other value is
                    // ignored.
                    if (message.getMessage().getArguments()[0].getAsJsonObject().get("chatType").getAsInt() == 1) {
                        getFirstPage(false);
                    }
                }, this::handleError);

        Disposable removedBranchRole = bus.getRemovedBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // Reloads only when the removed branch role belongs to another user. The
                    // current user's own removal does not reload the list here.
                    if (!message.getUserId().equals(userInteractor.getCurrentUserId())) {
                        getFirstPage(false);
                    }
                }, this::handleError);

        Disposable favoriteListUpdated = bus.getFavoritesListUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoritesListUpdate, this::handleError);

        // All fourteen subscriptions made above are added here, so the composite holds each of
        // them.
        compositeDisposable.add(newWorkspaceCreated);
        compositeDisposable.add(workspaceDeleted);
        compositeDisposable.add(workspaceUpdated);
        compositeDisposable.add(memberCountChanged);
        compositeDisposable.add(markFavorite);
        compositeDisposable.add(unmarkFavorite);
        compositeDisposable.add(badgeObtain);
        compositeDisposable.add(workspaceRoleRemoved);
        compositeDisposable.add(removedBranchRole);
        compositeDisposable.add(branchRoleAdded);
        compositeDisposable.add(workspaceRoleAdded);
        compositeDisposable.add(favoriteListUpdated);
        compositeDisposable.add(reselectedWorkspace);
        compositeDisposable.add(newChat);
    }

    /**
     * The parameter shadows the list field, so inside this method list is the bus message, not the
     * safety cache.
     */
    private void handleFavoritesListUpdate(AddOrRemoveFavoritesList list) {

        List<Integer> favoriteWorkspacesId = new ArrayList<>();
        // Keeps ids only from favorites that carry a workspace. For example, favorites [workspace
        // 5, a non-workspace favorite, workspace 9] give [5, 9]. An empty result is still passed
        // to the view.
        for (int i = 0; i < list.getFavorites().size(); i++) {
            Favorite favorite = list.getFavorites().get(i);
            if (favorite.getWorkspace() != null) {
                favoriteWorkspacesId.add(favorite.getWorkspace().getWorkspaceId());
            }
        }

        getViewState().updateFavoriteStatus(favoriteWorkspacesId);
    }

    private void handleWorkspaceUpdate(UpdateWorkspaceMessage message) {
        // Update type 1 replaces the whole card. Any other value updates only its favorite state.
        if (message.getUpdateType() == 1) {
            getViewState().updateWorkspace(message.getWorkspace());
        } else {
            getViewState().updateWorkspaceFavorite(message.getWorkspace());
        }
    }

    /**
     * Runs on every attach, not only the first one.
     */
    @Override
    public void attachView(WorkspaceView view) {
        super.attachView(view);

        // When offline, nothing beyond super.attachView runs: there is no admin mode, no safety
        // refresh and no reload.
        if (networkStatusChecker.isNetworkAvailable()) {
            User currentUser = userInteractor.getCurrentUser();
            // Admin mode is set only for a known current user who is an admin or a supervisor. A
            // null user is skipped.
            if (null != currentUser && (currentUser.isAdmin() || currentUser.isSupervisor())) {
                getViewState().setAdapterAdminMode();
            }

            getSafetyStatus();

            // This reload is silent, and if a first-page load is still running it is cancelled in
            // favor of this one.
            getFirstPage(false);
        }
    }

    public void getFirstPage(boolean startProgress) {
        if (startProgress) {
            // Spinner on, placeholder hidden and an empty list shown, so old rows are cleared
            // before the new page arrives.
            getViewState().showProgress();
            getViewState().hidePlaceHolderText("");
            getViewState().showWorkspaceList(new ArrayList<>(), true, true);

        }
        // An earlier load still in flight is cancelled, so its answer cannot replace this one's.
        if (firstPageDisposable != null) {
            // Disposing stops the earlier chain before it terminates, so its doAfterTerminate does
            // not run. The spinner is hidden by this newer load instead.
            firstPageDisposable.dispose();
        }
        // Uses searchQuery as it is at subscription time. The pages go to the view with the first
        // flag equal to startProgress, and the spinner is hidden once the load succeeds or fails.
        Disposable disposable = workspaceInteractor.getCurrentUserWorkspaceList(searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(pages -> {
                    if (startProgress) {
                        getViewState().showWorkspaceList(pages, true, false);
                    } else {
                        getViewState().showWorkspaceList(pages, false, false);
                    }
                }, this::handleError);
        // The same handle is also added to compositeDisposable, so either a newer call or the
        // composite can end it.
        firstPageDisposable = disposable;
        compositeDisposable.add(disposable);
    }

    private void handleFavoriteAdd(AddFavoriteMessage message) {
        // Only add messages with ADD_FAVORITE_SEND_CODE are handled.
        if (message.sendCode != FavoriteStorage.ADD_FAVORITE_SEND_CODE) {
            return;
        }
        // Only workspace favorites are handled. The Workspace object is marked favorite in place
        // and then rebroadcast on the bus. Other favorite types are ignored.
        if (message.favorite.getType().equals(FavType.WORKSPACE)) {
            Workspace workspace = message.favorite.getWorkspace();
            workspace.setFavorite(true);
            bus.sendUpdateWorkspaceFavoriteMessage(workspace);
        }
    }

    private void handleFavoriteRemove(RemoveFavoriteMessage message) {
        // Only remove messages with REMOVE_FAVORITE_SEND_CODE are handled.
        if (message.sendCode != FavoriteStorage.REMOVE_FAVORITE_SEND_CODE) {
            return;
        }
        // Mirrors handleFavoriteAdd: a workspace favorite has its flag cleared in place and is
        // rebroadcast, and other types are ignored.
        if (message.favorite.getType().equals(FavType.WORKSPACE)) {
            Workspace workspace = message.favorite.getWorkspace();
            workspace.setFavorite(false);
            bus.sendUpdateWorkspaceFavoriteMessage(workspace);
        }
    }

    private void handleDeletedUserWorkspaceRole(DeletedUserWorkspaceRoleMessage message) {
        String currentUserId = userInteractor.getCurrentUserId();
        String deletedUserId = message.getUserId();
        Workspace workspace = message.getWorkspace();

        // When the current user lost the role, the card is removed. When another member did, the
        // card is refreshed from the message's workspace.
        if (deletedUserId.equals(currentUserId)) {
            getViewState().deleteWorkspace(workspace);
        } else {
            getViewState().updateWorkspace(workspace);
        }
    }

    void showWorkspaceMembers(Workspace workspace) {
        if (workspace == null) return;
        // The screen key string and the workspace are handed to globalRouter. A null workspace is
        // ignored.
        globalRouter.navigateTo("WorkspaceMembersActivity", workspace);
    }

    void editWorkspace(Workspace workspace) {
        if (workspace == null) return;
        globalRouter.navigateTo("EditWorkspaceActivity", workspace);
    }

    void handleMuteWorkspaceClick(Workspace workspace) {
        if (workspace == null) return;

        // The toggle follows the flag on the passed object. That flag changes only after a mute or
        // unmute call succeeds.
        if (workspace.isMuted()) {
            unmuteWorkspace(workspace);
        } else {
            muteWorkspace(workspace);
        }
    }

    void handleFavoriteWorkspaceClick(Workspace workspace) {
        if (workspace == null) return;

        // Chooses the action from the object's current isFavorite flag. A null workspace is
        // ignored.
        if (workspace.isFavorite()) {
            unfavoriteWorkspace(workspace);
        } else {
            favoriteWorkspace(workspace);
        }
    }

    @SuppressLint("CheckResult")
    private void favoriteWorkspace(Workspace workspace) {
        // When the interactor reports the limit has been reached, no request is sent and the view
        // shows the limit error. A FavoriteLimitError from the request itself reaches the same
        // view call through handleError.
        if (workspaceInteractor.hasReachedTheLimit()) {
            getViewState().showFavoriteLimitError();
        } else {
            workspaceInteractor.favoriteWorkspace(workspace)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgressDialog())
                    .subscribe(favorite -> {
                    }, this::handleError);
        }

    }

    @SuppressLint("CheckResult")
    private void unfavoriteWorkspace(Workspace workspace) {
        getViewState().showProgressDialog();

        // The empty success callback means the result is not used here. Failures go to
        // handleError.
        workspaceInteractor.unfavoriteWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    private void muteWorkspace(Workspace workspace) {
        getViewState().showProgressDialog();

        // On success it announces that the workspace chat was removed, sets the muted flag and
        // broadcasts the updated workspace. On failure the flag stays unchanged.
        workspaceInteractor.muteWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(response -> {
                    bus.sendChatRemovedMessage(workspace.getChatId());
                    workspace.setMuted(true);
                    bus.sendUpdateWorkspaceMessage(workspace);
                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    private void unmuteWorkspace(Workspace workspace) {
        getViewState().showProgressDialog();

        // Reverse of muteWorkspace: on success it announces the chat started, clears the muted
        // flag and broadcasts the update.
        workspaceInteractor.unmuteWorkapce(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(response -> {
                    bus.sendChatStartedMessage(workspace.getChatId());
                    workspace.setMuted(false);
                    bus.sendUpdateWorkspaceMessage(workspace);
                }, this::handleError);
    }

    @Override
    protected void handleError(Throwable e) {
        // FavoriteLimitError and LeaveWorkspaceNotAllowedException get their own view messages.
        // Every other error is passed on to the base presenter.
        if (e instanceof FavoriteLimitError) {
            getViewState().showFavoriteLimitError();
        } else if (e instanceof LeaveWorkspaceNotAllowedException) {
            getViewState().showLeaveWorkspaceError();
        } else {
            super.handleError(e);
        }
    }

    @SuppressLint("CheckResult")
    void setSafeState(Workspace workspace) {
        if (workspace == null) return;

        getViewState().showProgress();

        // Status 1 is sent without any location upload, on a new thread. The spinner is hidden
        // after success or failure.
        safetyStatusRepo.setWorkspaceSafetyStatus(workspace, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(response -> {

                    if (getSafetyItems(workspace.getWorkspaceId()) == null) {
                        SafetyGetStatusRes safetyGetStatusRes = new SafetyGetStatusRes();
                        safetyGetStatusRes.setStatusId(1);
                        safetyGetStatusRes.setBranchId(userInteractor.getCurrentBranchId());
                        safetyGetStatusRes.setWorkspaceId(workspace.getWorkspaceId());


                    } else {
                        // Updates the cached entry in place, so later getSafetyItems calls return
                        // status 1 for this workspace.
                        getSafetyItems(workspace.getWorkspaceId()).setStatusId(1);
                    }


                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    void setModerateEmergencyState(Workspace workspace) {

        if (workspace == null) return;

        getViewState().showProgress();

        Completable locationObservable;
        // The location upload is added only when a last known location exists. Otherwise an
        // already-completed Completable takes its place.
        if (locationTrackingManager.getLastKnownLocation() != null) {
            Location location = locationTrackingManager.getLastKnownLocation();
            locationObservable = userLocationRepo.setUserLocation(location.getLatitude(), location.getLongitude());

        } else {
            locationObservable = Completable.complete();
        }

        // The location is sent before status 2. If the location upload fails, andThen never
        // subscribes to the status call and the error goes to handleError.
        locationObservable
                .andThen(safetyStatusRepo.setWorkspaceSafetyStatus(workspace, 2))
                .toCompletable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                    // The confirmation and the cache update happen only after both the location
                    // call and the status call succeed.
                    getViewState().showSafetyStatusChangedConfirmation();

                    if (getSafetyItems(workspace.getWorkspaceId()) == null) {
                        SafetyGetStatusRes safetyGetStatusRes = new SafetyGetStatusRes();
                        safetyGetStatusRes.setStatusId(2);
                        safetyGetStatusRes.setBranchId(userInteractor.getCurrentBranchId());
                        safetyGetStatusRes.setWorkspaceId(workspace.getWorkspaceId());


                    } else {
                        // Updates the cached entry's status to 2 in place.
                        getSafetyItems(workspace.getWorkspaceId()).setStatusId(2);
                    }

                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    void setExtremeEmergencyState(Workspace workspace) {
        if (workspace == null) return;

        getViewState().showProgress();

        Completable locationObservable;
        if (locationTrackingManager.getLastKnownLocation() != null) {
            Location location = locationTrackingManager.getLastKnownLocation();
            locationObservable = userLocationRepo.setUserLocation(location.getLatitude(), location.getLongitude());

        } else {
            locationObservable = Completable.complete();
        }

        // The order is reversed from the moderate state: status 3 is sent first, then the
        // location. If the location upload then fails, the status is already set, but no
        // confirmation or cache update follows.
        safetyStatusRepo.setWorkspaceSafetyStatus(workspace, 3)
                .toCompletable()
                .andThen(locationObservable)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                    getViewState().showSafetyStatusChangedConfirmation();

                    if (getSafetyItems(workspace.getWorkspaceId()) == null) {
                        SafetyGetStatusRes safetyGetStatusRes = new SafetyGetStatusRes();
                        safetyGetStatusRes.setStatusId(3);
                        safetyGetStatusRes.setBranchId(userInteractor.getCurrentBranchId());
                        safetyGetStatusRes.setWorkspaceId(workspace.getWorkspaceId());


                    } else {
                        // Updates the cached entry's status to 3 in place.
                        getSafetyItems(workspace.getWorkspaceId()).setStatusId(3);
                    }

                }, this::handleError);
    }

    void getCurrentUserWorkspaces() {
        // Uses the same query as getFirstPage, but appends the pages with addWorkspaceList. It is
        // not held in firstPageDisposable, so a new first-page load does not cancel it.
        Disposable disposable = workspaceInteractor.getCurrentUserWorkspaceList(searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(pages -> getViewState().addWorkspaceList(pages), this::handleError);
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    void handleLeaveWorkspaceAction(Workspace workspace) {
        if (workspace == null) return;

        getViewState().showProgress();

        // Success does nothing here. A LeaveWorkspaceNotAllowedException ends up in
        // showLeaveWorkspaceError through handleError.
        workspaceInteractor.leaveWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                }, this::handleError);
    }

    void handleDeleteAction(Workspace workspace) {
        if (workspace == null) return;

        getViewState().showProgress();

        // Deletes by workspace id only. The success callback is empty, so this method does not
        // change the list itself.
        Disposable disposable = workspaceInteractor.deleteWorkspace(workspace.getWorkspaceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                }, this::handleError);
        compositeDisposable.add(disposable);
    }

    public void searchThreads(String query) {
        // Stores the new filter, then reloads silently. Any first-page load still running with the
        // old query is cancelled by getFirstPage.
        this.searchQuery = query;
        getFirstPage(false);
    }

    public boolean isQueryEmpty() {
        // Returns true for both null and "", so "no search yet" and "search cleared" look the same
        // to callers.
        return (searchQuery == null || searchQuery.isEmpty());
    }
}
