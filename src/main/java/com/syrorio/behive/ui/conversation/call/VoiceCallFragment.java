/*
 * Shows one voice call, to or from a user or a workspace, and sends the user's taps to
 * VoiceCallPresenter; the presenter calls back through the VoiceCallView methods to update the
 * screen. A newInstance overload packs an action string and call data into the arguments, and
 * onViewCreated reads the action to start an outgoing call or show an incoming one. onCreate
 * registers three local broadcast receivers that pass call cancellations and status updates to the
 * presenter and watch for regular phone calls, and onDestroy removes them. A proximity wake lock
 * is held from onResume to onPause, and answering a call first passes a microphone permission
 * check.
 */
package com.syrorio.behive.ui.conversation.call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.CallReceiver;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.call.CallStatusUpdate;
import com.syrorio.behive.common.call.GroupCallInvite;
import com.syrorio.behive.common.timer.CountUpTimer;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;

import java.util.Locale;

import javax.inject.Inject;

public class VoiceCallFragment extends BaseFragment implements VoiceCallView, PermissionsDispatcher.RecordPermissionsResultListener {

    /**
     * Argument keys shared by the newInstance overloads, which write them, and the handle methods
     * and showWorkspaceInfo, which read them.
     */
    static final String ARG_USER = "com.syrorio.behive.intent.arg.USER";
    static final String ARG_WORKSPACE = "com.syrorio.behive.intent.arg.WORKSPACE";
    static final String ARG_ACTION = "com.syrorio.behive.intent.arg.ACTION";

    static final String ARG_VOICE_CALL_INVITE = "com.syrorio.behive.intent.arg.VOICE_CALL_INVITE";
    static final String ARG_GROUP_CALL_INVITE = "com.syrorio.behive.intent.arg.GROUP_CALL_INVITE";
    /**
     * Local broadcast action that phoneCallReceiver listens for; its arrival starts the telephony
     * state listener.
     */
    static final String INCOMING_PHONE_CALL = "incoming_phone_call";
    private static final String TAG = "VoiceCallFragment";
    private static final String TAG1 = "CustomPhoneState";

