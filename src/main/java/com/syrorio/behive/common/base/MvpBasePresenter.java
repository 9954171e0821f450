/*
 * Base presenter for the app's MVP screens. It turns app-wide RxBus events (paging sessions,
 * do-not-disturb changes, branch role changes, task updates) into view commands, SharedPreferences
 * writes and task check-in/check-out calls. Subscriptions come in two sets: compositeDisposable
 * lives from the first view attach until onDestroy, while internalDisposable is rebuilt on every
 * attachView and disposed on detachView. As a result, branch-role, external-paging and task-update
 * events reach the presenter only while a view is attached. The isViewVisibleToUser flag, set by
 * attach/detach, decides whether a change is shown in a dialog or recorded as
 * "update_type"/"updated_branch_id" preferences. The class also holds the sign-out flows, common
 * error handling and a tap debounce.
 */
package com.syrorio.behive.common.base;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.syrorio.behive.App;
import com.syrorio.behive.AppService;
import com.syrorio.behive.R;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.DndStateChangedMessage;
import com.syrorio.behive.common.rxbus.message.ExternalPagingEndedMessage;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingEndedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.UpdateTaskMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskStatus;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.dto.JoinRequestStatusUpdateMessage;
import com.syrorio.behive.data.model.dto.RemovedBranchRoleMessage;
import com.syrorio.behive.data.model.dto.ReplaceBranchRoleMessage;
import com.syrorio.behive.data.model.exception.NoNetworkException;
import com.syrorio.behive.data.model.exception.TokenExpiredException;
import com.syrorio.behive.data.model.res.UserBranchRoleRes;
import com.syrorio.behive.data.model.res.UserBranchRolesResData;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.CollectionUtils;

import io.intercom.android.sdk.Intercom;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.terrakok.cicerone.Router;

public abstract class MvpBasePresenter<V extends MvpBaseView> extends MvpPresenter<V> {

    public static final String NOT_DISTURB_CHANGED_KEY = "not_disturb_changed_key";
    /**
     * Measured in milliseconds against SystemClock.uptimeMillis() in isClickAllowed; gaps of 100
     * ms or less count as a repeated tap.
     */
    private static final long MIN_CLICK_INTERVAL = 100;

    @Inject
    protected RxBus bus;
    /**
     * True from attachView until detachView; role-change and removal handlers use it to choose
     * between showing a dialog and skipping or storing the change.
     */
    private boolean isViewVisibleToUser;
    /**
     * Holds only the subscriptions made in attachView; it is replaced on each attach because a
     * disposed CompositeDisposable disposes anything added to it later.
     */
    private CompositeDisposable internalDisposable;
    @Inject
    Context context;

    @Inject
    @Named("globalNavigation")
    protected Router globalRouter;

    @Inject
    protected UserInteractor userInteractor;

    @Inject
    CompanyListStorage companyListStorage;

    @Inject
    CallManager callManager;

    @Inject
    PagingManager pagingManager;

    @Inject
    AccountSettingsManager accountSettingsManager;

    @Inject
    TaskLocationsRepo taskLocationsRepo;

    @Inject
    TaskLocationListManager taskLocationListManager;

    @Inject
    RealTimeUpdateManager userStatusManager;

    /**
     * Uptime of the previous isClickAllowed call, accepted or not; starts at 0, so the first call
     * passes unless uptime itself is within 100 ms.
     */
    private long mLastClickTime;

    protected MvpBasePresenter() {

    }

