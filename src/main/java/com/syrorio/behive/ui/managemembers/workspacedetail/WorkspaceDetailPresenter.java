/*
 * Drives a workspace detail screen by turning view actions into interactor and repository calls
 * and sending the results back as view-state commands. Each request runs on an io or new thread
 * and is observed on the Android main thread. There, doAfterTerminate hides the matching progress
 * indicator and failures go to handleError. The workspace comes from initWorkspace and is kept in
 * tempWorkspace, which most actions use without a null check, so it should be set first. Safety
 * statuses for the current branch are cached in list, refreshed by getSafetyStatus and patched
 * locally after a status change. Paging checks ask PagingManager whether voice calls should be
 * off, and they run on attach and on each paging-started bus message.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import android.annotation.SuppressLint;
import android.location.Location;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.LeaveWorkspaceNotAllowedException;
import com.syrorio.behive.data.model.res.SafetyGetStatusRes;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class WorkspaceDetailPresenter extends MvpBasePresenter<WorkspaceDetailView> {

    private WorkspaceInteractor workspaceInteractor;
    private LocationTrackingManager locationTrackingManager;
    private SafetyStatusRepo safetyStatusRepo;
    private UserLocationRepo userLocationRepo;
    /**
     * Holds the workspace shown on the screen; only initWorkspace assigns it, and it holds the
     * caller's own object, so setMuted calls here change that object too.
     */
    private Workspace tempWorkspace;
    private UserInteractor userInteractor;
    private PagingManager pagingManager;
    /**
     * Caches the safety statuses of the current branch. getSafetyStatus replaces its contents, and
     * getSafetyItems searches it by workspaceId. Every write shown here happens in a subscriber
     * that observes on the main thread.
     */
    List<SafetyGetStatusRes> list = new ArrayList<>();

    /**
     * Dagger calls this through WorkspaceDetailPresenter_Factory, which sets bus, globalRouter and
     * the other base-class fields only after this constructor returns, so they must not be used
     * here.
     */
    @Inject
    public WorkspaceDetailPresenter(WorkspaceInteractor workspaceInteractor,
                                    LocationTrackingManager locationTrackingManager,
                                    UserLocationRepo userLocationRepo, SafetyStatusRepo safetyStatusRepo,
                                    UserInteractor userInteractor, PagingManager pagingManager) {
        this.workspaceInteractor = workspaceInteractor;
        this.locationTrackingManager = locationTrackingManager;
        this.userLocationRepo = userLocationRepo;
        this.safetyStatusRepo = safetyStatusRepo;
        this.userInteractor = userInteractor;
        this.pagingManager = pagingManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribes once per presenter to the two paging-started streams. Handlers run on the
        // main thread, each subscription is kept in compositeDisposable, and stream errors go to
        // handleError.
        Disposable disposable = bus.getExternalPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallsDuringExternalPaging, this::handleError);
        compositeDisposable.add(disposable);

        Disposable disposable1 = bus.getIncomingPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallDuringPaging, this::handleError);
        compositeDisposable.add(disposable1);
    }

    /**
     * Runs on every view attach, unlike onFirstViewAttach. It may switch the view to user mode,
     * then re-runs both paging checks and starts a safety status refresh.
     */
    @Override
    public void attachView(WorkspaceDetailView view) {
        super.attachView(view);
        User currentUser = userInteractor.getCurrentUser();
        // Example: a signed-in member who is neither admin nor supervisor gets user mode without
        // tempWorkspace being read. For a null user, an admin or a supervisor,
        // tempWorkspace.isEmergency() decides, so tempWorkspace must be set by then.
        if ((currentUser != null
                && (!currentUser.isAdmin() && !currentUser.isSupervisor())) ||
                tempWorkspace.isEmergency()) {
            getViewState().setUserMode();
        }

        disableCallDuringPaging();
        disableCallsDuringExternalPaging();
        // Only starts an asynchronous refresh, so list may still hold the old entries when
        // attachView returns.
        getSafetyStatus();
    }

    /**
     * Handles the external paging bus message; the message itself is not read, and the result
     * follows the same rule as the no-argument overload.
     */
    public boolean disableCallsDuringExternalPaging(ExternalPagingStartedMessage workspace) {
        boolean isVoiceCallButtonDisabled = true;

        // With no active session the result stays true. With one, it is true only for an external
        // OUTGOING session; for example, an external INCOMING session gives false.
        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            isVoiceCallButtonDisabled = pagingSessionInfo.isExternal()
                    && pagingSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;
        }

        return isVoiceCallButtonDisabled;
    }

    /**
     * Applies the same rule as the overload above; attachView calls it with no message.
     */
    public boolean disableCallsDuringExternalPaging() {
        boolean isVoiceCallButtonDisabled = true;

        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            isVoiceCallButtonDisabled = pagingSessionInfo.isExternal()
                    && pagingSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;
        }

        return isVoiceCallButtonDisabled;
    }

    /**
     * Handles the internal paging bus message. The result is true when no session is active, or
     * when the active session is internal and INCOMING.
     */
    public boolean disableCallDuringPaging(InternalPagingStartedMessage workspace) {
        boolean isVoiceCallButtonDisabled = true;

        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            // Example: an internal OUTGOING session gives false, and so does any external session.
            isVoiceCallButtonDisabled = !pagingSessionInfo.isExternal()
                    && pagingSessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
        }

        return isVoiceCallButtonDisabled;
    }
    /**
     * Applies the same rule as the overload above; attachView calls it with no message.
     */
    public boolean disableCallDuringPaging() {
        boolean isVoiceCallButtonDisabled = true;

        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            isVoiceCallButtonDisabled = !pagingSessionInfo.isExternal()
                    && pagingSessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
        }

        return isVoiceCallButtonDisabled;
    }



    /**
     * Each paging check reads getActiveSessionInfo() only after this returns true.
     */
    public boolean userHasActivePagingSession() {
        boolean hasActivePagingSession = pagingManager.hasActiveSession();
        return hasActivePagingSession;
    }

    /**
     * Leaves tempWorkspace on an io thread. Progress is hidden whether the call completes or
     * fails, and a LeaveWorkspaceNotAllowedException shows its own message through handleError.
     * CheckResult is suppressed because the Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    void handleLeaveWorkspaceAction() {
        getViewState().showProgress();
        workspaceInteractor.leaveWorkspace(tempWorkspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                }, this::handleError);
    }

    void handleDeleteAction() {
        getViewState().showProgress();
        // Deletes by workspace id rather than by the whole object; unlike leave, this subscription
        // is kept in compositeDisposable.
        Disposable disposable = workspaceInteractor.deleteWorkspace(tempWorkspace.getWorkspaceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                }, this::handleError);
        compositeDisposable.add(disposable);
    }

    void showWorkspaceMembers() {
        // Navigates by screen key through the global router, passing tempWorkspace as the screen
        // data; editWorkspace below works the same way.
        globalRouter.navigateTo("WorkspaceMembersActivity", tempWorkspace);
    }

    void editWorkspace() {
        globalRouter.navigateTo("EditWorkspaceActivity", tempWorkspace);
    }

    /**
     * Chooses by the cached muted flag. The view switches to the new state at once, while
     * tempWorkspace.setMuted runs only after the request succeeds.
     */
    void handleMuteWorkspaceClick() {
        if (tempWorkspace.isMuted()) {
            unmuteWorkspace();
            getViewState().unMutedWorkspace();
        } else {
            muteWorkspace();
            getViewState().mutedWorkspace();
        }
    }

    @SuppressLint("CheckResult")
    private void muteWorkspace() {
        getViewState().showMuteProgress();
        workspaceInteractor.muteWorkspace(tempWorkspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideMuteProgress())
                .subscribe((response) -> {
                    bus.sendChatRemovedMessage(tempWorkspace.getChatId());
                    // The flag is set before sendUpdateWorkspaceMessage so that listeners receive
                    // the workspace already marked muted.
                    tempWorkspace.setMuted(true);
                    bus.sendUpdateWorkspaceMessage(tempWorkspace);
                }, this::handleError);
    }
    @SuppressLint("CheckResult")
    private void unmuteWorkspace() {
        getViewState().showMuteProgress();
        workspaceInteractor.unmuteWorkapce(tempWorkspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideMuteProgress())
                .subscribe((response) -> {
                    bus.sendChatStartedMessage(tempWorkspace.getChatId());
                    // The flag is cleared before the update message so that listeners see muted as
                    // false.
                    tempWorkspace.setMuted(false);
                    bus.sendUpdateWorkspaceMessage(tempWorkspace);
                }, this::handleError);
    }
    /**
     * Does a linear search of list by workspaceId and returns the first match, or null. The
     * getSafetyStatus call only starts another asynchronous request, so the search runs on list as
     * it is now, not on the refreshed data.
     */
    public SafetyGetStatusRes getSafetyItems(int workspaceId){

        getSafetyStatus();
        for (int i = 0; i < list.size(); i++) {

            if(list.get(i).workspaceId == workspaceId){

                return list.get(i);
            }
        }
        return null;
    }
    /**
     * Fetches statuses for the current branch. On the main thread, list is cleared and then
     * filled with the fetched entries.
     */
    public void getSafetyStatus() {
        // map extracts res.data, which the main-thread subscriber copies into list. The returned
        // Disposable is not added to compositeDisposable.
        Disposable disposable = safetyStatusRepo
                .getCurrentWorkspaceSafetyStatus(userInteractor.getCurrentBranchId())
                .map(res -> res.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Clearing first makes list mirror the latest response, so entries do not pile
                    // up across repeated refreshes.
                    list.clear();
                    list.addAll(data);
                }, this::handleError);

    }
    /**
     * Sends status 1 for tempWorkspace on a new thread, then patches list on the main thread.
     * Progress is hidden after success or failure.
     */
    @SuppressLint("CheckResult")
    void setSafeState() {
        getViewState().showProgress();

        Disposable disposable = safetyStatusRepo
                .setWorkspaceSafetyStatus(tempWorkspace,1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe((response) -> {

                    // If no entry exists, a new one with status 1, the current branch and this
                    // workspace id is appended. Each getSafetyItems call also starts a refresh
                    // that can later clear list and replace this local change with server data.
                    if (getSafetyItems(tempWorkspace.getWorkspaceId())==null){
                        SafetyGetStatusRes safe = new SafetyGetStatusRes();
                        safe.setStatusId(1);
                        safe.setBranchId(userInteractor.getCurrentBranchId());
                        safe.setWorkspaceId(tempWorkspace.getWorkspaceId());
                        list.add(safe);
                    }else {
                        // The second search finds the same entry as the first, because list
                        // changes only on the main thread and this callback is already running
                        // there.
                        getSafetyItems(tempWorkspace.getWorkspaceId()).setStatusId(1);

                    }

                }, this::handleError);
    }
    /**
     * Uploads the last known location first, then sends status 2. Completable.complete() stands in
     * when there is no location, so the status is still sent.
     */
    @SuppressLint("CheckResult")
    void setModerateEmergencyState() {
        getViewState().showProgress();
        Completable completable;
        if (locationTrackingManager.getLastKnownLocation() != null) {
            Location location = locationTrackingManager.getLastKnownLocation();
            completable = userLocationRepo.setUserLocation(location.getLatitude(),
                    location.getLongitude());

        } else {
            completable = Completable.complete();
        }

        // andThen subscribes to the status request only after the location upload completes, so a
        // failed upload skips the status change and goes to handleError.
        Disposable disposable = completable.andThen(
                safetyStatusRepo.setWorkspaceSafetyStatus(tempWorkspace, 2).toCompletable()
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                    // Confirms on the main thread once both steps complete, before the cached
                    // entry is updated.
                    getViewState().showSafetyStatusChangedConfirmation();

                    if (getSafetyItems(tempWorkspace.getWorkspaceId())== null){
                        SafetyGetStatusRes safe = new SafetyGetStatusRes();
                        safe.setStatusId(2);
                        safe.setBranchId(userInteractor.getCurrentBranchId());
                        safe.setWorkspaceId(tempWorkspace.getWorkspaceId());
                    }else {
                        // Updates the cached entry's status to 2 in place.
                        getSafetyItems(tempWorkspace.getWorkspaceId()).setStatusId(2);
                    }
                }, this::handleError);
    }

    /**
     * Uses the reverse order of setModerateEmergencyState: status 3 is sent first, and the
     * location upload runs only after it completes. So the status change does not wait on the
     * location, and a failed status request skips the upload.
     */
    @SuppressLint("CheckResult")
    void setExtremeEmergencyState() {
        getViewState().showProgress();

        Completable completable;
        if (locationTrackingManager.getLastKnownLocation() != null) {
            Location location = locationTrackingManager.getLastKnownLocation();
            completable = userLocationRepo.setUserLocation(location.getLatitude(), location.getLongitude());
        } else {
            completable = Completable.complete();
        }

        Disposable disposable = safetyStatusRepo.setWorkspaceSafetyStatus(tempWorkspace, 3)
                .toCompletable()
                .andThen(completable)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(() -> {
                    getViewState().showSafetyStatusChangedConfirmation();

                    if (getSafetyItems(tempWorkspace.getWorkspaceId())== null){
                        SafetyGetStatusRes safe = new SafetyGetStatusRes();
                        safe.setStatusId(3);
                        safe.setBranchId(userInteractor.getCurrentBranchId());
                        safe.setWorkspaceId(tempWorkspace.getWorkspaceId());
                    }else {
                        // Updates the cached entry's status to 3 in place.
                        getSafetyItems(tempWorkspace.getWorkspaceId()).setStatusId(3);
                    }

                }, this::handleError);


    }

    /**
     * Chooses by tempWorkspace.isFavorite(). Unlike mute, this presenter does not change the
     * workspace's favorite flag itself.
     */
    void handleFavoriteWorkspaceClick() {
        if (tempWorkspace.isFavorite()) {
            unfavoriteWorkspace();
        } else {
            favoriteWorkspace();
        }
    }

    @SuppressLint("CheckResult")
    private void favoriteWorkspace() {
        // When the limit is reached, only the limit error is shown and no request is made.
        if (workspaceInteractor.hasReachedTheLimit()) {
            getViewState().showFavoriteLimitError();
        } else {
            // The view switches to favorite before the request starts. The progress indicator is
            // hidden once the request ends either way.
            getViewState().favoriteWorkspace();
            getViewState().showFavoriteProgress();
            workspaceInteractor.favoriteWorkspace(tempWorkspace)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideFavoriteProgress())
                    .subscribe(favorite -> {
                    }, this::handleError);
        }
    }

    @SuppressLint("CheckResult")
    private void unfavoriteWorkspace() {
        getViewState().unFavoriteWorkspace();
        getViewState().showFavoriteProgress();
        workspaceInteractor.unfavoriteWorkspace(tempWorkspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideFavoriteProgress())
                .subscribe(() -> {
                }, this::handleError);
    }

    /**
     * Must run before attachView and before the actions that read tempWorkspace; calling it again
     * simply replaces the workspace.
     */
    public void initWorkspace(Workspace workspace) {
        this.tempWorkspace = workspace;
    }

    /**
     * A call starts only when a workspace is set and isClickAllowed() returns true.
     */
    void handleVoiceCallClick() {
        // The null check runs first, so isClickAllowed() is not consulted when no workspace is
        // set.
        if (tempWorkspace != null && isClickAllowed())
            getViewState().startVoiceCall(tempWorkspace);
    }

    /**
     * This is the error sink for every subscription in this presenter. A
     * LeaveWorkspaceNotAllowedException shows the leave-specific message, and anything else goes
     * to the base handler.
     */
    @Override
    protected void handleError(Throwable error) {
        if (error instanceof LeaveWorkspaceNotAllowedException) {
            getViewState().showLeaveWorkspaceError();
        } else {
            super.handleError(error);
        }
    }


    /**
     * Returns the stored reference, which is null until initWorkspace runs.
     */
    public Workspace getTempWorkspace(){
        return tempWorkspace;
    }
}
