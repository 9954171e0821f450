/*
 * Keeps one SignalR WebSocket hub connection and turns the server events it receives into model
 * objects or plain values, which it then posts on the RxBus for the rest of the app. The start
 * method runs in a fixed order. It loads the current branch's online users, then reads the access
 * token, then seeds OnlineUserListStorage, and only then connects and begins listening for branch
 * changes. Every event enters through handleHubMessage, which first drops events that belong to
 * another branch, then dispatches by event name to one parser per event. Presence events change
 * the storage on the main thread, and the storage calls back onUserAdded or onUserRemoved, which
 * fan out to the registered StatusUpdateListeners. The stop method disconnects the hub and ends
 * the branch-change subscription.
 */
package com.syrorio.behive.common.signalr;

import android.annotation.SuppressLint;
import android.util.Log;

import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.BranchChangedMessage;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.model.clean.comment_like.Comment;
import com.syrorio.behive.data.model.clean.comment_like.Like;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.invitation.LocalWorkspaceAndRole;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.task.TaskLocation;
import com.syrorio.behive.data.model.clean.task.TaskLocationInfo;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.req.JoinRequestStatusUpdateReq;
import com.syrorio.behive.data.model.req.WorkspaceAndRole;
import com.syrorio.behive.data.model.res.AssigneeRes;
import com.syrorio.behive.data.model.res.BranchRes;
import com.syrorio.behive.data.model.res.InvitationRes;
import com.syrorio.behive.di.ApiConst;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.data.model.res.TaskRes;
import com.syrorio.behive.data.model.res.UserRes;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.storage.OnlineUserListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.ui.like_comment.AddCommentMessage;
import com.syrorio.behive.ui.like_comment.AddLikedMessage;
import com.syrorio.behive.ui.like_comment.RemoveLikedMessage;
import com.syrorio.behive.util.CollectionUtils;
import com.bugfender.sdk.Bugfender;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smartarmenia.dotnetcoresignalrclientjava.HubConnection;
import com.smartarmenia.dotnetcoresignalrclientjava.HubConnectionListener;
import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;
import com.smartarmenia.dotnetcoresignalrclientjava.WebSocketHubConnection;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton, so the app shares a single hub connection, one online-user storage link and one
 * listener list. The storage holds this object as its update listener from construction onward.
 */
@Singleton
public class RealTimeUpdateManager implements OnlineUserListStorage.OnUserListUpdateListener {

    private static final String TAG = "UsersStatusManager";

    /**
     * Each name must match a hub event name exactly, character for character. It is used twice:
     * once when subscribing in connectToSignalR, and once as a case label in handleHubMessage.
     */
    private static final String EVENT_LOAD_MESSAGES = "loadMessages";
    private static final String EVENT_LOAD_LAST_MESSAGES = "loadLastMessages";
    private static final String EVENT_ADD_CHAT_MESSAGE = "addMessage";
    private static final String EVENT_UPDATE_USER_CHAT_MUTE = "updateUserChatMute";
    private static final String EVENT_UPDATE_USER_CHAT_SEEN = "updateUserChatSeen";
    private static final String EVENT_ADD_ONLINE = "addOnline";
    private static final String EVENT_REMOVE_ONLINE = "removeOnline";
    private static final String EVENT_ADDED_TO_CHAT = "addedToChat";
    private static final String EVENT_REMOVED_FROM_CHAT = "removedFromChat";
    private static final String EVENT_DELETE_PRIVATE_CHAT = "deletePrivateChat";

    private static final String EVENT_ADD_JOIN_REQUEST = "addedJoinRequest";
    private static final String EVENT_UPDATE_JOIN_REQUEST_STATUS = "updatedJoinRequestStatus";

    private static final String EVENT_ADDED_BRANCH_INVITE = "addBranchInvite";
    private static final String EVENT_UPDATE_BRANCH_INVITE = "updateBranchInvite";
    private static final String EVENT_ACCEPTED_BRANCH_INVITE = "acceptedBranchInvite";
    private static final String EVENT_DELETE_BRANCH_INVITE = "deleteBranchInvite";
    private static final String EVENT_ADDED_BRANCH_ROLES = "addedBranchRoles";
    private static final String EVENT_REPLACED_BRANCH_ROLE = "replacedBranchRole";
    private static final String EVENT_REMOVED_BRANCH_ROLES = "removedBranchRoles";
    private static final String EVENT_WORKSPACE_ADDED = "addedWorkspace";
    private static final String EVENT_UPDATE_WORKSPACE = "updateWorkspace";
    private static final String EVENT_ADD_USER_WORKSPACE_ROLE = "addUserWorkspaceRole";
    private static final String EVENT_DELETED_USER_WORKSPACE_ROLE = "deletedUserWorkspaceRole";
    private static final String EVENT_DELETE_WORKSPACE = "deleteWorkspace";
    private static final String EVENT_ADD_TASK = "addTask";
    private static final String EVENT_UPDATE_TASK = "updateTask";
    private static final String EVENT_DELETE_TASK = "deleteTask";
    private static final String EVENT_UPDATE_TASK_CHECK_IN_STATUS = "updateTaskCheckInStatus";
    private static final String EVENT_ADD_COMMENT = "commentMessage";
    private static final String EVENT_LIKE_MESSAGE = "likeMessage";
    private static final String EVENT_UNLIKE_MESSAGE = "unlikeMessage";
    private static final String EVENT_CHANGE_DND_STATE =  "updateDNDStatus";

