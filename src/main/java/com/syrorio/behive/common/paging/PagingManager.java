/*
 * Pages chat members over MQTT, with one topic per chat id. start() fetches an access token on a
 * new thread and connects an MQTT client, and on each connection the manager subscribes to the
 * predefined ids and the user's chats. Arriving pockets are parsed into start, audio, error and
 * end events. At most one session is held in activePagingSession, and the instance monitor guards
 * it together with pagingAudioSession. An outgoing session publishes a start pocket, audio chunks
 * from sendPagingData and an end pocket, while an incoming one plays chunks through
 * PagingAudioSession. A handler loop every 5 seconds ends incoming sessions that have gone silent.
 */
package com.syrorio.behive.common.paging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.syrorio.behive.App;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.ChatRemovedMessage;
import com.syrorio.behive.data.model.dto.ChatStartedMessage;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.conversation.call.VideoCallActivity;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.syrorio.behive.util.MqttHelper;
import com.syrorio.behive.util.StringUtil;
import com.syrorio.behive.util.TextToSpeachUtil;
import com.bugfender.sdk.Bugfender;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The instance monitor is the lock for session state. Nested synchronized(this) blocks re-enter
 * the same lock and add no further exclusion.
 */
public class PagingManager {

    /**
     * Preference flag set to true when an incoming session begins. It is set to false by start()
     * and by each path that ends an incoming session with a bus message.
     */
    private static final String PAGING_HAS_ACTIVE_SESSION = "paging_has_active_session";
    private static final String TAG = "PagingManager";
    private static final int MSG_CHECK_PAGING_STATE = 1;
    /**
     * Poll period for checkPagingState, used with its 3000 ms silence limit. Example: if the last
     * pocket arrives 100 ms before a check, the next check is 4.9 s later and ends the session, so
     * an incoming session ends 3 to about 8 seconds after its last pocket.
     */
    private static final int CHECK_PAGING_STATE_DELAY = 5000;

