package com.syrorio.behive.common.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.domain.UserInteractor;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.UnregistrationListener;
import com.twilio.voice.Voice;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the one voice call of the app, outgoing or incoming, one-to-one or with a workspace, on
 * top of the Voice SDK. It gets the SDK access token from the server (GET /twilio/token),
 * registers the device for incoming calls with it, and reports calls to the server: an answered
 * incoming call to its caller, a group call's end to the members, and each outgoing call to the
 * call history. Used on the main thread; SDK callbacks arrive there too.
 */
@Singleton
public class CallManager {

    private static final String TAG = "CallManager";

    /**
     * Call statuses sent to the server and kept in the call history: a call not answered reads as
     * missed.
     */
    private static final int CALL_STATUS_ENDED = 2;
    private static final int CALL_STATUS_ANSWERED = 3;

    private static final String CLIENT_PREFIX = "client:";

    /**
     * Parameters of an outgoing call: "to" is the callee's client identity, or for a workspace
     * call the workspace chat, which the server turns into a conference and rings every member
     * with a group call push carrying the same uuId.
     */
    private static final String PARAM_TO = "to";
    private static final String PARAM_CHAT_ID = "chatId";
    private static final String PARAM_UU_ID = "uuId";
    private static final String PARAM_CONFERENCE_SID = "conferenceSid";
    private static final String PARAM_CALL_TYPE = "callType";
    private static final String CALL_TYPE_GROUP = "3";

    private final Context context;
    private final UserInteractor userInteractor;
    private final CallRepo callRepo;
    private final AudioManager audioManager;

    private String accessToken;
    private String registeredFcmToken;

    private Call activeCall;
    /**
     * True from makeVoiceCall or makeGroupCall until the call ends, also while the token is
     * still being fetched.
     */
    private boolean outgoingCallPending;
    private CallListener pendingCallListener;
    private CallInvite activeIncomingCall;
    private GroupCallInvite activeIncomingGroupCall;
    private boolean callAnswered;
    private boolean muted;

    /**
     * For an outgoing workspace call: its uuId, and the conference sid the server reports for it.
     */
    private String activeCallId;
    private String outgoingConferenceSid;
    private User outgoingReceiver;
    private Workspace outgoingWorkspace;
    private Date callStartDate;

    @Inject
    public CallManager(Context context, UserInteractor userInteractor, CallRepo callRepo) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.callRepo = callRepo;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public interface CallListener {
        void onConnectFailure();

        void onConnected();

        void onDisconnected();
    }