    /**
     * Listens on the local broadcast bus for "location_enter" intents carrying a Task parcelable
     * under "task"; registered in attachView and unregistered in detachView, so it fires only
     * while a view is attached.
     */
    private BroadcastReceiver locationEnterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("location_enter".equals(intent.getAction())) {
                Task task = intent.getParcelableExtra("task");
                handleLocationEnter(task);
            }
        }
    };

    /**
     * Once handleReplaceBranchRoleEvent has shown a role change, this becomes false and later role
     * replacements return early for the rest of this presenter's life.
     */
    boolean isFirstTime = true;

    /**
     * Set by the external paging start/end handlers so attachView can hide the external paging
     * notification again if the last event received was an end.
     */
    private boolean pagingisEnded;
    /**
     * Lifetime subscriptions from onFirstViewAttach plus the role fetch in
     * handleRemovedBranchRoleEvent; disposed only in onDestroy.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subscribes once per presenter to incoming paging start/end, join-request and DND bus
     * streams. These keep running while the view is detached, unlike those made in attachView.
     * Every stream routes failures to handleError.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        Disposable incomingPagingStartedMessageSubscription = bus.getIncomingPagingStartedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleIncomingPagingStartedMessage, this::handleError);

        Disposable incomingPagingEndedMessageSubscription = bus.getIncomingPagingEndedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleIncomingPagingEndedEvent, this::handleError);

        Disposable joinRequestStatusUpdateSubscription = bus.getJoinRequestStatusUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleJoinRequestStatusUpdate, this::handleError);

        Disposable dndStateChangedSubscription = bus.getDndStateChangedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDndStateChange, this::handleError);

        compositeDisposable.add(dndStateChangedSubscription);
        compositeDisposable.add(incomingPagingEndedMessageSubscription);
        compositeDisposable.add(incomingPagingStartedMessageSubscription);
        compositeDisposable.add(joinRequestStatusUpdateSubscription);
        // A session that was already active before these subscriptions existed produces no start
        // message, so the incoming-paging notification is shown here directly from pagingManager's
        // current state.
        PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
        if (sessionInfo != null && sessionInfo.getPagingSessionType() == PagingSessionType.INCOMING) {
            getViewState().showIncomingPagingStartedNotification(
                    sessionInfo.getSenderName(),
                    sessionInfo.getWorkspaceName());
        }
    }

    /**
     * Mutes paging when the DND type is 1 and unmutes it for any other value. In both cases the
     * raw type is saved under NOT_DISTURB_CHANGED_KEY in default SharedPreferences, for example 1
     * after enabling and 0 after disabling.
     */
    private void handleDndStateChange(DndStateChangedMessage message) {

        // DND type 1 means "do not disturb" is on
        if (message.getDndType() == 1) {
            pagingManager.mute();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            editor.putInt(NOT_DISTURB_CHANGED_KEY, message.getDndType());
            editor.apply();

        } else {
            pagingManager.unmute();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            editor.putInt(NOT_DISTURB_CHANGED_KEY, message.getDndType());
            editor.apply();
        }

    }

    /**
     * Called on every attach, not just the first. It marks the view visible, re-registers the
     * location receiver and opens the view-scoped bus subscriptions.
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);

        internalDisposable = new CompositeDisposable();
        isViewVisibleToUser = true;

        // If an external paging end was the last external event seen, the started notification is
        // hidden again on the newly attached view.
        if (pagingisEnded) {
            getViewState().hideExternalPagingStartedNotification();
        }


        // Must be balanced by the unregisterReceiver in detachView; registering twice without
        // detaching would deliver each location broadcast twice.
        LocalBroadcastManager.getInstance(context).registerReceiver(locationEnterReceiver,
                new IntentFilter("location_enter"));

        Disposable replaceBranchRoleSubscription = bus.getReplaceBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleReplaceBranchRoleEvent, this::handleError);

        Disposable removedBranchRoleSubscription = bus.getRemovedBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRemovedBranchRoleEvent, this::handleError);

        Disposable externalPagingStartedSubscription = bus.getExternalPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleExternalPagingStartedEvent, this::handleError);

        Disposable externalPagingEndedSubscription = bus.getExternalPagingEndedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleExternalPagingEndedEvent, this::handleError);

        Disposable updateTaskSubscription = bus.getUpdateTaskMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUpdateTaskEvent, this::handleError);

        internalDisposable.add(replaceBranchRoleSubscription);
        internalDisposable.add(removedBranchRoleSubscription);
        internalDisposable.add(externalPagingStartedSubscription);
        internalDisposable.add(externalPagingEndedSubscription);
        internalDisposable.add(updateTaskSubscription);
    }


    /**
     * Mirrors attachView: clears visibility, stops location broadcasts and disposes the
     * view-scoped subscriptions, so events from those streams that arrive while detached are not
     * handled.
     */
    @Override
    public void detachView(V view) {
        super.detachView(view);

        isViewVisibleToUser = false;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(locationEnterReceiver);

        internalDisposable.dispose();
    }

    /**
     * Disposes the lifetime subscriptions before the superclass tears down the presenter.
     */
    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * User-initiated sign-out. Local state is reset before the network call, and the progress
     * dialog is hidden by doAfterTerminate whether sign-out succeeds or fails. The service, call,
     * navigation and SDK cleanup run only on success; on failure, handleError runs instead.
     */
    @SuppressLint("CheckResult")
    public void handleLogOutClicked() {
        // -1 clears any pending role-change (1) or branch-removal (2) marker and its branch id, so
        // a stale marker does not carry into the next session.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
        editor.putInt("update_type", -1);
        editor.apply();
        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
        editor1.putInt("updated_branch_id", -1);
        editor1.apply();
        pagingManager.endPagingActionPerformed();
        getViewState().showProgressDialog();
        // The success block stops AppService, unregisters calls, opens the auth screen, resets
        // "permissions_asked", stops real-time updates, logs out of Intercom, invalidates account
        // settings and cancels all notifications.
        userInteractor.signOutUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    context.stopService(new Intent(context, AppService.class));
                    callManager.unregister();
                    globalRouter.navigateTo(AuthActivity.TAG);
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor2.putBoolean("permissions_asked", false);
                    editor2.apply();
                    userStatusManager.stop();
                    Intercom.client().logout();
                    accountSettingsManager.invalidate();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }, this::handleError);

    }


    /**
     * Same sequence as handleLogOutClicked, used when the user has no company left. It opens auth
     * with AuthCompleteFlow.MISS_COMPANY and, unlike the user-initiated path, does not stop
     * userStatusManager or cancel notifications.
     */
    @SuppressLint("CheckResult")
    public void noCompanyForceLogout() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
        editor.putInt("update_type", -1);
        editor.apply();
        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
        editor1.putInt("updated_branch_id", -1);
        editor1.apply();
        pagingManager.endPagingActionPerformed();
        getViewState().showProgressDialog();
        userInteractor.signOutUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    context.stopService(new Intent(context, AppService.class));
                    callManager.unregister();
                    globalRouter.navigateTo(AuthActivity.TAG, AuthCompleteFlow.MISS_COMPANY);
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor2.putBoolean("permissions_asked", false);
                    editor2.apply();
                    Intercom.client().logout();
                    accountSettingsManager.invalidate();
                }, this::handleError);

    }

    /**
     * Every error is logged. TokenExpiredException also shows the token-expired message;
     * NoNetworkException and all other types produce no view command.
     */
    protected void handleError(Throwable t) {
	    Log.e("error", "handleError: " + t, t);
        if (t instanceof NoNetworkException) {

        } else if (t instanceof TokenExpiredException) {
            getViewState().showError(R.string.token_expired);
        }
    }

    /**
     * Asks the user to confirm arrival at the task's address. Confirming starts a check-in request
     * with a progress dialog, and the task is marked checked locally only after the request
     * succeeds.
     */
    protected void handleLocationEnter(Task task) {
        getViewState().showLocationEnteredAlert(task.getTaskLocation().getAddress(), (dialog, which) -> {
            getViewState().showProgressDialog();
            taskLocationsRepo.checkIn(task.getTaskId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgressDialog())
                    .subscribe(
                            response -> {
                                // This local flag is what handleUpdateTaskEvent tests before
                                // offering a check-out.
                                taskLocationListManager.setChecked(task.getTaskId(), true);
                            }, this::handleError);
        });
    }

    /**
     * Shows a changed role for one branch. It returns early when the branch is unknown to
     * companyListStorage, when a change was already shown (isFirstTime false) or when no view is
     * attached.
     */
    @SuppressLint("CheckResult")
    private void handleReplaceBranchRoleEvent(ReplaceBranchRoleMessage message) {

        Company company = companyListStorage.getCompanyById(message.getBranchId());
        if (company == null) return;

        if (!isFirstTime) {
            return;
        }

        if (!isViewVisibleToUser) {
            return;
        }

        UserType newRole = UserType.getTypeById(message.getBranchRoleId());
        String newRoleText = newRole.getText();

        UserBranchRolesResData userBranchRolesResData = userInteractor.getCurrentUserBranchRoles();
        List<UserBranchRoleRes> userBranchRoleResList = userBranchRolesResData.data;

        // Used as the old role text when the user's role list has no entry for the message's
        // branch.
        String oldRoleText = "Admin";
        for (UserBranchRoleRes userBranchRoleRes : userBranchRoleResList) {
            if (userBranchRoleRes.branchId == message.getBranchId()) {
                UserType oldRole = UserType.getTypeById(userBranchRoleRes.branchRoleId);
                oldRoleText = oldRole.getText();
                // Writes the new role id into the entry returned by getCurrentUserBranchRoles, so
                // later reads of that same object see the new role.
                userBranchRoleRes.branchRoleId = message.getBranchRoleId();
                break;
            }
        }

        if (isViewVisibleToUser) {

            // The stored user role id changes only when the affected branch is the current
            // company; changes to other branches just produce the dialog.
            if (message.getBranchId() == companyListStorage.getCurrentCompany().getBranchId()) {
                userInteractor.updateUserRoleId(newRole.getId());
            }

            getViewState().showRoleChangedMessage(company, oldRoleText, newRoleText);
            isFirstTime = false;

        } else {

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
            editor.putInt("update_type", 1);
            editor.apply();
            SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
            editor1.putInt("updated_branch_id", company.getBranchId());
            editor1.apply();
            isFirstTime = false;
        }
    }


    private void handleJoinRequestStatusUpdate(JoinRequestStatusUpdateMessage message) {
    }


    private void handleIncomingPagingStartedMessage(InternalPagingStartedMessage message) {
        getViewState().showIncomingPagingStartedNotification(
                message.getSenderName(),
                message.getWorkspaceName());
    }

    /**
     * Handles the current user losing access to a branch; messages for other user ids return
     * early. It drops the branch from the company list and, if that branch was current, switches
     * to the first remaining company. It then shows a dialog or, with no view attached, stores
     * update_type 2 with the branch id.
     */
    private void handleRemovedBranchRoleEvent(RemovedBranchRoleMessage message) {

        String userId = userInteractor.getCurrentUserId();
        if (!message.getUserId().equals(userId)) return;

        Company company = companyListStorage.getCompanyById(message.getBranchId());
        if (company == null) return;

        List<Company> userCompanies = companyListStorage.getCompanyList();

        Company currentCompany = companyListStorage.getCurrentCompany();
        Company companyTobeRemoved = null;

        // The storage lookup above proves the branch exists, but the object removed is the
        // matching entry found in the list, by branch id.
        for (Company userCompany : userCompanies) {
            if (userCompany.getBranchId() == company.getBranchId()) {
                companyTobeRemoved = userCompany;
                break;
            }
        }

        if (companyTobeRemoved != null) {

            userCompanies.remove(companyTobeRemoved);
            companyListStorage.removeCompany(companyTobeRemoved);
            Company newCompany;

            // Example: with companies [A, B] and A current, removing A makes B current; with only
            // [A], the list becomes empty, no switch happens, and the dialog leads to
            // noCompanyForceLogout.
            if (companyTobeRemoved.equals(currentCompany)) {

                if (CollectionUtils.isNotEmpty(userCompanies)) {

                    newCompany = userCompanies.get(0);
                    // The role id for the new current branch is filled in asynchronously. The
                    // branch id and current company are set immediately below, before this request
                    // completes.
                    Disposable userLastBranchIdDisposable = userInteractor.getUserBranchRoles()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    userBranchRolesResData -> {
                                        for (int i = 0; i < userBranchRolesResData.data.size(); i++) {
                                            if (userBranchRolesResData.data.get(i).branchId == userCompanies.get(0).getBranchId()) {
                                                userInteractor.updateUserRoleId(userBranchRolesResData.data.get(i).branchRoleId);
                                                break;
                                            }
                                        }
                                    }, this::handleError);
                    compositeDisposable.add(userLastBranchIdDisposable);
                    userInteractor.saveBranchId(newCompany.getBranchId());
                    companyListStorage.setCurrentById(newCompany.getBranchId());
                }
            }
        }

        if (isViewVisibleToUser) {
            // The dialog callback checks the list again at click time: it returns to the main tabs
            // if any company remains, otherwise it forces sign-out.
            getViewState().showRemovedFromBranchMessage(company, (dialog, which) -> {
                if (CollectionUtils.isNotEmpty(userCompanies)) {
                    globalRouter.navigateTo(MainTabsActivity.TAG, false);
                } else {
                    noCompanyForceLogout();
                }
            });
        } else {

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
            editor.putInt("update_type", 2);
            editor.apply();
            SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit();
            editor1.putInt("updated_branch_id", company.getBranchId());
            editor1.apply();
        }
    }


    /**
     * Shows that an outgoing page to another user has started and clears the ended flag used by
     * attachView.
     */
    private void handleExternalPagingStartedEvent(ExternalPagingStartedMessage message) {
        getViewState().showExternalPagingStartedNotification(
                message.getReceiverName(),
                message.getWorkspaceName());
        pagingisEnded = false;
    }

    /**
     * Hides the outgoing-page notification and records the end so a later attachView hides it as
     * well.
     */
    private void handleExternalPagingEndedEvent(ExternalPagingEndedMessage message) {
        getViewState().hideExternalPagingStartedNotification();
        pagingisEnded = true;
    }

    private void handleIncomingPagingEndedEvent(InternalPagingEndedMessage message) {
        getViewState().hideIncomingPagingStartedNotification();
    }

    /**
     * Offers a check-out only when all three conditions hold: the task is COMPLETED, the update
     * came from a different user, and this device marked the task as checked in. Confirming calls
     * checkOut and clears the local checked flag on success.
     */
    protected void handleUpdateTaskEvent(UpdateTaskMessage message) {

        Task task = message.getTask();
        String userId = userInteractor.getCurrentUserId();

        if (task.getStatus() != TaskStatus.COMPLETED) return;
        if (message.getUserId().equals(userId)) return;
        if (!taskLocationListManager.isChecked(task.getTaskId())) return;
        getViewState().showCheckOutMessage(task, (dialog, which) -> {
            getViewState().showProgressDialog();
            taskLocationsRepo.checkOut(task.getTaskId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgressDialog())
                    .subscribe(
                            response -> {
                                taskLocationListManager.setChecked(task.getTaskId(), false);
                            }, this::handleError);
        });
    }

    protected boolean isViewVisibleToUser() {
        return isViewVisibleToUser;
    }

    protected boolean isClickAllowed() {
        // Example: with a previous tap at 1000 ms, a tap at 1080 gives 80 and is rejected. Because
        // the timestamp is stored either way, taps at 1000, 1080 and 1160 are rejected after the
        // first, while a tap at 1300 gives 140 and passes.
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        // Returns true only when more than the minimum click interval has passed since the previous click.
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return false;
        }
        return true;
    }

    /**
     * Compares against companyListStorage's current company on each call rather than a cached id.
     */
    public boolean isCurrentBranchId(int branchId) {
        return companyListStorage.getCurrentCompany().getBranchId() == branchId;
    }

}