    private Context context;
    private RxBus bus;
    private MqttHelper mqttHelper;
    /**
     * Only created for incoming sessions. The audio and end handlers return early while it is
     * null.
     */
    private PagingAudioSession pagingAudioSession;
    /**
     * The single session, or null when idle. startPagingSession sets it as OUTGOING and
     * handleStartPagingEvent sets it as INCOMING.
     */
    private PagingSession activePagingSession;
    private CallManager callManager;
    private TokenHolder tokenHolder;
    private UserInteractor userInteractor;
    private CompanyRepo companyRepo;
    private ChatInteractor chatInteractor;
    /**
     * While true, start pockets that arrive when no session is active are ignored. Topic
     * subscriptions are kept.
     */
    private boolean muted;
    /**
     * Chat ids subscribed on every connection in addition to the fetched chat list. Null until
     * setPredefinedChatIds is called.
     */
    private int[] predefinedChatIds;
    /**
     * PendingIntents fired on the next start or end and then removed, so each registration fires
     * once. Created lazily.
     */
    private Set<PendingIntent> stateChangeReceivers;
    /**
     * Replaced on each subscribeToTopics run, so that reconnects and unmute don't stack duplicate
     * bus listeners.
     */
    private Disposable chatStartedDisposable;
    private Disposable chatRemovedDisposable;
    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs
     * this manager. After each check it re-posts itself, which keeps the loop going until stop()
     * removes the message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets Handler fall back to its default dispatch for other message
            // types.
            if (msg.what != MSG_CHECK_PAGING_STATE) {
                return false;
            }
            checkPagingState();
            handler.sendEmptyMessageDelayed(MSG_CHECK_PAGING_STATE, CHECK_PAGING_STATE_DELAY);
            return true;
        }
    });

    /**
     * Only stores the collaborators. The MQTT client and the polling loop are created later, by
     * start().
     */
    public PagingManager(Context context,
                         RxBus bus,
                         CallManager callManager,
                         TokenHolder tokenHolder,
                         UserInteractor userInteractor,
                         CompanyRepo companyRepo,
                         ChatInteractor chatInteractor) {
        Bugfender.d(TAG, "PagingManager: Starting PagingManager instance");
        this.context = context;
        this.bus = bus;
        this.callManager = callManager;
        this.tokenHolder = tokenHolder;
        this.userInteractor = userInteractor;
        this.chatInteractor = chatInteractor;
        this.companyRepo = companyRepo;
    }


    /**
     * Returns at once if a connected client already exists. Otherwise the token is read on a new
     * thread, and connectToMqtt runs there with the current user id, so the call returns before
     * connecting.
     */
    @SuppressLint("CheckResult")
    public void start() {
        Bugfender.d(TAG, "start: Starting pagingManager");
        if (isConnected()) {
            Bugfender.d(TAG, "start: PagingManager is already started");
            return;
        }

        Single.defer(() -> Single.just(tokenHolder.getAccessToken()))
                .subscribeOn(Schedulers.newThread())
                .subscribe(token -> {
                            String userId = userInteractor.getCurrentUserId();
                            connectToMqtt(token, userId);
                        },
                        error -> Log.e(TAG, "start: ", error));

        // Runs right away, not after the asynchronous connect, so the active-session flag is false
        // from the moment start() is called.
        SharedPreferences.Editor shared = PreferenceManager.getDefaultSharedPreferences(context).edit();
        shared.putBoolean(PAGING_HAS_ACTIVE_SESSION, false);
        shared.apply();
    }

    /**
     * Leaves the session fields and subscriptions untouched. Removing the message ends the
     * 5-second polling loop, which connectToMqtt restarts on the next start().
     */
    public void stop() {
        Bugfender.d(TAG, "stop: Stopping paging manager");
        if (isConnected()) {
            mqttHelper.disconnect();
        }
        handler.removeMessages(MSG_CHECK_PAGING_STATE);
    }

    public boolean isConnected() {
        return mqttHelper != null && mqttHelper.isConnected();
    }

    /**
     * The ids are always stored, and connectComplete subscribes to them on every connection.
     * When already connected they are also subscribed at once.
     */
    public void setPredefinedChatIds(int[] predefinedChatIds) {
        Log.d(TAG, "setPredefinedChatIds: " + Arrays.toString(predefinedChatIds));
        this.predefinedChatIds = predefinedChatIds;
        if (isConnected()) {
            Log.d(TAG, "setPredefinedChatIds: MQTT is connected");
            subscribeToTopics(predefinedChatIds);
        }
        else {
            Log.d(TAG, "setPredefinedChatIds: Waiting for MQTT connection");
            this.predefinedChatIds = predefinedChatIds;
        }
    }

    public void playPagingAlert() {
        PagingNotificationUtils.playPagingAlert(context);
    }

    /**
     * Internal, not external, session with no receiver or workspace name. The boolean result is
     * dropped.
     */
    public void startPaging(int chatId) {
        startPagingSession(chatId, false, null, null);
    }

    /**
     * Returns without paging while a call screen is resumed. The chat's username is sent in the
     * start pocket and stored as the last receiver name.
     */
    public void startPaging(ChatItem chatItem) {
        App app = ((App) App.getInstance());
        Activity activity = app.getCurrentResumedActivity();

        if (activity instanceof VideoCallActivity || activity instanceof VoiceCallActivity) {
            return;
        }
        startPagingSession(chatItem.getChatId(), false, chatItem.getUsername(), null);
    }

    public boolean startPaging(Workspace workspace) {
        return startPagingSession(workspace);
    }

    /**
     * Replays the last saved chat as an external session. Steps: the alert plays, 500 ms later the
     * receiver is announced, and the session starts from the announcement's completion listener.
     * Because external sessions are never saved as the last session, repeated calls keep targeting
     * the same chat.
     */
    public void startPagingWithLastSession() {
        App app = ((App) App.getInstance());
        Activity activity = app.getCurrentResumedActivity();

        if (activity instanceof VideoCallActivity || activity instanceof VoiceCallActivity) {
            return;
        }

        int chatId = getLastSessionId();
        // -1 is the default from getLastSessionId, meaning no session was ever saved.
        if (chatId == -1) {
            new TextToSpeachUtil(context, "No paging session");
            return;
        }
        playPagingAlert();
        handler.postDelayed(() -> {
            announceReceiver(() -> {
                boolean result = startPagingSession(chatId, true,
                        null, null);
                if (result) {
                    String senderName = getLastSessionReceiverName();
                    String workspaceName = getLastSessionWorkspaceName();
                    // The external-start bus message is posted only when at least one stored name
                    // is non-blank.
                    if (!StringUtil.isBlank(senderName) || !StringUtil.isBlank(workspaceName)) {
                        bus.sendExternalPagingStartedMessage(chatId, senderName, workspaceName);
                    }
                }
            });
        }, 500);
    }

    /**
     * The listener is called either directly or through the speech utility. The workspace name
     * wins over the receiver name: if both are "Kitchen" and "Desk", only "To Kitchen" is spoken.
     */
    private void announceReceiver(TextToSpeachUtil.OnCompleteListener listener) {
        if (!announceReceiverEnabled()) {
            listener.onComplete();
            return;
        }
        String workspaceName = getLastSessionWorkspaceName();
        if (!StringUtil.isBlank(workspaceName)) {
            new TextToSpeachUtil(context, "To " + workspaceName, listener);
        }
        else {
            String senderName = getLastSessionReceiverName();
            if (!StringUtil.isBlank(senderName)) {
                new TextToSpeachUtil(context, "To " + senderName, listener);
            }
            else {
                // Nothing to announce, continue right away
                listener.onComplete();
            }
        }
    }

    /**
     * Stops the audio service first, then publishes the end pocket. stopPagingSession does nothing
     * for incoming sessions.
     */
    public void stopPaging() {
        PagingAudioService.stop();
        stopPagingSession();
    }

    /**
     * The unlocked null check is a cheap early exit. The check is repeated under the lock because
     * another thread may clear the session between the two.
     */
    void sendPagingData(byte[] data) {
        if (activePagingSession == null) {
            return;
        }
        synchronized (this) {
            if (activePagingSession == null) {
                return;
            }
            PagingPocket pocket = PagingPocketFactory.createPagingDataPocket(data);
            // Audio chunks use QoS 0, while start and end pockets use QoS 2. Refreshing the pocket
            // time afterwards records activity on the session.
            mqttHelper.publish(activePagingSession.getTopic(), pocket.getData(), 0);
            activePagingSession.updateLastProcessPocketTime();
        }
    }

    public boolean hasActiveSession() {
        return activePagingSession != null;
    }

    /**
     * A fresh snapshot of the session fields, or null when idle.
     */
    public PagingSessionInfo getActiveSessionInfo() {
        return activePagingSession == null ? null
                : new PagingSessionInfo(activePagingSession.isExternalDevice(), activePagingSession.getSessionType(),
                activePagingSession.getSenderName(), activePagingSession.getWorkspaceName());
    }

    public String getActiveSessionTopic() {
        return activePagingSession == null ? null : activePagingSession.getTopic();
    }

    /**
     * Only sets the flag. Subscriptions and any running session are unaffected.
     */
    public void mute() {
        if (muted) {
            return;
        }
        muted = true;
    }

    /**
     * Resubscribes every topic and re-registers the chat bus listeners.
     */
    public void unmute() {
        if (!muted) {
            return;
        }
        muted = false;
        subscribeToTopics();
    }

    /**
     * The HashSet stores an equal PendingIntent only once.
     */
    public void registerStateChangeReceiver(PendingIntent intent) {
        if (stateChangeReceivers == null) {
            stateChangeReceivers = new HashSet<>();
        }
        stateChangeReceivers.add(intent);
    }

    public void unregisterStateChangeListener(PendingIntent intent) {
        if (stateChangeReceivers != null) {
            stateChangeReceivers.remove(intent);
        }
    }

    /**
     * Drops all receivers. The next registration creates a new set.
     */
    public void clearStateChangeReceivers() {
        stateChangeReceivers = null;
    }

    /**
     * Passes the user id for two of the helper's constructor arguments. The callback is set before
     * connect() so that the first connectComplete is delivered, and the polling loop starts
     * whether or not the connection succeeds.
     */
    private void connectToMqtt(String token, String userId) {
        Bugfender.d(TAG, "connectToMqtt: Connecting to MQTT");
        mqttHelper = new MqttHelper(userId, userId, token);
        mqttHelper.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Log.d(TAG, "connectComplete: " + serverURI);
                Bugfender.d(TAG, "connectComplete: " + serverURI);
                subscribeToTopics();
                notifyConnectionStateChanged(true);
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.e(TAG, "connectionLost: ", cause);
                Bugfender.e(TAG, "connectionLost: "+cause.getMessage());
                mqttHelper.unsubscribeFromAll();
                if (hasActiveSession()) {
                    cleanActiveSession();
                }
                notifyConnectionStateChanged(false);

            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                PagingPocket pocket = PagingPocketFactory.parsePagingPocket(message.getPayload());
                if (pocket == null) {
                    return;
                }
                switch (pocket.getPocketType()) {
                    case START_PAGING:
                        handleStartPagingEvent(topic, pocket);
                        break;
                    case AUDIO_DATA:
                        handleAudioDataEvent(topic, pocket.getData());
                        break;
                    case ERROR:
                        handleError(topic, pocket.getData());
                        break;
                    case END_PAGING:
                        handleEndPagingEvent(topic);
                        break;
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
        mqttHelper.connect();
        handler.sendEmptyMessageDelayed(MSG_CHECK_PAGING_STATE, CHECK_PAGING_STATE_DELAY);
    }

    /**
     * Subscribes synchronously, in array order.
     */
    private void subscribeToTopics(int[] chatIds) {
        Log.d(TAG, "subscribeToTopics: Subscribing to topics");
        for (int chatId : chatIds) {
            subscribe(chatId);
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeToTopics() {
        if (predefinedChatIds != null) {
            Log.d(TAG, "subscribeToTopics: Subscribing to predefined topics: " + Arrays.toString(predefinedChatIds));
            subscribeToTopics(predefinedChatIds);
        }
        chatInteractor.getChatList()
                .subscribeOn(Schedulers.io())
                .subscribe(chatIds -> {
                            for (Integer chatId : chatIds) {
                                subscribe(chatId);
                            }
                        },
                        error -> Log.e(TAG, "subscribeToTopics: ", error));
        if (chatStartedDisposable != null) {
            chatStartedDisposable.dispose();
        }
        chatStartedDisposable = bus.getChatStartedMessageObservable().subscribe(new Consumer<ChatStartedMessage>() {
            @Override
            public void accept(ChatStartedMessage message) throws Exception {
                subscribe(message.getChatId());
            }
        }, error -> Log.e(TAG, "subscribeToTopics: ", error));
        if (chatRemovedDisposable != null) {
            chatRemovedDisposable.dispose();
        }
        chatRemovedDisposable = bus.getChatRemovedMessageObservable().subscribe(new Consumer<ChatRemovedMessage>() {
            @Override
            public void accept(ChatRemovedMessage message) throws Exception {
                unsubscribe(message.getChatId());
            }
        }, error -> Log.e(TAG, "subscribeToTopics: ", error));
    }

    /**
     * Topic name is the chat id as a decimal string, subscribed at QoS 0. Does nothing when no
     * client exists, and the outcome is only logged.
     */
    private void subscribe(final int chatId) {
        if (mqttHelper != null) {
            IMqttToken token = mqttHelper.subscribe(String.valueOf(chatId),0);
            if (token != null) {
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.d(TAG, "onSuccess: Subscribed to topic " + chatId);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.d(TAG, "onFailure: Failed to subscribe to topic " + chatId);
                    }
                });
            }
        }
    }

    private void unsubscribe(final int chatId) {
        IMqttToken token = mqttHelper.unsubscribe(String.valueOf(chatId));
        token.setActionCallback(new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.d(TAG, "onSuccess: Unsubscribed from topic " + chatId);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.d(TAG, "onFailure: Failed to unsubscribe from topic " + chatId);
            }
        });
    }

    /**
     * Uses the workspace name as the session's workspace name and sends no receiver username.
     */
    private boolean startPagingSession(Workspace workspace) {
        return startPagingSession(workspace.getChatId(), false, null, workspace.getName());
    }

    /**
     * Returns false without publishing when a call screen is resumed, a session already exists, or
     * there is no current user, company or MQTT client. A busy channel is spoken aloud for external sessions
     * and reported on the bus otherwise.
     */
    private boolean startPagingSession(int chatId, boolean isExternal, String username, String workspaceName) {
        App app = ((App) App.getInstance());
        Activity activity = app.getCurrentResumedActivity();

        if (activity instanceof VideoCallActivity || activity instanceof VoiceCallActivity) {
            return false;
        }

        // The busy check and the session assignment share one lock, so two concurrent starts can't
        // both create a session.
        synchronized (this) {
            if (activePagingSession != null) {
                if (isExternal) {
                    new TextToSpeachUtil(context, "Channel is busy");
                }
                else {
                    bus.sendTopicExistMessage(String.valueOf(activePagingSession.getTopic()));
                }
                return false;
            }

            User user = userInteractor.getCurrentUser();
            Company currentCompany = companyRepo.getCurrentCompany();

            if (user == null) {
                return false;
            }
            if (currentCompany == null) {
                return false;
            }
            if (mqttHelper == null) {
                return false;
            }

            AudioConfiguration audioConfiguration = AudioConfiguration.createDefaultConfiguration();

            // The topic is the chat id string, and the sender is the current user's full name.
            activePagingSession = createPagingSession(PagingSessionType.OUTGOING,
                    String.valueOf(chatId), isExternal, user.getFullName(), workspaceName);

            // Subscribing lets this client receive its own start pocket back from the broker.
            // handleStartPagingEvent starts PagingAudioService on that pocket. The temporary mark
            // makes the ending paths unsubscribe again.
            if (!mqttHelper.isSubscribed(activePagingSession.getTopic())) {
                mqttHelper.subscribe(activePagingSession.getTopic(), 0);
                activePagingSession.setTemporaryTopic(true);
            }

            PagingPocket pocket = PagingPocketFactory.createStartPagingPocket(audioConfiguration,
                    currentCompany.getBranchId(), currentCompany.getName(), chatId, user, username, workspaceName);
            mqttHelper.publish(activePagingSession.getTopic(), pocket.getData(), 2);


            // External sessions never overwrite the saved last session.
            if (!isExternal) {
                saveLastSession(chatId, username, workspaceName);
            }

            notifyPagingStarted();
            return true;
        }
    }

    /**
     * Acts only on outgoing sessions. Incoming ones end through endPagingActionPerformed, the
     * polling timeout or a lost connection.
     */
    private synchronized void stopPagingSession() {
        if (activePagingSession == null) {
            return;
        }

        synchronized (this) {
            if(activePagingSession.getSessionType() == PagingSessionType.INCOMING){
                return;
            }

            PagingPocket pocket = PagingPocketFactory.createEndPagingPocket();
            mqttHelper.publish(activePagingSession.getTopic(), pocket.getData(), 2);
            if (activePagingSession.isExternalDevice()) {
                bus.sendExternalPagingEndedMessage();
            }
            if (activePagingSession.isTemporaryTopic()) {
                mqttHelper.unsubscribe(activePagingSession.getTopic());
            }
            activePagingSession = null;
            notifyPagingEnded();
        }
    }

    /**
     * The pocket time is set at creation, so checkPagingState measures silence from the start even
     * before any audio arrives.
     */
    private PagingSession createPagingSession(PagingSessionType pagingSessionType, String topic, boolean isExternal,
                                              String sender, String workspaceName) {
        PagingSession pagingSession = new PagingSession(topic, pagingSessionType);
        pagingSession.setSenderName(sender);
        pagingSession.setWorkspaceName(workspaceName);
        pagingSession.setExternalDevice(isExternal);
        pagingSession.updateLastProcessPocketTime();
        return pagingSession;
    }

    /**
     * Ignored entirely during an active or incoming call. With no session, the JSON payload must
     * have userId, chatId and senderName, while branchId defaults to -1 and workspaceName and
     * branchName to null. During an outgoing session, a start pocket on its own topic starts the
     * audio service. During an incoming session, the pocket is ignored.
     */
    private void handleStartPagingEvent(String topic, PagingPocket pocket) {
        synchronized (this) {
            if (callManager.hasActiveCall() || callManager.hasIncomingCall()) {
                return;
            }
        }

        synchronized (this) {
            if (activePagingSession == null) {

                if (muted) {
                    return;
                }

                JsonObject jsonObject = new Gson().fromJson(new String(pocket.getData()), JsonObject.class);
                String senderId = jsonObject.get("userId").getAsString();
                String currentUserId = userInteractor.getCurrentUserId();

                // Drops this user's own start pocket, which also arrives on subscribed topics.
                if (senderId.equals(currentUserId)) {
                    return;
                }

                int chatId = jsonObject.get("chatId").getAsInt();
                int branchId = jsonObject.has("branchId") ? jsonObject.get("branchId").getAsInt() : -1;
                String senderName = jsonObject.get("senderName").getAsString();
                String workspaceName = jsonObject.has("workspaceName") ? jsonObject.get("workspaceName").getAsString() : null;
                String branchName = jsonObject.has("branchName") ? jsonObject.get("branchName").getAsString() : null;

                playPagingAlert();

                activePagingSession = createPagingSession(PagingSessionType.INCOMING, topic, false, senderName, workspaceName);
                pagingAudioSession = PagingAudioSession.createAudioSession();
                pagingAudioSession.start();

                // Incoming sessions are saved as the last session, so startPagingWithLastSession
                // replies to the last sender.
                saveLastSession(chatId, senderName, workspaceName);

                App app = ((App) context.getApplicationContext());
                Activity activity = app.getCurrentResumedActivity();
                // A system notification is shown only when no activity is resumed.
                boolean app_running = activity != null;

                if (!app_running) {
                    PagingNotificationUtils.showStartPagingNotification(
                            context, branchId, branchName, chatId, senderName, workspaceName);
                }

                bus.sendIncomingPagingStartedMessage(chatId, senderName, workspaceName);

                SharedPreferences.Editor shared = PreferenceManager.getDefaultSharedPreferences(context).edit();
                shared.putBoolean(PAGING_HAS_ACTIVE_SESSION, true);
                shared.apply();

            } else if (activePagingSession.getSessionType() == PagingSessionType.OUTGOING) {
                if (topic.equals(activePagingSession.getTopic())) {
                    PagingAudioService.start();
                }
            }
        }
    }

    /**
     * Plays a chunk only during an incoming session whose topic matches. The refreshed time is
     * what checkPagingState compares against.
     */
    private void handleAudioDataEvent(String topic, byte[] data) {
        synchronized (this) {
            if (pagingAudioSession == null) {
                return;
            }
            if (activePagingSession == null || activePagingSession.getSessionType() != PagingSessionType.INCOMING
                    || !topic.equals(activePagingSession.getTopic())) {
                return;
            }

            synchronized (this) {
                pagingAudioSession.playAudioChunk(data);
                activePagingSession.updateLastProcessPocketTime();
            }
        }
    }

    /**
     * The error payload is JSON with userId and key. Only errors whose userId matches the current
     * user are handled, and "topic_exist" is the only key acted on.
     */
    private void handleError(String topic, byte[] data) {
        synchronized (this) {
            User currentUser = userInteractor.getCurrentUser();
            if (currentUser == null) {
                return;
            }

            JsonObject jsonObject = new Gson().fromJson(new String(data), JsonObject.class);
            String senderId = jsonObject.get("userId").getAsString();
            String currentUserId = currentUser.getUserId();
            if (senderId.equals(currentUserId)) {
                String key = jsonObject.get("key").getAsString();
                switch (key) {
                    case "topic_exist":
                        synchronized (this) {
                            bus.sendTopicExistMessage(topic);
                            // The busy report is sent on the bus even when no session remains to
                            // clear.
                            if (activePagingSession == null) {
                                break;
                            }
                            if (activePagingSession.isExternalDevice()) {
                                new TextToSpeachUtil(context, "Channel is busy");
                            }
                            if (activePagingSession.isTemporaryTopic()) {
                                mqttHelper.unsubscribe(activePagingSession.getTopic());
                            }
                            activePagingSession = null;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Ends only an incoming session on the topic the end pocket came from.
     */
    private synchronized void handleEndPagingEvent(String topic) {
        if (pagingAudioSession == null) {
            return;
        }
        if (activePagingSession.getSessionType() == PagingSessionType.INCOMING
                && topic.equals(activePagingSession.getTopic())) {
            endPagingActionPerformed();
        }
    }

    /**
     * Full teardown of the current session: unsubscribe a temporary topic, stop the audio, notify
     * receivers, hide the notification, post the ended message and reset the preference flag.
     */
    public void endPagingActionPerformed() {
        synchronized (this) {
            if (activePagingSession == null) {
                return;
            }

            synchronized (this) {
                if (activePagingSession.isTemporaryTopic()) {
                    mqttHelper.unsubscribe(activePagingSession.getTopic());
                }
                activePagingSession = null;
                if (pagingAudioSession != null) {
                    pagingAudioSession.stop();
                    pagingAudioSession = null;
                }
                notifyPagingEnded();
                PagingNotificationUtils.hidePagingNotification(context);
                bus.sendIncomingPagingEndedMessage();
                SharedPreferences.Editor shared = PreferenceManager.getDefaultSharedPreferences(context).edit();
                shared.putBoolean(PAGING_HAS_ACTIVE_SESSION, false);
                shared.apply();
            }
        }
    }

    /**
     * In SharedPreferences, putString with null removes the key, so the name getters then return
     * their null default.
     */
    private void saveLastSession(int chatId, String userName, String workspaceName) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("last_paging_session", chatId)
                .putString("last_paging_session_receiver_name", userName)
                .putString("last_paging_session_workspace_name", workspaceName)
                .apply();
    }

    /**
     * Returns -1 when no session has been saved.
     */
    public int getLastSessionId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("last_paging_session", -1);
    }

    private String getLastSessionReceiverName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("last_paging_session_receiver_name", null);
    }

    private String getLastSessionWorkspaceName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("last_paging_session_workspace_name", null);
    }

    /**
     * Announcement is on unless the preference was explicitly set to false.
     */
    private boolean announceReceiverEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("announce_receiver_enabled", true);
    }

    /**
     * Each receiver fires once and is removed, even when sending throws CanceledException. A
     * receiver must register again to hear the next change.
     */
    private void notifyPagingStarted() {
        if (stateChangeReceivers != null) {
            Iterator<PendingIntent> iterator = stateChangeReceivers.iterator();
            while (iterator.hasNext()) {
                PendingIntent intent = iterator.next();
                try {
                    intent.send();
                } catch (PendingIntent.CanceledException e) {
                    Log.e(TAG, "notifyPagingStarted: ", e);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Same one-shot delivery as notifyPagingStarted.
     */
    private void notifyPagingEnded() {
        if (stateChangeReceivers != null) {
            Iterator<PendingIntent> iterator = stateChangeReceivers.iterator();
            while (iterator.hasNext()) {
                PendingIntent intent = iterator.next();
                try {
                    intent.send();
                } catch (PendingIntent.CanceledException e) {
                    Log.e(TAG, "notifyPagingStarted: ", e);
                }
                iterator.remove();
            }
        }
    }

    private void notifyConnectionStateChanged(boolean connected) {
        bus.sendPagingConnectionStateChangeMessage(connected);
    }

    /**
     * Used on connection loss. It mirrors terminateCurrentSession but posts no bus ended message
     * and leaves the preference flag unchanged.
     */
    private synchronized void cleanActiveSession() {
        if (activePagingSession == null) {
            return;
        }
        synchronized (this) {
            if (activePagingSession.isTemporaryTopic()) {
                mqttHelper.unsubscribe(activePagingSession.getTopic());
            }
            activePagingSession = null;
            if (pagingAudioSession != null) {
                pagingAudioSession.stop();
                pagingAudioSession = null;
            }
            notifyPagingEnded();
            PagingNotificationUtils.hidePagingNotification(context);
        }
    }

    // Ends an incoming session that has received no pocket for 3 seconds
    private synchronized void checkPagingState() {
        if (activePagingSession == null) {
            return;
        }
        if (activePagingSession.getSessionType() == PagingSessionType.OUTGOING) {
            return;
        }
        long lastPocketTime = activePagingSession.getLastProcessedPocketTime();
        long currentTime = System.currentTimeMillis();
        // Example: a last pocket at 10000 ms and a check at 13000 ms gives 3000, which meets the
        // limit and ends the session. A check at 12999 ms keeps it.
        if (currentTime - lastPocketTime >= 3000) {
            synchronized (this) {
                terminateCurrentSession();
            }
        }
    }

    /**
     * The caller holds the lock and has checked that the session is non-null. Unlike
     * cleanActiveSession, this also posts the ended bus message and resets the preference flag.
     */
    private void terminateCurrentSession() {
        if (activePagingSession.isTemporaryTopic()) {
            mqttHelper.unsubscribe(activePagingSession.getTopic());
        }
        activePagingSession = null;
        if (pagingAudioSession != null) {
            pagingAudioSession.stop();
            pagingAudioSession = null;
        }
        notifyPagingEnded();
        PagingNotificationUtils.hidePagingNotification(context);
        bus.sendIncomingPagingEndedMessage();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PAGING_HAS_ACTIVE_SESSION, false).apply();
    }

}
