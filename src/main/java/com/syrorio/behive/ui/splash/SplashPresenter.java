/*
 * Drives the splash flow for SplashActivity. checkAppVersion decides between an update dialog and
 * Branch initialization, and the view then calls either loadFullData or initInviteId. loadFullData
 * chains user, invitation, company, request and role loads before routing to the main tabs, or
 * routes to login when no refresh token exists. Errors become view alerts, and an offline failure
 * subscribes once to connection changes so loading restarts on reconnect. The stored inviteId
 * decides whether that chain accepts an invite.
 */
package com.syrorio.behive.ui.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.App;
import com.syrorio.behive.AppService;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.exception.InvitationAcceptedException;
import com.syrorio.behive.data.model.exception.InvitationNotAvailableException;
import com.syrorio.behive.data.model.exception.NoNetworkException;
import com.syrorio.behive.data.model.exception.TokenExpiredException;
import com.syrorio.behive.data.repository.AppVersioningRepo;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.di.scope.PerSplash;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.NetworkStatusChecker;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@PerSplash
@InjectViewState
public class SplashPresenter extends MvpBasePresenter<SplashView> {

    private static final String TAG = "SplashPresenter";

    private UserInteractor userInteractor;
    private InvitationRepo invitationRepo;
    private AppVersioningRepo appVersioningRepo;
    private Context context;
    /**
     * -1 means no invitation; only values above zero make loadFullData accept an invite.
     */
    private int inviteId = -1;
    /**
     * One-shot flag, so the connection listener is subscribed at most once per presenter.
     */
    private boolean needConnectionStateChangeListener = true;
    private RxBus bus;
    /**
     * Set when the load chain starts and cleared by either error handler; the reconnect listener
     * skips reloading while it is true.
     */
    private boolean isLoading = false;

    @Inject
    public SplashPresenter(Context context,
                           UserInteractor userInteractor,
                           InvitationRepo invitationRepo,
                           AppVersioningRepo appVersioningRepo,
                           RxBus bus) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.invitationRepo = invitationRepo;
        this.appVersioningRepo = appVersioningRepo;
        this.bus = bus;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void addConnectionStateListener() {
        if (needConnectionStateChangeListener) {
            needConnectionStateChangeListener = false;
            // Added to compositeDisposable; it keeps reacting to every later connection message,
            // not just the first.
            compositeDisposable.add(bus.getConnectionStateChangedMessageObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(connectionStateChangedMessage -> {
                        // Reloads only on a connected message while no load is running, showing
                        // the progress bar first.
                        if (connectionStateChangedMessage.isConnected() && !isLoading) {
                            getViewState().showProgress();
                            loadFullData();
                        }
                    }, throwable -> {
                    })
            );
        }
    }