    @BindView(R.id.initial_tv)
    TextView initialTv;
    @BindView(R.id.caller_name)
    TextView callerName;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.avatar_placeholder)
    ImageView avatarPlaceHolder;

    @BindView(R.id.call_status)
    TextView callStatus;

    @BindView(R.id.active_call_controls)
    View activeCallControls;

    @BindView(R.id.incoming_call_controls)
    View incomingCallControls;

    @BindView(R.id.mute_call)
    ToggleButton muteCall;
    @BindView(R.id.end_call)
    Button endCall;
    @BindView(R.id.speaker)
    ToggleButton speaker;

    @InjectPresenter
    VoiceCallPresenter presenter;

    @Inject
    PermissionsDispatcher permissionsDispatcher;

    /**
     * Null when no timer is running or after resetCallTimer; startCallTimer replaces it with a new
     * one.
     */
    private CountUpTimer countUpTimer;
    private GroupCallInvite groupCallInvite;

    /**
     * Stays null before Lollipop or when the device does not support the proximity level, so every
     * use is guarded.
     */
    private PowerManager.WakeLock proximityWakeLock;
    /**
     * Last telephony state seen by CustomPhoneStateListener; it starts as IDLE.
     */
    private int prev_state = TelephonyManager.CALL_STATE_IDLE;
    private CustomPhoneStateListener customPhoneListener;

    /**
     * Passes call events to the presenter. A cancel can carry either a CancelledCallInvite or a
     * CallInvite, and a status update carries either a CallStatusUpdate or a GroupCallInvite.
     */
    private BroadcastReceiver callEventReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            System.out.println(" --------------------------------- action === " + action);
            if ("com.syrorio.behive.intent.action.VOICE_CALL_CANCELED".equalsIgnoreCase(action)) {
                // getParcelableExtra gives null when the extra is missing, and instanceof is false
                // for null, so any cancel without a CancelledCallInvite falls through to the
                // CallInvite extra.
                if (intent.getParcelableExtra("com.syrorio.behive.intent.extra.CALL_CANCELED") instanceof CancelledCallInvite) {
                    CancelledCallInvite cancelledCallInvite = intent.getParcelableExtra("com.syrorio.behive.intent.extra.CALL_CANCELED");
                    presenter.handleCallInviteCanceled(cancelledCallInvite);
                } else {
                    CallInvite callInvite = intent.getParcelableExtra("com.syrorio.behive.intent.extra.CALL_INVITE");
                    presenter.handleCallInviteCanceled(callInvite);
                }
            } else if ("com.syrorio.behive.intent.action.GROUP_CALL_CANCELED".equalsIgnoreCase(action)) {
                System.out.println(" --------------------------------- group call canceled");

                GroupCallInvite groupCallInvite = intent.getParcelableExtra("com.syrorio.behive.intent.extra.GROUP_CALL_INVITE");
                presenter.handleGroupCallCanceled(groupCallInvite);
            } else if ("com.syrorio.behive.intent.action.CALL_STATUS_UPDATED".equals(action)) {
                // A CallStatusUpdate takes priority over a group invite; an intent with neither
                // extra is ignored.
                if (intent.hasExtra("com.syrorio.behive.intent.extra.CALL_STATUS_UPDATE")) {
                    CallStatusUpdate callStatusUpdate = intent.getParcelableExtra("com.syrorio.behive.intent.extra.CALL_STATUS_UPDATE");
                    presenter.handleCallStatusUpdate(callStatusUpdate);
                } else if (intent.hasExtra("com.syrorio.behive.intent.extra.GROUP_CALL_INVITE")) {
                    GroupCallInvite groupCallInvite = intent.getParcelableExtra("com.syrorio.behive.intent.extra.GROUP_CALL_INVITE");
                    presenter.handleCallStatusUpdate(groupCallInvite);
                }
            }
        }
    };

    /**
     * Registered for VOICE_STATE_CHECK, but all it does is log.
     */
    private BroadcastReceiver stateCheckReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.syrorio.behive.intent.action.VOICE_STATE_CHECK".equalsIgnoreCase(action)) {
                Log.d(TAG, "onReceive: State check");
            }
        }
    };

    /**
     * The first INCOMING_PHONE_CALL broadcast registers one CustomPhoneStateListener with
     * TelephonyManager for LISTEN_CALL_STATE. It is removed in onDestroy.
     */
    private CallReceiver phoneCallReceiver = new CallReceiver() {
        // Because the listener is created only here, a non-null customPhoneListener also tells
        // onDestroy that there is a registration to undo.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (customPhoneListener != null) {
                return;
            }
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            customPhoneListener = new CustomPhoneStateListener();
            telephony.listen(customPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    };

    /**
     * Injection runs right after super.onCreate. The receivers are tied to onCreate and onDestroy,
     * so they keep working while the fragment is paused, unlike the wake lock.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getCommunicationComponent().inject(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.syrorio.behive.intent.action.VOICE_CALL_CANCELED");
        intentFilter.addAction("com.syrorio.behive.intent.action.GROUP_CALL_CANCELED");
        intentFilter.addAction("com.syrorio.behive.intent.action.CALL_STATUS_UPDATED");
        intentFilter.addAction("com.syrorio.behive.intent.action.GROUP_CALL_CANCELED");

        // All receivers go through LocalBroadcastManager, so they only see broadcasts sent inside
        // this app's process with the same manager.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(callEventReceiver, intentFilter);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(stateCheckReceiver,
                new IntentFilter("com.syrorio.behive.intent.action.VOICE_STATE_CHECK")
        );

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(phoneCallReceiver, new IntentFilter(INCOMING_PHONE_CALL));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                // With this lock held, the screen turns off while the proximity sensor is covered,
                // for example when the phone is held to the ear.
                this.proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "behive:VoiceCallFragment");
            }
        }
    }


    /**
     * Paired with onPause, so the lock is held only while the fragment is resumed and every
     * acquire gets a matching release.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.proximityWakeLock != null)
            this.proximityWakeLock.acquire();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (this.proximityWakeLock != null)
            this.proximityWakeLock.release();
    }

    /**
     * Unregisters all three receivers and, if one was started, stops the telephony listener with
     * LISTEN_NONE and clears the reference so it is not removed twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(callEventReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(stateCheckReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(phoneCallReceiver);
        if (customPhoneListener != null) {
            TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(customPhoneListener, PhoneStateListener.LISTEN_NONE);
            customPhoneListener = null;
        }
    }

    /**
     * Reacts to the device's regular phone state. When a phone call goes off-hook (answered or
     * placed), the voice call here is ended through the same path as the end button.
     */
    public class CustomPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // IDLE only resets prev_state when the previous state was OFFHOOK or RINGING; an IDLE
            // arriving from IDLE changes nothing.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (VoiceCallFragment.this.prev_state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    VoiceCallFragment.this.prev_state = state;
                    //Answered Call which is ended
                }
                if (VoiceCallFragment.this.prev_state == TelephonyManager.CALL_STATE_RINGING) {
                    VoiceCallFragment.this.prev_state = state;
                    //Rejected or Missed call

                }
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                Log.d(TAG, "CALL_STATE_OFFHOOK");
                //  Drop the call here
                onEndCallClick();
                VoiceCallFragment.this.prev_state = state;
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                Log.d(TAG1, "CALL_STATE_RINGING");

                VoiceCallFragment.this.prev_state = state;
                //Incoming call
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voice_call, container, false);
    }


    /**
     * With no arguments nothing starts. With arguments, checkPagingStateAndMute runs first for
     * every action, even one that matches no branch below.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String action = arguments.getString(ARG_ACTION);
            presenter.checkPagingStateAndMute();
            if ("com.syrorio.behive.intent.action.MAKE_VOICE_CALL".equals(action)) {
                // Call to an individual
                handleVoiceCall();
            } else if ("com.syrorio.behive.intent.action.MAKE_GROUP_CALL".equals(action)) {
                // Call to a workspace
                handleGroupCall();
            } else if ("com.syrorio.behive.intent.action.INCOMING_VOICE_CALL".equals(action)) {
                // Incoming call to an individual
                handleIncomingVoiceCall();
            } else if ("com.syrorio.behive.intent.action.INCOMING_GROUP_CALL".equals(action)) {
                // Incoming call to the workspace
                handleIncomingGroupCall();
            }
        }
    }

    /**
     * Forwards permission results to the dispatcher, which then calls back onRecordGranted,
     * onRecordDenied or onRecordNeverAskAgain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by the presenter binder's providePresenter, so the presenter comes from the
     * communication component and not from a plain constructor.
     */
    @ProvidePresenter
    VoiceCallPresenter provideVoiceCallPresenter() {
        return ComponentManager
                .getInstance()
                .getCommunicationComponent()
                .provideVoiceCallPresenter();
    }

    /**
     * Whether to show the avatar is decided from getAvatar, while the picture itself is loaded
     * from getAvatarUrl. Initials are always hidden for a user.
     */
    @Override
    public void showUserInfo(User user) {
        callerName.setText(user.getFullName());
        initialTv.setVisibility(View.GONE);
        if (StringUtil.isValidUrl(user.getAvatar())) {
            avatar.setVisibility(View.VISIBLE);
            avatarPlaceHolder.setVisibility(View.GONE);
            loadImage(user.getAvatarUrl());
        } else {
            avatar.setVisibility(View.GONE);
            avatarPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When a group invite is in the arguments it is kept in the groupCallInvite field and the
     * status reads "<caller> is calling"; a later showCallState or timer tick replaces that text.
     */
    @Override
    public void showWorkspaceInfo(Workspace workspace) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_GROUP_CALL_INVITE)) {
            groupCallInvite = arguments.getParcelable(ARG_GROUP_CALL_INVITE);
            String callerName = groupCallInvite.getCallerName();
            callStatus.setText(callerName + " is calling");
        }

        callerName.setText(workspace.getName());
        // With no valid avatar URL, the workspace initials are shown in white instead of the
        // picture.
        if (StringUtil.isValidUrl(workspace.getAvatar())) {
            avatar.setVisibility(View.VISIBLE);
            initialTv.setVisibility(View.GONE);
            loadImage(workspace.getImageUrl());
        } else {
            initialTv.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.GONE);
            initialTv.setText(workspace.getInitials());
            initialTv.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void showCallUI() {
        activeCallControls.setVisibility(View.VISIBLE);
        incomingCallControls.setVisibility(View.GONE);
    }

    @Override
    public void showIncomingCallUI() {
        incomingCallControls.setVisibility(View.VISIBLE);
        activeCallControls.setVisibility(View.GONE);
    }

    @Override
    public void showCallState(String callState) {
        callStatus.setText(callState);
    }

    /**
     * Restarts rather than resumes: any running timer is stopped and dropped first, so elapsed
     * time counts from zero and only one timer ticks.
     */
    @Override
    public void startCallTimer() {
        if (countUpTimer != null) {
            resetCallTimer();
        }
        countUpTimer = new CountUpTimer(1000, elapsedTime -> {
            // Worked example: an elapsedTime of 125000 ms gives 125 % 60 = 5 seconds and 125000 /
            // 60000 = 2 minutes, shown as "02:05". Minutes wrap at 60, so 3725000 ms also shows
            // "02:05".
            int seconds = (int) (elapsedTime / 1000) % 60;
            int minutes = (int) ((elapsedTime / (1000 * 60)) % 60);

            // A tick can arrive when the view is not bound, so it is skipped instead of touching a
            // null TextView.
            if (callStatus == null) {
                return;
            }

            callStatus.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        });
        countUpTimer.start();
    }

    /**
     * Stops ticking but keeps the instance, unlike resetCallTimer, which also clears it.
     */
    @Override
    public void stopCallTimer() {
        if (countUpTimer != null) {
            countUpTimer.stop();
        }
    }

    @Override
    public void resetCallTimer() {
        if (countUpTimer != null) {
            countUpTimer.stop();
            countUpTimer = null;
        }

    }

    /**
     * Closes the whole host activity; nothing happens if the fragment is already detached.
     */
    @Override
    public void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * Disables only the active-call controls; the accept and reject buttons are left as they are.
     */
    @Override
    public void disableCallButtons()
    {
        speaker.setEnabled(false);
        muteCall.setEnabled(false);
        endCall.setEnabled(false);
    }

    /**
     * Accepting is gated on microphone permission. This fragment is passed both as the requester
     * and as the listener that gets the result.
     */
    @OnClick(R.id.accept_call)
    public void onAcceptCallClick() {
        permissionsDispatcher.showRecordWithPermissionCheck(this, this);
    }

    @OnClick(R.id.reject_call)
    public void onRejectCallClick() {
        presenter.rejectCallInvite();
    }

    /**
     * Also called by CustomPhoneStateListener when a regular phone call goes off-hook.
     */
    @OnClick(R.id.end_call)
    public void onEndCallClick() {
        presenter.endVoiceCall();
    }

    /**
     * The checked state maps directly: checked mutes, unchecked unmutes. The same holds for the
     * speaker toggle below.
     */
    @OnCheckedChanged(R.id.mute_call)
    public void onMuteCallClick(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            presenter.muteCall();
        } else {
            presenter.unmuteCall();
        }
    }

    @OnCheckedChanged(R.id.speaker)
    public void onSpeakerClick(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            presenter.setSpeakerOn();
        } else {
            presenter.setSpeakerOff();
        }
    }

    /**
     * Glide loads the picture at 130 dp without disk or memory caching, so each call fetches it
     * again, and ic_empty_user shows until it arrives.
     */
    void loadImage(String photoUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .override(Dimens.dpToPx(130))
                .placeholder(R.drawable.ic_empty_user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .fitCenter();


        Glide.with(this)
                .load(photoUrl)
                .apply(requestOptions)
                .into(avatar);
    }

    /**
     * Each handle method acts only when its required key is present; otherwise the screen stays as
     * it is and no call starts.
     */
    private void handleVoiceCall() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_USER)) {
            User user = arguments.getParcelable(ARG_USER);
            presenter.makeVoiceCall(user);
        }

    }

    private void handleGroupCall() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_WORKSPACE)) {
            Workspace workspace = arguments.getParcelable(ARG_WORKSPACE);
            presenter.makeGroupCall(workspace);
        }
    }


    /**
     * Only ARG_USER is checked; the CallInvite is passed to the presenter as it was found in the
     * arguments.
     */
    private void handleIncomingVoiceCall() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_USER)) {
            User user = arguments.getParcelable(ARG_USER);
            CallInvite callInvite = arguments.getParcelable(ARG_VOICE_CALL_INVITE);
            presenter.handleIncomingCall(callInvite, user);
        }
    }

    private void handleIncomingGroupCall() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_GROUP_CALL_INVITE)) {
            GroupCallInvite groupCallInvite = arguments.getParcelable(ARG_GROUP_CALL_INVITE);
            presenter.handleIncomingCall(groupCallInvite);
        }
    }

    /**
     * Which branch of onViewCreated runs depends only on action, so the extras must match what
     * that branch reads. For example, MAKE_GROUP_CALL needs the Workspace overload, and
     * INCOMING_GROUP_CALL needs the GroupCallInvite overload.
     */
    public static VoiceCallFragment newInstance(String action, User user) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        args.putParcelable(ARG_USER, user);

        VoiceCallFragment fragment = new VoiceCallFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static VoiceCallFragment newInstance(String action, Workspace workspace) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        args.putParcelable(ARG_WORKSPACE, workspace);

        VoiceCallFragment fragment = new VoiceCallFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static VoiceCallFragment newInstance(String action, CallInvite callInvite, User user) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_VOICE_CALL_INVITE, callInvite);

        VoiceCallFragment fragment = new VoiceCallFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static VoiceCallFragment newInstance(String action, GroupCallInvite groupCallInvite) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        args.putParcelable(ARG_GROUP_CALL_INVITE, groupCallInvite);

        VoiceCallFragment fragment = new VoiceCallFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Denying the microphone rejects the pending invite and then closes the activity.
     */
    @Override
    public void onRecordDenied() {
        presenter.rejectCallInvite();
        getActivity().finish();
    }

    /**
     * Shows a dialog that can open the app settings. Cancel just closes the dialog, leaving the
     * invite neither accepted nor rejected.
     */
    @Override
    public void onRecordNeverAskAgain() {
        showNeverAskAgainAlert();
    }

    private void showNeverAskAgainAlert() {
        String message = getResources().getString(R.string.join_audio_call_microphone_permission__needed_alert_text);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.microphone_permission_alert_title)
                .setMessage(message)
                .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The invite is accepted only once the microphone permission is granted.
     */
    @Override
    public void onRecordGranted(boolean firsTime) {
        presenter.acceptCallInvite();
    }
}
