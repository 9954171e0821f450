/*
 * Drives the main tabbed screen. On first attach it starts real-time status updates, refreshes the
 * call token, subscribes to connection, join-request and paging-started bus streams, and starts
 * AppService. On each attachView it subscribes to RxBus streams for favorites, workspaces,
 * companies, badges and role changes, then starts paging, refreshes badges and task locations, and
 * applies account settings. Subscriptions held in compositeDisposable end at detachView, while the
 * three stored in fields last until onDestroy, which also stops paging and PagingService. Once
 * init() has loaded the user's roles, notification redirect configs are routed to chat,
 * join-request or role-change handling, switching branch first when a notification belongs to
 * another branch.
 */
package com.syrorio.behive.ui.maintabs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.AppService;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingService;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.DeleteWorkspaceMessage;
import com.syrorio.behive.common.rxbus.message.DeletedUserWorkspaceRoleMessage;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.PagingConnectionStateChangeMessage;
import com.syrorio.behive.common.rxbus.message.SignalRConnectionStateChangeMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.JoinRequestStatusUpdateMessage;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.NewCompMessage;
import com.syrorio.behive.data.model.dto.NotifyRoutConfig;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.data.notification.MessageType;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.syrorio.behive.util.CollectionUtils;
import com.syrorio.behive.util.HmacSha256Util;
import com.syrorio.behive.util.StringUtil;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class MainTabsPresenter extends MvpBasePresenter<MainTabsView> {

    /**
     * Matched against the sendCode of bus messages: handleWorkspaceList accepts only
     * WORKSPACE_ADD_REQUEST_CODE_PRIMARY (47) and handleMembersList only
     * CONTACTS_ADD_REQUEST_CODE_PRIMARY (42). A message carrying 4747 or 4242 is dropped by those
     * handlers. The fields are public static and not final, so other classes can reassign them.
     */
    public static int WORKSPACE_ADD_REQUEST_CODE_PRIMARY = 47;
    public static int WORKSPACE_ADD_REQUEST_CODE = 4747;
    public static int CONTACTS_ADD_REQUEST_CODE_PRIMARY = 42;
    public static int CONTACTS_ADD_REQUEST_CODE = 4242;

    private final static String TAG = "MainTabsPresenter";

    /**
     * Used for SharedPreferences, for starting and stopping services and for the
     * LocalBroadcastManager, including inside onDestroy, so it must still be valid when the
     * presenter is destroyed.
     */
    private Context context;
    private UserInteractor userInteractor;
    private CompanyInteractor compInteractor;
    private FavoriteStorage favoriteStorage;
    private RequestInteractor requestInteractor;
    private NotificationRepo notificationRepo;
    private CompanyListStorage companyListStorage;
    private PagingManager pagingManager;
    private ChatInteractor chatInteractor;
    private BadgesManager badgesManager;
    private TaskLocationListManager taskLocationListManager;
    private TaskInteractor taskInteractor;
    private AccountSettingsManager accountSettingsManager;
    /**
     * Started on first attach, and started again by handleSignalRConnectionStateChangedMessage
     * when the connection drops with no reconnect pending.
     */
    private RealTimeUpdateManager usersStatusManager;
    private CallManager callManager;
    /**
     * These three subscriptions are kept outside compositeDisposable, so detachView does not end
     * them. onDestroy disposes them without null checks, so onFirstViewAttach must have run before
     * onDestroy.
     */
    private Disposable signalRConnectionStateChangeMessageDisposable;
    private Disposable pagingConnectionStateChangeMessageDisposable;
    private Disposable joinRequestStatusUpdateObservable;
    /**
     * One-shot guards set by the accept and decline handlers. getUserData skips re-showing the
     * alert for update_type 3 or 4 once the matching flag is true, and nothing in this class sets
     * them back to false.
     */
    private boolean isDeclined = false;
    private boolean isAccepted = false;
    private RxBus bus;
    private Integer lastClichedIndex;


    /**
     * All collaborators arrive through injection and the constructor only stores them, so no
     * subscription, service or paging starts until a view attaches.
     */
    @Inject
    MainTabsPresenter(RxBus bus,
                      Context context,


                      ChatInteractor chatInteractor,
                      TaskInteractor taskInteractor,
                      UserInteractor userInteractor,
                      CompanyInteractor compInteractor,
                      FavoriteStorage favoriteStorage,
                      NotificationRepo notificationRepo,
                      CompanyListStorage companyListStorage,
                      RequestInteractor requestInteractor,
                      PagingManager pagingManager,
                      BadgesManager badgesManager,
                      TaskLocationListManager taskLocationListManager,
                      CallManager callManager,
                      AccountSettingsManager accountSettingsManager,
                      RealTimeUpdateManager usersStatusManager) {
        this.bus = bus;
        this.callManager = callManager;
        this.context = context;
        this.userInteractor = userInteractor;
        this.compInteractor = compInteractor;
        this.favoriteStorage = favoriteStorage;
        this.requestInteractor = requestInteractor;
        this.notificationRepo = notificationRepo;
        this.companyListStorage = companyListStorage;
        this.usersStatusManager = usersStatusManager;
        this.pagingManager = pagingManager;
        this.chatInteractor = chatInteractor;
        this.badgesManager = badgesManager;
        this.accountSettingsManager = accountSettingsManager;
        this.taskLocationListManager = taskLocationListManager;
        this.taskInteractor = taskInteractor;

    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Starting real-time updates and refreshing the call access token happen once per
        // presenter lifetime, not on every re-attach.
        usersStatusManager.start();
        callManager.updateAccessToken();

        // Both connection-state handlers touch the view state or the paging manager, so they are
        // observed on the main thread. Their errors go to handleError.
        signalRConnectionStateChangeMessageDisposable = bus.getSignalRConnectionStateChangeMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSignalRConnectionStateChangedMessage,
                        this::handleError);

        pagingConnectionStateChangeMessageDisposable = bus.getPagingConnectionStateChangeMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePagingConnectionStateChangedMessage, this::handleError);

        // subscribeOn(io) only moves where the subscription is made. observeOn still delivers
        // handleJoinRequestStatusUpdate on the main thread.
        joinRequestStatusUpdateObservable = bus.getJoinRequestStatusUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleJoinRequestStatusUpdate, this::handleError);


        // These two paging-started subscriptions go into compositeDisposable, so detachView
        // disposes them together with the subscriptions made in attachView.
        Disposable internalPagingStartedMessageDisposable = bus.getIncomingPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallDuringPaging, this::handleError);
        compositeDisposable.add(internalPagingStartedMessageDisposable);

        Disposable externalPagingStartedMessageDisposable = bus.getExternalPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallsDuringExternalPaging, this::handleError);
        compositeDisposable.add(externalPagingStartedMessageDisposable);

        // Started after every first-attach subscription is in place.
        context.startService(new Intent(context, AppService.class));
    }

    @SuppressLint("CheckResult")
    @Override
    public void attachView(MainTabsView view) {
        super.attachView(view);

        // detachView disposes compositeDisposable, and a disposed CompositeDisposable immediately
        // disposes anything added to it. A fresh container is therefore required before
        // re-subscribing on a re-attach.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        // Each attach subscribes to all of the streams below again. The previous set was disposed
        // in detachView, so a message is not handled twice.
        Disposable membersListDisposable = bus.getAddMembersListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMembersList, this::handleError);
        compositeDisposable.add(membersListDisposable);


        Disposable workspaceListDisposable = bus.getAddWorkspaceListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorkspaceList, this::handleError);
        compositeDisposable.add(workspaceListDisposable);
        // Adding in  RxBus AddFavoriteMessage
        Disposable addFavoriteDisposable = bus.getAddFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteAdd, this::handleError);
        compositeDisposable.add(addFavoriteDisposable);

        // removing from RxBus AddRemoveFavoriteMessage
        Disposable removeFavoriteDisposable = bus.getRemoveFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteRemove, this::handleError);
        compositeDisposable.add(removeFavoriteDisposable);

        // Workspace Update
        Disposable updateUserDisposable = bus.getUpdateWorkspaceMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workspaceMessage -> {
                    // Keeps FavoriteStorage in step with the updated workspace and mirrors its
                    // favorite flag into the push-to-talk menu, keyed by the workspace chat id:
                    // isFavorite true adds the entry, false removes it.
                    favoriteStorage.updateFavourite(workspaceMessage.getWorkspace());
                    if (workspaceMessage.getWorkspace().isFavorite()) {
                        getViewState().addFavoriteInPttMenu(new Favorite(workspaceMessage.getWorkspace().getChatId()));
                    } else {
                        getViewState().removeFavoriteInPttMenu(new Favorite(workspaceMessage.getWorkspace().getChatId()));
                    }
                }, this::handleError);
        compositeDisposable.add(updateUserDisposable);


        // Profile Update
        Disposable companyDisposable = this.bus.getUserUpdateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> getViewState().setHeaderData(this.getCurrentUser()), this::handleError);
        compositeDisposable.add(companyDisposable);

        // Company Data
        Disposable companyDataDisposable = this.bus.getNewCompanyMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCompanyData, this::handleError);
        compositeDisposable.add(companyDataDisposable);

        // Update Badges
        Disposable badgesDataDisposable = badgesManager.getBadgesObservable()
                .subscribe(badges -> {
                            // The badge streams have no observeOn, so they run on whatever thread
                            // badgesManager emits from. Updates are suppressed while the current
                            // company is pending; a null current company still lets them through.
                            Company currentComp = compInteractor.getCurrentCompany();
                            if (currentComp != null && currentComp.isPending()) return;
                            getViewState().updateBadges(badges);
                        },
                        this::handleError);
        compositeDisposable.add(badgesDataDisposable);

        // Branch badges follow the same pending-company rule as the plain badges above.
        Disposable branchBadgesDataDisposable = badgesManager.getBranchBadgesObservable()
                .subscribe(branches -> {
                            Company currentComp = compInteractor.getCurrentCompany();
                            if (currentComp != null && currentComp.isPending()) return;
                            getViewState().updateBranchBadges(branches);
                        },
                        this::handleError);
        compositeDisposable.add(branchBadgesDataDisposable);


        disableCallDuringPaging();
        disableCallsDuringExternalPaging();

        // Paging starts on every attach. The receiver registered below starts it again when the
        // paging-service-destroyed broadcast arrives.
        pagingManager.start();

        badgesManager.update();

        taskLocationListManager.update();

        // Any non-zero dndType mutes paging. Zero unmutes it and tries to sync the push token.
        // Intercom registration happens only when intercomOptimization equals 1 and a current user
        // exists.
        accountSettingsManager.getAccountSettings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountSettings -> {
                    if (accountSettings.getDndType() != 0) {
                        pagingManager.mute();
                    } else {
                        pagingManager.unmute();
                        syncFirebaseToken();
                    }

                    if (accountSettings.getIntercomOptimization() == 1
                            && userInteractor != null
                            && userInteractor.getCurrentUser() != null) {
                        registerIntercom(userInteractor.getCurrentUser());
                    }
                }, this::handleError);

        final Disposable userWorkspaceRoleChangedDisposable = bus.getDeletedUserWorkspaceRoleMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDeletedUserWorkspaceRole, this::handleError);
        compositeDisposable.add(userWorkspaceRoleChangedDisposable);

        final Disposable deleteWorkspaceMessageDisposable = bus.getDeleteWorkspaceMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorksPaceDeletion, this::handleError);
        compositeDisposable.add(deleteWorkspaceMessageDisposable);

        // When the role removal is for another user, paging is stopped and that user is removed
        // from favorites. When it is for the current user, the branch is removed from the stored
        // company list, matched through a Company built from the branch id.
        final Disposable removedBranchMessageDisposable = bus.getRemovedBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    String userId = message.getUserId();
                    if (!userId.equals(userInteractor.getCurrentUserId())) {
                        stopPaging();
                        favoriteStorage.removeFavoriteUser(userId);
                    } else {
                        companyListStorage.removeCompany(new Company(message.getBranchId()));
                    }
                }, this::handleError);
        compositeDisposable.add(removedBranchMessageDisposable);

        final Disposable inAppNotifierDisposable = bus.getInAppMessageTypeObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inAppNotifier -> {
                    // Message types 1, 2, 3, 7 and 10 hide the push-to-talk and SOS menus; every
                    // other type is ignored.
                    switch (inAppNotifier.getMessageType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 7:
                        case 10:
                            getViewState().hidePttAndSosMenus();
                            break;
                        default:
                            break;
                    }
                }, this::handleError);

        compositeDisposable.add(inAppNotifierDisposable);

        // Favorites are loaded after the favorite subscriptions exist. initFavoritesPtt is called
        // on success and on failure, so the menu is initialized either way.
        getFavorites();

        // Only intents with this exact action reach the receiver, which restarts paging.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("action_paging_service_destroyed"));

        checkPermissions();
    }

    /**
     * Acts only when the deleted role belongs to the current user: badges are refreshed, and the
     * workspace leaves favorites if it was marked favorite. Roles removed from other users are
     * ignored.
     */
    private void handleDeletedUserWorkspaceRole(DeletedUserWorkspaceRoleMessage message) {
        String userId = userInteractor.getCurrentUserId();

        String newUserId = message.getUserId();

        Workspace workspace = message.getWorkspace();

        if (newUserId.equals(userId)) {
            badgesManager.update();
            if (workspace.isFavorite()) favoriteStorage.removeWorkspaceFromFavorites(workspace);
        }
    }

    /**
     * Reads the pending "update_type" preference. Value 1 refetches the current user for the
     * current branch and, if the role id changed while the branch is unchanged and not pending,
     * broadcasts a role replacement. Value 3 shows the declined alert and value 4 the accepted
     * alert, each unless already shown. The value is then reset to -1 so each update is handled
     * once. With value 1 and no current company, the method navigates to auth and returns before
     * the reset, so the value stays.
     */
    public void getUserData() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.getInt("updated_branch_id", -1);
        if (preferences.getInt("update_type", -1) == 1) {
            if (compInteractor.getCurrentCompany() == null) {
                globalRouter.navigateTo(AuthActivity.TAG);
                return;
            }
            // Captured before the asynchronous fetch, so the result is dropped if the user
            // switched branches while it was running.
            int currentBranchId = compInteractor.getCurrentCompany().getBranchId();
            compositeDisposable.add(userInteractor.getUser(getCurrentUser().getId(), currentBranchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        if ((user.getRoleId() != getCurrentUser().getRoleId())
                                && compInteractor.getCurrentCompany().getBranchId() == currentBranchId && !compInteractor.getCurrentCompany().isPending()) {
                            bus.sendReplaceBranchRoleMessage(user.getId(), compInteractor.getCurrentCompany().getBranchId(), user.getRoleId());
                        }
                    }, err -> {
                    }));
        } else if (preferences.getInt("update_type", -1) == 3) {
            if (!isDeclined) {
                handleJoinRequestDeclineStatus(compInteractor.getCurrentCompany());
            }
        } else if (preferences.getInt("update_type", -1) == 4) {
            if (!isAccepted) {
                handleJoinRequestAcceptedStatus(compInteractor.getCurrentCompany());
            }
        }
        preferences.edit().putInt("update_type", -1).apply();
    }

    /**
     * Removes the deleted workspace from favorites without checking whether it was marked
     * favorite.
     */
    private void handleWorksPaceDeletion(DeleteWorkspaceMessage message) {
        Workspace workspace = message.getWorkspace();
        favoriteStorage.removeWorkspaceFromFavorites(workspace);
    }

    /**
     * Returns true when no paging session is active, or when the active session is internal and
     * INCOMING. Any external session or any other type gives false; for example, an internal
     * OUTGOING session yields false. The message argument is not read.
     */
    public boolean disableCallDuringPaging(InternalPagingStartedMessage message) {
        boolean result = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
            if (sessionInfo.isExternal()
                    || sessionInfo.getPagingSessionType() != PagingSessionType.INCOMING) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The external counterpart of the internal check: true with no active session or with an
     * external OUTGOING session. An internal session, or an external session of another type,
     * gives false. The message argument is not read.
     */
    public boolean disableCallsDuringExternalPaging(ExternalPagingStartedMessage message) {
        boolean result = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
            if (!sessionInfo.isExternal()
                    || sessionInfo.getPagingSessionType() != PagingSessionType.OUTGOING) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Applies the same rule as the message overload above without taking a message; attachView
     * calls it directly.
     */
    public boolean disableCallsDuringExternalPaging() {
        boolean result = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
            if (!sessionInfo.isExternal()
                    || sessionInfo.getPagingSessionType() != PagingSessionType.OUTGOING) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Watches local broadcasts for the paging-service-destroyed action and restarts paging so it
     * resumes after that service goes away.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_paging_service_destroyed".equals(intent.getAction())) {
                pagingManager.start();
            }
        }
    };

    /**
     * Ends every subscription held in compositeDisposable, including the two paging-started
     * streams from onFirstViewAttach. attachView swaps in a new container on the next attach.
     */
    @Override
    public void detachView(MainTabsView view) {
        super.detachView(view);
        compositeDisposable.dispose();
    }

    /**
     * Tears down everything that outlives detachView: the redirect-config subscription, the three
     * field subscriptions, the paging manager, PagingService and the broadcast receiver.
     */
    @Override
    public void onDestroy() {
        bus.unsubscribeRedirectConfig();
        pagingConnectionStateChangeMessageDisposable.dispose();
        signalRConnectionStateChangeMessageDisposable.dispose();
        joinRequestStatusUpdateObservable.dispose();
        pagingManager.stop();
        context.stopService(new Intent(context, PagingService.class));
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Called from getCurrentUserRoles only after the roles have loaded, so notification redirects
     * are routed only once the user type has been set.
     */
    @NonNull
    private void subscribeRedirectConfig() {
        Log.e("NotfyRoutConfig", " : 1");
        bus.subscribeOnNotifyRoutConfigObservable(notifyRoutConfig -> handleRedirectConfig(notifyRoutConfig));
    }

    /**
     * Chat messages, emergency alerts, likes and comments open the related chat. New join requests
     * open the request. Role changes switch the branch. Any other notification type does nothing.
     */
    private void handleRedirectConfig(NotifyRoutConfig notifyRoutConfig) {
        switch (notifyRoutConfig.getNotificationType()) {
            case MessageType.MESSAGE_TYPE_CHAT_MESSAGE:
            case MessageType.MESSAGE_TYPE_EMERGENCY_ALERT:
            case MessageType.MESSAGE_TYPE_LIKE:
            case MessageType.MESSAGE_TYPE_COMMENT:
                redirectChat(notifyRoutConfig);
                break;
            case MessageType.MESSAGE_TYPE_NEW_JOIN_REQUEST:
                redirectJoinRequest(notifyRoutConfig);
                break;
            case MessageType.MESSAGE_TYPE_ROLE_CHANGED:
                handleUserRoleChangedNotification(notifyRoutConfig);
                break;
        }
    }

    /**
     * A branch id of -1 is ignored. If the notification belongs to a branch other than the current
     * one, the branch is switched, the view reloaded and the config sent again on the bus so it is
     * handled again after the reload. With no current company, or with the same branch, nothing
     * happens.
     */
    private void handleUserRoleChangedNotification(NotifyRoutConfig notifyRoutConfig) {
        if (notifyRoutConfig.getBranchId() == -1) {
            return;
        }
        Company currentComp = compInteractor.getCurrentCompany();
        if (currentComp != null && currentComp.getBranchId() != notifyRoutConfig.getBranchId()) {
            handleSwitchCompany(notifyRoutConfig.getBranchId());
            getViewState().reload();
            bus.sendNotifyRoutConfig(notifyRoutConfig);
        }
    }

    /**
     * Uses the same switch-reload-resend step as role changes and fetches the join request only
     * once the current branch matches. Unlike redirectChat, a null current company falls through
     * to the fetch. doAfterTerminate hides the progress dialog on success or error.
     */
    @SuppressLint("CheckResult")
    private void redirectJoinRequest(NotifyRoutConfig notifyRoutConfig) {
        if (notifyRoutConfig.getBranchId() == -1) {
            return;
        }
        Company currentComp = compInteractor.getCurrentCompany();
        if (currentComp != null && currentComp.getBranchId() != notifyRoutConfig.getBranchId()) {
            handleSwitchCompany(notifyRoutConfig.getBranchId());
            getViewState().reload();
            bus.sendNotifyRoutConfig(notifyRoutConfig);
            return;
        }
        getViewState().showProgressDialog();
        requestInteractor.getJoinRequest(notifyRoutConfig.getJoinRequestId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(request -> {

                    // The current user is checked again because the fetch completes
                    // asynchronously.
                    if (getCurrentUser() == null) {
                        return;
                    }

                    final String userId = request.getUser().getUserId();

                    // For the user's own request, status 4 shows the accepted alert and status 1,
                    // 5 or 6 the declined alert; other codes do nothing. Someone else's request
                    // opens its detail screen on the join-requests tab.
                    if (getCurrentUser().getUserId().equals(userId)) {
                        //processing join request
                        switch (request.getStatusCode()) {
                            case 4:
                                handleJoinRequestAcceptedStatus(request.getCompany());
                                break;
                            case 1:
                            case 5:
                            case 6:
                                handleJoinRequestDeclineStatus(request.getCompany());
                                break;
                        }
                    } else {
                        getViewState().openRequestDetailScreen(request);
                        getViewState().selectJoinRequestsTab();
                    }
                }, this::handleError);
    }

    /**
     * Opens the chat only when there is no current company or it matches the notification branch;
     * otherwise it switches branch, reloads and sends the config again. chatType 2 loads a chat
     * item onto the messages tab, and chatType 1 loads a workspace by chat id onto the workspaces
     * tab.
     */
    @SuppressLint("CheckResult")
    private void redirectChat(NotifyRoutConfig notifyRoutConfig) {
        if (notifyRoutConfig.getBranchId() == -1) {
            return;
        }
        Company currentComp = compInteractor.getCurrentCompany();
        if (currentComp == null || currentComp.getBranchId() == notifyRoutConfig.getBranchId()) {
            getViewState().showProgressDialog();
            Log.e("NotfyRoutConfig", "handleRedirectConfig: 2 " + notifyRoutConfig.getChatType()
                    + " " + notifyRoutConfig.getChatId());
            if (notifyRoutConfig.getChatType() == 2) {
                chatInteractor.getChatItemById(notifyRoutConfig
                        .getChatId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> getViewState().hideProgressDialog())
                        .subscribe(chatItem -> {
                            getViewState().openChat(chatItem);
                            getViewState().selectMessagesTab();
                        }, this::handleError);
            } else if (notifyRoutConfig.getChatType() == 1) {
                userInteractor.getWorkspaceByChatId(notifyRoutConfig.getChatId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> getViewState().hideProgressDialog())
                        .subscribe(workspace -> {
                            getViewState().openChat(workspace);
                            getViewState().selectWorkspacesTab();
                        }, this::handleError);
            }
            return;
        }
        handleSwitchCompany(notifyRoutConfig.getBranchId());
        getViewState().reload();
        bus.sendNotifyRoutConfig(notifyRoutConfig);
    }

    /**
     * Restarts the manager only after a final disconnect. Connected messages, and disconnects that
     * will reconnect, are ignored.
     */
    private void handleSignalRConnectionStateChangedMessage(SignalRConnectionStateChangeMessage message) {
        if (!message.isConnected() && !message.willReconnect()) {
            usersStatusManager.start();
        }
    }

    /**
     * On a paging disconnect the timer always stops. An active session is stopped only when it is
     * internal and OUTGOING; incoming or external sessions are not stopped here.
     */
    private void handlePagingConnectionStateChangedMessage(PagingConnectionStateChangeMessage message) {
        if (!message.isConnected()) {
            getViewState().stopTimer();
            if (pagingManager.hasActiveSession()) {
                PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
                if (!sessionInfo.isExternal()
                        && sessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING) {
                    stopPaging();
                }
            }
        }
    }

    /**
     * CREAT_COMP and JOIN_COMP both switch the current company and reload. EDIT_CODE only
     * refreshes the shown company data. Other codes are ignored.
     */
    private void handleCompanyData(NewCompMessage message) {
        if (message.sendCode == CreateCompPresenter.CREAT_COMP) {
            compInteractor.setCurrentCompany(message.company);
            getViewState().reload();
        } else if (message.sendCode == JoinCompPresenter.JOIN_COMP) {
            compInteractor.setCurrentCompany(message.company);
            getViewState().reload();
        } else if (message.sendCode == EditCompanyPresenter.EDIT_CODE) {
            getViewState().setCompData(message.company);
        }
    }

    /**
     * Ignored when no view is attached or no user is signed in. Only the current user's own
     * request is processed: status 1 cancels, 4 accepts, and 5 or 6 declines; other codes are
     * ignored.
     */
    private void handleJoinRequestStatusUpdate(JoinRequestStatusUpdateMessage message) {
        if (CollectionUtils.isEmpty(getAttachedViews())) {
            return;
        }

        if (getCurrentUser() == null) {
            return;
        }

        final String userId = message.getUser().getUserId();

        if (getCurrentUser().getUserId().equals(userId)) {

            switch (message.getStatusCode()) {
                case 1:
                    handleJoinRequestCancelStatus(message.getCompany());
                    break;
                case 4:
                    handleJoinRequestAcceptedStatus(message.getCompany());
                    break;
                case 5:
                case 6:
                    handleJoinRequestDeclineStatus(message.getCompany());
                    break;
            }
        }
    }

    /**
     * Sets the join-request id to -1 on each listed company whose branch matches the accepted one,
     * then tells the view whether that branch is the current one. getCurrentCompany is
     * dereferenced directly, so a current company must exist.
     */
    private void handleJoinRequestAcceptedStatus(Company company) {
        List<Company> companyList = compInteractor.getCompanyList();
        for (Company myCompany : companyList) {
            if (myCompany.getBranchId() == company.getBranchId()) {
                myCompany.setJoinRequestId(-1);
            }
        }

        boolean isInitial = compInteractor.getCurrentCompany().getBranchId() == company.getBranchId();

        getViewState().showJoinRequestAcceptedAlert(company, isInitial);

        isAccepted = true;
    }

    /**
     * The flag passed to the alert is true only when more than one company is listed. For example,
     * with two companies the first branch passes true, and with one company the else branch passes
     * false. The list itself is not changed here; removeDeclinedCompany does the removal.
     */
    private void handleJoinRequestDeclineStatus(Company company) {
        List<Company> companyList = compInteractor.getCompanyList();
        if (companyList.size() > 1) {
            getViewState().showJoinRequestDeclinedAlert(company, CollectionUtils.isNotEmpty(companyList) && companyList.size() > 1);
        } else {
            getViewState().showJoinRequestDeclinedAlert(company, companyList.size() > 1);
        }

        isDeclined = true;
    }

    /**
     * With more than one stored company, the canceled company is removed through
     * removeCanceledCompany. With exactly one, that company is made current and the view reloads.
     * With a null or empty list, the user is sent to auth.
     */
    private void handleJoinRequestCancelStatus(Company company) {
        boolean showReloadScreen = companyListStorage.getCompanyList() != null && companyListStorage.getCompanyList().size() > 1;
        if (showReloadScreen) {
            removeCanceledCompany();
        } else {
            if (companyListStorage.getCompanyList() != null && !companyListStorage.getCompanyList().isEmpty()) {
                userInteractor.saveBranchId(companyListStorage.getCompanyList().get(0).getBranchId());
                companyListStorage.setCurrentById(companyListStorage.getCompanyList().get(0).getBranchId());
                getViewState().reload();
            } else {
                globalRouter.navigateTo(AuthActivity.TAG);
            }
        }
    }

    /**
     * Returns false and routes to splash when no user is signed in. Otherwise it loads roles
     * asynchronously and shows the companies with current ones moved to the front; for example,
     * [A, B(current), C] becomes [B, A, C]. If several companies are marked current, the last one
     * found ends up first.
     */
    public boolean init() {

        if (userInteractor.getCurrentUser() == null) {
            globalRouter.navigateTo(SplashActivity.TAG);
            return false;
        }

        getCurrentUserRoles();

        List<Company> list = new ArrayList<>();
        for (Company c : compInteractor.getCompanyList()) {
            if (c.isCurrent()) {
                list.add(0, c);
            } else {
                list.add(c);
            }
        }

        getViewState().showCompanyList(list);

        return true;
    }

    /**
     * On failure the error is only logged, and FavoriteStorage keeps whatever list it already
     * held.
     */
    private void getFavorites() {
        Disposable d = userInteractor.getFavoriteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites -> {
                    favoriteStorage.setFavoriteList(favorites);
                    getViewState().initFavoritesPtt();
                }, throwable -> {
                    Log.e(TAG, "getFavorites: ", throwable);
                    getViewState().initFavoritesPtt();
                });

        compositeDisposable.add(d);
    }

    /**
     * The dialog shown here is hidden by doAfterTerminate. Pending mode can appear twice: once
     * from the cached company before the fetch, and again after the roles load. A non-pending
     * company opens the tasks screen instead.
     */
    @SuppressLint("CheckResult")
    private void getCurrentUserRoles() {
        getViewState().showProgressDialog();

        Company cComp = compInteractor.getCurrentCompany();

        if (cComp != null && cComp.isPending()) getViewState().showPendingMode();

        compInteractor.getCurrentUserRoles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(types -> {

                    User cUser = userInteractor.getCurrentUser();
                    // The type mapped from the fetched roles is written onto the cached user
                    // object, so later userType() calls return it.
                    if (cUser != null) cUser.setType(UserType.getTypeById(types));

                    Company c = compInteractor.getCurrentCompany();
                    if (c != null) {
                        if (c.isPending()) {
                            getViewState().showPendingMode();
                        } else {
                            getViewState().openTasksScreen();
                        }
                    }
                    subscribeRedirectConfig();
                }, this::handleError);
    }

    private void handleFavoriteRemove(RemoveFavoriteMessage message) {
        Log.d("TAG", "handleFavoriteRemove: " + message.sendCode);

        // Only REMOVE_FAVORITE_SEND_CODE is handled.
        if (message.sendCode != FavoriteStorage.REMOVE_FAVORITE_SEND_CODE) return;
        getViewState().removeFavoriteInPttMenu(message.favorite);
    }

    private void handleFavoriteAdd(AddFavoriteMessage message) {
        Log.d("TAG", "handleFavoriteAdd: " + message.sendCode);

        // Only ADD_FAVORITE_SEND_CODE is handled.
        if (message.sendCode != FavoriteStorage.ADD_FAVORITE_SEND_CODE) return;
        getViewState().addFavoriteInPttMenu(message.favorite);
    }

    /**
     * The hash set on the Intercom client is derived from the user id, and the user is then
     * registered under that same id.
     */
    private void registerIntercom(User user) {
        Intercom.client().setUserHash(HmacSha256Util.encript(user.getUserId(), "INTERCOM_SECRET_PLACEHOLDER"));
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(user.getUserId()));
    }

    /**
     * Handles only sendCode 42, and a null list is ignored. The saved favorites replace the
     * push-to-talk menu contents and are broadcast again on the bus.
     */
    @SuppressLint("CheckResult")
    private void handleMembersList(MembersListDto message) {
        if (message.sendCode != CONTACTS_ADD_REQUEST_CODE_PRIMARY) return;
        if (message.list != null) {
            userInteractor.saveUserFavorites(message.list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {

                    })
                    .subscribe(favorites -> {
                        getViewState().setPttFavorites(favorites);
                        bus.sendFavoritesListUpdate(favorites);

                    }, this::handleError);
        }
    }


    /**
     * Returns a new ArrayList, so the caller can change the list without changing storage; the
     * User objects inside are shared.
     */
    public ArrayList<User> getFavoriteUsers() {
        return new ArrayList<>(favoriteStorage.getFavoriteUsers());
    }

    public List<Favorite> getAllFavorites() {
        return favoriteStorage.getFavoriteList();
    }

    public ArrayList<Workspace> getFavoriteWorkspaces() {
        return new ArrayList<>(favoriteStorage.getFavoriteWorkspaces());
    }

    /**
     * Same flow as the members list but for workspaces with sendCode 47. This subscription is
     * tracked in compositeDisposable.
     */
    private void handleWorkspaceList(WorkspaceListDto message) {
        if (message.sendCode != WORKSPACE_ADD_REQUEST_CODE_PRIMARY) return;
        if (message.list != null) {
            Disposable d = userInteractor.saveWorkspaceFavorite(message.list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {

                    })
                    .subscribe(favorites -> {
                        getViewState().setPttFavorites(favorites);
                        bus.sendFavoritesListUpdate(favorites);
                    }, this::handleError);

            compositeDisposable.add(d);
        }
    }

    /**
     * With more than one stored company, only the join request is canceled and the canceled
     * company is removed. Otherwise, sign-out follows the cancel and the user is routed to auth.
     * andThen starts sign-out only after the cancel completes, so a failed cancel skips sign-out
     * and goes to handleError.
     */
    void handleCancelClicked() {
        boolean isInitial = companyListStorage.getCompanyList() != null && companyListStorage.getCompanyList().size() > 1;

        getViewState().showProgressDialog();

        Completable cancelRequestCompletable = requestInteractor.joinCancel();

        Completable doneCompletable = isInitial ? Completable.complete() : userInteractor.signOutUser();

        Disposable d = cancelRequestCompletable.andThen(doneCompletable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    getViewState().hideProgressDialog();
                })
                .subscribe(() -> {
                    if (isInitial) {
                        removeCanceledCompany();
                    } else {
                        globalRouter.navigateTo(AuthActivity.TAG);
                    }

                }, this::handleError);
        compositeDisposable.add(d);
    }


    /**
     * Positions 0, 1 and 2 open their screen only when isClickAllowed() returns true. Other
     * positions are ignored.
     */
    void handleCreateClicked(int position) {

        switch (position) {
            case 0:
                if (isClickAllowed()) {
                    getViewState().openChooseContactScreen();
                }
                break;

            case 1:
                if (isClickAllowed()) {
                    getViewState().openCreateWorkspacesScreen();
                }
                break;

            case 2:
                if (isClickAllowed()) {
                    getViewState().openSendInvitationScreen();
                }
                break;
        }

    }

    void handleInviteUserAction() {
        globalRouter.navigateTo("SendInvitationActivity");
    }

    /**
     * Falls back to UserType.NONE when no user is signed in.
     */
    UserType userType() {
        User currentUser = userInteractor.getCurrentUser();
        return currentUser == null ? UserType.NONE : currentUser.getType();
    }

    public User getCurrentUser() {
        return this.userInteractor.getCurrentUser();
    }

    public Company getCurrentCompany() {
        return this.compInteractor.getCurrentCompany();
    }

    void setLastClickedIndex(final Integer index) {
        this.lastClichedIndex = index;
    }

    void handleFilterAction() {
        getViewState().openFilterScreen();
    }

    /**
     * Ignored when no user is signed in.
     */
    void handleBranchClicked(Company company) {
        if (userInteractor.getCurrentUser() != null) {
            getViewState().openAboutCompanyScreen(company);
        }
    }

    /**
     * Syncs the token only when the stored flag says it is unsynced and a non-blank token is
     * stored. A missing flag defaults to true, which counts as synced. The server result is only
     * printed.
     */
    @SuppressLint("CheckResult")
    private void syncFirebaseToken() {
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        boolean tokenSynced = pm.getBoolean("FirebaseTokenSynced", true);
        String token = pm.getString("FirebaseToken", null);

        if (!tokenSynced && !StringUtil.isBlank(token)) {
            notificationRepo.sendRegistrationToServer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(System.out::println, System.out::println);

            pm.edit().putBoolean("FirebaseTokenSynced", false).apply();
        }
    }

    void handleSwitchCompany(Company company) {
        handleSwitchCompany(company.getBranchId());
    }

    /**
     * Persists the branch id and marks it current in storage before broadcasting, so listeners
     * reacting to the branch-changed message find the new branch already current.
     */
    private void handleSwitchCompany(int companyId) {
        userInteractor.saveBranchId(companyId);
        companyListStorage.setCurrentById(companyId);
        bus.sendBranchChangedMessage(companyId);
    }

    /**
     * Finds the first listed company with the declined branch id and removes it from the list
     * returned by getCompanyList and from storage. If it was the current company, the first
     * remaining one becomes current and the view reloads, or the create-or-join screen opens when
     * none remain. Otherwise only that company is hidden. With no match, nothing changes.
     */
    void removeDeclinedCompany(Company declinedCompany) {
        List<Company> companyList = compInteractor.getCompanyList();
        Company currentCompany = compInteractor.getCurrentCompany();
        Company companyToRemove = null;
        for (Company myCompany : companyList) {
            if (myCompany.getBranchId() == declinedCompany.getBranchId()) {
                companyToRemove = myCompany;
                break;
            }
        }
        if (companyToRemove != null) {
            companyList.remove(companyToRemove);
            companyListStorage.removeCompany(companyToRemove);
            if (companyToRemove.equals(currentCompany)) {
                if (companyList.size() != 0) {
                    Company company = companyList.get(0);
                    userInteractor.saveBranchId(company.getBranchId());
                    companyListStorage.setCurrentById(company.getBranchId());
                    getViewState().reload();
                } else {
                    getViewState().openCreateOrJoinScreen();
                }
            } else {
                getViewState().hideCompany(companyToRemove);
            }
        }
    }

    /**
     * Acts only when the current company still has a join-request id other than -1; that company
     * is removed and the first remaining company becomes current. Both callers in this class call
     * it only when companyListStorage holds more than one company.
     */
    void removeCanceledCompany() {
        List<Company> companyList = compInteractor.getCompanyList();
        Company currentCompany = compInteractor.getCurrentCompany();
        if (currentCompany != null && currentCompany.getJoinRequestId() != -1) {
            companyList.remove(currentCompany);
            companyListStorage.removeCompany(currentCompany);
            Company company = companyList.get(0);
            userInteractor.saveBranchId(company.getBranchId());
            companyListStorage.setCurrentById(company.getBranchId());
            getViewState().reload();
        }
    }

    /**
     * Clears the favorites and stops paging without touching the view's timer or push-to-talk
     * state.
     */
    void onReset() {
        favoriteStorage.setFavoriteList(null);
        pagingManager.stopPaging();
    }

    boolean hasFavorite() {
        return !favoriteStorage.getFavoriteList().isEmpty();
    }

    /**
     * Starts only when paging is connected and idle, and only for a favorite that has a workspace
     * or user attached. The alert and timer start first. User favorites then page by chat id and
     * workspace favorites by workspace.
     */
    void startPaging(Favorite favorite) {
        if (pagingManager.isConnected() && !pagingManager.hasActiveSession()) {
            if (favorite.getWorkspace() != null || favorite.getUser() != null) {
                pagingManager.playPagingAlert();
                getViewState().startTimer();
                switch (favorite.getType()) {
                    case USER:

                        pagingManager.startPaging(favorite.getChatId());
                        getViewState().startPTTForFavorite(favorite);
                        break;
                    case WORKSPACE:
                        pagingManager.startPaging(favorite.getWorkspace());
                        getViewState().startPTTForFavorite(favorite);
                        break;
                }
            }
        }
    }

    /**
     * Stops the timer and the push-to-talk state and calls stopPaging even when no session is
     * active.
     */
    void stopPaging() {
        getViewState().stopTimer();
        pagingManager.stopPaging();
        getViewState().stopPTTForFavorite();
    }


    // Asks for permissions only once, and only if some are still missing
    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            return;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The flag is written after askPermissions returns, whatever the user answers, so later
        // attaches return early even if permissions are still missing.
        if (pref.getBoolean("permissions_asked", false))
            return;
        else
            getViewState().askPermissions();

        pref.edit().putBoolean("permissions_asked", true).apply();
    }

    /**
     * Requires a current company, since its branch id is read directly. Only errors are handled;
     * success does nothing.
     */
    public void setPanicAlertSos() {
        Disposable d = userInteractor.sendPanicAlert(compInteractor.getCurrentCompany().getBranchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::handleError);
        compositeDisposable.add(d);
    }

    /**
     * Forwards the fragment tag of a re-tapped tab on the bus.
     */
    public void notifyFragmentReselected(String fragmentTag) {
        bus.notifyFragmentReselected(fragmentTag);
    }

    public boolean userHasActivePagingSession() {
        return pagingManager.hasActiveSession();
    }

    /**
     * Same rule as the message overload: true when idle, or when the active session is internal
     * and INCOMING.
     */
    public boolean disableCallDuringPaging() {
        boolean result = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo sessionInfo = pagingManager.getActiveSessionInfo();
            if (sessionInfo.isExternal()
                    || sessionInfo.getPagingSessionType() != PagingSessionType.INCOMING) {
                result = false;
            }
        }
        return result;
    }
}
