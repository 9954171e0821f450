/*
 * Backs voice, video and conference calls: it fetches call tokens, reports call state changes to
 * the server, and logs private and conference calls with GMT timestamps. It also passes live
 * events to every registered video call view, forwarding network state from the RxBus and user
 * availability from the real-time manager. The activeVideoCall flag tracks whether a video call is
 * under way. It is raised when a view registers or a video call starts or is answered, and cleared
 * when a video call ends or a view unregisters.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.ConnectionStateChangedMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.api.CallApi;
import com.syrorio.behive.data.model.req.AddConferenceCallReq;
import com.syrorio.behive.data.model.req.AddPrivateCallReq;
import com.syrorio.behive.data.model.req.NotifyCallReq;
import com.syrorio.behive.data.model.req.NotifyConferenceCallReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.conversation.call.VideoCallViewCallback;
import com.syrorio.behive.util.NetworkStatusChecker;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CallRepo {
    /**
     * The field is public, so callers can read or set it directly as well as through
     * hasActiveVideoCall().
     */
    public boolean activeVideoCall;
    private CallApi callApi;
    private UserInteractor userInteractor;
    /**
     * The list is created on the first registration, so it stays null until then, and every reader
     * checks for null.
     */
    private List<VideoCallViewCallback> videoCallViewCallbackList;
    private RealTimeUpdateManager realTimeUpdateManager;
    private NetworkStatusChecker networkStatusChecker;
    private RxBus rxBus;

    /**
     * The formatter is static and shared by every instance. The quoted 'Z' is literal text, so the
     * output reads as UTC only because the constructor switches the formatter's zone to GMT.
     */
    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    @Inject
    CallRepo(CallApi callApi, UserInteractor userInteractor,
             RealTimeUpdateManager realTimeUpdateManager,
             NetworkStatusChecker networkStatusChecker,
             RxBus rxBus) {
        this.callApi = callApi;
        this.userInteractor = userInteractor;
        this.realTimeUpdateManager = realTimeUpdateManager;
        this.networkStatusChecker = networkStatusChecker;
        this.rxBus = rxBus;
        // Listeners are attached here, so events start flowing to the callback list as soon as the
        // repository exists, even before any view registers.
        addListeners();
        // This must happen before any formatting. After it, an instant at 14:30:05 GMT prints its
        // time part as T14:30:05Z, whatever the device's zone.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public boolean hasActiveVideoCall() {
        return activeVideoCall;
    }

    /**
     * Registering a view counts as having an active video call, even before any call has been
     * notified.
     */
    public void addVideoViewCallback(VideoCallViewCallback videoCallViewCallback) {
        if (videoCallViewCallbackList == null) {
            videoCallViewCallbackList = new ArrayList<>();
        }
        videoCallViewCallbackList.add(videoCallViewCallback);
        activeVideoCall = true;
    }

    private void addListeners() {

        // Callbacks run on the Android main thread because the subscription observes there.
        rxBus.getConnectionStateChangedMessageObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleConnectionStateChangedMessage, this::handleError);
        realTimeUpdateManager.addStatusUpdateListener(this::onUserAvailabilityChanged);
    }

    private void handleConnectionStateChangedMessage(ConnectionStateChangedMessage connectionStateChangedMessage) {
        // The message's content is not used. Each view instead receives networkStatusChecker's
        // current answer.
        if (videoCallViewCallbackList != null) {
            for (int i = 0; i < videoCallViewCallbackList.size(); i++) {
                videoCallViewCallbackList.get(i).handleConnectionStateChangedMessage(networkStatusChecker.isNetworkAvailable());
            }
        }
    }

    public Single<String> createTwilioToken() {
        // Requests a token with the fixed argument 1 and unwraps the token string from the nested
        // response object.
        return callApi.createToken(1).map(res -> res.getToken().getToken());
    }

    public Single<BaseResponse> notifyVoiceCallAnswered(String callerId, String callSid) {
        // Reports an answered voice call with call type 1 and status 3, identified by the caller
        // id and the call SID.
        NotifyCallReq notifyCallReq = new NotifyCallReq();
        notifyCallReq.setCallerId(callerId);
        notifyCallReq.setCallSid(callSid);
        notifyCallReq.setCallType(1);
        notifyCallReq.setCallStatus(3);
        return callApi.notifyCall(notifyCallReq);
    }

    public Single<BaseResponse> notifyGroupCallAnswered(int chatId, String uuId, String senderId, String sid) {
        // Uses the same status 3 as the voice answer, but the call is addressed by chat, uuid and
        // conference SID through the conference endpoint.
        NotifyConferenceCallReq request = new NotifyConferenceCallReq();
        request.setUuId(uuId);
        request.setChatId(chatId);
        request.setCallerId(senderId);
        request.setCallStatus(3);
        request.setConferenceSid(sid);
        return callApi.notifyConferenceCall(request);
    }

    public Single<BaseResponse> notifyGroupCallEnded(int chatId, String uuId, String sid) {
        // Ending a conference call sends status 2 and no caller id.
        NotifyConferenceCallReq request = new NotifyConferenceCallReq();
        request.setChatId(chatId);
        request.setUuId(uuId);
        request.setCallStatus(2);
        request.setConferenceSid(sid);
        return callApi.notifyConferenceCall(request);
    }

    /**
     * Video call notifications reuse NotifyCallReq with call type 2. The status is 1 on start, 3
     * on answer and 2 on end.
     */
    public Single<BaseResponse> notifyVideoCallStarted(int chatId, String uuId, String senderId) {
        NotifyCallReq notifyCallReq = new NotifyCallReq();
        notifyCallReq.setChatId(chatId);
        notifyCallReq.setUuId(uuId);
        notifyCallReq.setCallerId(senderId);
        notifyCallReq.setCallStatus(1);
        notifyCallReq.setCallType(2);
        // The flag flips as soon as this method runs, before the returned Single is subscribed. It
        // therefore does not depend on whether the server call succeeds.
        activeVideoCall = true;
        return callApi.notifyVideoCall(notifyCallReq);
    }

    public Single<BaseResponse> notifyVideoCallAnswered(int chatId, String uuId, String senderId) {
        NotifyCallReq notifyCallReq = new NotifyCallReq();
        notifyCallReq.setUuId(uuId);
        notifyCallReq.setChatId(chatId);
        notifyCallReq.setCallerId(senderId);
        notifyCallReq.setCallStatus(3);
        notifyCallReq.setCallType(2);
        activeVideoCall = true;
        return callApi.notifyVideoCall(notifyCallReq);
    }

    public Single<BaseResponse> notifyVideoCallEnded(int chatId, String uuId, String senderId) {
        NotifyCallReq notifyCallReq = new NotifyCallReq();
        notifyCallReq.setChatId(chatId);
        notifyCallReq.setUuId(uuId);
        notifyCallReq.setCallStatus(2);
        notifyCallReq.setCallType(2);
        notifyCallReq.setCallerId(senderId);
        // The flag is cleared here as well as when a view is removed, so either path ends the
        // active state.
        activeVideoCall = false;
        return callApi.notifyVideoCall(notifyCallReq);
    }

    /**
     * The callType argument is written into the call status field, while the call type itself is
     * fixed to 1. The branch comes from the user's current branch.
     */
    public Single<BaseResponse> addPrivateCall(String callerId, int callType, Date startDate, Date endDate) {
        int branchId = userInteractor.getCurrentBranchId();
        AddPrivateCallReq privateIntercomCallReq = new AddPrivateCallReq();
        privateIntercomCallReq.setBranchId(branchId);
        privateIntercomCallReq.setCallType(1);
        privateIntercomCallReq.setCallStatus(callType);
        privateIntercomCallReq.setReceiverId(callerId);
        // A null date is left out of the request, so either bound may be missing.
        if (startDate != null)
            privateIntercomCallReq.setStartDateTime(df.format(startDate));
        if (endDate != null)
            privateIntercomCallReq.setEndDateTime(df.format(endDate));
        return callApi.addPrivateCall(privateIntercomCallReq);
    }

    /**
     * Works like addPrivateCall but with call type 2. startDate is formatted without a null check,
     * so it must not be null.
     */
    public Single<BaseResponse> addPrivateVideoCall(String with, int callType, Date startDate, Date endDate) {
        int branchId = userInteractor.getCurrentBranchId();
        AddPrivateCallReq request = new AddPrivateCallReq();
        request.setBranchId(branchId);
        request.setCallType(2);
        request.setCallStatus(callType);
        request.setReceiverId(with);
        request.setStartDateTime(df.format(startDate));
        if (endDate != null)
            request.setEndDateTime(df.format(endDate));
        return callApi.addPrivateCall(request);
    }

    /**
     * Conference calls carry the chat id instead of a branch and receiver, and use call type 3.
     * They also need a non-null startDate.
     */
    public Single<BaseResponse> addConferenceCall(int chatId, int callType, Date startDate, Date endDate) {
        AddConferenceCallReq request = new AddConferenceCallReq();
        request.setCallStatus(callType);
        request.setCallType(3);
        request.setChatId(chatId);
        request.setStartDateTime(df.format(startDate));
        if (endDate != null)
            request.setEndDateTime(df.format(endDate));
        return callApi.addConferenceCall(request);
    }

    private void handleError(Throwable throwable) {
    }

    /**
     * addListeners registers this with the real-time manager. Each availability change goes to
     * every registered video view in the order the views registered.
     */
    public void onUserAvailabilityChanged(String userId, boolean isAvailable) {
        if (videoCallViewCallbackList != null) {
            for (int i = 0; i < videoCallViewCallbackList.size(); i++) {
                videoCallViewCallbackList.get(i).onUserAvailabilityChanged(userId, isAvailable);
            }
        }
    }

    public void removeVideoCallViewCallbackListener(VideoCallViewCallback videoCallViewCallback) {
        // Removing a callback that was never added changes nothing in the list. The flag is
        // cleared whether or not anything was removed, even if other views are still registered.
        if (videoCallViewCallbackList != null && !videoCallViewCallbackList.isEmpty()) {
            videoCallViewCallbackList.remove(videoCallViewCallback);
        }
        activeVideoCall = false;
    }
}