    /**
     * Stays null until the first connectToSignalR call. After that it holds the newest connection,
     * because each new connect replaces the old one instead of reusing it.
     */
    private HubConnection hubConnection;

    /**
     * Becomes true only after the whole start chain has succeeded, and becomes false again in
     * stop. It does not follow the socket's state, so it can stay true while the connection is
     * down.
     */
    private boolean started = false;

    /**
     * Told, on the main thread, each time a user joins or leaves the online list that
     * OnlineUserListStorage keeps.
     */
    public interface StatusUpdateListener {
        void onUserAvailabilityChanged(String userId, boolean isOnline);
    }

    private OnlineUserListStorage onlineUserListStorage;
    /**
     * Created lazily on the first add, so it can be null. Because it is a plain list, the same
     * listener may appear more than once.
     */
    private List<StatusUpdateListener> statusUpdateListeners;
    private TokenHolder tokenHolder;
    private CompanyRepo companyRepo;

    private BadgesManager badgesManager;
    private UserInteractor userInteractor;

    private WorkspaceInteractor workspaceInteractor;

    /**
     * Subscription to branch-change messages. It is replaced on each successful start and disposed
     * in stop.
     */
    private Disposable branchChangedMessageDisposable;

    private RxBus bus;

    /**
     * The constructor registers this manager as the storage's update listener, so any change the
     * storage makes comes back through onUserAdded or onUserRemoved.
     */
    @Inject
    public RealTimeUpdateManager(
            OnlineUserListStorage onlineUserListStorage,
            CompanyRepo companyRepo,
            UserInteractor userInteractor,
            WorkspaceInteractor workspaceInteractor,
            TokenHolder tokenHolder,
            BadgesManager badgesManager,
            RxBus bus) {
        Bugfender.d(TAG, "RealTimeUpdateManager: Creating RealTimeUpdateManager instance");
        this.tokenHolder = tokenHolder;
        this.onlineUserListStorage = onlineUserListStorage;
        this.companyRepo = companyRepo;
        this.badgesManager = badgesManager;
        this.userInteractor = userInteractor;
        this.workspaceInteractor = workspaceInteractor;
        this.bus = bus;
        onlineUserListStorage.setOnUserListUpdateListener(this);
    }

