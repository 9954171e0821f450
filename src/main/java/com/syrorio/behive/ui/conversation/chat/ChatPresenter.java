/*
 * Drives a chat screen for either a workspace group chat or a private chat with one user.
 * onFirstViewAttach resolves the chat and its members, and then subscribeToChatEvents loads
 * history and listens for live messages. Alongside this, RxBus subscriptions react to likes,
 * comments, favorites, role changes, workspace changes and connection changes. Hub messages arrive
 * as JSON and getMessage turns them into Message objects; history is kept newest first in
 * messageList and paged backwards with a cursor. Text and images go out through hub invocations,
 * push-to-talk runs through PagingManager, and while a view is attached a Handler loop re-checks
 * the connection alert and, in private chats, the partner's status every five seconds. The
 * workspace, chat item or user id must be set before the first view attaches, because that choice
 * picks the loading path.
 */
package com.syrorio.behive.ui.conversation.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.Base64;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.App;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.notification.InAppNotificationManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.ConnectionStateChangedMessage;
import com.syrorio.behive.common.rxbus.message.DeleteWorkspaceMessage;
import com.syrorio.behive.common.rxbus.message.DeletedUserWorkspaceRoleMessage;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.PagingConnectionStateChangeMessage;
import com.syrorio.behive.common.rxbus.message.SignalRConnectionStateChangeMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.message.MessageType;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.clean.userlocation.UserLocationInfo;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;
import com.syrorio.behive.data.model.dto.ReplaceBranchRoleMessage;
import com.syrorio.behive.data.model.dto.TopicExistMessage;
import com.syrorio.behive.data.model.dto.UserDto;
import com.syrorio.behive.data.model.res.UserBranchRoleRes;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.player.AudioPlayer;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.like_comment.AddCommentMessage;
import com.syrorio.behive.ui.like_comment.AddLikedMessage;
import com.syrorio.behive.ui.like_comment.RemoveLikedMessage;
import com.syrorio.behive.util.BitmapUtils;
import com.syrorio.behive.util.CollectionUtils;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.bugfender.sdk.Bugfender;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

@InjectViewState
public class ChatPresenter extends MvpBasePresenter<ChatView> implements RealTimeUpdateManager.StatusUpdateListener {

    /* Constants */

    private static final int MSG_CHECK_CONNECTION_STATE_ALERT = 1;
    private static final int MSG_CHECK_USER_STATUS = 2;
    /**
     * Both delays are in milliseconds, and the Handler callback reposts its own message, so each
     * check repeats about every five seconds while a view is attached.
     */
    private static final int CHECK_CONNECTION_STATE_ALERT_DELAY = 5000;
    private static final int CHECK_USER_STATUS_DELAY = 5000;
    /**
     * History page size sent to the server. A page that comes back with exactly this many messages
     * means older ones may remain: a page of 50 keeps paging on, and a page of 37 turns it off.
     */
    private static final int PAGE_SIZE = 50;
    private static final String TAG = "ChatPresenter";
    /**
     * Wire type ids read from the "type" field of hub message JSON. getMessage maps them to
     * MessageType, and the text and image ids are also sent with outgoing messages.
     */
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_IMAGE = 2;
    public static final int MESSAGE_TYPE_AUDIO = 3;
    public static final int MESSAGE_TYPE_SOS = 7;
    public static final int MESSAGE_TYPE_CALL_HISTORY = 8;
    public static final int MESSAGE_TYPE_EMERGENCY_ALERT = 10;
    /**
     * Incoming live messages with this type id are dropped in handleMessageReceivedEvent before
     * they are parsed.
     */
    public static final int UNLIKE_CODE = 11;
    /* Variables */

    private List<com.syrorio.behive.data.model.clean.message.Message> messageList = new ArrayList<>();
    private ChatInteractor chatInteractor;
    private UserInteractor userInteractor;
    private WorkspaceInteractor workspaceInteractor;
    /**
     * Shared formatter whose pattern is replaced before every use in setUserStatus, so it keeps no
     * fixed pattern of its own.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat();
    private PagingManager pagingManager;
    /**
     * Two RealTimeUpdateManager fields are injected separately. Hub invocations and connection
     * checks go through signalRManager, while the status listener and the online user storage go
     * through realTimeUpdateManager.
     */
    private RealTimeUpdateManager signalRManager;
    /**
     * Newest message in the chat. handleMessageReceivedEvent compares each arriving message with
     * it to decide author grouping, and the load handlers fill it only while it is still null.
     */
    private com.syrorio.behive.data.model.clean.message.Message lastMessage;
    private BadgesManager badgesManager;
    private NetworkStatusChecker networkStatusChecker;
    private AudioPlayer audioPlayer;
    private RealTimeUpdateManager realTimeUpdateManager;
    private InAppNotificationManager inAppNotificationManager;
    private RxBus bus;
    private CompanyListStorage companyListStorage;

    private Workspace workspace;
    private ChatItem chatItem;
    /**
     * Members of the workspace, or a one-item list holding the private chat partner. It stays null
     * until loading finishes, which is what isCallingOptionsAvailable reports.
     */
    private List<User> chatPartners;
    /**
     * Paging cursor: the id of the oldest message loaded so far, sent with ChatGetListByPrevious
     * to fetch the page before it.
     */
    private String lastLoadedMessageId;
    /**
     * Id of the newest known message, sent with ChatGetListByLast after a hub reconnect so that
     * only messages after it are requested.
     */
    private String lastMessageId;
    /**
     * True when the last history page was full; loadNextPage asks for another page only while this
     * holds.
     */
    private boolean hasMoreMessages;
    /**
     * Partner user id, used only when a private chat starts without a chat item, to look up the
     * chat through chatInteractor.getChatId.
     */
    private String userId;

    /**
     * True from attachView until detachView. Role and user events that arrive while it is false
     * are deferred to preferences or ignored instead of shown.
     */
    private boolean isViewVisibleToUser = true;

    /**
     * For both check codes the callback runs the check and then posts the same code again, so the
     * loop lasts until detachView removes the pending messages. Any other code returns false,
     * which lets the Handler's own handleMessage run. The Handler uses the Looper of the thread
     * that creates the presenter.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_CHECK_CONNECTION_STATE_ALERT:
                checkConnectionAlertState();
                scheduleConnectionAlertStateCheck();
                return true;
            case MSG_CHECK_USER_STATUS:
                setUserStatus();
                scheduleUserStatusCheck();
                return true;
        }
        return false;
    });

    /* Constructors */

    @Inject
    public ChatPresenter(
            Context context,
            UserInteractor userInteractor,
            ChatInteractor chatInteractor,
            WorkspaceInteractor workspaceInteractor,
            PagingManager pagingManager,
            RealTimeUpdateManager signalRManager,
            BadgesManager badgesManager,
            NetworkStatusChecker networkStatusChecker,
            RealTimeUpdateManager realTimeUpdateManager,
            CompanyListStorage companyListStorage,
            InAppNotificationManager inAppNotificationManager,
            RxBus bus) {
        // Only references are stored here; no subscription starts until the first view attaches.
        this.userInteractor = userInteractor;
        this.chatInteractor = chatInteractor;
        this.workspaceInteractor = workspaceInteractor;
        this.pagingManager = pagingManager;
        this.signalRManager = signalRManager;
        this.badgesManager = badgesManager;
        this.networkStatusChecker = networkStatusChecker;
        // The audio player is taken from the context rather than injected. It is paused whenever a
        // paging session starts or is found to be active.
        this.audioPlayer = AudioPlayer.getInstance(context);
        this.realTimeUpdateManager = realTimeUpdateManager;
        this.inAppNotificationManager = inAppNotificationManager;
        this.bus = bus;
        this.companyListStorage = companyListStorage;
    }

