/*
 * Drives the screen for a single join request, where the user picks a role and workspaces and then
 * accepts or declines the request. On first attach it subscribes to two RxBus streams:
 * workspace-list messages replace the held workspace selection and its summary text, and
 * join-request status messages for the current request refresh badges, show a message or close the
 * screen. Accepting sends the role and then adds the user to the chosen workspaces, or to the
 * branch's emergency workspace when none are chosen; declining only sends the decline. While
 * either call is running, status messages are ignored, and they are listened to again only if the
 * call fails. initRequestModel must run before any action or status message, because several paths
 * read request without a null check.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.JoinRequestStatusUpdateMessage;
import com.syrorio.behive.data.model.dto.RequestDto;
import com.syrorio.behive.data.model.dto.UpdateMembersMessage;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.CollectionUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@InjectViewState
public class RequestDetailPresenter extends MvpBasePresenter<RequestDetailView> {

    /**
     * Tag put on the RequestDto sent over the bus after a successful accept or decline.
     */
    public static final int SEND_CODE = 154;

    private RxBus bus;
    private BadgesManager badgesManager;
    private CompanyInteractor compInteractor;
    private RequestInteractor requestInteractor;
    private WorkspaceInteractor workspaceInteractor;

    private Request request;

    /**
     * Workspace selection shared by the summary text, the add-workspace screen and getNext; an
     * empty list means the new member gets only the emergency workspace.
     */
    private List<Workspace> tempWorkspaces = new ArrayList<>();
    /**
     * Stays null until changeUserRole runs, and handleAcceptAction refuses to proceed while it is
     * null.
     */
    private UserType tempUserType;
    /**
     * Cleared for the duration of an accept or decline call, so handleJoinRequestStatusUpdate
     * returns early for any message that arrives meanwhile.
     */
    private boolean shouldReceiveRequestUpdates = true;

    @Inject
    public RequestDetailPresenter(RxBus bus, BadgesManager badgesManager, CompanyInteractor compInteractor,
                                  RequestInteractor requestInteractor, WorkspaceInteractor workspaceInteractor) {
        this.bus = bus;
        this.badgesManager = badgesManager;
        this.compInteractor = compInteractor;
        this.requestInteractor = requestInteractor;
        this.workspaceInteractor = workspaceInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Disposable workspaceListDisposable = bus.getAddWorkspaceListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorkspaceList, this::handleError);
        // No error consumer is given here, unlike the workspace-list subscription above.
        Disposable requestUpdateDisposable = bus.getJoinRequestStatusUpdateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleJoinRequestStatusUpdate);

        compositeDisposable.add(workspaceListDisposable);
        compositeDisposable.add(requestUpdateDisposable);
    }

    private void handleWorkspaceList(WorkspaceListDto listDto) {
        // Only list messages with RequestDetailFragment.REQUEST_CODE are handled here. A null list
        // leaves the selection and the shown text unchanged.
        if (listDto.sendCode != RequestDetailFragment.REQUEST_CODE) return;

        if (listDto.list != null) {
            tempWorkspaces = new ArrayList<>(listDto.list);
            // With 3 workspaces the text becomes "New member will automatically join Emergency and
            // 2 other workspaces."; with 0 or 1 it names only Emergency.
            if (listDto.list.size() > 1)
                getViewState().showWorkspaceListText("New member will automatically join Emergency and " + generateWorkspaceListText());
            else
                getViewState().showWorkspaceListText("New member will automatically join Emergency.");
        }
    }

    private void handleJoinRequestStatusUpdate(JoinRequestStatusUpdateMessage msg) {
        if (!shouldReceiveRequestUpdates) return;

        // Messages about other requests are dropped.
        if (msg.getJoinRequestId() == request.getRequestId()) {
            // Status codes that are not listed here, such as 3, change nothing.
            switch (msg.getStatusCode()) {
                case 1:
                    badgesManager.updateBranchBadges();
                    getViewState().showRequestCanceledMessage();
                    break;
                case 2:
                case 6:
                    // The Handler uses the main thread's looper because this runs after
                    // observeOn(mainThread), and it leaves the screen 200 ms later.
                    new Handler().postDelayed(()-> getViewState().back(),200);
                    break;
                case 4:
                    // Case 4 is the only status that also tells member lists to refresh and marks
                    // the request as seen.
                    bus.sendUpdateMembersMessage(new UpdateMembersMessage());
                    badgesManager.markRequestAsSeen(request.getRequestId());
                    badgesManager.updateBranchBadges();
                    getViewState().showRequestAcceptedMessage();
                    break;
                case 5:
                    badgesManager.updateBranchBadges();
                    getViewState().showRequestDeclinedMessage();
                    break;
            }
        }
    }

    private String generateWorkspaceListText(){
        StringBuilder b = new StringBuilder();
        // Called only when there are at least 2 workspaces, so the count is at least 1: 2
        // workspaces give "1 other workspace." and 4 give "3 other workspaces.".
        if (tempWorkspaces.size() == 2) b.append(tempWorkspaces.size() - 1 +" other workspace.");
        else b.append(tempWorkspaces.size() - 1 +" other workspaces.");
        return b.toString();
    }

    public void handleAddWorkspaceOpenAction() {
        // Hands over a copy, so the add-workspace screen cannot change tempWorkspaces directly; a
        // new selection arrives back through handleWorkspaceList.
        getViewState().openAddWorkspaceScreen(new ArrayList<>(tempWorkspaces));
    }

    @SuppressLint("CheckResult")
    public void handleAcceptAction() {
        // Does nothing before initRequestModel has set the request.
        if (request == null) return;
        if (tempUserType == null) {
            getViewState().showSetRoleError();
            return;
        }

        getViewState().showProgress();
        shouldReceiveRequestUpdates = false;
        // getNext() is built here, when accept is tapped, so it captures tempWorkspaces and
        // tempUserType as they are now; its workspace calls run only after joinAccept completes.
        requestInteractor.joinAccept(request.getRequestId(), tempUserType)
                .andThen(getNext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getViewState().hideProgress();
                    bus.sendRequestModel(new RequestDto(SEND_CODE, request));
                    bus.sendUpdateMembersMessage(new UpdateMembersMessage());
                    badgesManager.markRequestAsSeen(request.getRequestId());
                    getViewState().back();
                }, e ->  {
                    shouldReceiveRequestUpdates = true;
                    handleError(e);
                });
    }

    @SuppressLint("CheckResult")
    public void handleDeclineAction() {
        if (request == null) return;

        getViewState().showProgress();
        shouldReceiveRequestUpdates = false;
        requestInteractor.joinDecline(request.getRequestId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()-> getViewState().hideProgress())
                .subscribe(() -> {
                    bus.sendRequestModel(new RequestDto(SEND_CODE, request));
                    badgesManager.markRequestAsSeen(request.getRequestId());
                    getViewState().back();
                }, e -> {
                    shouldReceiveRequestUpdates = true;
                    handleError(e);
                });
    }

    // Without chosen workspaces the new member is added to the branch's emergency workspace only
    private Completable getNext() {
        // Both a null and an empty selection fall back to the emergency workspace.
        if (tempWorkspaces == null || tempWorkspaces.size() == 0) {
            return workspaceInteractor.getBranchWorkspaceList(null)
                    .map(list -> {
                        // Only the first emergency workspace in the list is kept.
                        for (Workspace w : list) {
                            if (w.isEmergency())
                                return Collections.singletonList(w);
                        }
                        return Collections.<Workspace>emptyList();
                    })
                    .flatMapCompletable(list -> {
                        if (CollectionUtils.isNotEmpty(list)) {
                            return workspaceInteractor.addWorkspaceToUser(request.getUserId(), generateWorkspaceAndRoleMap(list, tempUserType));
                        }
                        // If the branch has no emergency workspace, no workspace is added, yet the
                        // accept still counts as successful.
                        return Completable.complete();
                    });
        }
        return workspaceInteractor.addWorkspaceToUser(request.getUserId(), generateWorkspaceAndRoleMap(tempWorkspaces, tempUserType));
    }

    /**
     * Gives every workspace the same role id; workspaces sharing an id collapse into a single
     * entry, e.g. ids 7 and 9 with ADMIN give {7=2, 9=2}.
     */
    private Map<Integer, Integer> generateWorkspaceAndRoleMap(List<Workspace> workspaces, UserType type) {
        Map<Integer, Integer> map = new HashMap<>();
        for (Workspace w : workspaces) {
            map.put(w.getWorkspaceId(), userRoleToId(type));
        }
        return map;
    }

    /**
     * Every type other than OWNER, ADMIN and SUPERVISOR maps to 3. Only the accept path calls
     * this, and it has already rejected a null type.
     */
    private int userRoleToId(UserType type) {
        switch (type) {
            case OWNER:
                return 1;
            case ADMIN:
                return 2;
            case SUPERVISOR:
                return 4;
            default:
                return 3;
        }
    }

    public void initRequestModel(Request request) {
        this.request = request;
    }

    public void changeUserRole(String roleName) {
        tempUserType = UserType.fromString(roleName);
    }

    /**
     * Throws if called before initRequestModel.
     */
    public int getJoinReqId() {
        return request.getRequestId();
    }
}