    /**
     * The guard looks only at the current connection. A second call made while an earlier start is
     * still loading will run the whole chain again, and its connectToSignalR then replaces the
     * connection the first call built.
     */
    @SuppressLint("CheckResult")
    public void start() {
        Log.d(TAG, "start: Trying to start RealTimeUpdateManager");
        // A connection that is up, or one that is reconnecting, counts as running. One that has
        // dropped with no retry under way falls through, and a fresh connection is built.
        if (hubConnection != null && (hubConnection.isConnected() || hubConnection.isReconnect())) {
            Bugfender.d(TAG, "start: RealTimeUpdateManager is started: hubConnection: " + hubConnection +
                    (hubConnection != null ? " isConnected: " + hubConnection.isConnected() + " isReconnect: " + hubConnection.isReconnect() : ""));
            return;
        }

        // The online-user list is fetched on the io scheduler and delivered on the main thread. If
        // this fetch fails, the error is only logged, no connection is made, and started stays
        // false.
        companyRepo.getCurrentBranchOnlineUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                          // The defer wrapper makes getAccessToken run on the new thread at
                          // subscription time rather than on the caller's thread. If it throws,
                          // the error branch logs the failure and none of the connect steps below
                          // run.
                          Single.defer(() -> Single.just(tokenHolder.getAccessToken()))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((token) -> {
                                    // The storage is seeded with the full list before the socket
                                    // opens. That way the later addOnline and removeOnline events
                                    // are applied on top of a complete snapshot.
                                    onlineUserListStorage.setOnlineUsers(list);

                                    connectToSignalR();

                                    // The previous branch-change subscription is disposed first.
                                    // Without this, repeated starts would pile up subscribers, and
                                    // each would reload online users on every branch change.
                                    if (branchChangedMessageDisposable != null && !branchChangedMessageDisposable.isDisposed()) {
                                        branchChangedMessageDisposable.dispose();
                                    }
                                    // From here on, every BranchChangedMessage on the bus reloads
                                    // the online-user list for the newly chosen branch.
                                    branchChangedMessageDisposable = bus.getBranchChangedMessageObservable().subscribe(
                                            this::handleBranchChangedMessage);
                                    started = true;
                                }, (e) -> {
                                    Log.e(TAG, "start: ", e);
                                    Bugfender.e(TAG, "start: Getting token : " + e.getMessage());
                                });
                }, (e) -> {
                    Log.e(TAG, "start: ", e);
                    Bugfender.e(TAG, "start: Getting list of current branch online users : " + e.getMessage());
                });

    }

    /**
     * The hubConnection object is kept after disconnect. A later start therefore sees it as
     * neither connected nor reconnecting and builds a new one. Status listeners and the storage
     * contents are left as they are.
     */
    public void stop() {
        Bugfender.d(TAG, "stop: stopping RealTimeUpdateManager");
        started = false;
        // Badges are cleared first, even when there is no connection to tear down.
        badgesManager.removeShortcutBadges();

        if (hubConnection != null) {
            Bugfender.d(TAG, "stop: Disconnecting from Hub");
            hubConnection.disconnect();
        }

        if (branchChangedMessageDisposable != null && !branchChangedMessageDisposable.isDisposed()) {
            branchChangedMessageDisposable.dispose();
        }
    }

    /**
     * Reports false before any connection has been built, and also after one has dropped.
     */
    public boolean isConnected() {
        return hubConnection != null && hubConnection.isConnected();
    }

    /**
     * Reports true only while the library is retrying a dropped connection. Before the first
     * connect it reports false.
     */
    public boolean isReConnecting() {
        return hubConnection != null && hubConnection.isReconnect();
    }

    public boolean isStarted() {
        return started;
    }

    public OnlineUserListStorage getOnlineUserListStorage() {
        return onlineUserListStorage;
    }

    /**
     * The list is created on the first registration. Adding the same listener twice means it is
     * told twice for every change.
     */
    public void addStatusUpdateListener(StatusUpdateListener statusUpdateListener) {
        if (statusUpdateListeners == null) {
            statusUpdateListeners = new ArrayList<>();
        }
        statusUpdateListeners.add(statusUpdateListener);
    }

    /**
     * Returns false when nothing was ever registered, or when this listener is not in the list.
     * Only one occurrence is removed.
     */
    public boolean removeStatusUpdateListener(StatusUpdateListener statusUpdateListener) {
        return statusUpdateListeners != null && statusUpdateListeners.remove(statusUpdateListener);
    }

    /**
     * Sends a hub method call with the given arguments. Before the first connection exists the
     * call is silently dropped. Once a connection object exists, the call is handed to it whether
     * or not it is currently connected.
     */
    public void invoke(String method, Object... args) {
        if (hubConnection != null) {
            hubConnection.invoke(method, args);
        }
    }

    /**
     * Builds a fresh connection on every call. Any earlier connection has its event subscriptions
     * and state listeners removed before it is disconnected, so its disconnect callback never
     * reaches the bus and no stale events arrive.
     */
    private void connectToSignalR() {
        Bugfender.d(TAG, "connectToSignalR: Connecting to SignalR");
        if (hubConnection != null) {
            Bugfender.d(TAG, "connectToSignalR: hubConnection is not null. Disconnecting from current hubConnection");
            hubConnection.unsubscribeFromAll();
            hubConnection.removeAllListeners();
            hubConnection.disconnect();
            hubConnection = null;
        }

        Bugfender.d(TAG, "connectToSignalR: Subscribing to events");
        // Each connection goes to the single fixed URL that the di constants provide.
        hubConnection = new WebSocketHubConnection(ApiConst.SIGNAL_R_URL);

        // Every event is routed to the same dispatcher. Adding a new event needs three things: a
        // constant, a subscription here, and a case in handleHubMessage. It also needs a decision
        // in shouldCheckBranchId about whether the branch filter applies.
        hubConnection.subscribeToEvent(EVENT_ADD_CHAT_MESSAGE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_LOAD_MESSAGES, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_LOAD_LAST_MESSAGES, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_USER_CHAT_MUTE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_USER_CHAT_SEEN, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADD_ONLINE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_REMOVE_ONLINE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADDED_TO_CHAT, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_REMOVED_FROM_CHAT, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_DELETE_PRIVATE_CHAT, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADD_JOIN_REQUEST, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_JOIN_REQUEST_STATUS, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADDED_BRANCH_INVITE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_BRANCH_INVITE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ACCEPTED_BRANCH_INVITE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_DELETE_BRANCH_INVITE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADDED_BRANCH_ROLES, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_REPLACED_BRANCH_ROLE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_REMOVED_BRANCH_ROLES, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_WORKSPACE_ADDED, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_WORKSPACE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADD_USER_WORKSPACE_ROLE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_DELETED_USER_WORKSPACE_ROLE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_DELETE_WORKSPACE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADD_TASK, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_TASK, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_DELETE_TASK, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UPDATE_TASK_CHECK_IN_STATUS, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_LIKE_MESSAGE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_UNLIKE_MESSAGE, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_ADD_COMMENT, this::handleHubMessage);

        hubConnection.subscribeToEvent(EVENT_CHANGE_DND_STATE, this::handleHubMessage);

        // State changes are forwarded to the bus. The onMessage callback is left empty because
        // events arrive through the subscriptions above.
        hubConnection.addListener(new HubConnectionListener() {
            @Override
            public void onMessage(HubMessage message) {}

            // Both the first connect and a reconnect are reported the same way: connected, with
            // willReconnect false.
            @Override
            public void onConnected(boolean reconnect) {
                Bugfender.d(TAG, "onConnected: Connected to hub");
                notifyConnectionStateChanged(true, false);
            }

            @Override
            public void onDisconnected(boolean willReconnect) {
                Bugfender.d(TAG, "onDisconnected: Disconnected from hub: willReconnect: " + willReconnect);
                notifyConnectionStateChanged(false, willReconnect);
            }

            // Any connection error is reported as disconnected, with willReconnect set to true.
            @Override
            public void onError(Exception e) {
                Bugfender.e(TAG, "onError: error in hub connection: " + e.getMessage());
                notifyConnectionStateChanged(false, true);
            }

        });

        // Connect is called last, after every subscription and the state listener are in place, so
        // no early event or state change is missed.
        hubConnection.connect();
    }

    private void notifyConnectionStateChanged(boolean isConnected, boolean willReconnect) {
        bus.sendSignalRConnectionStateChangeMessage(isConnected, willReconnect);
    }

    /**
     * The branch filter runs only when the first argument is a JSON object that has a branchId.
     * For example, if the saved branch is 5 and a payload carries branchId 8, only the branch
     * badges are refreshed and no handler runs. A payload whose branchId is 5, or which has no
     * branchId, goes on to the switch. So does a payload whose first argument is a plain string,
     * such as a user id.
     */
    private void handleHubMessage(HubMessage message) {
        String eventName = message.getTarget();
        //Detect whether branchId should be checked for this event
        boolean shouldCheckBranchId = shouldCheckBranchId(eventName);
        //If JsonElement has branchId field and this branch isn't current, only update branch badges
        if (shouldCheckBranchId && message.getArguments()[0].isJsonObject()) {
            JsonObject jsonObject = message.getArguments()[0].getAsJsonObject();
            if (jsonObject.has("branchId")
                    && jsonObject.get("branchId").getAsInt() != userInteractor.getBranchIdFromPref()) {
                badgesManager.updateBranchBadges();
                return;
            }
        }
        // Dispatch uses the exact event name. A name with no case here falls through and nothing
        // happens.
        switch (eventName) {
            case EVENT_ADD_CHAT_MESSAGE:
                handleAddChatMessageEvent(message);
                break;
            case EVENT_LOAD_MESSAGES:
                handleLoadMessagesEvent(message);
                break;
            case EVENT_LOAD_LAST_MESSAGES:
                handleLoadLastMessagesEvent(message);
                break;
            case EVENT_ADD_ONLINE:
                handleAddOnlineEvent(message);
                break;
            case EVENT_REMOVE_ONLINE:
                handleRemoveOnlineEvent(message);
                break;
            case EVENT_ADDED_TO_CHAT:
                handleChatAddedEvent(message);
                break;
            case EVENT_REMOVED_FROM_CHAT:
                handleChatRemovedEvent(message);
                break;
            case EVENT_ADD_JOIN_REQUEST:
                handleAddJoinRequestEvent(message);
                break;
            case EVENT_UPDATE_JOIN_REQUEST_STATUS:
                handleJoinRequestStatusUpdate(message);
                break;
            case EVENT_ADDED_BRANCH_INVITE:
                handleAddedBranchInviteEvent(message);
                break;
            case EVENT_UPDATE_BRANCH_INVITE:
                handleUpdateBranchInviteEvent(message);
                break;
            case EVENT_ACCEPTED_BRANCH_INVITE:
                handleAcceptedBranchInviteEvent(message);
                break;
            case EVENT_DELETE_BRANCH_INVITE:
                handleDeleteBranchInviteEvent(message);
                break;
            case EVENT_ADDED_BRANCH_ROLES:
                handleAddedBranchRoleEvent(message);
                break;
            case EVENT_REPLACED_BRANCH_ROLE:
                handleReplaceBranchRoleEvent(message);
                break;
            case EVENT_REMOVED_BRANCH_ROLES:
                handleRemovedBranchRoleEvent(message);
                break;
            case EVENT_ADD_USER_WORKSPACE_ROLE:
                handleAddWorkspaceRoleEvent(message);
                break;
            case EVENT_DELETED_USER_WORKSPACE_ROLE:
                handleDeletedWorkspaceRoleEvent(message);
                break;
            case EVENT_DELETE_WORKSPACE:
                handleDeleteWorkspaceEvent(message);
                break;
            case EVENT_UPDATE_WORKSPACE:
                handleUpdateWorkspaceEvent(message);
                break;
            case EVENT_WORKSPACE_ADDED:
                handleWorkspaceAddedEvent(message);
                break;
            case EVENT_ADD_TASK:
                handleAddTaskEvent(message);
                break;
            case EVENT_UPDATE_TASK:
                handleUpdateTaskEvent(message);
                break;
            case EVENT_DELETE_TASK:
                handleDeleteTaskEvent(message);
                break;
            case EVENT_UPDATE_TASK_CHECK_IN_STATUS:
                handleUpdateTaskCheckInStatusEvent(message);
                break;
            case EVENT_LIKE_MESSAGE:
                handleAddLikeEvent(message);
                break;
            case EVENT_UNLIKE_MESSAGE:
                handleUnLikeEvent(message);
                break;
            case EVENT_ADD_COMMENT:
                handleAddComment(message);
                break;
            case EVENT_CHANGE_DND_STATE:
                handleChangeDndState(message);
                break;
        }
    }

    /**
     * The dndType integer is passed on unchanged, with no checking or mapping.
     */
    private void handleChangeDndState(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        int dndState =  jsonData.get("dndType").getAsInt();
        bus.sendDndStateChangeMessage(dndState);
    }

    /**
     * Every field read here except imageUrl must be present. If one is missing, get returns null
     * and the chained getter throws on the connection's thread. The branchId filter is skipped for
     * this event, so comments from other branches arrive here too.
     */
    private void handleAddComment(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        String messageId = jsonData.get("chatMessageId").getAsString();
        String userId = jsonData.get("userId").getAsString();
        String firstName = jsonData.get("firstName").getAsString();
        String lastName = jsonData.get("lastName").getAsString();
        int chatId = jsonData.get("chatId").getAsInt();
        String imageUrl = null;
        // If imageUrl is absent or is JSON null, the comment's image URL stays null.
        if (jsonData.has("imageUrl") && jsonData.get("imageUrl") != null && !jsonData.get("imageUrl").isJsonNull() )
            imageUrl =  jsonData.get("imageUrl").getAsString();
        String stringCreatedDate = jsonData.get("createdDate").getAsString();
        String commentText = jsonData.get("comment").getAsString();
        int chatType = jsonData.get("chatType").getAsInt();
        int messageType = jsonData.get("messageType").getAsInt();
        int branchId = jsonData.get("branchId").getAsInt();
        boolean showInAppNotification = jsonData.get("showInAppNotification").getAsBoolean();

        // The timestamp is read as UTC and has no zone in the text. Parsing starts at the
        // beginning of the string, so trailing text such as fractional seconds or a zone suffix is
        // ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Comment comment = new Comment();

        comment.setChatMessageId(messageId);
        comment.setUserId(userId);
        comment.setFirstname(firstName);
        comment.setLastname(lastName);
        comment.setChatId(chatId);
        comment.setImageUrl(imageUrl);
        comment.setComment(commentText);
        comment.setChatType(chatType);
        comment.setMessageType(messageType);
        comment.setBranchId(branchId);
        comment.setShowInAppNotification(showInAppNotification);

        // If parsing fails, the stack trace is printed and the created date is left unset. The
        // comment is still sent.
        try {
            comment.setCreatedDate(simpleDateFormat.parse(stringCreatedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        AddCommentMessage message1 = new AddCommentMessage(comment);
        bus.sendAddCommentMessage(message1);
    }

    /**
     * An unlike only identifies which like to remove, by message, user and chat. The name, image
     * and date fields are set to null on purpose.
     */
    private void handleUnLikeEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        String messageId = jsonData.get("chatMessageId").getAsString();
        String userId = jsonData.get("userId").getAsString();
        int chatId = jsonData.get("chatId").getAsInt();

        Like like = new Like();
        like.setChatMessageId(messageId);
        like.setUserId(userId);
        like.setChatId(chatId);
        like.setImageUrl(null);
        like.setCreatedDate(null);
        like.setLastname(null);
        like.setFirstname(null);

        RemoveLikedMessage message1 = new RemoveLikedMessage(like);
        bus.sendUnLikeMessage(message1);
    }

    /**
     * This mirrors handleAddComment without the comment text. It has the same required fields, the
     * same optional imageUrl, and the same rule that a parse failure leaves the date unset while
     * the like is still sent.
     */
    private void handleAddLikeEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        String messageId = jsonData.get("chatMessageId").getAsString();
        String userId = jsonData.get("userId").getAsString();
        String firstName = jsonData.get("firstName").getAsString();
        String lastName = jsonData.get("lastName").getAsString();
        int chatId = jsonData.get("chatId").getAsInt();
        int chatType = jsonData.get("chatType").getAsInt();
        int messageType = jsonData.get("messageType").getAsInt();
        int branchId = jsonData.get("branchId").getAsInt();
        boolean showInAppNotification = jsonData.get("showInAppNotification").getAsBoolean();
        String imageUrl = null;

        if (jsonData.has("imageUrl") && jsonData.get("imageUrl") != null && !jsonData.get("imageUrl").isJsonNull() )
            imageUrl =  jsonData.get("imageUrl").getAsString();

        // The date string must be present. If the key is missing, the chained getter throws before
        // the Like is built.
        String stringCreatedDate = jsonData.get("createdDate").getAsString();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Like like = new Like();

        like.setChatMessageId(messageId);
        like.setUserId(userId);
        like.setFirstname(firstName);
        like.setLastname(lastName);
        like.setChatId(chatId);
        like.setImageUrl(imageUrl);
        like.setChatType(chatType);
        like.setMessageType(messageType);
        like.setBranchId(branchId);
        like.setShowInAppNotification(showInAppNotification);

        try {
            like.setCreatedDate(simpleDateFormat.parse(stringCreatedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }



        AddLikedMessage message1 = new AddLikedMessage(like);
        bus.sendAddLikeMessage(message1);
    }

    //------------------------------Messages Related Calls---------------------------------//

    private void handleAddChatMessageEvent(HubMessage message) {
        //Just redirect to method
        bus.sendNewChatMessage(message);
    }

    /**
     * The raw HubMessage goes onto the bus as it is, and its subscribers do all the parsing.
     */
    private void handleLoadMessagesEvent(HubMessage message) {
        //Just redirect to method
        bus.sendChatMessages(message);
    }

    private void handleLoadLastMessagesEvent(HubMessage message) {
        //Just redirect to method
        bus.sendChatLastMessages(message);
    }

    /**
     * Only the chatId is read from the payload. It is then announced as a chat the user has
     * joined.
     */
    private void handleChatAddedEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        int chatId = jsonData.get("chatId").getAsInt();
        bus.sendChatStartedMessage(chatId);
    }

    /**
     * Only the chatId is taken, and it is announced as removed.
     */
    private void handleChatRemovedEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        int chatId = jsonData.get("chatId").getAsInt();
        bus.sendChatRemovedMessage(chatId);
    }

    //-------------------------------------Join Requests Related Calls----------------------------------//

    private void handleAddJoinRequestEvent(HubMessage message) {
        // Gson maps the whole payload by field name onto RequestRes. Keys it does not recognise
        // are ignored, and fields that are missing stay at their defaults.
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        RequestRes request = new Gson().fromJson(jsonData, RequestRes.class);
        bus.sendAddJoinRequestMessage(request);
    }

    /**
     * This event needs two arguments. The first is the status payload, whose user and branch must
     * both be present because the mappers dereference them. The second is a plain action-type
     * string.
     */
    private void handleJoinRequestStatusUpdate(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        JoinRequestStatusUpdateReq res = new Gson().fromJson(jsonData, JoinRequestStatusUpdateReq.class);

        int joinRequestId = res.getJoinRequestId();
        int statusCode = res.getStatusCode();
        User user = mapToUser(res.getUser());
        Company branch = mapToCompany(res.getBranch());
        // The action type comes from the second argument, not from the payload object.
        String actionType = message.getArguments()[1].getAsString();

        bus.sendJoinRequestStatusUpdateMessage(
                joinRequestId,
                statusCode,
                user,
                branch,
                actionType);
    }

    //////////////////////////////////////Invitations Related Calls//////////////////////////////////////

    private void handleAddedBranchInviteEvent(HubMessage message) {
        // Gson maps the payload first, and mapToInvitation then converts it into the app model.
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        InvitationRes response = new Gson().fromJson(jsonData, InvitationRes.class);
        Invitation invitation = mapToInvitation(response);

        bus.sendAddedBranchInvitationMessage(invitation);
    }

    /**
     * This is parsed the same way as an added invitation. Subscribers tell the two apart by the
     * bus method that carries them.
     */
    private void handleUpdateBranchInviteEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        InvitationRes response = new Gson().fromJson(jsonData, InvitationRes.class);
        Invitation invitation = mapToInvitation(response);

        bus.sendUpdateBranchInvitationMessage(invitation);
    }

    /**
     * A deletion carries only the branchInviteId, so no full invitation is built.
     */
    private void handleDeleteBranchInviteEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        int invitationId = jsonData.get("branchInviteId").getAsInt();

        bus.sendDeleteBranchInvitationMessage(invitationId);
    }

    /**
     * An acceptance is announced by invitation id alone.
     */
    private void handleAcceptedBranchInviteEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        int invitationId = jsonData.get("branchInviteId").getAsInt();

        bus.sendAcceptedBranchInvitationMessage(invitationId);
    }

    //////////////////////////////////////Roles Related Calls//////////////////////////////////////

    private void handleAddedBranchRoleEvent(HubMessage message) {
        // For this event the first argument is an array. Only its first element is read, so any
        // further role entries in the same message are ignored. An empty array makes the get call
        // throw.
        JsonObject jsonData = message.getArguments()[0].getAsJsonArray().get(0).getAsJsonObject();

        String userId = jsonData.get("userId").getAsString();
        int roleCode = jsonData.get("branchRoleId").getAsInt();
        int branchId = jsonData.get("branchId").getAsInt();

        bus.sendAddedBranchRoleMessage(userId, branchId, roleCode);
    }

    /**
     * Unlike the added and removed role events, this one carries a single object rather than an
     * array. It is also exempt from the branch filter.
     */
    private void handleReplaceBranchRoleEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        String userId = jsonData.get("userId").getAsString();
        int roleCode = jsonData.get("branchRoleId").getAsInt();
        int branchId = jsonData.get("branchId").getAsInt();

        bus.sendReplaceBranchRoleMessage(userId, branchId, roleCode);
    }

    /**
     * This uses the same array shape and first-element rule as handleAddedBranchRoleEvent.
     */
    private void handleRemovedBranchRoleEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonArray().get(0).getAsJsonObject();

        String userId = jsonData.get("userId").getAsString();
        int roleCode = jsonData.get("branchRoleId").getAsInt();
        int branchId = jsonData.get("branchId").getAsInt();

        bus.sendRemovedBranchRoleMessage(userId, branchId, roleCode);
    }

    /**
     * The three ids are passed through as they are, with no lookup.
     */
    private void handleAddWorkspaceRoleEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        String userId = jsonData.get("userId").getAsString();
        int workspaceId = jsonData.get("workspaceId").getAsInt();
        int workspaceRoleId = jsonData.get("workspaceRoleId").getAsInt();

        bus.sendAddUserWorkspaceRoleMessage(userId, workspaceId, workspaceRoleId);
    }

    /**
     * The workspace is loaded by id on the io scheduler, and the message is sent on the main
     * thread. Because this step is asynchronous, the message can reach the bus after events that
     * arrived later. If the lookup fails, the error is only logged and no message is sent.
     */
    @SuppressLint("CheckResult")
    private void handleDeletedWorkspaceRoleEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        String userId = jsonData.get("userId").getAsString();
        int workspaceId = jsonData.get("workspaceId").getAsInt();

        workspaceInteractor.getWorkspaceById(workspaceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((workspace) -> {
                    bus.sendDeletedWorkspaceRoleMessage(userId, workspace);
                }, (e) -> Log.e(TAG, "handleBranchChangedMessage: ", e));


    }

    //////////////////////////////////////Workspaces Related Calls//////////////////////////////////////

    private void handleDeleteWorkspaceEvent(HubMessage message) {
        // The payload gives only the workspace id. The second argument is the current user id, so
        // a deletion needs two arguments.
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        int workspaceId = jsonData.get("workspaceId").getAsInt();
        // The bus message carries a bare Workspace whose only filled field is the id.
        String currentUserId = message.getArguments()[1].getAsString();

        Workspace workspace = new Workspace();
        workspace.setWorkspaceId(workspaceId);

        bus.sendDeleteWorkspaceMessage(workspace, currentUserId);
    }

    /**
     * An update carries imageUrl but no favorite flag. For that reason the isFavorite value of a
     * workspace is never set here.
     */
    private void handleUpdateWorkspaceEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        Workspace workspace = new Workspace();
        workspace.setWorkspaceId(jsonData.get("workspaceId").getAsInt());
        workspace.setName(jsonData.get("name").getAsString());
        workspace.setInitials(jsonData.get("initials").getAsString());
        workspace.setMembersCount(jsonData.get("membersCount").getAsInt());
        workspace.setChatId(jsonData.get("chatId").getAsInt());
        workspace.setEmergency(jsonData.get("isEmergency").getAsBoolean());
        workspace.setMuted(jsonData.get("isMuted").getAsBoolean());
        // If imageUrl is absent or JSON null, the image URL is left unset rather than cleared to a
        // value.
        if (jsonData.has("imageUrl") && jsonData.get("imageUrl") != null && !jsonData.get("imageUrl").isJsonNull())
            workspace.setImageUrl(jsonData.get("imageUrl").getAsString());

        bus.sendUpdateWorkspaceMessage(workspace);
    }

    /**
     * An added workspace carries isFavorite but no imageUrl. All eight fields read here must be
     * present.
     */
    private void handleWorkspaceAddedEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();

        Workspace workspace = new Workspace();
        workspace.setWorkspaceId(jsonData.get("workspaceId").getAsInt());
        workspace.setName(jsonData.get("name").getAsString());
        workspace.setInitials(jsonData.get("initials").getAsString());
        workspace.setMembersCount(jsonData.get("membersCount").getAsInt());
        workspace.setChatId(jsonData.get("chatId").getAsInt());
        workspace.setFavorite(jsonData.get("isFavorite").getAsBoolean());
        workspace.setMuted(jsonData.get("isMuted").getAsBoolean());
        workspace.setEmergency(jsonData.get("isEmergency").getAsBoolean());


        bus.sendWorkspace(workspace);
    }

