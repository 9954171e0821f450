/*
 * Drives a voice call screen: outgoing private and group calls, incoming private and group
 * invites, and their cancellation, answering and teardown. Calls go through CallManager, whose
 * listener callbacks lead to onCallFailure, onCallConnected and onCallDisconnected. Those methods
 * update the view, the ringing and disconnect sounds, the paging mute state, and the incoming-call
 * notification and service. A Handler holds two delayed messages: an automatic hang-up armed when
 * an outgoing call connects, and a short wait before the screen closes after a disconnect. Network
 * loss and offline availability updates end or reject the active call; onDestroy unregisters and
 * releases sounds.
 */
package com.syrorio.behive.ui.conversation.call;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.App;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.call.CallStatusUpdate;
import com.syrorio.behive.common.call.GroupCallInvite;
import com.syrorio.behive.common.call.IncomingVoiceCallService;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.message.ConnectionStateChangedMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.SoundPoolManager;
import com.twilio.voice.Call;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class VoiceCallPresenter extends MvpBasePresenter<VoiceCallView> implements
    RealTimeUpdateManager.StatusUpdateListener {

  /**
   * Both values are in milliseconds. 45000 ms (45 s) after an outgoing call connects, MSG_END_CALL
   * ends it unless it has been answered or has disconnected. 1000 ms after a disconnect, the screen
   * closes.
   */
  private static final int END_CALL_DELAY = 45000;
  private static final int CLOSE_SCREEN_DELAY = 1000;

  /**
   * These are the message codes for the handler below. removeMessages(MSG_END_CALL) depends on
   * each code being distinct.
   */
  private static final int MSG_END_CALL = 1;
  private static final int MSG_CLOSE_SCREEN = 2;

  /**
   * Set only by endVoiceCall and never reset. After a local hang-up, later disconnects of outgoing
   * private calls are reported as Call ended rather than User is busy.
   */
  private boolean disconnectCalled = false;

  /**
   * Returns true for the two known codes so they count as handled, and false for any other.
   * MSG_END_CALL hangs up through callManager without setting disconnectCalled.
   */
  private Handler handler = new Handler(message -> {
    switch (message.what) {
      case MSG_END_CALL:
        this.callManager.endCall();
        return true;
      case MSG_CLOSE_SCREEN:
        getViewState().back();
        return true;
    }
    return false;
  });

  private UserInteractor userInteractor;
  private CallManager callManager;
  private SoundPoolManager soundPoolManager;
  private Workspace receiverGroup;
  private User receiverUser;
  private WorkspaceInteractor workspaceInteractor;
  private PagingManager pagingManager;
  private NetworkStatusChecker networkStatusChecker;
  private RealTimeUpdateManager realTimeUpdateManager;

  /**
   * soundPoolManager comes from a per-context singleton rather than from injection; onDestroy
   * releases it.
   */
  @Inject VoiceCallPresenter(Context context, UserInteractor userInteractor,
      CallManager callManager, WorkspaceInteractor workspaceInteractor,
      PagingManager pagingManager, NetworkStatusChecker networkStatusChecker,
      RealTimeUpdateManager realTimeUpdateManager) {
    this.callManager = callManager;
    this.userInteractor = userInteractor;
    soundPoolManager = SoundPoolManager.getInstance(context);
    this.workspaceInteractor = workspaceInteractor;
    this.pagingManager = pagingManager;
    this.networkStatusChecker = networkStatusChecker;
    this.realTimeUpdateManager = realTimeUpdateManager;
  }

  /**
   * Refreshes the call access token, subscribes to connectivity changes on the main thread, and
   * registers for availability updates. The subscription is held in compositeDisposable.
   */
  @Override protected void onFirstViewAttach() {
    callManager.updateAccessToken();
    compositeDisposable.add(bus.getConnectionStateChangedMessageObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(message -> handleConnectionStateChangedMessage(message),
            e -> handleError(e)));

    realTimeUpdateManager.addStatusUpdateListener(this);
  }

  /**
   * The message content is ignored; only whether the network is now unavailable matters. For a
   * private invite, an answered call is ended and an unanswered one is rejected. For a group
   * invite, an answered call goes through onCallCanceled(true) and an unanswered one is rejected.
   * With no incoming invite, endVoiceCall runs.
   */
  private void handleConnectionStateChangedMessage(ConnectionStateChangedMessage message) {
    if (!networkStatusChecker.isNetworkAvailable()) {
      CallInvite activeIncomingCall = callManager.getActiveIncomingCall();
      GroupCallInvite activeIncomingGroupCall = callManager.getActiveIncomingGroupCall();
      if (activeIncomingCall != null) {
        if (callManager.isCallAnswered()) {
          endVoiceCall();
        } else {
          rejectCallInvite();
        }
      } else if (activeIncomingGroupCall != null) {
        if (callManager.isCallAnswered()) {
          onCallCanceled(true);
        } else {
          rejectCallInvite();
        }
      } else {
        endVoiceCall();
      }
    }
  }

  /**
   * Unregisters so the real-time manager stops calling a destroyed presenter, and releases the
   * sound pool obtained in the constructor.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    realTimeUpdateManager.removeStatusUpdateListener(this);
    soundPoolManager.release();
  }

  /**
   * receiverUser is kept so onUserAvailabilityChanged can end the call if this callee goes
   * offline.
   */
  void makeVoiceCall(User user) {
    receiverUser = user;
    getViewState().resetCallTimer();
    getViewState().showUserInfo(user);
    getViewState().showCallUI();
    getViewState().showCallState("Calling...");
    setDefaults();

    callManager.makeVoiceCall(user, new CallManager.CallListener() {
      @Override public void onConnectFailure() {
        onCallFailure();
      }

      @Override public void onConnected() {
        onCallConnected(true);
      }

      @Override public void onDisconnected() {
        // The disconnect is reported as canceled (User is busy) only if this side never hung up
        // and no answered status arrived. For example, if the remote side drops before answering,
        // both flags are false, so true is passed.
        onCallDisconnected(!disconnectCalled && !callManager.isCallAnswered());
      }
    });
  }

  /**
   * Restores the default audio state before each call: speaker off and microphone unmuted.
   */
  private void setDefaults() {
    if (callManager == null) {
      return;
    }
    callManager.setSpeakerOff();
    callManager.unmuteCall();
  }

  /**
   * receiverGroup lets handleCallStatusUpdate(GroupCallInvite) match updates to this call. It is
   * cleared on failure or disconnect, so later updates are ignored.
   */
  void makeGroupCall(Workspace workspace) {
    receiverGroup = workspace;

    getViewState().resetCallTimer();
    getViewState().showCallUI();
    getViewState().showCallState("Calling...");
    getViewState().showWorkspaceInfo(workspace);

    setDefaults();

    callManager.makeGroupCall(workspace, new CallManager.CallListener() {
      @Override public void onConnectFailure() {
        onCallFailure();
        receiverGroup = null;
      }

      @Override public void onConnected() {
        onCallConnected(true);
      }

      @Override public void onDisconnected() {
        // A group disconnect always shows Call ended.
        onCallDisconnected(false);
        receiverGroup = null;
      }
    });
  }

  /**
   * No automatic hang-up is scheduled for incoming calls. The invite is stored so cancellations
   * and availability changes can match it by sid or caller.
   */
  void handleIncomingCall(CallInvite callInvite, User caller) {

    getViewState().showCallState("BeHive voice call");
    callManager.setActiveIncomingCall(callInvite);
    setDefaults();
    soundPoolManager.playRinging();

    getViewState().resetCallTimer();
    getViewState().showUserInfo(caller);
    getViewState().showIncomingCallUI();
    // Paging stays muted while the phone rings; the cancel, reject and failure paths unmute it.
    pagingManager.mute();
  }

  void handleIncomingCall(GroupCallInvite invite) {
    pagingManager.mute();

    setDefaults();

    // Workspace details load asynchronously and are delivered on the main thread. A null workspace
    // leaves the view unchanged, and errors go to handleError. The subscription sits in
    // compositeDisposable.
    Disposable d = workspaceInteractor.getWorkspaceChatById(invite.getChatId())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(workspace -> {
          if (workspace != null) {
            getViewState().showWorkspaceInfo(workspace);
          }
        }, throwable -> {
          handleError(throwable);
        });

    compositeDisposable.add(d);

    callManager.setActiveIncomingCall(invite);
    soundPoolManager.playRinging();

    getViewState().resetCallTimer();
    getViewState().showIncomingCallUI();
  }

  void handleCallInviteCanceled(CallInvite callInvite) {
    pagingManager.unmute();
    CallInvite activeCallInvite = callManager.getActiveIncomingCall();
    // The cancellation applies only if its call sid matches the stored invite. A cancellation for
    // another call only unmutes paging.
    if (activeCallInvite != null && activeCallInvite.getCallSid().equals(callInvite.getCallSid())) {
      onCallCanceled(false);
    }
  }

  /**
   * Same sid matching as the CallInvite overload, for cancellations delivered as
   * CancelledCallInvite.
   */
  public void handleCallInviteCanceled(CancelledCallInvite cancelledCallInvite) {
    pagingManager.unmute();
    CallInvite activeCallInvite = callManager.getActiveIncomingCall();
    if (activeCallInvite != null && activeCallInvite.getCallSid()
        .equals(cancelledCallInvite.getCallSid())) {
      onCallCanceled(false);
    }
  }

  void handleGroupCallCanceled(GroupCallInvite invite) {
    pagingManager.unmute();
    GroupCallInvite activeIncomingGroupCall = callManager.getActiveIncomingGroupCall();
    // Group invites are matched by chat id instead of by sid.
    if (activeIncomingGroupCall != null && activeIncomingGroupCall.getChatId() == invite.getChatId()) {
      onCallCanceled(true);
    }
  }

  /**
   * Counts only updates for calls this user placed, where the caller id equals the current user,
   * and only with status 3. Such an update marks the call answered, cancels the pending automatic
   * hang-up, starts the timer and mutes paging. It does nothing when no call is active.
   */
  void handleCallStatusUpdate(CallStatusUpdate callStatus) {
    Call activeCall = callManager.getActiveCall();
    String userId = userInteractor.getCurrentUserId();
    if (activeCall != null) {
      int status = callStatus.getCallStatus();
      if (callStatus.getCallerId().equals(userId)) {
        if (status == 3) {
          callManager.setCallAnswered(true);
          handler.removeMessages(MSG_END_CALL);
          getViewState().startCallTimer();
          pagingManager.mute();
        }
      }
    }
  }

  void handleCallStatusUpdate(GroupCallInvite callInvite) {
    if (receiverGroup == null) {
      return;
    }
    // The answered check turns repeat updates for the same chat into no-ops, so the timer starts
    // only once.
    if (callInvite.getChatId() == receiverGroup.getChatId() && !callManager.isCallAnswered()) {
      callManager.setCallAnswered(true);
      handler.removeMessages(MSG_END_CALL);
      getViewState().startCallTimer();
      pagingManager.mute();
    }
  }

  /**
   * The timer starts before the connection succeeds. Incoming calls pass false to onCallConnected,
   * so no automatic hang-up is armed. setDefaults runs after acceptCallInvite here, not before as
   * in the other paths.
   */
  void acceptCallInvite() {
    getViewState().showCallUI();
    getViewState().startCallTimer();
    soundPoolManager.stopRinging();

    callManager.acceptCallInvite(new CallManager.CallListener() {
      @Override public void onConnectFailure() {
        pagingManager.unmute();
        onCallFailure();
      }

      @Override public void onConnected() {
        pagingManager.mute();
        onCallConnected(false);
      }

      @Override public void onDisconnected() {
        pagingManager.unmute();
        onCallDisconnected(false);
      }
    });

    setDefaults();
  }

  /**
   * Closes the screen immediately, without the disconnect sound or the close delay used after a
   * connected call.
   */
  void rejectCallInvite() {
    soundPoolManager.stopRinging();
    callManager.rejectCallInvite();
    getViewState().back();
    pagingManager.unmute();
    cancelNotification();
  }

  void muteCall() {
    callManager.muteCall();
  }

  void unmuteCall() {
    callManager.unmuteCall();
  }

  void setSpeakerOn() {
    callManager.setSpeakerOn();
  }

  void setSpeakerOff() {
    callManager.setSpeakerOff();
  }

  /**
   * Marks the hang-up as local before ending the call. The screen is left for onCallDisconnected
   * to close.
   */
  public void endVoiceCall() {
    disconnectCalled = true;
    callManager.endCall();
    pagingManager.unmute();
    cancelNotification();
  }

  /**
   * Cancels notification id 3 and stops IncomingVoiceCallService. Both calls are harmless when
   * nothing is shown or running, which matters because most end paths call this method.
   */
  private void cancelNotification() {
    NotificationManager notificationManager =
        (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(3);

    final Intent stopServiceIntent = new Intent(App.getInstance(), IncomingVoiceCallService.class);
    App.getInstance().stopService(stopServiceIntent);
  }

  private void onCallFailure() {
    pagingManager.unmute();
    soundPoolManager.playDisconnect();

    getViewState().showCallState("BeHive voice call");
    getViewState().back();
    cancelNotification();
  }

  /**
   * Only outgoing calls pass true, which arms the 45 s automatic hang-up; an answered status
   * update later cancels it.
   */
  private void onCallConnected(boolean scheduleDisconnect) {
    if (scheduleDisconnect) {
      scheduleEndCallMessage();
    }
    cancelNotification();
  }

  /**
   * The pending automatic hang-up is removed first so it cannot fire after the call has ended.
   * Both branches disable the buttons and schedule the 1 s screen close; only the status text
   * differs.
   */
  public void onCallDisconnected(boolean callInviteCanceled) {
    handler.removeMessages(MSG_END_CALL);
    soundPoolManager.playDisconnect();
    getViewState().stopCallTimer();
    pagingManager.unmute();

    if (callInviteCanceled) {
      getViewState().showCallState("User is busy");
      getViewState().disableCallButtons();
      scheduleCloseScreenMessage();
    } else {
      getViewState().showCallState("Call ended");
      getViewState().disableCallButtons();
      scheduleCloseScreenMessage();
    }
    cancelNotification();
  }

  /**
   * Clears both stored invites so later cancellations, availability changes or network loss find
   * nothing to act on. A group cancellation keeps the current status text.
   */
  private void onCallCanceled(boolean group) {
    soundPoolManager.stopRinging();
    soundPoolManager.playDisconnect();

    pagingManager.unmute();
    callManager.setActiveIncomingCall((CallInvite) null);
    callManager.setActiveIncomingCall((GroupCallInvite) null);

    if (!group) {
      getViewState().showCallState("BeHive voice call");
    }
    getViewState().stopCallTimer();
    getViewState().back();
    cancelNotification();
  }

  private void scheduleEndCallMessage() {
    handler.sendEmptyMessageDelayed(MSG_END_CALL, END_CALL_DELAY);
  }

  private void scheduleCloseScreenMessage() {
    handler.sendEmptyMessageDelayed(MSG_CLOSE_SCREEN, CLOSE_SCREEN_DELAY);
  }

  /**
   * Passes straight through to pagingManager.endPagingActionPerformed; no mute state changes here.
   */
  public void checkPagingStateAndMute() {
    pagingManager.endPagingActionPerformed();
  }

  @Override
  public void onUserAvailabilityChanged(String userId, boolean isAvailable) {
    // Only a user going offline matters. The private invite's From value loses its client: prefix
    // and has underscores turned into hyphens before the comparison with userId; for example,
    // client:a_b becomes a-b. An answered call ends through onCallFailure, and an unanswered
    // invite is rejected.
    if (!isAvailable) {
      CallInvite activeIncomingCall = callManager.getActiveIncomingCall();
      if (activeIncomingCall != null) {
        String callerId = activeIncomingCall.getFrom().substring("client:".length())
            .replace('_', '-');
        if (callerId.equals(userId)) {
          if (callManager.isCallAnswered()) {
            onCallFailure();
          } else {
            rejectCallInvite();
          }
          return;
        }
      }
      GroupCallInvite activeIncomingGroupCall = callManager.getActiveIncomingGroupCall();
      // A group invite is matched by its caller id, with the same answered-or-rejected split.
      if (activeIncomingGroupCall != null && activeIncomingGroupCall.getCallerId().equals(userId)) {
        if (callManager.isCallAnswered()) {
          onCallCanceled(true);
        } else {
          rejectCallInvite();
        }
        return;
      }
      // Reached when neither incoming invite belongs to userId: only the callee of an outgoing
      // private call going offline ends it.
      if (receiverUser != null && receiverUser.getUserId().equals(userId)) {
        endVoiceCall();
      }
    }
  }
}