    /* Presenter lifecycle methods */

    @SuppressLint("CheckResult")
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        //nothing can be loaded without network connection
        if (!networkStatusChecker.isNetworkAvailable()) return;

        // The loading indicator stays until subscribeToChatEvents hides it, which happens only
        // after the members or the partner have loaded.
        getViewState().showLoading();

        // A workspace chat builds its ChatItem from the workspace's chat id and name and loads
        // every member; no online-status loop is started for it.
        if (workspace != null) {
            chatItem = new ChatItem();
            chatItem.setChatId(workspace.getChatId());
            chatItem.setUsername(workspace.getName());
            inAppNotificationManager.notifyChatOpened(chatItem.getChatId());
            // The members arrive on the main thread. Only then are chat events subscribed and the
            // title and options menu refreshed, because both depend on the loaded data.
            workspaceInteractor.getWorkspaceMembers(workspace.getWorkspaceId(), null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> {
                        this.chatPartners = users;
                        subscribeToChatEvents();
                        getViewState().setChatTitle(chatItem.getDialogName());
                        getViewState().updateOptionsMenu();
                    }, e -> handleError(e));

            // Bus events that only concern workspace chats: role removal, deletion and updates of
            // a workspace.
            compositeDisposable.add(bus.getDeletedUserWorkspaceRoleMessageObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::handleDeletedUserWorkspaceRole,
                            e -> handleError(e)
                    ));