////////////////////////////////////// task calls //////////////////////////////////////

    @SuppressLint("CheckResult")
    private void handleAddTaskEvent(HubMessage message) {
        // The first argument is turned into text and parsed again into TaskRes. mapToTask then
        // builds the app model from it.
        TaskRes response = new Gson().fromJson(message.getArguments()[0].toString(), TaskRes.class);
        Task task = mapToTask(response);
        // A task that has no workspace ids is sent at once. Otherwise its workspaces are loaded
        // first and attached, which means the message can arrive after ones that came in later. If
        // that lookup fails, only a log entry results.
        if (CollectionUtils.isEmpty(task.getWorkspacesIds())) {
            bus.sendAddTaskMessage(task);
        } else {
            workspaceInteractor.getWorkspacesByIds(task.getWorkspacesIds())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((workspaces) -> {
                        task.setWorkspaceList(workspaces);
                        bus.sendAddTaskMessage(task);
                    }, (e) -> Log.e(TAG, "handleBranchChangedMessage: ", e));
        }
    }

    /**
     * An empty or missing argument array is ignored. With only one argument, the task is still
     * parsed but then dropped, because the current user id comes from the second argument.
     */
    @SuppressLint("CheckResult")
    private void handleUpdateTaskEvent(HubMessage message) {
        if (message.getArguments() == null || message.getArguments().length == 0)
            return;

        TaskRes response = new Gson().fromJson(message.getArguments()[0].toString(), TaskRes.class);
        Task task = mapToTask(response);
        if (message.getArguments().length < 2)
            return;
        String currentUserId = message.getArguments()[1].getAsString();

        if (CollectionUtils.isEmpty(task.getWorkspacesIds())) {
            bus.sendUpdateTaskMessage(task, currentUserId);
        } else {
            workspaceInteractor.getWorkspacesByIds(task.getWorkspacesIds())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((workspaces) -> {
                        task.setWorkspaceList(workspaces);
                        bus.sendUpdateTaskMessage(task, currentUserId);
                    }, (e) -> Log.e(TAG, "handleBranchChangedMessage: ", e));
        }
    }

    /**
     * Requires a taskId in the payload and the current user id as the second argument.
     */
    private void handleDeleteTaskEvent(HubMessage message) {
        JsonObject jsonData = message.getArguments()[0].getAsJsonObject();
        int taskId = jsonData.get("taskId").getAsInt();
        String currentUserId = message.getArguments()[1].getAsString();

        bus.sendTaskDeletedMessage(taskId, currentUserId);
    }

    /**
     * The payload is mapped directly onto TaskLocationInfo and sent without any further
     * conversion.
     */
    private void handleUpdateTaskCheckInStatusEvent(HubMessage message) {
        TaskLocationInfo taskLocationInfo = new Gson().fromJson(message.getArguments()[0].toString(), TaskLocationInfo.class);
        bus.sendTaskCheckInStatusUpdateMessage(taskLocationInfo);
    }

    //////////////////////////////////////Statuses Related Calls//////////////////////////////////////

    @Override
    public void onUserAdded(String userId) {
        // OnlineUserListStorage calls this after it adds a user. Each registered listener is told
        // the user is now online, in the order the listeners were registered.
        if (CollectionUtils.isNotEmpty(statusUpdateListeners)) {
            for (StatusUpdateListener statusUpdateListener : statusUpdateListeners) {
                statusUpdateListener.onUserAvailabilityChanged(userId, true);
            }
        }
    }

    /**
     * OnlineUserListStorage calls this after it removes a user. Each registered listener is told
     * the user is now offline.
     */
    @Override
    public void onUserRemoved(String userId) {
        if (CollectionUtils.isNotEmpty(statusUpdateListeners)) {
            for (StatusUpdateListener statusUpdateListener : statusUpdateListeners) {
                statusUpdateListener.onUserAvailabilityChanged(userId, false);
            }
        }
    }

    /**
     * The argument is a bare user id string rather than an object, so the branch filter never
     * applies to presence events.
     */
    private void handleAddOnlineEvent(HubMessage message) {
        String userId = message.getArguments()[0].getAsString();

        // Hub events come on the connection's thread; the list and its listeners, which update
        // views, are handled on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onlineUserListStorage.addOnlineUser(userId));
    }

    /**
     * The same main-thread hop as for adding is used, so that additions and removals reach the
     * storage in the order they were scheduled.
     */
    private void handleRemoveOnlineEvent(HubMessage message) {
        String userId = message.getArguments()[0].getAsString();

        AndroidSchedulers.mainThread().scheduleDirect(() -> onlineUserListStorage.removeOnlineUser(userId));
    }

    /**
     * A null assignee list gives an empty user list, and null entries in it are skipped. The
     * location is copied only when present; otherwise it stays null.
     */
    private Task mapToTask(TaskRes response) {
        List<User> users = new ArrayList<>();

        List<AssigneeRes> assignees = response.assignees;
        if (assignees != null) {
            for (AssigneeRes res: assignees) {
                if (res != null) {
                    users.add(new User.UserBuilder()
                            .setUserId(res.userId)
                            .setFirstName(res.firstName)
                            .setLastName(res.lastName)
                            .setAvatarUrl(res.imageUrl)
                            .build());
                }
            }
        }

        TaskLocation taskLocation = null;

        if (response.taskLocation != null) {
            taskLocation = new TaskLocation();
            taskLocation.setLatitude(response.taskLocation.getLatitude());
            taskLocation.setLongitude(response.taskLocation.getLongitude());
            taskLocation.setAddress(response.taskLocation.getAddress());
            taskLocation.setAdditionalInfo(response.taskLocation.getAdditionalInfo());
        }

        // When isOverdue is true, the status is replaced by 7 whatever the server status was. The
        // new flag is the inverse of isSeen.
        return new Task.TaskBuilder()
                .setTaskId(response.taskId)
                .setCreatorId(response.creatorId)
                .setPriority(response.priority)
                .setDescription(response.description)
                .setStatus(response.isOverdue ? 7 : response.status)
                .setAttachments(response.getAttachments())
                .setUsers(users)
                .setNew(!response.isSeen)
                .setExpiredDate(response.dueDate)
                .setWorkspacesIds(response.workspaces)
                .setTaskLocation(taskLocation)
                .setCanChange(response.canChange)
                .build();
    }

    /**
     * Every field is copied from UserRes, including the role id, which is set on the built user
     * after build.
     */
    private User mapToUser(UserRes userRes) {
        User user = new User.UserBuilder()
                .setFirstName(userRes.firstName)
                .setLastName(userRes.lastName)
                .setUserId(userRes.userId)
                .setPhoneNumber(userRes.phoneNumber)
                .setEmail(userRes.email)
                .setAvatarUrl(userRes.imageUrl)
                .build();

        user.setRoleId(userRes.getRoleId());

        return user;
    }

    /**
     * Only the id, name, code, image URL and badge total are copied to the Company.
     */
    private Company mapToCompany(BranchRes branchRes) {
        Company company = new Company(branchRes.branchId, branchRes.name, branchRes.code);
        company.setImageUrl(branchRes.imageUrl);
        company.setBadgesTotalCount(branchRes.badgesTotalCount);

        return company;
    }

    /**
     * The workspaceAndRoles list must be non-null because it is iterated directly. An empty list
     * gives an invitation with no workspace roles.
     */
    private Invitation mapToInvitation(InvitationRes invitationRes) {
        Invitation invitation = new Invitation(
                invitationRes.branchInviteId,
                invitationRes.branchId,
                invitationRes.email);
        List<LocalWorkspaceAndRole> localWorkspaceAndRoles = new ArrayList<>();
        for (WorkspaceAndRole workspaceAndRole: invitationRes.workspaceAndRoles) {
            localWorkspaceAndRoles.add(new LocalWorkspaceAndRole(
                    workspaceAndRole.workspaceId,
                    workspaceAndRole.workspaceRoleId));
        }
        invitation.setWorkspaceIdsAndRoles(localWorkspaceAndRoles);
        invitation.setBranchRoleId(invitationRes.branchRoleId);
        return invitation;
    }

    /**
     * The message's contents are not read. Any branch change triggers a fresh fetch, and the
     * result replaces the whole online list. If the fetch fails, the error is logged and the old
     * list is kept.
     */
    @SuppressLint("CheckResult")
    private void handleBranchChangedMessage(BranchChangedMessage branchChangedMessage) {

        companyRepo.getCurrentBranchOnlineUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> onlineUserListStorage.setOnlineUsers(list), (e) -> Log.e(TAG, "handleBranchChangedMessage: ", e));
    }

    /**
     * Detects whether the branchId of the event payload should be checked
     * against the current branch.
     */
    private boolean shouldCheckBranchId(String eventName) {
        // Six events skip the filter. These are replacedBranchRole, addedJoinRequest,
        // updatedJoinRequestStatus, addMessage, likeMessage and commentMessage. Each is handled
        // even when its branchId names another branch, while every other event with a branchId is
        // checked against the saved branch.
        return !EVENT_REPLACED_BRANCH_ROLE.equals(eventName) &&
                !EVENT_ADD_JOIN_REQUEST.equals(eventName) &&
                !EVENT_UPDATE_JOIN_REQUEST_STATUS.equals(eventName) &&
                !EVENT_ADD_CHAT_MESSAGE.equals(eventName) &&
                !EVENT_LIKE_MESSAGE.equals(eventName) &&
                !EVENT_ADD_COMMENT.equals(eventName);
    }
}