    @SuppressLint("CheckResult")
    void checkAppVersion() {
        appVersioningRepo.getLatestVersion("3.3.5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appVersion -> {
                    // The no-update case and a failed check both go straight to initBranchIO, so a
                    // version-check error never holds up startup; only the update dialogs can.
                    if (appVersion.hasNewVersion()) {
                        getViewState().showAppUpdateDialog(appVersion);
                    } else {
                        getViewState().initBranchIO();
                    }
                }, throwable -> {
                    Log.e(TAG, "checkAppVersion: Failed to check app updated", throwable);
                    getViewState().initBranchIO();
                });
    }

    @SuppressLint("CheckResult")
    void loadFullData() {
        // Without a refresh token there is nothing to load, so the user is sent to the login
        // screen.
        if (userInteractor.hasRefreshToken()) {
            isLoading = true;
            // Each step starts only after the previous one completes. The first error skips the
            // rest and goes to handleError, and only full success selects the current branch and
            // opens the main tabs. callJoinAcceptIfNeed is called while the chain is built, so
            // inviteId must be stored before loadFullData runs.
            compositeDisposable.add(userInteractor.getAndSaveUserData()
                    .andThen(callJoinAcceptIfNeed())
                    .andThen(userInteractor.getAndStoreCompanyList())
                    .andThen(userInteractor.getStoreRequestListAndStoreCompanyList())
                    .andThen(userInteractor.getAndStoreUserBranchRoles())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        userInteractor.setCurrentBranchById();
                        openTasksScreen();
                    }, this::handleError));
        } else {
            openAuthScreen();
        }
    }

    /**
     * Accepts the stored invitation and saves the branch id it returns. For an inviteId of -1 or 0
     * it returns an empty completable that finishes at once.
     */
    private Completable callJoinAcceptIfNeed() {
        if (inviteId > 0)
            return userInteractor.acceptInvite(inviteId)
                    .map(id -> {
                        userInteractor.saveBranchId(id);
                        return id;
                    })
                    .toCompletable();
        return Completable.complete();
    }

    @Override
    protected void handleError(Throwable error) {
        // Invitation and token errors become alerts whose buttons continue the flow. An offline
        // failure lets the view decide whether to wait for a connection, and other errors go to
        // the base handler.
        isLoading = false;
        if (error instanceof InvitationAcceptedException) {
            getViewState().showInvitationAcceptedAlert();
        } else if (error instanceof InvitationNotAvailableException) {
            getViewState().showInvitationNotAvailableAlert();
        } else if (error instanceof TokenExpiredException) {
            getViewState().showAuthError(error.getMessage());
        } else if (error instanceof NoNetworkException) {
            getViewState().showNoNetworkException();
        } else {
            super.handleError(error);
        }
    }

    void openAuthScreen() {
        // Stops AppService before routing to the login screen by AuthActivity's key.
        context.stopService(new Intent(context, AppService.class));
        globalRouter.navigateTo(AuthActivity.TAG);
    }

    /**
     * Invitation variant: the view starts AuthActivity directly with the invite id and whether to
     * register.
     */
    void openAuthScreen(int inviteId, boolean needRegistration) {
        getViewState().showAuthScreenWithInvitation(inviteId, needRegistration);
    }

    private void openTasksScreen() {
        globalRouter.navigateTo(MainTabsActivity.TAG);
    }

    @SuppressLint("CheckResult")
    public void initInviteId(int inviteId) {
        // inviteId is stored after the invitation is fetched. If the fetch fails with another
        // error, the choice still appears and inviteId is stored as well.
        invitationRepo.getInvitation(inviteId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invitation -> {
                    // Stored before the choice is shown, so the load started by
                    // handleCurrentClicked accepts this invite.
                    this.inviteId = inviteId;
                    if (userInteractor.getCurrentUser() != null) {
                        getViewState().showAlert();
                    } else {
                        openAuthScreen(inviteId, true);
                    }
                }, error -> handleInviteIdError(error, inviteId));
    }

    /**
     * Worked case: initInviteId(42) failing with InvitationAcceptedException leaves inviteId at
     * -1, so the alert's OK runs loadFullData without accepting.
     */
    private void handleInviteIdError(Throwable error, int inviteId) {
        isLoading = false;
        if (error instanceof InvitationAcceptedException) {
            getViewState().showInvitationAcceptedAlert();
        } else if (error instanceof InvitationNotAvailableException) {
            getViewState().showInvitationNotAvailableAlert();
        } else {
            this.inviteId = inviteId;
            if (userInteractor.getCurrentUser() != null) {
                getViewState().showAlert();
            } else {
                openAuthScreen(inviteId, true);
            }
        }
    }

    /**
     * New account: opens the login screen with the stored invite and needRegistration false.
     */
    void handleLoginClicked() {
        openAuthScreen(inviteId, false);
    }

    /**
     * Current account: the load chain accepts the stored invite, since inviteId is now above zero.
     */
    void handleCurrentClicked() {
        loadFullData();
    }

    /**
     * Checks through the application instance rather than the injected context.
     */
    public boolean isNetworkAvailable() {
        return NetworkStatusChecker.isNetworkAvailable(App.getInstance());
    }
}