            compositeDisposable.add(bus.getDeleteWorkspaceMessageObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::handleDeleteWorkspace,
                            e -> handleError(e)
                    ));

            compositeDisposable.add(bus.getUpdateWorkspaceMessageObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateWorkspaceMessage -> {
                        // Only updates for this workspace id are applied. The new object replaces
                        // the stored one, so later mute and favorite toggles read its current
                        // flags.
                        if (workspace.getWorkspaceId() == updateWorkspaceMessage.getWorkspace().getWorkspaceId()) {
                            this.workspace = updateWorkspaceMessage.getWorkspace();
                            this.chatItem.setUsername(workspace.getName());
                            getViewState().setChatTitle(chatItem.getDialogName());
                            getViewState().updateOptionsMenu();
                        }
                    }, e -> handleError(e)));
        } else {
            // Private chat with no chat item yet. The chat is first found from userId, and its
            // ChatItem is stored inside flatMap on the io thread. The partner is then fetched by
            // the user id that the chat item holds.
            if (chatItem == null) {
                chatInteractor.getChatId(userId)
                        .flatMap(chatItem -> {
                            this.chatItem = chatItem;
                            inAppNotificationManager.notifyChatOpened(chatItem.getChatId());
                            return userInteractor.getUserListByIds(Collections.singletonList(chatItem.getUserId()));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(users -> {
                            this.chatPartners = users;
                            subscribeToChatEvents();
                            getViewState().setChatTitle(chatItem.getDialogName());
                            getViewState().updateOptionsMenu();
                            // The status is shown at once and then refreshed on the five-second
                            // loop.
                            setUserStatus();
                            scheduleUserStatusCheck();
                        }, e -> handleError(e));
                // Registers for user online-status changes. onUserAvailabilityChanged filters them
                // down to this chat's partner, and onDestroy removes the listener.
                realTimeUpdateManager.addStatusUpdateListener(this);
            } else {
                // The chat item was set beforehand through setChatItem, so only the partner is
                // loaded. The title was already pushed there and is not set again.
                userInteractor.getUserListByIds(Collections.singletonList(chatItem.getUserId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(users -> {
                            this.chatPartners = users;
                            subscribeToChatEvents();
                            getViewState().updateOptionsMenu();
                            setUserStatus();
                            scheduleUserStatusCheck();
                        }, e -> handleError(e));
                realTimeUpdateManager.addStatusUpdateListener(this);
            }
        }

        // Subscriptions shared by both chat kinds. Each handler runs on the main thread, and any
        // error goes to handleError.
        compositeDisposable.add(bus.getIncomingPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallDuringPaging, e -> handleError(e)));

        compositeDisposable.add(bus.getExternalPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallsDuringExternalPaging, e -> handleError(e)));

        compositeDisposable.add(bus.getAddFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteAdd, e -> handleError(e)));

        compositeDisposable.add(bus.getRemoveFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteRemove, e -> handleError(e)));

        compositeDisposable.add(bus.getTopicExistMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTopicExistMessage, e -> handleError(e)));

        compositeDisposable.add(bus.getPagingConnectionStateChangeMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePagingConnectionStateChangedMessage, e -> handleError(e)));

        compositeDisposable.add(bus.getSignalRConnectionStateChangeMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSignalRConnectionStateChangedMessage, e -> handleError(e)));

        compositeDisposable.add(bus.getConnectionStateChangedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleConnectionStateChangedMessage, e -> handleError(e)));

        compositeDisposable.add(bus.getUserModelObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserDto, e -> handleError(e)));

        compositeDisposable.add(bus.getReplaceBranchRoleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleReplaceBranchRoleEvent, e -> handleError(e)));

        // Like, unlike and comment events update the matching entries in messageList in place and
        // redraw those rows by index.
        compositeDisposable.add(bus.getNewLikedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addLike, e -> handleError(e)));

        compositeDisposable.add(bus.getNewUnLikedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::removeLike, e -> handleError(e)));

        compositeDisposable.add(bus.getNewCommentMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addComment, e -> handleError(e)));
    }

    /**
     * Walks the whole list and records the commenter on every message whose id matches, redrawing
     * each changed row. Unlike addLike, it does not stop at the first match and does not check
     * whether the user is already recorded.
     */
    private void addComment(AddCommentMessage addCommentMessage){
        for (int i = 0; i < messageList.size(); i++) {
            com.syrorio.behive.data.model.clean.message.Message message = messageList.get(i);
            if (addCommentMessage.getComment().getChatMessageId().equals(message.getId())) {
                message.addCommentedUserId(addCommentMessage.getComment().getUserId());
                getViewState().updateMessageList(i);
            }
        }
    }

    /**
     * Finds the first message with the liked id. The user is added and the row redrawn only if
     * they are not already a liker, so a repeated event changes nothing. The loop stops at the
     * first id match either way.
     */
    private void addLike(AddLikedMessage addLikedMessage) {
        for (int i = 0; i < messageList.size(); i++) {
            com.syrorio.behive.data.model.clean.message.Message message = messageList.get(i);
            if (addLikedMessage.getLike().getChatMessageId().equals(message.getId())) {
                if (!message.getLikerIds().contains(addLikedMessage.getLike().getUserId())) {
                    message.addLikedUserId(addLikedMessage.getLike().getUserId());
                    getViewState().updateMessageList(i);
                }
                break;
            }
        }
    }

    /**
     * Mirror of addLike: the liker is removed and the row redrawn only when present, so removing a
     * user who never liked the message does nothing.
     */
    private void removeLike(RemoveLikedMessage removeLikedMessage) {
        for (int i = 0; i < messageList.size(); i++) {
            com.syrorio.behive.data.model.clean.message.Message message = messageList.get(i);
            if (removeLikedMessage.getLike().getChatMessageId().equals(message.getId())) {
                if (message.getLikerIds().contains(removeLikedMessage.getLike().getUserId())) {
                    message.removeLikedUserId(removeLikedMessage.getLike().getUserId());
                    getViewState().updateMessageList(i);
                }
                break;
            }
        }
    }

    /**
     * Returns true when no paging session is active. With an active session it pauses playback and
     * returns whether that session is external and outgoing; for example, an internal incoming
     * session gives false.
     */
    public boolean disableCallsDuringExternalPaging(ExternalPagingStartedMessage message) {
        boolean isComing = true;

        if (userHasActivePagingSession()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }

            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            isComing = activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;
        }

        return isComing;
    }

    /**
     * Same check as the bus-driven overload, for callers that have no message, such as attachView.
     */
    public boolean disableCallsDuringExternalPaging() {
        boolean isComing = true;

        if (userHasActivePagingSession()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }

            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            isComing = activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;
        }

        return isComing;
    }

    public boolean userHasActivePagingSession() {
        return pagingManager.hasActiveSession();
    }

    /**
     * Returns true when no paging session is active. Otherwise it pauses audio and returns whether
     * the active session is internal and incoming; for example, an external incoming session gives
     * false.
     */
    public boolean disableCallDuringPaging(InternalPagingStartedMessage message) {
        boolean isIncoming = true;

        if (userHasActivePagingSession()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }

            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            isIncoming = !activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
        }

        return isIncoming;
    }


    /**
     * Parameterless twin of the bus handler above, called from attachView.
     */
    public boolean disableCallDuringPaging() {
        boolean isIncoming = true;

        if (userHasActivePagingSession()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }

            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            isIncoming = !activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
        }

        return isIncoming;
    }

    /**
     * Events are ignored while no view is visible. A sendCode of 2 closes the screen through the
     * view's back command.
     */
    private void handleUserDto(UserDto userDto) {
        if (!isViewVisibleToUser) return;
        if (userDto.sendCode == 2){
            System.out.println(" ----------------------------------------------------------------------------------------------------------------- ");
            this.getViewState().back();
        }
    }

    /**
     * Handles a branch role change for the current user. Branches with no cached company are
     * ignored; otherwise the new role's text is taken from UserType.
     */
    private void handleReplaceBranchRoleEvent(ReplaceBranchRoleMessage message) {
        Company company = companyListStorage.getCompanyById(message.getBranchId());
        if (company == null) return;

        UserType newRole = UserType.getTypeById(message.getBranchRoleId());
        String newRoleText = newRole.getText();

        //take old user role from the first cached branch role if it belongs to this branch
        String oldRoleText;
        // Only the first cached branch role is checked. If it belongs to this branch, its role
        // gives the old text and is overwritten with the new id; otherwise the old text falls back
        // to "User". Example: a first cached entry for branch 5 with role 3, and an event for
        // branch 5 with role 4, gives the old text from type 3, and the cache then holds 4.
        Iterator<UserBranchRoleRes> iterator = userInteractor.getCurrentUserBranchRoles().data.iterator();
        UserBranchRoleRes userBranchRoleRes;
        if (iterator.hasNext() && (userBranchRoleRes = iterator.next()).branchId == message.getBranchId()) {
            oldRoleText = UserType.getTypeById(userBranchRoleRes.branchRoleId).getText();
            //update new role in cache
            userBranchRoleRes.branchRoleId = message.getBranchRoleId();
        } else {
            oldRoleText = "User";
        }

        // When the view is visible, the saved user's role is updated and the change is shown at
        // once. When it is hidden, update type 1 and the branch id are written to default
        // preferences so that getUserData can act on them later.
        if (isViewVisibleToUser) {
            //update role in saved user
            userInteractor.updateUserRoleId(newRole.getId());
            getViewState().showRoleChangedMessage(company, oldRoleText, newRoleText);
        } else {
            PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                    .edit()
                    .putInt("update_type", 1)
                    .apply();

            PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                    .edit()
                    .putInt("updated_branch_id", company.getBranchId())
                    .apply();
        }
    }

    /**
     * Consumes the deferred update written by handleReplaceBranchRoleEvent. Type 1 is reset to -1
     * first so it runs once, and then the current user is refetched for the current company's
     * branch. Type 2 sends a removed-branch-role message with the saved branch id and role -1. If
     * there is no current company, the app navigates to authorization instead.
     */
    public void getUserData() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        int deletedBranch = sharedPreferences.getInt("updated_branch_id", -1);

        if (sharedPreferences.getInt("update_type", -1) == 1) {
            sharedPreferences.edit().putInt("update_type", -1).apply();

            if (companyListStorage.getCurrentCompany() == null) {
                globalRouter.navigateTo(AuthActivity.TAG);
                return;
            }

            int branchId = companyListStorage.getCurrentCompany().getBranchId();

            compositeDisposable.add(userInteractor
                    .getUser(userInteractor.getCurrentUser().getId(), branchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        // A role message is re-sent only if the fetched role differs, the current
                        // company is still on the same branch as when the request began, and that
                        // company is not pending. Errors are swallowed.
                        if (user.getRoleId() != userInteractor.getCurrentUser().getRoleId() &&
                                companyListStorage.getCurrentCompany().getBranchId() == branchId &&
                                !companyListStorage.getCurrentCompany().isPending())
                            bus.sendReplaceBranchRoleMessage(user.getId(),
                                    companyListStorage.getCurrentCompany().getBranchId(),
                                    user.getRoleId());
                    }, e -> {
                    }));
        } else if (sharedPreferences.getInt("update_type", -1) == 2) {
            bus.sendRemovedBranchRoleMessage(userInteractor.getCurrentUserId(), deletedBranch, -1);
        }
    }

    /**
     * Runs on every attach, including a re-attach when the screen returns. It restores visibility
     * and re-announces the open chat.
     */
    @Override
    public void attachView(ChatView view) {
        super.attachView(view);
        isViewVisibleToUser = true;

        if (chatItem != null) {
            inAppNotificationManager.notifyChatOpened(chatItem.getChatId());
        }

        // Admin mode is applied only when a current user exists and is an admin.
        User user = userInteractor.getCurrentUser();
        if (user != null && user.isAdmin())
            getViewState().setAdminMode();

        // Both calls pause playback if a paging session is already running.
        disableCallDuringPaging();
        disableCallsDuringExternalPaging();

        // Checks the connection alert now and starts its five-second loop; detachView removes the
        // pending check.
        checkConnectionAlertState();
        scheduleConnectionAlertStateCheck();

        // The status loop restarts only for private chats whose partner list has loaded. Pending
        // status messages are removed first, so the restart does not add a second pending check.
        if (workspace == null && chatPartners != null) {
            handler.removeMessages(MSG_CHECK_USER_STATUS);
            setUserStatus();
            scheduleUserStatusCheck();
        }

        // If the network is unavailable at attach time, message input is disabled.
        if (!isNetworkAvailable()) {
            getViewState().disableMessageInput();
        }
    }

    @Override
    public void detachView(ChatView view) {
        // Both Handler loops are stopped first, so no check runs without a view. Without network
        // the method returns early and skips the chat-closed notice and the paging stop. Otherwise
        // it reports the chat as closed and ends an active internal outgoing session; external and
        // incoming sessions continue.
        super.detachView(view);
        isViewVisibleToUser = false;
        handler.removeMessages(MSG_CHECK_CONNECTION_STATE_ALERT);
        handler.removeMessages(MSG_CHECK_USER_STATUS);
        if (!networkStatusChecker.isNetworkAvailable()) {
            return;
        }
        if (chatItem != null) {
            inAppNotificationManager.notifyChatClosed(chatItem.getChatId());
        }
        if (pagingManager.hasActiveSession()) {
            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            if (!activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING) {
                stopPaging();
            }
        }
    }

    /* Class methods */

    boolean isCallingOptionsAvailable() {
        // Calls are offered only after the members or the partner list has loaded.
        return chatPartners != null;
    }

    void setChatItem(ChatItem chatItem) {
        // The title is pushed to the view state immediately. When this is set before the first
        // attach, onFirstViewAttach skips the chat id lookup and only loads the partner.
        this.chatItem = chatItem;
        getViewState().setChatTitle(chatItem.getDialogName());
    }

    void sendTextMessage(String messageText) {
        // The text is trimmed, and the hub receives the content, chat id and type 1. Nothing is
        // added to the list here.
        signalRManager.invoke("ChatSendMessage", messageText.trim(), chatItem.getChatId(), MESSAGE_TYPE_TEXT);
    }

    @SuppressLint("CheckResult")
    void sendImage(Uri uri) {
        // The file is decoded, scaled and compressed on the io scheduler inside the Rx chain.
        Single.fromCallable(() -> encodeImage(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image -> {
                    // The upload runs only after encoding finishes, and the encoded size is
                    // appended to the returned artifact URL as query parameters. Example: URL u
                    // and an 800x533 image give u?width=800&height=533, which is sent as type 2.
                    chatInteractor.uploadImage(image.getImageBase64())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uploadRes -> {
                                String url = uploadRes.getArtifactUrl().getUrl()
                                        + "?width=" + image.getImageWidth()
                                        + "&height=" + image.getImageHeight();
                                signalRManager.invoke("ChatSendMessage", url, chatItem.getChatId(), MESSAGE_TYPE_IMAGE);
                            }, e -> handleError(e));
                }, e -> handleError(e));
    }

    void handleFavoriteWorkspaceClick() {
        // Needs a workspace chat. The stored workspace's current favorite flag picks whether to
        // favorite or unfavorite.
        if (workspace.isFavorite()) {
            unfavoriteWorkspace(workspace);
        } else {
            favoriteWorkspace(workspace);
        }
    }

    void showWorkspaceMembers() {
        globalRouter.navigateTo("WorkspaceMembersActivity", workspace);
    }

    void editWorkspace() {
        globalRouter.navigateTo("EditWorkspaceActivity", workspace);
    }

    void handleMuteWorkspaceClick() {
        // Same pattern as favorites: the stored workspace's mute flag decides whether to mute or
        // unmute.
        if (workspace.isMuted()) {
            unmuteWorkspace(workspace);
        } else {
            muteWorkspace(workspace);
        }
    }

    void handleVoiceCallClick() {
        // Voice calls are group calls in workspace chats and one-to-one calls otherwise; video
        // calls always go to the first partner.
        if (workspace != null) {
            startGroupCall();
        } else {
            startPrivateCall();
        }
    }

    void handleVideoCallClick() {
        startVideoCall();
    }

    void openProfile() {
        // Workspace chats open the workspace detail. Private chats open the first partner's
        // profile, and nothing happens when the partner list is empty.
        if (workspace != null) {
            getViewState().openWorkspaceDetail(workspace);
        } else if (!chatPartners.isEmpty()) {
            getViewState().openUserProfile(chatPartners.get(0));
        }
    }

    void openUserProfile(User chatPartner) {
        // The given partner is opened only if the loaded list is not empty; the partner itself is
        // not looked up in the list.
        if (!chatPartners.isEmpty()) {
            getViewState().openUserProfile(chatPartner);
        }
    }

    void handlePttButtonTouch() {
        // Touch-down feedback, given before any session starts. If the paging server is
        // disconnected while the device has network, the lost-connection alert is shown. An active
        // session freezes the button with a busy alert: "Workspace is busy" when the session topic
        // is this chat's id in a workspace chat, and "Channel is busy" otherwise. With no session,
        // the alert sound and the button animation start.
        if (!pagingManager.isConnected() && networkStatusChecker.isNetworkAvailable()) {
            //paging server is not reachable, show connection error
            getViewState().freezePTTButton();
            getViewState().showConnectionLostAlert();
            return;
        }
        if (pagingManager.hasActiveSession()) {
            getViewState().freezePTTButton();
            String chainId = pagingManager.getActiveSessionTopic();

            if (String.valueOf(chatItem.getChatId()).equals(chainId) && workspace != null) {
                getViewState().showTopicExistAlert("Workspace is busy");
            } else {
                getViewState().showTopicExistAlert("Channel is busy");
            }

            pagingManager.playPagingAlert();
        } else {
            pagingManager.playPagingAlert();
            getViewState().startPTTButtonAnimation();
        }
    }

    void handlePttButtonPress() {
        Log.d(TAG, "handlePttButtonPress: Paging button press");
        // A session starts only when paging is connected and idle; otherwise the button freezes.
        // Input is disabled and the timer started before the session request, and playback is
        // paused so it does not overlap the page.
        if (!pagingManager.isConnected() || pagingManager.hasActiveSession()) {
            Log.d(TAG, "handlePttButtonPress: Network issue: " + pagingManager.isConnected() + " , "
                    + networkStatusChecker.isNetworkAvailable());
            getViewState().freezePTTButton();
            return;
        }

        Log.d(TAG, "handlePttButtonPress: Start timer");
        getViewState().disableMessageInput();
        getViewState().startTimer();
        getViewState().startPTTButtonAnimation();

        pagingManager.playPagingAlert();

        //pause audio playback while paging
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }

        Log.d(TAG, "handlePttButtonPress: Start paging session");
        startPaging();
    }

    void handlePttButtonCancel() {
        Log.d(TAG, "handlePttButtonCancel: Stop paging session");
        // Cancel always stops paging and resets the button, timer and input, whether or not a
        // session actually started.
        stopPaging();
    }

    void handleSosMessageClick(com.syrorio.behive.data.model.clean.message.Message sosMessage) {
        // The SOS message's content is parsed as location JSON and handed to the view.
        UserLocationInfo userLocationInfo = getUserLocationInfo(sosMessage);
        getViewState().showUserLocationInfo(userLocationInfo);
    }

    public com.syrorio.behive.data.model.clean.message.Message getLastMessage() {
        return lastMessage;
    }

    String getCurrentUserId() {
        // Returns an empty string when no current user is stored. Sender checks in getMessage then
        // match no real id.
        return userInteractor.getCurrentUser() != null ? userInteractor.getCurrentUser().getId() : "";
    }

    User getCurrentUser() {
        return userInteractor.getCurrentUser();
    }

    //start group call in the workspace
    private void startGroupCall() {
        // All call starters need network and isClickAllowed to return true.
        if (networkStatusChecker.isNetworkAvailable() && isClickAllowed()) {
            getViewState().startGroupCall(workspace);
        }
    }

    //start voice call with chat partner
    private void startPrivateCall() {
        if (networkStatusChecker.isNetworkAvailable() && isClickAllowed()) {
            getViewState().startVoiceCall(chatPartners.get(0));
        }
    }

    //start video call with chat partner
    private void startVideoCall() {
        if (networkStatusChecker.isNetworkAvailable() && isClickAllowed()) {
            getViewState().startVideoCall(chatPartners.get(0), chatItem);
        }
    }

    private void subscribeToChatEvents() {
        // Called once the members or the partner have loaded. It subscribes to new messages,
        // last-message batches and older pages from the hub, and requests the first history page.
        // Errors on these bus streams are only printed to standard output; they do not go to
        // handleError.
        getViewState().hideLoading();

        Disposable newChatMessageDisposable = bus.getNewChatMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newChatMessage -> handleMessageReceivedEvent(newChatMessage.getMessage()), System.out::println);

        // First page of history, from the newest message back.
        Disposable loadMessagesDisposable = chatInteractor.getChatMessages(chatItem.getChatId(), PAGE_SIZE, null, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoadMessagesEvent, e -> handleError(e));

        Disposable chatLastMessagesDisposable = bus.getChatLastMessagesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> handleLoadLastMessagesEvent(message.getMessage()), System.out::println);

        // Older pages asked for by loadNextPage arrive from the hub as ChatMessages.
        Disposable chatMessagesDisposable = bus.getChatMessagesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> handleLoadPreviousMessagesEvent(message.getMessage()), System.out::println);

        compositeDisposable.add(newChatMessageDisposable);
        compositeDisposable.add(loadMessagesDisposable);

        compositeDisposable.add(chatLastMessagesDisposable);
        compositeDisposable.add(chatMessagesDisposable);

        //notify that the chat was opened, unless the workspace is muted
        if (workspace == null || !workspace.isMuted()) {
            bus.sendChatStartedMessage(chatItem.getChatId());
        }
    }

    public void loadUserData() {
        // Refetches the current user and, if the server's role differs from the cached one,
        // broadcasts a replace-branch-role message for the current branch. Errors are ignored.
        compositeDisposable.add(userInteractor
                .getUser(userInteractor.getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (userInteractor.getCurrentUser() != null && user.getRoleId() != userInteractor.getCurrentUser().getRoleId()) {
                        bus.sendReplaceBranchRoleMessage(user.getId(), userInteractor.getCurrentBranchId(), user.getRoleId());
                    }
                }, e -> {
                }));
    }

    private void handleMessageReceivedEvent(HubMessage hubMessage) {
        // The first hub argument is read as one message object. Type 11 messages and messages for
        // other chats are dropped before parsing; the chat filter compares the JSON chatId string
        // with chatItem.getId().
        JsonObject mObj = hubMessage.getArguments()[0].getAsJsonObject();

        String chatId = mObj.get("chatId").getAsString();
        int messageTypeId = mObj.get("type").getAsInt();

        if (messageTypeId == UNLIKE_CODE) return;
        if (!chatId.equals(chatItem.getId())) return;
        com.syrorio.behive.data.model.clean.message.Message incomingMessage = getMessage(mObj);

        // group messages by the author when they're in one day
        if (lastMessage != null
                && lastMessage.shouldGroupByTheAuthor()
                && incomingMessage.shouldGroupByTheAuthor()
                && incomingMessage.getSender().getId().equals(lastMessage.getSender().getId())
                && DateFormatter.isSameDay(lastMessage.getCreatedAt(), incomingMessage.getCreatedAt())) {
            lastMessage.setContinuous(true);
            incomingMessage.setPreviousBelongsToTheSameSender(true);
        }
        // The view gets the message first. It then becomes lastMessage for the next grouping
        // check, the newest id for reconnect requests, and the head of messageList, which is kept
        // newest first.
        getViewState().addNewMessage(incomingMessage);
        lastMessage = incomingMessage;
        lastMessageId = incomingMessage.getId();
        // The chat is reported as seen only while some view is attached; messages that arrive with
        // no view are not marked here.
        if (CollectionUtils.isNotEmpty(getAttachedViews())) {
            markMessageAsSeen();
        }
        messageList.add(0, lastMessage);
    }

    private void handleLoadMessagesEvent(List<com.syrorio.behive.data.model.clean.message.Message> messages) {
        // Handles the first page, which is ordered newest first: the last element becomes the
        // paging cursor and the first becomes the newest id. lastMessage is set only if no live
        // message came earlier. Example: 50 messages set hasMoreMessages to true; 12 set it to
        // false.
        checkMessagesContinuousOrder(messages);
        if (!CollectionUtils.isEmpty(messages)) {
            lastLoadedMessageId = messages.get(messages.size() - 1).getId();
            lastMessageId = messages.get(0).getId();
            if (lastMessage == null) lastMessage = messages.get(0);
            messageList.addAll(messages);
            getViewState().addMessages(messages);
        }
        hasMoreMessages = messages.size() == PAGE_SIZE;

        if (CollectionUtils.isNotEmpty(getAttachedViews())) {
            markMessageAsSeen();
        }
    }

    private void checkMessagesContinuousOrder(List<com.syrorio.behive.data.model.clean.message.Message> messages) {
        // Compares each adjacent pair in list order, newest first, so index i is older than i-1.
        // When both messages are groupable, from the same day and from the same sender, the older
        // one is marked continuous and the newer one is marked as following the same sender. Only
        // pairs inside the list are checked, not the boundary with messages already shown.
        for (int i = 1; i < messages.size(); i++) {
            com.syrorio.behive.data.model.clean.message.Message currentMessage = messages.get(i);
            com.syrorio.behive.data.model.clean.message.Message prevMessage = messages.get(i - 1);

            // group messages by the author when they're in one day
            if (DateFormatter.isSameDay(currentMessage.getCreatedAt(), prevMessage.getCreatedAt()) &&
                    currentMessage.shouldGroupByTheAuthor() &&
                    prevMessage.shouldGroupByTheAuthor() &&
                    currentMessage.getSender().getId().equals(prevMessage.getSender().getId())) {
                currentMessage.setContinuous(true);
                prevMessage.setPreviousBelongsToTheSameSender(true);
            }
        }
    }

    /**
     * The first hub argument is an array of older messages, newest first. They go after the shown
     * history and move the cursor; the newest id is left as it is.
     */
    private void handleLoadPreviousMessagesEvent(HubMessage hubMessage) {
        JsonArray jsonArray = hubMessage.getArguments()[0].getAsJsonArray();
        List<com.syrorio.behive.data.model.clean.message.Message> messages = new ArrayList<>(jsonArray.size());
        for (int i = 0; i < jsonArray.size(); i++) {
            messages.add(getMessage(jsonArray.get(i).getAsJsonObject()));
        }
        checkMessagesContinuousOrder(messages);
        if (!messages.isEmpty()) {
            lastLoadedMessageId = messages.get(messages.size() - 1).getId();
            messageList.addAll(messages);
            getViewState().addMessages(messages);
        }
        // A short or empty page turns paging off; a full page of 50 leaves it on.
        hasMoreMessages = messages.size() == PAGE_SIZE;
    }

    private void handleLoadLastMessagesEvent(HubMessage hubMessage) {
        // Handles a batch of the latest messages, newest first. It updates the newest id and
        // passes the batch to the view's addLastMessages, but does not add the messages to
        // messageList or move the paging cursor. The chat is then reported as seen if a view is
        // attached.
        JsonArray jsonArray = hubMessage.getArguments()[0].getAsJsonArray();
        List<com.syrorio.behive.data.model.clean.message.Message> messages = new ArrayList<>(jsonArray.size());

        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject mObj = jsonArray.get(i).getAsJsonObject();
            com.syrorio.behive.data.model.clean.message.Message message = getMessage(mObj);
            messages.add(message);
        }

        checkMessagesContinuousOrder(messages);
        if (!CollectionUtils.isEmpty(messages)) {
            lastMessageId = messages.get(0).getId();
            if (lastMessage == null) lastMessage = messages.get(0);
            getViewState().addLastMessages(messages);
        }
        if (CollectionUtils.isNotEmpty(getAttachedViews())) {
            markMessageAsSeen();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private com.syrorio.behive.data.model.clean.message.Message getMessage(JsonObject mObj) {
        // Builds a Message from hub JSON. Time is parsed as UTC to the second, and a parse failure
        // falls back to the current time. A JSON null content becomes empty text, and missing or
        // null likerIds and commenterIds give empty lists.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String userId = mObj.get("userId").getAsString();
        String messageId = mObj.get("chatMessageId").getAsString();
        int messageTypeId = mObj.get("type").getAsInt();
        String text = mObj.get("content").isJsonNull() ? "" : mObj.get("content").getAsString();
        List<String> likerIds = new ArrayList<>();

        if (mObj.has("likerIds")) {
            if (!mObj.get("likerIds").isJsonNull()) {
                JsonArray likesArray = mObj.get("likerIds").getAsJsonArray();
                for (int i = 0; i < likesArray.size(); i++) {
                    likerIds.add(likesArray.get(i).getAsString());
                }
            }
        }

        List<String> commentedUserId = new ArrayList<>();

        if (mObj.has("commenterIds")) {
            if (!mObj.get("commenterIds").isJsonNull()) {
                JsonArray commentArray = mObj.get("commenterIds").getAsJsonArray();
                for (int i = 0; i < commentArray.size(); i++) {
                    commentedUserId.add(commentArray.get(i).getAsString());
                }
            }
        }

        Date time;
        try {
            time = simpleDateFormat.parse(mObj.get("time").getAsString());
        } catch (ParseException e) {
            time = new Date();
        }
        // Direction depends on whether userId is the current user's id. Own messages have the
        // current user as sender and the nested "user" object as receiver; other messages have the
        // reverse.
        User sender = userId.equals(getCurrentUserId()) ? userInteractor.getCurrentUser() : getChatPartner(mObj);
        User receiver = userId.equals(getCurrentUserId()) ? getChatPartner(mObj) : userInteractor.getCurrentUser();
        com.syrorio.behive.data.model.clean.message.Message message = new com.syrorio.behive.data.model.clean.message.Message();
        message.setCurrentUserId(userInteractor.getCurrentUserId());
        message.setId(messageId);
        message.setContent(text);
        message.setTime(time);
        message.setSender(sender);
        message.setReceiver(receiver);

        message.setLikerIds(likerIds);
        message.setCommenterIds(commentedUserId);

        // A type id outside the six constants leaves the message type unset; this includes 11 when
        // it arrives through a load path.
        switch (messageTypeId) {
            case MESSAGE_TYPE_TEXT:
                message.setType(MessageType.TEXT);
                break;
            case MESSAGE_TYPE_IMAGE:
                message.setType(MessageType.PHOTO);
                break;
            case MESSAGE_TYPE_AUDIO:
                message.setType(MessageType.AUDIO);
                break;
            case MESSAGE_TYPE_SOS:
                message.setType(MessageType.SOS);
                break;
            case MESSAGE_TYPE_CALL_HISTORY:
                message.setType(MessageType.CALL_HISTORY);
                break;
            case MESSAGE_TYPE_EMERGENCY_ALERT:
                message.setType(MessageType.EMERGENCY_ALERT);
                break;
        }

        return message;
    }

    private User getChatPartner(JsonObject messageObj) {
        // Reads the nested "user" object: userId, firstName and lastName are read as strings, and
        // a JSON null imageUrl gives a null avatar.
        JsonObject userObj = messageObj.get("user").getAsJsonObject();
        JsonElement avatarUrlElement = userObj.get("imageUrl");
        User user = new User.UserBuilder()
                .setUserId(userObj.get("userId").getAsString())
                .setFirstName(userObj.get("firstName").getAsString())
                .setLastName(userObj.get("lastName").getAsString())
                .setAvatarUrl(avatarUrlElement.isJsonNull() ? null : avatarUrlElement.getAsString())
                .build();
        return user;
    }

    @SuppressLint("CheckResult")
    private void favoriteWorkspace(Workspace workspace) {
        // The result is discarded, and the stored workspace's flag is not changed here. It changes
        // only when handleFavoriteAdd or handleFavoriteRemove broadcasts a workspace update and
        // the update subscription applies it.
        workspaceInteractor.favoriteWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        favorite -> {
                        },
                        e -> handleError(e)
                );
    }

    @SuppressLint("CheckResult")
    private void unfavoriteWorkspace(Workspace workspace) {
        workspaceInteractor.unfavoriteWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        e -> handleError(e)
                );
    }

    @SuppressLint("CheckResult")
    public void likeMessage(String messageId) {
        // The request result is discarded. messageList changes only through the addLike and
        // removeLike bus handlers.
        chatInteractor.like(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseResponse -> {
                        },
                        e -> handleError(e)
                );
    }

    @SuppressLint("CheckResult")
    public void unLikeMessage(String messageId) {
        chatInteractor.unLike(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseResponse -> {
                        },
                        e -> handleError(e)
                );
    }

    @SuppressLint("CheckResult")
    private void muteWorkspace(Workspace workspace) {
        // A progress dialog is shown here, and doAfterTerminate hides it after either success or
        // error. On success the chat is announced as removed, the workspace is marked muted, and
        // the change is broadcast so that the update subscription refreshes the title and menu.
        getViewState().showProgressDialog();
        workspaceInteractor.muteWorkspace(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(
                        responseBody -> {
                            bus.sendChatRemovedMessage(workspace.getChatId());

                            workspace.setMuted(true);

                            bus.sendUpdateWorkspaceMessage(workspace);
                        },
                        e -> handleError(e)
                );
    }

    @SuppressLint("CheckResult")
    private void unmuteWorkspace(Workspace workspace) {
        // Reverse of muteWorkspace: it announces the chat as started again, clears the muted flag
        // and broadcasts the update.
        getViewState().showProgressDialog();
        workspaceInteractor.unmuteWorkapce(workspace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(
                        responseBody -> {
                            bus.sendChatStartedMessage(workspace.getChatId());
                            workspace.setMuted(false);
                            bus.sendUpdateWorkspaceMessage(workspace);
                        },
                        e -> handleError(e)
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the online-status listener that onFirstViewAttach registers for private chats.
        realTimeUpdateManager.removeStatusUpdateListener(this);
    }

    @Override
    public void onUserAvailabilityChanged(String userId, boolean isOnline) {
        // Events for anyone other than this chat's partner are ignored. Going offline stamps the
        // partner's disconnect time with the current time before formatting, so the status reads
        // "Last seen a moment ago".
        if (!userId.equals(chatItem.getUserId())) {
            return;
        }

        if (!isOnline) {
            chatPartners.get(0).setDisconnectedAt(new Date());
        }

        setUserStatus(isOnline);
    }

    private void setUserStatus() {
        // Reads the partner's current state from the online user storage; used when the partner
        // loads and on each loop tick.
        setUserStatus(realTimeUpdateManager.getOnlineUserListStorage().isUserOnline(chatItem.getUserId()));
    }

    private void setUserStatus(boolean isOnline) {
        // Offline text compares calendar year and day of year. A later year or more than six days
        // gives the full date, one day gives "yesterday", and two to six days give the weekday and
        // time. On the same day, elapsed milliseconds choose between "a moment ago", minutes, and
        // today's time.
        if (isOnline) {
            getViewState().setChatStatus("Active now");
            Log.d(TAG, "setUserStatus: Active");
        } else {
            Date disconnectedAt = chatPartners.get(0).getDisconnectedAt();
            Calendar currCalendar = Calendar.getInstance();
            Calendar disconnectedCalendar = Calendar.getInstance();

            disconnectedCalendar.setTimeInMillis(disconnectedAt.getTime());

            int currYear = currCalendar.get(Calendar.YEAR);
            int disconnectedYear = disconnectedCalendar.get(Calendar.YEAR);

            int currDayOfYear = currCalendar.get(Calendar.DAY_OF_YEAR);
            int disconnectedDayOfYear = disconnectedCalendar.get(Calendar.DAY_OF_YEAR);

            // Elapsed time since the disconnect; used only in the same-day branches below.
            long difference = currCalendar.getTimeInMillis() - disconnectedCalendar.getTimeInMillis();
            Log.d(TAG, "setUserStatus: " + difference);

            // The year is checked first, so a disconnect on 31 December viewed on 1 January shows
            // the full date rather than "yesterday".
            if (currYear > disconnectedYear) {
                dateFormat.applyPattern("MMM d, yyyy");
                getViewState().setChatStatus("Last seen on " + dateFormat.format(disconnectedAt));
            } else {
                int diff = currDayOfYear - disconnectedDayOfYear;

                // Example: day 40 against day 33 gives 7, so the full date is shown; day 40
                // against day 38 gives 2, so a weekday and time such as "Tue at 3:05 PM" is shown.
                if (diff > 6) {
                    dateFormat.applyPattern("MMM d, yyyy");
                    getViewState().setChatStatus("Last seen on " + dateFormat.format(disconnectedAt));
                } else if (diff == 1) {
                    dateFormat.applyPattern("h:mm a");
                    // Lowercase am and pm from the formatter are changed to uppercase for display.
                    getViewState().setChatStatus("Last seen yesterday at " + dateFormat.format(disconnectedAt).replace("am", "AM").replace("pm", "PM"));
                } else if (diff > 0) {
                    dateFormat.applyPattern("E 'at' h:mm a");
                    getViewState().setChatStatus("Last seen on " + dateFormat.format(disconnectedAt).replace("am", "AM").replace("pm", "PM"));
                } else if (difference < 60 * 1000) {
                    getViewState().setChatStatus("Last seen a moment ago");
                } else if (difference < 60 * 60 * 1000) {
                    long minutes = difference / (60 * 1000);
                    getViewState().setChatStatus("Last seen " + minutes + " min ago");
                } else {
                    dateFormat.applyPattern("h:mm a");
                    getViewState().setChatStatus("Last seen today at " + dateFormat.format(disconnectedAt).replace("am", "AM").replace("pm", "PM"));
                }
            }
        }
    }

    private void handleDeletedUserWorkspaceRole(DeletedUserWorkspaceRoleMessage deletedUserWorkspaceRoleMessage) {
        // Only events for this chat, matched by chat id, and for the current user show the
        // role-removed message.
        if (deletedUserWorkspaceRoleMessage.getWorkspace().getChatId() != chatItem.getChatId()) return;

        String userId = deletedUserWorkspaceRoleMessage.getUserId();

        if (userId.equals(userInteractor.getCurrentUserId())) {
            getViewState().showWorkspaceRoleRemovedMessage();
        }
    }

    private void handleDeleteWorkspace(DeleteWorkspaceMessage deleteWorkspaceMessage) {
        // Applies only to workspace chats and this workspace id. If the current user deleted the
        // workspace the screen closes; otherwise the user is told it was deleted.
        if (workspace == null) return;
        if (deleteWorkspaceMessage.getWorkspace().getWorkspaceId() != workspace.getWorkspaceId()) return;

        String userId = userInteractor.getCurrentUserId();

        if (deleteWorkspaceMessage.getUserId().equals(userId)) {
            getViewState().back();
        } else {
            getViewState().showWorkspaceDeletedMessage();
        }
    }

    private void handleFavoriteAdd(AddFavoriteMessage addFavoriteMessage) {
        // Only events whose sendCode is ADD_FAVORITE_SEND_CODE are handled. The favorite's
        // workspace is marked and re-broadcast as an update.
        if (addFavoriteMessage.sendCode != FavoriteStorage.ADD_FAVORITE_SEND_CODE) return;

        // Only workspace favorites are handled. The workspace in the message is flagged and
        // broadcast, and the update subscription in onFirstViewAttach replaces the stored
        // workspace when the ids match.
        if (addFavoriteMessage.favorite.getType().equals(FavType.WORKSPACE)) {
            Workspace workspace = addFavoriteMessage.favorite.getWorkspace();
            workspace.setFavorite(true);

            bus.sendUpdateWorkspaceMessage(workspace);
        }
    }

    private void handleFavoriteRemove(RemoveFavoriteMessage removeFavoriteMessage) {
        // Only events whose sendCode is REMOVE_FAVORITE_SEND_CODE are handled.
        if (removeFavoriteMessage.sendCode != FavoriteStorage.REMOVE_FAVORITE_SEND_CODE) return;

        // Same path as adding a favorite, but the favorite flag is cleared.
        if (removeFavoriteMessage.favorite.getType().equals(FavType.WORKSPACE)) {
            Workspace workspace = removeFavoriteMessage.favorite.getWorkspace();
            workspace.setFavorite(false);

            bus.sendUpdateWorkspaceMessage(workspace);
        }
    }

    private void handleTopicExistMessage(TopicExistMessage event) {
        // A reported topic collision freezes the button, and the busy text follows the same rule
        // as handlePttButtonTouch.
        getViewState().freezePTTButton();
        if (event.getTopic().equals(String.valueOf(chatItem.getChatId())) && workspace != null) {
            getViewState().showTopicExistAlert("Workspace is busy");
        } else {
            getViewState().showTopicExistAlert("Channel is busy");
        }
    }

    private void handlePagingConnectionStateChangedMessage(PagingConnectionStateChangeMessage message) {
        // When paging disconnects, the button freezes, the timer stops and any active internal
        // outgoing session is stopped. The alert is re-evaluated in every case.
        if (!message.isConnected()) {
            getViewState().freezePTTButton();
            getViewState().stopTimer();
            if (pagingManager.hasActiveSession()) {
                PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
                if (!activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING) {
                    stopPaging();
                }
            }
        }
        checkConnectionAlertState();
    }

    private void handleSignalRConnectionStateChangedMessage(SignalRConnectionStateChangeMessage message) {
        if (message.isConnected()) {
            // After a hub reconnect, messages newer than lastMessageId are requested to fill the
            // gap; lastMessageId is still null if nothing has loaded yet.
            signalRManager.invoke("ChatGetListByLast", chatItem.getChatId(), lastMessageId);
        }
        checkConnectionAlertState();
    }

    private void handleConnectionStateChangedMessage(ConnectionStateChangedMessage message) {
        // Any general connection change simply re-runs the alert check.
        checkConnectionAlertState();
    }

    void loadNextPage() {
        // Does nothing once a short page has arrived; otherwise the request uses
        // lastLoadedMessageId as the cursor.
        if (hasMoreMessages) {
            signalRManager.invoke("ChatGetListByPrevious", chatItem.getChatId(), PAGE_SIZE, lastLoadedMessageId);
        }
    }

    private void startPaging() {
        // Paging is checked again before starting. A workspace chat pages the workspace, and a
        // private chat pages the chat item.
        if (!pagingManager.isConnected()) {
            getViewState().freezePTTButton();
            return;
        }
        if (workspace != null) {
            pagingManager.startPaging(workspace);
        } else {
            pagingManager.startPaging(chatItem);
        }
    }

    private void stopPaging() {
        // The view is reset before the manager stops, and this runs even when no session exists.
        getViewState().stopTimer();
        getViewState().enableMessageInput();
        getViewState().stopPTTButtonAnimation();
        getViewState().hideTopicExistAlert();

        pagingManager.stopPaging();
    }

    public void setUserId(String userId) {
        // This and setWorkspace must be called before the first view attaches, because
        // onFirstViewAttach reads them to choose the loading path.
        this.userId = userId;
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    @WorkerThread
    private EncodedImage encodeImage(String pathImage) {
        Bitmap bitmap = BitmapFactory.decodeFile(pathImage);
        EncodedImage encodedImage = new EncodedImage();
        float scale = 1f;
        // Square images fall into the width branch: 1000x1000 gives scale 1.25 and 800x800.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            if (bitmap.getHeight() > 800) {
                scale = bitmap.getHeight() / 800f;
            }
        } else {
            if (bitmap.getWidth() > 800) {
                scale = bitmap.getWidth() / 800f;
            }
        }
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), true);
        Bitmap rotatedBitmap = newBitmap;
        int orientation = BitmapUtils.getExifOrientation(pathImage);
        // Width and height are recorded from the scaled bitmap before rotation.
        encodedImage.setImageHeight(newBitmap.getHeight());
        encodedImage.setImageWidth(newBitmap.getWidth());
        // Both -1 from getExifOrientation and ORIENTATION_NORMAL skip the transform, leaving
        // rotatedBitmap as the scaled bitmap.
        if (orientation != -1 && orientation != ExifInterface.ORIENTATION_NORMAL) {
            Matrix matrix = new Matrix();
            // Each case builds the matrix for the stored orientation; the flip cases combine a
            // rotation with a horizontal mirror.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                default:
                    break;
            }
            // The transformed copy is made from the scaled bitmap. With a 90 or 270 degree
            // rotation its width and height swap, while the recorded size stays unrotated.
            rotatedBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Pixels are freed once the compressed bytes have been taken.
        rotatedBitmap.recycle();
        newBitmap.recycle();
        // Base64.DEFAULT inserts line breaks into the output, and the string is passed to
        // uploadImage as it is.
        encodedImage.setImageBase64(Base64.encodeToString(byteArray, Base64.DEFAULT));
        return encodedImage;
    }

    /**
     * Holder that carries the Base64 image and its scaled size from encodeImage to the upload
     * callback in sendImage.
     */
    private class EncodedImage {
        private String imageBase64;
        private int imageWidth;
        private int imageHeight;

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getImageBase64() {
            return imageBase64;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }
    }

    private void markMessageAsSeen() {
        // Tells the hub the chat is seen and clears the local badge for it; called after loads and
        // live messages while a view is attached.
        signalRManager.invoke("ChatSetSeen", chatItem.getChatId());
        badgesManager.markChatAsSeen(chatItem.getChatId());
    }

    private void checkConnectionAlertState() {
        // All three states are logged to Logcat and Bugfender on each call, which happens at least
        // every five seconds while a view is attached.
        Log.d(TAG, "checkConnectionAlertState: Network: " + networkStatusChecker.isNetworkAvailable() + " , Paging: " + pagingManager.isConnected()
                + " , SignalR: " + signalRManager.isConnected());

        Bugfender.d(TAG, "checkConnectionAlertState: Network: " + networkStatusChecker.isNetworkAvailable() + " , Paging: " + pagingManager.isConnected()
                + " , SignalR: " + signalRManager.isConnected());
        //without network there is no need to show an error
        if (!networkStatusChecker.isNetworkAvailable()) {
            getViewState().hideConnectionLostAlert();
            return;
        }

        //if both paging and SignalR are connected, no need to show an error
        if (pagingManager.isConnected() && signalRManager.isConnected()) {
            getViewState().hideConnectionLostAlert();
        } else {
            // When either link is down, the paging manager is asked to start on every check, so
            // each five-second tick retries while the alert is shown.
            pagingManager.start();
            getViewState().showConnectionLostAlert();
        }
    }

    private void scheduleConnectionAlertStateCheck() {
        handler.sendEmptyMessageDelayed(MSG_CHECK_CONNECTION_STATE_ALERT, CHECK_CONNECTION_STATE_ALERT_DELAY);
    }

    private void scheduleUserStatusCheck() {
        handler.sendEmptyMessageDelayed(MSG_CHECK_USER_STATUS, CHECK_USER_STATUS_DELAY);
    }

    private UserLocationInfo getUserLocationInfo(com.syrorio.behive.data.model.clean.message.Message userLocationMessage) {
        // SOS content is location JSON, decoded into UserLocationInfo by a new Gson instance;
        // malformed JSON makes Gson throw.
        String json = userLocationMessage.getContent();
        return new Gson().fromJson(json, UserLocationInfo.class);
    }

    public void handleTextChange(@NonNull String s) {
        // Text containing only whitespace counts as empty: "  " shows the push-to-talk button, and
        // "hi " shows the send button.
        if (s.trim().length() > 0) {
            getViewState().showSendButton();
        } else {
            getViewState().showPttButton();
        }
    }

    @Override
    public boolean isViewVisibleToUser() {
        return isViewVisibleToUser;
    }

    public boolean isNetworkAvailable() {
        return networkStatusChecker.isNetworkAvailable();
    }
}
