/*
 * Turns real-time events from the app's RxBus into banner alerts shown over the currently resumed
 * activity, and turns a tap on a banner into a JSON payload handed to RedirectService. start
 * subscribes to four bus streams (chat messages, join requests, likes, comments) and stop disposes
 * them, so start must run before stop. Handlers drop an event when it concerns the chat recorded
 * in activeChatId, when a call is active or ringing, or when no activity is resumed. Where sender
 * or workspace details are needed, they are loaded off the main thread and the banner is built
 * back on it. activeChatId is shared state set by the notifyChat methods and by banner taps, and
 * the "not_disturb_key" preference, read into dnd and DND, gates chat-message and join-request
 * alerts.
 */
package com.syrorio.behive.common.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.syrorio.behive.App;
import com.syrorio.behive.R;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.BranchRes;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.data.model.res.UserRes;
import com.syrorio.behive.data.notification.MessageType;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.ui.like_comment.AddCommentMessage;
import com.syrorio.behive.ui.like_comment.AddLikedMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smartarmenia.dotnetcoresignalrclientjava.HubMessage;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.tapadoo.alerter.Alerter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InAppNotificationManager {

    private static final String TAG = "InAppNotificationManage";
    /**
     * Source of the four event streams subscribed in start, and the target of notifyInAppMessage
     * when a banner is tapped.
     */
    private RxBus bus;
    /**
     * Used to read preferences, to reach the App whose resumed activity hosts banners, and to
     * build and start the RedirectService intent.
     */
    private Context context;
    /**
     * Created in start and disposed in stop; it is null until start runs, so calling stop first
     * throws NullPointerException.
     */
    private CompositeDisposable disposable;
    /**
     * Id of the chat the user is viewing; events for this chat get no banner. As an int field it
     * holds 0 until a notify method or a banner tap sets it, and -1 means no chat is open.
     */
    private int activeChatId;
    /**
     * Written by showMessageAlert from the "not_disturb_key" preference (default true); true lets
     * alerts through and false suppresses them, despite the name.
     */
    boolean DND;
    private UserInteractor userInteractor;
    /**
     * Call state from callManager and callRepo is polled before most alerts; an active call, an
     * active video call or an incoming call suppresses the banner.
     */
    private CallManager callManager;
    private CallRepo callRepo;
    private WorkspaceInteractor workspaceInteractor;

    /**
     * Only stores the collaborators, so no subscription exists until start is called.
     */
    @Inject
    InAppNotificationManager(Context context, RxBus bus, UserInteractor userInteractor,
                             CallManager callManager, CallRepo callRepo, WorkspaceInteractor workspaceInteractor) {
        this.bus = bus;
        this.context = context;
        this.userInteractor = userInteractor;
        this.callManager = callManager;
        this.callRepo = callRepo;
        this.workspaceInteractor = workspaceInteractor;
    }

    /**
     * Separate from DND but with the same meaning; refreshed from the same preference in
     * handleMessageReceivedEvent and showJoinRequestAlert right before it is tested.
     */
    boolean dnd = true;

    /**
     * Calls must alternate with stop: a second start replaces disposable without disposing the old
     * one, so the earlier subscriptions would stay live and each event would be handled twice.
     */
    @SuppressLint("CheckResult")
    public void start() {
        disposable = new CompositeDisposable();
        disposable.add(bus.getNewChatMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageReceived -> {
                    // The try keeps a malformed message (missing key, wrong JSON type) from
                    // reaching the Rx chain, so the subscription survives and the error is only
                    // printed.
                    try {
                        handleMessageReceivedEvent(messageReceived.getMessage());
                    } catch (RuntimeException e) {
                        System.out.println(e);
                    }
                }));

        // The mapping to Request runs inside the same try, so a failure while mapping is caught as
        // well as one while showing the alert.
        disposable.add(bus.getAddJoinRequestMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    try {
                        handleAddJoinRequestEvent(mapToRequest(message.getRequest()));
                    } catch (RuntimeException e) {
                        System.out.println(e);
                    }
                }));

        // Likes and comments are subscribed on the io scheduler and delivered on the main thread;
        // unlike the two streams above, nothing here catches an exception thrown by the handler
        // and no error consumer is given.
        disposable.add(bus.getNewLikedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addLikedMessage -> addLike(addLikedMessage)));

        disposable.add(bus.getNewCommentMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCommentMessage -> addComment(addCommentMessage)));
    }


    /**
     * Shows a banner for a comment on one of the user's photo or audio messages. Direct chats
     * (chatType 2) show at once, titled with the sender; workspace chats (chatType 1) first load
     * the workspace to append its name; other chat types show nothing. This path does not read the
     * "not_disturb_key" preference, only the comment's own isShowInAppNotification flag.
     */
    @SuppressLint("CheckResult")
    private void addComment(AddCommentMessage message) {
        // Checked before anything else, so a comment for the chat already on screen is dropped
        // even when no call or activity check would stop it.
        if (activeChatId == message.getComment().getChatId()) return;
        App app = (App) context.getApplicationContext();
        Activity currentActivity = app.getCurrentResumedActivity();
        if (currentActivity != null) {
            if (!(callManager.hasActiveCall() || callRepo.hasActiveVideoCall() || callManager.hasIncomingCall())) {
                int chatType = message.getComment().getChatType();
                int messageType = message.getComment().getMessageType();
                int chatId = message.getComment().getChatId();
                int branchId = message.getComment().getBranchId();
                // Names are joined with no separator, so first name "Ana" and last name "Lee" give
                // the title "AnaLee".
                String userName = message.getComment().getFirstname() + message.getComment().getLastname();
                // Initials are built from the first character of each name, so "ana" and "lee"
                // give "AL". An empty or missing name gives no initial.
                String firstAndLastInitial = initialOf(message.getComment().getFirstname())
                        + initialOf(message.getComment().getLastname());
                // The comment's own flag can veto the banner; it is reached only after the
                // resumed-activity and call checks have passed.
                if (!message.getComment().isShowInAppNotification()) return;
                if (chatType == 2) {

                    String text = null;
                    // Only message types 2 (photo) and 3 (audio) get text; any other type leaves
                    // text null in this branch, whereas the workspace branch below leaves it
                    // empty.
                    if (messageType == 2) {
                        text = "Commented on your Photo message";
                    } else if (messageType == 3) {
                        text = "Commented on your Audio message";
                    }
                    Alerter.create(currentActivity)
                            .setTitle(userName)
                            .setText(text)
                            .enableSwipeToDismiss()
                            .enableIconPulse(false)
                            .setIconUrl(App.getInstance(), message.getComment().getImageUrl(),
                                    R.drawable.avatar_placeholder, firstAndLastInitial)
                            .setSoundEnabled(true)
                            .setTextSingleLine(true)
                            .setAppLogo(R.drawable.behive_alert_logo)
                            .setOnClickListener(view -> {
                                // A tap packs chatId, chatType and branchId under "data" next to
                                // the comment notification type, for example
                                // {"notificationType":…,"data":{"chatId":5,"chatType":2,"branchId":3}},
                                // and passes it as the "valuees" extra to RedirectService. In this
                                // direct-chat branch the tap does not update activeChatId, unlike
                                // the workspace branch below.
                                JsonObject valueObject = new JsonObject();
                                valueObject.addProperty("chatId", chatId);
                                valueObject.addProperty("chatType", chatType);
                                valueObject.addProperty("branchId", branchId);
                                JsonObject object = new JsonObject();
                                object.addProperty("notificationType", MessageType.MESSAGE_TYPE_COMMENT);
                                object.add("data", valueObject);
                                Intent intent = new Intent(context, RedirectService.class);
                                intent.putExtra("valuees", object.toString());
                                // The bus is told about the tap with code 1 before the service is
                                // started.
                                bus.notifyInAppMessage(1);
                                context.startService(intent);
                            })
                            .show();

                } else if (chatType == 1) {

                    // The workspace lookup runs on a new thread and the banner is built on the
                    // main thread; currentActivity was captured before the lookup, so the banner
                    // attaches to that activity even if another one has resumed by then.
                    workspaceInteractor.getWorkspaceChatById(chatId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(workspace -> {
                                String text = "";
                                if (messageType == 2) {
                                    text = "Commented on your Photo message";
                                } else if (messageType == 3) {
                                    text = "Commented on your Audio message";
                                }
                                Alerter.create(currentActivity)
                                        .setTitle(userName + " in " + workspace.getName())
                                        .setText(text)
                                        .enableSwipeToDismiss()
                                        .enableIconPulse(false)
                                        .setIconUrl(App.getInstance(), message.getComment().getImageUrl(),
                                                R.drawable.avatar_placeholder, firstAndLastInitial)
                                        .setSoundEnabled(true)
                                        .setTextSingleLine(true)
                                        .setAppLogo(R.drawable.behive_alert_logo)
                                        .setOnClickListener(view -> {
                                            // Marking the chat active before redirecting
                                            // suppresses further banners for it until
                                            // notifyChatClosed runs or another chat id replaces
                                            // it.
                                            activeChatId = chatId;
                                            JsonObject valueObject = new JsonObject();
                                            valueObject.addProperty("chatId", chatId);
                                            valueObject.addProperty("chatType", chatType);
                                            valueObject.addProperty("branchId", branchId);
                                            JsonObject object = new JsonObject();
                                            object.addProperty("notificationType", MessageType.MESSAGE_TYPE_COMMENT);
                                            object.add("data", valueObject);
                                            Intent intent = new Intent(context, RedirectService.class);
                                            intent.putExtra("valuees", object.toString());
                                            bus.notifyInAppMessage(1);
                                            context.startService(intent);
                                        })
                                        .show();
                            }, System.out::println);
                }
            }
        }
    }

    /**
     * Mirrors addComment for likes: the same early exits, the same chatType 2 and 1 branches, with
     * "Liked" texts and MESSAGE_TYPE_LIKE in the tap payload. Chat types other than 1 and 2
     * produce no banner, and message types other than 2 and 3 give a banner with no text.
     */
    @SuppressLint("CheckResult")
    private void addLike(AddLikedMessage message) {
        // Compared against the like's chatId, so an open chat silences like banners for it as well
        // as message and comment banners.
        if (activeChatId == message.getLike().getChatId()) return;
        App app = (App) context.getApplicationContext();
        Activity currentActivity = app.getCurrentResumedActivity();
        if (currentActivity != null) {
            if (!(callManager.hasActiveCall() || callRepo.hasActiveVideoCall() || callManager.hasIncomingCall())) {
                String userName = message.getLike().getFirstname() + message.getLike().getLastname();
                int chatType = message.getLike().getChatType();
                int messageType = message.getLike().getMessageType();
                int chatId = message.getLike().getChatId();
                int branchId = message.getLike().getBranchId();
                String firstAndLastInitial =
                        initialOf(message.getLike().getFirstname())
                                + initialOf(message.getLike().getLastname());
                // As with comments, the like's own flag is checked only after the resumed-activity
                // and call checks.
                if (!message.getLike().isShowInAppNotification()) return;
                if (chatType == 2) {

                    String text = null;
                    if (messageType == 2) {
                        text = "Liked your Photo message";
                    } else if (messageType == 3) {
                        text = "Liked your Audio message";
                    }
                    Alerter.create(currentActivity)
                            .setTitle(userName)
                            .setText(text)
                            .enableSwipeToDismiss()
                            .enableIconPulse(false)
                            .setIconUrl(App.getInstance(), message.getLike().getImageUrl(),
                                    R.drawable.avatar_placeholder, firstAndLastInitial)
                            .setSoundEnabled(true)
                            .setTextSingleLine(true)
                            .setAppLogo(R.drawable.behive_alert_logo)
                            .setOnClickListener(view -> {
                                JsonObject valueObject = new JsonObject();
                                valueObject.addProperty("chatId", chatId);
                                valueObject.addProperty("chatType", chatType);
                                valueObject.addProperty("branchId", branchId);
                                JsonObject object = new JsonObject();
                                // Likes redirect with MESSAGE_TYPE_LIKE, comments with
                                // MESSAGE_TYPE_COMMENT; the payload is otherwise the same.
                                object.addProperty("notificationType", MessageType.MESSAGE_TYPE_LIKE);
                                object.add("data", valueObject);
                                Intent intent = new Intent(context, RedirectService.class);
                                intent.putExtra("valuees", object.toString());
                                bus.notifyInAppMessage(1);
                                context.startService(intent);
                            })
                            .show();

                } else if (chatType == 1) {

                    // The workspace name comes from workspaceInteractor here, whereas group chat
                    // messages get it from userInteractor.getWorkspaceByChatId.
                    workspaceInteractor.getWorkspaceChatById(chatId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(workspace -> {
                                String text = "";
                                if (messageType == 2) {
                                    text = "Liked your Photo message";
                                } else if (messageType == 3) {
                                    text = "Liked your Audio message";
                                }
                                Alerter.create(currentActivity)
                                        .setTitle(userName + " in " + workspace.getName())
                                        .setText(text)
                                        .enableSwipeToDismiss()
                                        .enableIconPulse(false)
                                        .setIconUrl(App.getInstance(), message.getLike().getImageUrl(),
                                                R.drawable.avatar_placeholder, firstAndLastInitial)
                                        .setSoundEnabled(true)
                                        .setTextSingleLine(true)
                                        .setAppLogo(R.drawable.behive_alert_logo)
                                        .setOnClickListener(view -> {
                                            // As on the comment path, only the workspace branch
                                            // marks the chat active on tap.
                                            activeChatId = chatId;
                                            JsonObject valueObject = new JsonObject();
                                            valueObject.addProperty("chatId", chatId);
                                            valueObject.addProperty("chatType", chatType);
                                            valueObject.addProperty("branchId", branchId);
                                            JsonObject object = new JsonObject();
                                            object.addProperty("notificationType", MessageType.MESSAGE_TYPE_LIKE);
                                            object.add("data", valueObject);
                                            Intent intent = new Intent(context, RedirectService.class);
                                            intent.putExtra("valuees", object.toString());
                                            bus.notifyInAppMessage(1);
                                            context.startService(intent);
                                        })
                                        .show();
                            }, System.out::println);
                }
            }
        }
    }

    /**
     * Returns the first character upper-cased with the device's default locale, or an empty string
     * for null or empty input; "m" gives "M", and a name starting with a digit keeps the digit.
     */
    private String initialOf(String name) {
        return name == null || name.isEmpty() ? "" : String.valueOf(name.charAt(0)).toUpperCase();
    }

    /**
     * Disposing the composite ends all four bus subscriptions; lookups already started by a
     * handler were subscribed separately, are not in the composite and still complete.
     */
    public void stop() {
        disposable.dispose();
    }

    /**
     * Called with the id of the chat now on screen; every chat-scoped handler compares the event's
     * chat id against it.
     */
    public void notifyChatOpened(int activeChatId) {
        this.activeChatId = activeChatId;
    }

    /**
     * Clears unconditionally to -1, the no-chat value, whichever chat was recorded.
     */
    public void notifyChatClosed() {
        this.activeChatId = -1;
    }

    /**
     * Reads the first hub argument as a JSON object with userId, type, chatId, chatType, branchId
     * and content. A missing key makes get return null and the following getAs call throw, which
     * the try in start catches. Message types 1, 2, 3, 7 and 10 are dispatched; any other type is
     * ignored.
     */
    @SuppressLint("CheckResult")
    private void handleMessageReceivedEvent(HubMessage hubMessage) {

        JsonObject message = hubMessage.getArguments()[0].getAsJsonObject();

        String senderId = message.get("userId").getAsString();
        // Reread on every message, so a settings change applies to the next message without
        // restarting the manager.
        dnd = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("not_disturb_key", true);
        if (senderId.equals(getCurrentUserId()) || !dnd)
            return; // skip own messages and when in-app notifications are turned off


        int messageType = message.get("type").getAsInt();
        int chatId = message.get("chatId").getAsInt();
        int chatType = message.get("chatType").getAsInt();
        int branchId = message.get("branchId").getAsInt();
        // A JSON null content becomes an empty string instead of making getAsString throw.
        String content = message.get("content").isJsonNull() ? "" : message.get("content").getAsString();

        // For example, type 2 in chat 9 shows "Photo message" as the text, while type 1 shows the
        // message's own content.
        switch (messageType) {
            case 2:
                showMessageAlert(senderId, chatId, chatType, branchId, "Photo message");
                break;
            case 1:
                showMessageAlert(senderId, chatId, chatType, branchId, content);
                break;
            case 3:
                showMessageAlert(senderId, chatId, chatType, branchId, "Audio message");
                break;
            case 10:
                // Emergency content is itself JSON carried as a string, parsed here before
                // showEmergencyAlert reads callerName, timeStamp and callStatus from it.
                showEmergencyAlert(senderId, chatId, chatType, branchId, new Gson().fromJson(content, JsonObject.class));
                break;
            case 7:
                showSosAlert(senderId, chatId, chatType, branchId);
                break;
        }

    }

    private void handleAddJoinRequestEvent(Request joinRequest) {
        showJoinRequestAlert(joinRequest);
    }

    /**
     * Falls back to an empty string when getCurrentUser returns null, so the own-message check
     * does not throw when no user is loaded; getCurrentUser is called twice.
     */
    private String getCurrentUserId() {
        return userInteractor.getCurrentUser() != null ?
                userInteractor.getCurrentUser().getId() : "";
    }

    /**
     * Shows a banner for a text, photo or audio chat message. Workspace chats (chatType 1) go to
     * showGroupMessageAlert, which also loads the workspace; every other chat type loads just the
     * sender and titles the banner with their full name.
     */
    @SuppressLint("CheckResult")
    private void showMessageAlert(String senderId, int chatId, int chatType, int branchId, String content) {
        if (activeChatId == chatId) return;
        // Rereads the same preference handleMessageReceivedEvent has just checked; the result is
        // stored in DND, not in dnd.
        DND = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("not_disturb_key", true);
        App app = (App) context.getApplicationContext();
        Activity currentActivity = app.getCurrentResumedActivity();
        if (currentActivity != null) {
            // The call and preference checks are made here once; showGroupMessageAlert does not
            // repeat them.
            if (!(callManager.hasActiveCall() || callRepo.hasActiveVideoCall() || callManager.hasIncomingCall()) && DND) {
                if (chatType == 1) {

                    showGroupMessageAlert(senderId, chatId, chatType, branchId, content);

                } else {

                    userInteractor.getUser(senderId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(user -> {
                                // An empty first or last name adds no letter to the initials.
                                String reversedUserName = initialOf(user.getName())
                                        + initialOf(user.getLastName());
                                Alerter.create(currentActivity)
                                        .setTitle(user.getFullName())
                                        .setText(content)
                                        .enableSwipeToDismiss()
                                        .enableIconPulse(false)
                                        .setIconUrl(App.getInstance(), user.getAvatar(),
                                                R.drawable.avatar_placeholder, reversedUserName)
                                        .setSoundEnabled(true)
                                        .setTextSingleLine(true)
                                        .setAppLogo(R.drawable.behive_alert_logo)
                                        .setOnClickListener(view -> {
                                            // Unlike a direct-chat comment banner, tapping a
                                            // direct message banner marks its chat active.
                                            activeChatId = chatId;
                                            JsonObject valueObject = new JsonObject();
                                            valueObject.addProperty("chatId", chatId);
                                            valueObject.addProperty("chatType", chatType);
                                            valueObject.addProperty("branchId", branchId);
                                            JsonObject object = new JsonObject();
                                            object.addProperty("notificationType", MessageType.MESSAGE_TYPE_CHAT_MESSAGE);
                                            object.add("data", valueObject);
                                            Intent intent = new Intent(context, RedirectService.class);
                                            intent.putExtra("valuees", object.toString());
                                            bus.notifyInAppMessage(1);
                                            context.startService(intent);
                                        })
                                        .show();
                            }, System.out::println);
                }
            }
        }
    }

    /**
     * Loads the sender and the chat's workspace together and shows nothing when the workspace is
     * muted. The title combines both, so a sender's full name and a workspace named "Ops" give
     * "<full name> in Ops".
     */
    @SuppressLint("CheckResult")
    private void showGroupMessageAlert(String senderId, int chatId, int chatType, int branchId, String content) {
        if (activeChatId == chatId) return;
        App app = (App) context.getApplicationContext();
        Activity currentActivity = app.getCurrentResumedActivity();
        if (currentActivity != null) {
            // zipWith waits for both lookups and packs them into a two-element list, user at index
            // 0 and workspace at index 1, which the casts below rely on; if either lookup fails,
            // the error is printed and no banner appears.
            userInteractor.getUser(senderId)
                    .zipWith(
                            userInteractor.getWorkspaceByChatId(chatId),
                            (user, workspace) -> Arrays.asList(user, workspace)
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userAndWorkspace -> {
                        User user = (User) userAndWorkspace.get(0);
                        Workspace workspace = (Workspace) userAndWorkspace.get(1);

                        String reversedUserName = initialOf(user.getName())
                                + initialOf(user.getLastName());
                        // Muting is checked only on this chat-message path; comment and like
                        // banners for the same workspace do not consult it.
                        if (!workspace.isMuted()) {
                            Alerter.create(currentActivity)
                                    .setTitle(user.getFullName() + " in " + workspace.getName())
                                    .setText(content)
                                    .enableSwipeToDismiss()
                                    .enableIconPulse(false)
                                    .setIconUrl(App.getInstance(), user.getAvatar(),
                                            R.drawable.avatar_placeholder, reversedUserName)
                                    .setSoundEnabled(true)
                                    .setAppLogo(R.drawable.behive_alert_logo)
                                    .setTextSingleLine(true)
                                    .setOnClickListener(view -> {
                                        activeChatId = chatId;
                                        JsonObject valueObject = new JsonObject();
                                        valueObject.addProperty("chatId", chatId);
                                        valueObject.addProperty("chatType", chatType);
                                        valueObject.addProperty("branchId", branchId);
                                        JsonObject object = new JsonObject();
                                        object.addProperty("notificationType", MessageType.MESSAGE_TYPE_CHAT_MESSAGE);
                                        object.add("data", valueObject);
                                        Intent intent = new Intent(context, RedirectService.class);
                                        intent.putExtra("valuees", object.toString());
                                        bus.notifyInAppMessage(1);
                                        context.startService(intent);
                                    })
                                    .show();
                        }
                    }, System.out::println);
        }
    }


    /**
     * Shows a panic banner naming the sender, with a fixed SOS icon instead of an avatar. It skips
     * the open chat and any time a call is active or ringing, but reads no preference itself; the
     * check in handleMessageReceivedEvent has already applied.
     */
    @SuppressLint("CheckResult")
    private void showSosAlert(String senderId, int chatId, int chatType, int branchId) {
        if (activeChatId == chatId) return;
        if (!(callManager.hasActiveCall() || callRepo.hasActiveVideoCall() || callManager.hasIncomingCall())) {
            App app = (App) context.getApplicationContext();
            Activity currentActivity = app.getCurrentResumedActivity();
            if (currentActivity != null) {
                userInteractor.getUser(senderId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> Alerter.create(currentActivity)
                                .setTitle("Panic Alert!")
                                .setText(user.getFullName() + " needs help.")
                                .enableIconPulse(false)
                                .enableSwipeToDismiss()
                                .setIcon(R.drawable.ic_sos_alert)
                                .setSoundEnabled(true)
                                .setAppLogo(R.drawable.behive_alert_logo)
                                .hideAvatarFrame()
                                .setOnClickListener(view -> {
                                    // The tap reports code 7 to the bus, the same number as the
                                    // SOS message type, and redirects with
                                    // MESSAGE_TYPE_EMERGENCY_ALERT.
                                    activeChatId = chatId;
                                    JsonObject valueObject = new JsonObject();
                                    valueObject.addProperty("chatId", chatId);
                                    valueObject.addProperty("chatType", chatType);
                                    valueObject.addProperty("branchId", branchId);
                                    JsonObject object = new JsonObject();
                                    object.addProperty("notificationType", MessageType.MESSAGE_TYPE_EMERGENCY_ALERT);
                                    object.add("data", valueObject);
                                    Intent intent = new Intent(context, RedirectService.class);
                                    intent.putExtra("valuees", object.toString());
                                    bus.notifyInAppMessage(7);
                                    context.startService(intent);
                                })
                                .show(), System.out::println);
            }
        }
    }

    /**
     * Builds an emergency-call banner from the parsed content and the sender's avatar. content
     * must hold callerName and timeStamp, a millisecond epoch value passed to Date; callStatus is
     * optional.
     */
    @SuppressLint("CheckResult")
    private void showEmergencyAlert(String senderId, int chatId, int chatType, int branchId, JsonObject content) {

        if (activeChatId == chatId) return;
        if (!(callManager.hasActiveCall() || callRepo.hasActiveVideoCall() || callManager.hasIncomingCall())) {
            App app = (App) context.getApplicationContext();
            Activity currentActivity = app.getCurrentResumedActivity();
            if (currentActivity != null) {

                String callerName = content.get("callerName").getAsString();
                Date startTime = new Date(content.get("timeStamp").getAsLong());

                String callStatus = null;
                // has is checked first because get on a missing key returns null and getAsString
                // would then throw.
                if (content.has("callStatus")) {
                    callStatus = content.get("callStatus").getAsString();
                }

                // CALL_STARTED and CALL_ENDED pick their own wording; a missing or any other
                // status gives "Emergency call was made". The closing parenthesis is part of the
                // date pattern given to DateFormatter, so for CALL_ENDED and caller "Front desk"
                // the text is "Emergency call ended: Front desk (" followed by the formatted date,
                // time and ")".
                String message = "CALL_STARTED".equals(callStatus) ?
                        "Emergency call started: " + callerName + " (" + DateFormatter.format(startTime, "MM/dd/yyyy hh:mm a)") :
                        "CALL_ENDED".equals(callStatus) ?
                                "Emergency call ended: " + callerName + " (" + DateFormatter.format(startTime, "MM/dd/yyyy hh:mm a)") :
                                "Emergency call was made: " + callerName + " (" + DateFormatter.format(startTime, "MM/dd/yyyy hh:mm a)");
                // The message text is finished before the sender lookup, on the main thread that
                // delivered the event; only the avatar and initials depend on the loaded user.
                userInteractor.getUser(senderId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {

                            String resusedUserName = initialOf(user.getName())
                                    + initialOf(user.getLastName());
                            Alerter.create(currentActivity)
                                    .setTitle("Emergency")
                                    .setText(message)
                                    .enableSwipeToDismiss()
                                    .enableIconPulse(false)
                                    .setIconUrl(App.getInstance(), user.getAvatar(),
                                            R.drawable.avatar_placeholder, resusedUserName)
                                    .setSoundEnabled(true)
                                    .hideAvatarFrame()
                                    .setAppLogo(R.drawable.behive_alert_logo)
                                    .setTextSingleLine(true)
                                    .setOnClickListener(view -> {
                                        activeChatId = chatId;
                                        JsonObject valueObject = new JsonObject();
                                        valueObject.addProperty("chatId", chatId);
                                        valueObject.addProperty("chatType", chatType);
                                        valueObject.addProperty("branchId", branchId);
                                        JsonObject object = new JsonObject();
                                        object.addProperty("notificationType", MessageType.MESSAGE_TYPE_CHAT_MESSAGE);
                                        object.add("data", valueObject);
                                        Intent intent = new Intent(context, RedirectService.class);
                                        intent.putExtra("valuees", object.toString());
                                        // The tap reports code 10 to the bus, matching the message
                                        // type, while the redirect payload uses
                                        // MESSAGE_TYPE_CHAT_MESSAGE.
                                        bus.notifyInAppMessage(10);
                                        context.startService(intent);
                                    })
                                    .show();

                        }, System.out::println);
            }
        }
    }

    /**
     * Shows a join-request banner with the requester's avatar and the company name. There is no
     * activeChatId check; it is suppressed during calls, when the requester is the current user,
     * when the preference is false, or when no activity is resumed.
     */
    private void showJoinRequestAlert(Request joinRequest) {
        if (!(callManager.hasActiveCall() || callRepo.hasActiveVideoCall() || callManager.hasIncomingCall())) {
            dnd = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("not_disturb_key", true);
            // The request must carry a user; an empty name adds no letter. This runs before the
            // activity and sender checks, so it is evaluated for every request shown or not.
            String reversedUserName = initialOf(joinRequest.getUser().getFirstName())
                    + initialOf(joinRequest.getUser().getLastName());

            App app = (App) context.getApplicationContext();
            Activity currentActivity = app.getCurrentResumedActivity();
            // Uses userInteractor.getCurrentUserId rather than the local getCurrentUserId helper;
            // joinRequest.getUserId() must be non-null here, or equals throws.
            if (!joinRequest.getUserId().equals(userInteractor.getCurrentUserId()) && dnd) {
                if (currentActivity != null) {
                    Alerter.create(currentActivity)
                            .setTitle("New join request")
                            .setText(joinRequest.getUser().getFullName() + " asked to join " + joinRequest.getCompany().getName())
                            .enableIconPulse(false)
                            .enableSwipeToDismiss()
                            .setAppLogo(R.drawable.behive_alert_logo)
                            .setIconUrl(App.getInstance(), joinRequest.getUser().getAvatar(),
                                    R.drawable.avatar_placeholder, reversedUserName)
                            .setSoundEnabled(true)
                            .setOnClickListener(view -> {
                                // The payload carries the request id, requester id, branch id and
                                // status code, not chat fields, under the join-request
                                // notification type.
                                JsonObject valueObject = new JsonObject();
                                valueObject.addProperty("joinRequestId", joinRequest.getRequestId());
                                valueObject.addProperty("userId", joinRequest.getUserId());
                                valueObject.addProperty("branchId", joinRequest.getBranchId());
                                valueObject.addProperty("status", joinRequest.getStatusCode());
                                JsonObject object = new JsonObject();
                                object.addProperty("notificationType", MessageType.MESSAGE_TYPE_NEW_JOIN_REQUEST);
                                object.add("data", valueObject);
                                Intent intent = new Intent(context, RedirectService.class);
                                intent.putExtra("valuees", object.toString());
                                bus.notifyInAppMessage(1);
                                context.startService(intent);
                            })
                            .show();
                }
            }
        }
    }

    /**
     * Converts the bus payload into the Request model: id and branchId go through the constructor,
     * then status, user and company are set. A null user stays null through mapToUserModel and a
     * null branch makes mapToCompany throw; either way the resulting exception is caught in start.
     */
    private Request mapToRequest(RequestRes requestRes) {
        Request joinRequest = new Request(requestRes.joinRequestId, requestRes.branchId);
        joinRequest.setStatusCode(requestRes.statusCode);

        joinRequest.setUser(mapToUserModel(requestRes.user));
        joinRequest.setCompany(mapToCompany(requestRes.branch));
        return joinRequest;
    }

    /**
     * Copies only id, names, email, avatar URL and phone number into a User; null input yields
     * null.
     */
    private User mapToUserModel(UserRes res) {
        if (res == null) return null;
        return new User.UserBuilder()
                .setUserId(res.userId)
                .setFirstName(res.firstName)
                .setLastName(res.lastName)
                .setEmail(res.email)
                .setAvatarUrl(res.imageUrl)
                .setPhoneNumber(res.phoneNumber)
                .build();
    }

    /**
     * Copies id, name, code, image URL and badge count from the branch response into a Company;
     * res must be non-null.
     */
    private Company mapToCompany(BranchRes res) {
        Company company = new Company(res.branchId, res.name, res.code);
        company.setImageUrl(res.imageUrl);
        company.setBadgesTotalCount(res.badgesTotalCount);
        return company;
    }

    /**
     * Clears only when chatId is the one recorded, so closing an earlier chat after another has
     * opened leaves the newer one suppressed: with 7 active, notifyChatClosed(5) keeps 7.
     */
    public void notifyChatClosed(int chatId) {
        if (activeChatId == chatId) {
            activeChatId = -1;
        }
    }

}