    /**
     * Fetches a new access token and registers this device's push token with it, so incoming
     * calls reach the device.
     */
    @SuppressLint("CheckResult")
    public void updateAccessToken() {
        callRepo.createTwilioToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    accessToken = token;
                    register(token);
                }, e -> Log.e(TAG, "updateAccessToken: ", e));
    }

    private void register(String token) {
        String fcmToken = getFcmToken();
        if (fcmToken == null) {
            Log.d(TAG, "register: no push token yet");
            return;
        }
        Voice.register(token, Voice.RegistrationChannel.FCM, fcmToken, new RegistrationListener() {
            @Override
            public void onRegistered(String accessToken, String fcmToken) {
                registeredFcmToken = fcmToken;
                Log.d(TAG, "onRegistered: registered for incoming calls");
            }

            @Override
            public void onError(RegistrationException exception, String accessToken, String fcmToken) {
                Log.e(TAG, "register: ", exception);
            }
        });
    }

    /**
     * Stops incoming calls to this device, as on sign-out, and forgets the token.
     */
    public void unregister() {
        String fcmToken = registeredFcmToken != null ? registeredFcmToken : getFcmToken();
        if (accessToken != null && fcmToken != null) {
            Voice.unregister(accessToken, Voice.RegistrationChannel.FCM, fcmToken, new UnregistrationListener() {
                @Override
                public void onUnregistered(String accessToken, String fcmToken) {
                    Log.d(TAG, "onUnregistered: unregistered from incoming calls");
                }

                @Override
                public void onError(RegistrationException exception, String accessToken, String fcmToken) {
                    Log.e(TAG, "unregister: ", exception);
                }
            });
        }
        accessToken = null;
        registeredFcmToken = null;
    }

    private String getFcmToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("FirebaseToken", null);
    }

    /**
     * The cached token, or a new one.
     */
    private Single<String> getAccessToken() {
        if (accessToken != null) {
            return Single.just(accessToken);
        }
        return callRepo.createTwilioToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(token -> accessToken = token);
    }

    public void makeVoiceCall(User user, CallListener listener) {
        outgoingReceiver = user;
        outgoingWorkspace = null;
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TO, toClientIdentity(user.getUserId()));
        connect(params, listener);
    }

    public void makeGroupCall(Workspace workspace, CallListener listener) {
        outgoingReceiver = null;
        outgoingWorkspace = workspace;
        activeCallId = UUID.randomUUID().toString();
        outgoingConferenceSid = null;
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TO, String.valueOf(workspace.getChatId()));
        params.put(PARAM_CHAT_ID, String.valueOf(workspace.getChatId()));
        params.put(PARAM_UU_ID, activeCallId);
        params.put(PARAM_CALL_TYPE, CALL_TYPE_GROUP);
        connect(params, listener);
    }

    @SuppressLint("CheckResult")
    private void connect(Map<String, String> params, CallListener listener) {
        outgoingCallPending = true;
        pendingCallListener = listener;
        callAnswered = false;
        Date startDate = new Date();
        callStartDate = startDate;
        getAccessToken().subscribe(token -> {
            // The call may have been ended, or another placed, while the token was loading.
            if (!outgoingCallPending || callStartDate != startDate) {
                return;
            }
            ConnectOptions options = new ConnectOptions.Builder(token).params(params).build();
            activeCall = Voice.connect(context, options, new OutgoingCallListener(listener));
        }, e -> {
            Log.e(TAG, "connect: ", e);
            if (outgoingCallPending && callStartDate == startDate) {
                clearCall();
                listener.onConnectFailure();
            }
        });
    }

    /**
     * Answers the ringing invite, one-to-one or workspace, and tells the server it was answered.
     */
    @SuppressLint("CheckResult")
    public void acceptCallInvite(CallListener listener) {
        callAnswered = true;
        if (activeIncomingCall != null) {
            CallInvite invite = activeIncomingCall;
            activeCall = invite.accept(context, new IncomingCallListener(listener));
            callRepo.notifyVoiceCallAnswered(toUserId(invite.getFrom()), invite.getCallSid())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> { }, e -> Log.e(TAG, "notifyVoiceCallAnswered: ", e));
        } else if (activeIncomingGroupCall != null) {
            GroupCallInvite invite = activeIncomingGroupCall;
            Map<String, String> params = new HashMap<>();
            params.put(PARAM_TO, String.valueOf(invite.getChatId()));
            params.put(PARAM_CHAT_ID, String.valueOf(invite.getChatId()));
            params.put(PARAM_UU_ID, invite.getUuId());
            params.put(PARAM_CALL_TYPE, CALL_TYPE_GROUP);
            if (invite.getConferenceSid() != null) {
                params.put(PARAM_CONFERENCE_SID, invite.getConferenceSid());
            }
            getAccessToken().subscribe(token -> {
                if (activeIncomingGroupCall != invite) {
                    return;
                }
                ConnectOptions options = new ConnectOptions.Builder(token).params(params).build();
                activeCall = Voice.connect(context, options, new IncomingCallListener(listener));
                callRepo.notifyGroupCallAnswered(invite.getChatId(), invite.getUuId(),
                        invite.getCallerId(), invite.getConferenceSid())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> { }, e -> Log.e(TAG, "notifyGroupCallAnswered: ", e));
            }, e -> {
                Log.e(TAG, "acceptCallInvite: ", e);
                if (activeIncomingGroupCall == invite) {
                    clearCall();
                    listener.onConnectFailure();
                }
            });
        }
    }

    public void rejectCallInvite() {
        if (activeIncomingCall != null) {
            activeIncomingCall.reject(context);
        }
        activeIncomingCall = null;
        activeIncomingGroupCall = null;
        callAnswered = false;
    }

    /**
     * Hangs up. A call not placed yet is dropped; a ringing invite not answered is rejected.
     */
    public void endCall() {
        if (activeCall != null) {
            // The call listener reports the end and clears the state.
            activeCall.disconnect();
        } else if (outgoingCallPending) {
            // Still waiting for the token: the call is dropped before it is placed.
            CallListener listener = pendingCallListener;
            clearCall();
            if (listener != null) {
                listener.onDisconnected();
            }
        } else if (activeIncomingCall != null || activeIncomingGroupCall != null) {
            rejectCallInvite();
        }
    }

    public void muteCall() {
        muted = true;
        if (activeCall != null) {
            activeCall.mute(true);
        }
    }

    public void unmuteCall() {
        muted = false;
        if (activeCall != null) {
            activeCall.mute(false);
        }
    }

    public void setSpeakerOn() {
        audioManager.setSpeakerphoneOn(true);
    }

    public void setSpeakerOff() {
        audioManager.setSpeakerphoneOn(false);
    }

    public Call getActiveCall() {
        return activeCall;
    }

    /**
     * The uuId of the outgoing workspace call, which the group call push for it carries too.
     */
    public String getActiveCallId() {
        return activeCallId;
    }

    public CallInvite getActiveIncomingCall() {
        return activeIncomingCall;
    }

    public GroupCallInvite getActiveIncomingGroupCall() {
        return activeIncomingGroupCall;
    }

    public void setActiveIncomingCall(CallInvite callInvite) {
        activeIncomingCall = callInvite;
        if (callInvite != null) {
            callAnswered = false;
        }
    }

    public void setActiveIncomingCall(GroupCallInvite groupCallInvite) {
        activeIncomingGroupCall = groupCallInvite;
        if (groupCallInvite != null) {
            callAnswered = false;
        }
    }

    public boolean isCallAnswered() {
        return callAnswered;
    }

    public void setCallAnswered(boolean callAnswered) {
        this.callAnswered = callAnswered;
    }

    public boolean hasActiveCall() {
        return activeCall != null || outgoingCallPending;
    }

    public boolean hasIncomingCall() {
        return activeIncomingCall != null || activeIncomingGroupCall != null;
    }

    /**
     * The conference the server made for the outgoing workspace call; it is needed to end it.
     */
    public void setOutgoingConferenceSid(String conferenceSid) {
        this.outgoingConferenceSid = conferenceSid;
    }

    private void startAudio() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        if (activeCall != null) {
            activeCall.mute(muted);
        }
    }

    private void stopAudio() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    private void clearCall() {
        activeCall = null;
        outgoingCallPending = false;
        pendingCallListener = null;
        activeIncomingCall = null;
        activeIncomingGroupCall = null;
        callAnswered = false;
        muted = false;
        activeCallId = null;
        outgoingConferenceSid = null;
        outgoingReceiver = null;
        outgoingWorkspace = null;
        callStartDate = null;
    }

    /**
     * Reports an outgoing call that ended: a workspace call's end to its members, and the call to
     * the history, as answered or missed.
     */
    @SuppressLint("CheckResult")
    private void reportOutgoingCallEnded() {
        int status = callAnswered ? CALL_STATUS_ANSWERED : CALL_STATUS_ENDED;
        Date startDate = callStartDate != null ? callStartDate : new Date();
        Date endDate = new Date();
        if (outgoingWorkspace != null) {
            int chatId = outgoingWorkspace.getChatId();
            callRepo.notifyGroupCallEnded(chatId, activeCallId, outgoingConferenceSid)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> { }, e -> Log.e(TAG, "notifyGroupCallEnded: ", e));
            callRepo.addConferenceCall(chatId, status, startDate, endDate)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> { }, e -> Log.e(TAG, "addConferenceCall: ", e));
        } else if (outgoingReceiver != null) {
            callRepo.addPrivateCall(outgoingReceiver.getUserId(), status, startDate, endDate)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> { }, e -> Log.e(TAG, "addPrivateCall: ", e));
        }
    }

    /**
     * A user id as a client identity of the voice service, which has '_' where the id has '-'.
     */
    private static String toClientIdentity(String userId) {
        return userId.replace('-', '_');
    }

    /**
     * "client:ab_12" gives the user id "ab-12".
     */
    private static String toUserId(String from) {
        String identity = from.startsWith(CLIENT_PREFIX) ? from.substring(CLIENT_PREFIX.length()) : from;
        return identity.replace('_', '-');
    }

    private class OutgoingCallListener implements Call.Listener {

        private final CallListener listener;

        OutgoingCallListener(CallListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnectFailure(Call call, CallException callException) {
            Log.e(TAG, "onConnectFailure: ", callException);
            if (call != activeCall) {
                return;
            }
            stopAudio();
            clearCall();
            listener.onConnectFailure();
        }

        @Override
        public void onRinging(Call call) {
        }

        @Override
        public void onConnected(Call call) {
            if (call != activeCall) {
                return;
            }
            callStartDate = new Date();
            startAudio();
            listener.onConnected();
        }

        @Override
        public void onDisconnected(Call call, CallException callException) {
            if (callException != null) {
                Log.e(TAG, "onDisconnected: ", callException);
            }
            if (call != activeCall) {
                return;
            }
            reportOutgoingCallEnded();
            stopAudio();
            // The listener reads isCallAnswered, so the state is cleared after it.
            listener.onDisconnected();
            clearCall();
        }
    }

    private class IncomingCallListener implements Call.Listener {

        private final CallListener listener;

        IncomingCallListener(CallListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnectFailure(Call call, CallException callException) {
            Log.e(TAG, "onConnectFailure: ", callException);
            if (call != activeCall) {
                return;
            }
            stopAudio();
            clearCall();
            listener.onConnectFailure();
        }

        @Override
        public void onRinging(Call call) {
        }

        @Override
        public void onConnected(Call call) {
            if (call != activeCall) {
                return;
            }
            startAudio();
            listener.onConnected();
        }

        @Override
        public void onDisconnected(Call call, CallException callException) {
            if (callException != null) {
                Log.e(TAG, "onDisconnected: ", callException);
            }
            if (call != activeCall) {
                return;
            }
            stopAudio();
            listener.onDisconnected();
            clearCall();
        }
    }
}
