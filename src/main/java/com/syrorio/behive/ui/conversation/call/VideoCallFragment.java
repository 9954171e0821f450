package com.syrorio.behive.ui.conversation.call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.call.VideoCallInvite;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.timer.CountUpTimer;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.repository.CallRepo;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.SoundPoolManager;
import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoTrack;
import com.twilio.video.VideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Screen for one private video call, outgoing (ARG_USER and ARG_CHAT_ITEM) or incoming
 * (ARG_CALL_INVITE). Both sides meet in a video room: the caller names it by the call's uuId and
 * announces the call with status 1; the callee joins the invite's room on accept and reports
 * status 3; whoever ends the call reports status 2. The caller also writes the call to the
 * history, as answered (3) or missed (2). An outgoing call nobody answers ends after 45 s.
 * Paging stays muted for the whole call.
 */
public class VideoCallFragment extends BaseFragment implements VideoCallViewCallback,
        PermissionsDispatcher.VideoPermissionResultListener {

    /**
     * Argument keys, written by the newInstance overloads. ARG_ACTION is always set.
     */
    static final String ARG_ACTION = "com.syrorio.behive.intent.arg.ACTION";
    static final String ARG_USER = "com.syrorio.behive.intent.arg.USER";
    static final String ARG_CHAT_ITEM = "com.syrorio.behive.intent.arg.CHAT_ITEM";
    static final String ARG_CALL_INVITE = "com.syrorio.behive.intent.arg.VIDEO_CALL_INVITE";

    private static final String TAG = "VideoCallFragment";

    /**
     * Milliseconds: an unanswered outgoing call ends 45 s after it is announced; the screen closes
     * 1 s after a call ends.
     */
    private static final int END_CALL_DELAY = 45000;
    private static final int CLOSE_SCREEN_DELAY = 1000;

    private static final int MSG_END_CALL = 1;
    private static final int MSG_CLOSE_SCREEN = 2;

    /**
     * Call statuses and the history status values sent to the server.
     */
    private static final int CALL_STATUS_ENDED = 2;
    private static final int CALL_STATUS_ANSWERED = 3;

    @BindView(R.id.primary_video_view)
    VideoView primaryVideoView;
    @BindView(R.id.thumbnail_video_view)
    VideoView thumbnailVideoView;
    @BindView(R.id.thumbnail_video_view_holder)
    CardView thumbnailVideoViewHolder;
    @BindView(R.id.primary_video_overlay)
    View primaryVideoOverlay;
    @BindView(R.id.switch_camera_action_fab)
    ImageButton switchCameraActionFab;
    @BindView(R.id.local_video_action_fab)
    ToggleButton localVideoActionFab;
    @BindView(R.id.mute_action_fab)
    ToggleButton muteActionFab;
    @BindView(R.id.end_call)
    ImageButton endCall;
    @BindView(R.id.call_end_bg)
    ImageView endCallBgImv;
    @BindView(R.id.accept_call)
    Button acceptCall;
    @BindView(R.id.reject_call)
    Button rejectCall;
    @BindView(R.id.incoming_call_controls)
    View incomingCallControls;
    @BindView(R.id.active_call_controls)
    View activeCallControls;
    @BindView(R.id.call_controls)
    View callControls;
    @BindView(R.id.caller_name)
    TextView callerName;
    @BindView(R.id.call_status)
    TextView callStatus;
    @BindView(R.id.behive_logo)
    ImageView behiveLogo;
    @BindView(R.id.video_container)
    RelativeLayout videoContainer;

    @Inject
    UserInteractor userInteractor;
    @Inject
    PermissionsDispatcher permissionsDispatcher;
    @Inject
    PagingManager pagingManager;
    @Inject
    RealTimeUpdateManager usersStatusManager;
    @Inject
    CallRepo callRepo;

    /**
     * The call: its chat, its uuId (also the room name of an outgoing call), the user who placed
     * it and the user on the other side.
     */
    private boolean outgoing;
    private int chatId;
    private String uuId;
    private String roomName;
    private String callerId;
    private String otherUserId;

    private Room room;
    private LocalAudioTrack localAudioTrack;
    private LocalVideoTrack localVideoTrack;
    private CameraCapturer cameraCapturer;
    private VideoTrack remoteVideoTrack;

    /**
     * started: an outgoing call was announced to the server. answered: the other side is in the
     * call. ended: the call is over and nothing more is sent.
     */
    private boolean started;
    private boolean answered;
    private boolean ended;
    private Date startDate;

    private CountUpTimer countUpTimer;
    private SoundPoolManager soundPoolManager;
    private AudioManager audioManager;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Handler handler = new Handler(message -> {
        switch (message.what) {
            case MSG_END_CALL:
                // Nobody answered: the call ends as if the other side were busy.
                endCall(true, "User is busy", false);
                return true;
            case MSG_CLOSE_SCREEN:
                back();
                return true;
        }
        return false;
    });

    /**
     * Status pushes for video calls, from IncomingVideoCallService. Only those for this call (same
     * uuId) count: status 2 means the other side ended or rejected it, status 3 that it answered.
     */
    private final BroadcastReceiver callEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VideoCallInvite invite = intent.getParcelableExtra(VideoCallActivity.EXTRA_CALL_INVITE);
            if (invite == null || !isThisCall(invite)) {
                return;
            }
            if (VideoCallActivity.ACTION_CALL_CANCELED.equals(intent.getAction())) {
                onRemoteEnded();
            } else if (VideoCallActivity.ACTION_CALL_STATUS_UPDATE.equals(intent.getAction())
                    && invite.getCallStatus() == CALL_STATUS_ANSWERED && outgoing) {
                onAnswered();
            }
        }
    };

    /**
     * Registered only so that a VIDEO_STATE_CHECK broadcast finds a receiver: that tells
     * IncomingVideoCallService a video call is on, and it declines new invites.
     */
    private final BroadcastReceiver stateCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: State check");
        }
    };

    private final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(Room connectedRoom) {
            if (ended) {
                connectedRoom.disconnect();
                return;
            }
            startAudio();
            if (outgoing) {
                announceCall();
            } else {
                callRepo.notifyVideoCallAnswered(chatId, uuId, callerId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> { }, e -> Log.e(TAG, "notifyVideoCallAnswered: ", e));
                onAnswered();
            }
            for (RemoteParticipant participant : connectedRoom.getRemoteParticipants()) {
                addRemoteParticipant(participant);
            }
        }

        @Override
        public void onConnectFailure(Room failedRoom, TwilioException twilioException) {
            Log.e(TAG, "onConnectFailure: ", twilioException);
            room = null;
            onCallFailure();
        }

        @Override
        public void onDisconnected(Room disconnectedRoom, TwilioException twilioException) {
            room = null;
            // After endCall the room is left on purpose; otherwise the connection was lost.
            if (!ended) {
                endCall(true, "Call ended", false);
            }
        }

        @Override
        public void onParticipantConnected(Room connectedRoom, RemoteParticipant participant) {
            addRemoteParticipant(participant);
            if (outgoing) {
                onAnswered();
            }
        }

        @Override
        public void onParticipantDisconnected(Room connectedRoom, RemoteParticipant participant) {
            removeRemoteParticipant(participant);
            if (connectedRoom.getRemoteParticipants().isEmpty()) {
                onRemoteEnded();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        soundPoolManager = SoundPoolManager.getInstance(getContext());
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VideoCallActivity.ACTION_CALL_CANCELED);
        intentFilter.addAction(VideoCallActivity.ACTION_CALL_STATUS_UPDATE);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(callEventReceiver, intentFilter);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(stateCheckReceiver,
                new IntentFilter(VideoCallActivity.ACTION_STATE_CHECK));

        // CallRepo forwards network and presence changes to this screen until onDestroy.
        callRepo.addVideoViewCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_call, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding wires only the buttons; the toggles and the camera switch are wired here.
        muteActionFab.setOnCheckedChangeListener((button, isChecked) -> onMuteClick(isChecked));
        localVideoActionFab.setOnCheckedChangeListener((button, isChecked) -> onLocalVideoClick(isChecked));
        switchCameraActionFab.setOnClickListener(v -> onSwitchCameraClick());

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // An incoming paging session ends, and no new one starts during the call.
        pagingManager.endPagingActionPerformed();
        pagingManager.mute();

        String action = arguments.getString(ARG_ACTION);
        if (VideoCallActivity.ACTION_INCOMING_CALL.equals(action)) {
            VideoCallInvite invite = arguments.getParcelable(ARG_CALL_INVITE);
            if (invite != null) {
                handleIncomingCall(invite);
            }
        } else if (VideoCallActivity.ACTION_CALL.equals(action)) {
            User user = arguments.getParcelable(ARG_USER);
            ChatItem chatItem = arguments.getParcelable(ARG_CHAT_ITEM);
            if (user != null && chatItem != null) {
                handleOutgoingCall(user, chatItem);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Leaving the screen ends a call that is still on, while the video views are still bound.
        if (!ended) {
            endCall(true, null, true);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (!ended) {
            endCall(true, null, true);
        }
        handler.removeCallbacksAndMessages(null);
        compositeDisposable.clear();
        callRepo.removeVideoCallViewCallbackListener(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(callEventReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(stateCheckReceiver);
        soundPoolManager.release();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void handleOutgoingCall(User user, ChatItem chatItem) {
        outgoing = true;
        chatId = chatItem.getChatId();
        uuId = UUID.randomUUID().toString();
        roomName = uuId;
        callerId = userInteractor.getCurrentUserId();
        otherUserId = user.getUserId();

        callerName.setText(user.getFullName());
        callStatus.setText("Calling...");
        showCallUI();
        createLocalTracks();
        connectToRoom();
    }

    private void handleIncomingCall(VideoCallInvite invite) {
        outgoing = false;
        chatId = invite.getChatId();
        uuId = invite.getUuId();
        roomName = invite.getRoomName() != null ? invite.getRoomName() : invite.getUuId();
        callerId = invite.getCallerId();
        otherUserId = invite.getCallerId();

        callerName.setText(invite.getCallerName());
        callStatus.setText("BeHive video call");
        showIncomingCallUI();
        soundPoolManager.playRinging();
    }

    /**
     * The outgoing call is in its room: the server is told, which rings the other side, and the
     * 45 s limit starts.
     */
    private void announceCall() {
        started = true;
        startDate = new Date();
        callRepo.notifyVideoCallStarted(chatId, uuId, callerId)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> { }, e -> Log.e(TAG, "notifyVideoCallStarted: ", e));
        // "Ringing" when the other user is online, so the call can reach a device.
        boolean online = usersStatusManager.getOnlineUserListStorage() != null
                && usersStatusManager.getOnlineUserListStorage().isUserOnline(otherUserId);
        callStatus.setText(online ? "Ringing..." : "Calling...");
        handler.sendEmptyMessageDelayed(MSG_END_CALL, END_CALL_DELAY);
    }

    private void createLocalTracks() {
        Context context = getContext();
        localAudioTrack = LocalAudioTrack.create(context, true);
        cameraCapturer = new CameraCapturer(context, CameraCapturer.CameraSource.FRONT_CAMERA);
        localVideoTrack = LocalVideoTrack.create(context, true, cameraCapturer);
        if (localVideoTrack != null) {
            // The front camera preview is mirrored, as in a mirror.
            thumbnailVideoView.setMirror(true);
            localVideoTrack.addRenderer(thumbnailVideoView);
            thumbnailVideoViewHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches an access token, then joins roomName with the local tracks. The room listener
     * carries the call on.
     */
    private void connectToRoom() {
        compositeDisposable.add(callRepo.createTwilioToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    if (ended || getContext() == null) {
                        return;
                    }
                    List<LocalAudioTrack> audioTracks = new ArrayList<>();
                    if (localAudioTrack != null) {
                        audioTracks.add(localAudioTrack);
                    }
                    List<LocalVideoTrack> videoTracks = new ArrayList<>();
                    if (localVideoTrack != null) {
                        videoTracks.add(localVideoTrack);
                    }
                    ConnectOptions connectOptions = new ConnectOptions.Builder(token)
                            .roomName(roomName)
                            .audioTracks(audioTracks)
                            .videoTracks(videoTracks)
                            .build();
                    room = Video.connect(getContext(), connectOptions, roomListener);
                }, e -> {
                    Log.e(TAG, "createTwilioToken: ", e);
                    onCallFailure();
                }));
    }

    /**
     * The other side's first video track fills the screen in place of the overlay.
     */
    private void addRemoteParticipant(RemoteParticipant participant) {
        if (remoteVideoTrack != null || primaryVideoView == null || participant.getVideoTracks().isEmpty()) {
            return;
        }
        remoteVideoTrack = participant.getVideoTracks().get(0);
        remoteVideoTrack.addRenderer(primaryVideoView);
        primaryVideoOverlay.setVisibility(View.GONE);
    }

    private void removeRemoteParticipant(RemoteParticipant participant) {
        if (remoteVideoTrack == null || !participant.getVideoTracks().contains(remoteVideoTrack)) {
            return;
        }
        if (primaryVideoView != null) {
            remoteVideoTrack.removeRenderer(primaryVideoView);
        }
        remoteVideoTrack = null;
        if (primaryVideoOverlay != null) {
            primaryVideoOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once per call: the 45 s limit is dropped and the call timer starts.
     */
    private void onAnswered() {
        if (answered || ended) {
            return;
        }
        answered = true;
        handler.removeMessages(MSG_END_CALL);
        pagingManager.mute();
        startCallTimer();
    }

    /**
     * The other side ended, rejected or left; it has told the server itself. An outgoing call it
     * never answered reads as busy.
     */
    private void onRemoteEnded() {
        endCall(false, outgoing && !answered ? "User is busy" : "Call ended", false);
    }

    private void onCallFailure() {
        // An outgoing call that was never announced has nothing to report.
        endCall(!outgoing || started, "Call ended", false);
    }

    /**
     * Ends the call once. notifyServer sends status 2 for it; an outgoing call that was announced
     * also goes to the history. The room is left, the camera and microphone released and paging
     * unmuted. With a state the screen shows it and closes a second later; closeNow closes it at
     * once without the end tone.
     */
    private void endCall(boolean notifyServer, @Nullable String state, boolean closeNow) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeMessages(MSG_END_CALL);
        stopCallTimer();

        if (notifyServer && uuId != null) {
            callRepo.notifyVideoCallEnded(chatId, uuId, callerId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> { }, e -> Log.e(TAG, "notifyVideoCallEnded: ", e));
        }
        if (outgoing && started) {
            int status = answered ? CALL_STATUS_ANSWERED : CALL_STATUS_ENDED;
            callRepo.addPrivateVideoCall(otherUserId, status, startDate, new Date())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> { }, e -> Log.e(TAG, "addPrivateVideoCall: ", e));
        }

        if (room != null) {
            room.disconnect();
            room = null;
        }
        releaseTracks();
        stopAudio();
        pagingManager.unmute();

        if (closeNow) {
            soundPoolManager.stopRinging();
            back();
            return;
        }
        soundPoolManager.playDisconnect();
        if (callStatus != null) {
            primaryVideoOverlay.setVisibility(View.VISIBLE);
            callControls.setVisibility(View.VISIBLE);
            callStatus.setText(state);
            disableCallButtons();
        }
        handler.sendEmptyMessageDelayed(MSG_CLOSE_SCREEN, CLOSE_SCREEN_DELAY);
    }

    private void releaseTracks() {
        if (remoteVideoTrack != null) {
            if (primaryVideoView != null) {
                remoteVideoTrack.removeRenderer(primaryVideoView);
            }
            remoteVideoTrack = null;
        }
        if (localVideoTrack != null) {
            if (thumbnailVideoView != null) {
                localVideoTrack.removeRenderer(thumbnailVideoView);
            }
            localVideoTrack.release();
            localVideoTrack = null;
        }
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
    }

    /**
     * Call audio goes to the loudspeaker, as the phone is held away to see the screen.
     */
    private void startAudio() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    private void stopAudio() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    private boolean isThisCall(VideoCallInvite invite) {
        return uuId != null ? uuId.equals(invite.getUuId()) : invite.getChatId() == chatId;
    }

    private void showCallUI() {
        activeCallControls.setVisibility(View.VISIBLE);
        incomingCallControls.setVisibility(View.GONE);
    }

    private void showIncomingCallUI() {
        incomingCallControls.setVisibility(View.VISIBLE);
        activeCallControls.setVisibility(View.GONE);
    }

    private void disableCallButtons() {
        muteActionFab.setEnabled(false);
        localVideoActionFab.setEnabled(false);
        switchCameraActionFab.setEnabled(false);
        endCall.setEnabled(false);
        acceptCall.setEnabled(false);
        rejectCall.setEnabled(false);
    }

    /**
     * Ticks every second as mm:ss in the status line, like the voice call screen.
     */
    private void startCallTimer() {
        stopCallTimer();
        countUpTimer = new CountUpTimer(1000, elapsedTime -> {
            int seconds = (int) (elapsedTime / 1000) % 60;
            int minutes = (int) ((elapsedTime / (1000 * 60)) % 60);
            if (callStatus == null) {
                return;
            }
            callStatus.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        });
        callStatus.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        countUpTimer.start();
    }

    private void stopCallTimer() {
        if (countUpTimer != null) {
            countUpTimer.stop();
            countUpTimer = null;
        }
    }

    private void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick(R.id.accept_call)
    public void onAcceptCallClick() {
        // The call needs the camera and the microphone; onVideoRecordGranted answers it.
        permissionsDispatcher.showVideoCameraWithPermissionCheck(this, this);
    }

    @OnClick(R.id.reject_call)
    public void onRejectCallClick() {
        endCall(true, null, true);
    }

    @OnClick(R.id.end_call)
    public void onEndCallClick() {
        endCall(true, "Call ended", false);
    }

    /**
     * A tap on the video shows or hides the call controls once the call is answered.
     */
    @OnClick(R.id.container)
    public void onContainerClick() {
        if (answered && !ended) {
            callControls.setVisibility(callControls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Checked mutes the microphone.
     */
    private void onMuteClick(boolean isChecked) {
        if (localAudioTrack != null && !ended) {
            localAudioTrack.enable(!isChecked);
        }
    }

    /**
     * Checked turns the camera off and hides the local preview.
     */
    private void onLocalVideoClick(boolean isChecked) {
        if (localVideoTrack != null && !ended) {
            localVideoTrack.enable(!isChecked);
            thumbnailVideoViewHolder.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        }
    }

    private void onSwitchCameraClick() {
        if (cameraCapturer != null && !ended) {
            cameraCapturer.switchCamera();
            thumbnailVideoView.setMirror(cameraCapturer.getCameraSource() == CameraCapturer.CameraSource.FRONT_CAMERA);
        }
    }

    private void acceptCall() {
        // A second grant while the first is connecting changes nothing.
        if (ended || localAudioTrack != null) {
            return;
        }
        soundPoolManager.stopRinging();
        callStatus.setText("Connecting...");
        showCallUI();
        createLocalTracks();
        connectToRoom();
    }

    @Override
    public void onVideoRecordGranted() {
        acceptCall();
    }

    @Override
    public void onVideoPermisssionNeeded(boolean isCameraGranted, boolean isAudioPermissionGranted) {
        if (!isCameraGranted) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_camera_permission_alert_title)
                    .setMessage(getResources().getString(R.string.camera_permission_text))
                    .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (!isAudioPermissionGranted) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.only_microphone_permission_alert_title)
                    .setMessage(getResources().getString(R.string.microphone_permission_text))
                    .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onVideoRecordNeverAskAgain() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.video_call_permission_alert_title)
                .setMessage(getResources().getString(R.string.video_call_permission_alert_text))
                .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onVideoRecordDenied() {
        // Without the camera and microphone the call can't be answered, so it is declined.
        endCall(true, null, true);
    }

    /**
     * Without a network the call can't go on: a ringing invite is declined, a call is ended.
     */
    @Override
    public void handleConnectionStateChangedMessage(boolean isConnected) {
        if (isConnected || ended) {
            return;
        }
        if (!outgoing && !answered) {
            endCall(true, null, true);
        } else {
            endCall(true, "Call ended", false);
        }
    }

    /**
     * The other user going offline ends the call; before an answer an outgoing call reads as busy.
     */
    @Override
    public void onUserAvailabilityChanged(String userId, boolean isOnline) {
        if (isOnline) {
            return;
        }
        // Presence changes come from the real-time connection's thread; the call is ended on the
        // main thread.
        handler.post(() -> {
            if (ended || otherUserId == null || !otherUserId.equals(userId)) {
                return;
            }
            if (!outgoing && !answered) {
                endCall(true, null, true);
            } else {
                endCall(true, outgoing && !answered ? "User is busy" : "Call ended", false);
            }
        });
    }

    public static VideoCallFragment newInstance(String action, User user, ChatItem chatItem) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_CHAT_ITEM, chatItem);

        VideoCallFragment fragment = new VideoCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static VideoCallFragment newInstance(String action, VideoCallInvite callInvite) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        args.putParcelable(ARG_CALL_INVITE, callInvite);

        VideoCallFragment fragment = new VideoCallFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
