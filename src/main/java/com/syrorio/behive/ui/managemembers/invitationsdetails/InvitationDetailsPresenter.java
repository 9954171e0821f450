/*
 * Drives the invitation details screen by holding one invitation, the roles to send for it and the
 * workspaces it covers, and by pushing summary text and status changes to the view. initInvitation
 * must run before the first view attaches, because onFirstViewAttach immediately fetches the
 * invitation's workspaces by id. It then listens on the bus for workspace picks, invitation
 * updates, acceptances and deletions, and acts only on events matching its sender code or invite
 * id. Cancel and resend call the invitation interactor, broadcast the result on the bus and close
 * the screen on success.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.AcceptedBranchInvitationMessage;
import com.syrorio.behive.common.rxbus.message.DeleteBranchInvitationMessage;
import com.syrorio.behive.common.rxbus.message.UpdateBranchInvitationMessage;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.invitation.LocalWorkspaceAndRole;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class InvitationDetailsPresenter extends MvpBasePresenter<InvitationDetailsView> {
    /**
     * A workspace list event must carry this sendCode to be handled here; handleWorkspaceList
     * ignores events with any other code.
     */
    public static final int SENDER_CODE = 24;

    /**
     * Chosen workspaces with the emergency entry taken out. It stays null until a list arrives and
     * is sent unchanged on resend.
     */
    private List<Workspace> selectedWorkspaces;
    private Invitation invitation;
    /**
     * Both roles go to updateInvitation on resend. initInvitation seeds them and handleRoleChange
     * overwrites them.
     */
    private int workspaceRole;
    private int branchRole;

    private InvitationInteractor invitationInteractor;
    private RxBus bus;
    private WorkspaceInteractor workspaceInteractor;

    @Inject
    public InvitationDetailsPresenter(RxBus bus,
                                      InvitationInteractor invitationInteractor,
                                      WorkspaceInteractor workspaceInteractor) {
        this.bus = bus;
        this.invitationInteractor = invitationInteractor;
        this.workspaceInteractor = workspaceInteractor;
    }

    /**
     * The workspace fetch runs first and needs invitation already set. Each of the four bus
     * handlers runs on the main thread, so it can call the view, and each subscription is added to
     * the base class's compositeDisposable.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadInvitationDetails();

        Disposable workspaceListSubscription = bus.getAddWorkspaceListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> handleWorkspaceList(value), throwable -> handleError(throwable));

        Disposable updateInvitationSubscription = bus.getUpdateBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> handleUpdateBranchInvitationMessage(value), error -> handleError(error));

        Disposable acceptedInvitationSubscription = bus.getAcceptedBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> handleAcceptBranchInvitationMessage(value), error -> handleError(error));

        Disposable deleteInvitationSubscription = bus.getDeleteBranchInvitationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> handleDeleteBranchInvitationMessage(value), error -> handleError(error));

        compositeDisposable.add(workspaceListSubscription);
        compositeDisposable.add(updateInvitationSubscription);
        compositeDisposable.add(acceptedInvitationSubscription);
        compositeDisposable.add(deleteInvitationSubscription);
    }

    /**
     * Maps a choice position to one role id used for both roles: 0 gives 3, 1 gives 4 and 2 gives
     * 2. Any other ordinal leaves both roles unchanged.
     */
    void handleRoleChange(int ordinal) {
        switch (ordinal) {
            case 0:
                workspaceRole = 3;
                branchRole = 3;
                break;
            case 1:
                workspaceRole = 4;
                branchRole = 4;
                break;
            case 2:
                workspaceRole = 2;
                branchRole = 2;
                break;
        }
    }

    /**
     * With no workspace entries the workspace role copies the branch role, so branch role 4 and an
     * empty list give 4 and 4. Otherwise the role of the first entry wins.
     */
    void initInvitation(Invitation invitation) {
        this.invitation = invitation;
        branchRole = invitation.getBranchRoleId();

        if (invitation.getWorkspaceIdsAndRoles().size() > 0) {
            workspaceRole = invitation.getWorkspaceIdsAndRoles().get(0).workspaceRoleId;
        } else {
            workspaceRole =  branchRole;
        }

        getViewState().showInvitation(invitation);
    }

    /**
     * Progress hides once the delete call ends, whether it succeeds or fails. Only on success is
     * the delete message broadcast and the screen closed; on an error the failure goes to
     * handleError and the screen stays open.
     */
    void handleCancelInvitation() {
        getViewState().showProgress();

        invitationInteractor.deleteInvitation(invitation.getBranchInviteId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(value -> {
                    bus.sendDeleteInvitationMessage(invitation);
                    getViewState().back();
                }, error -> handleError(error));
    }


    /**
     * Handles workspace picks from the bus and skips events from other senders and events with a
     * null list.
     */
    private void handleWorkspaceList(WorkspaceListDto value) {
        if (value.sendCode != SENDER_CODE) {
            return;
        }

        if (value.list != null) {
            selectedWorkspaces = new ArrayList<>(value.list);

            Workspace emergency = null;

            // If several entries are emergency, the loop keeps the last one, so only that one is
            // removed.
            for (Workspace item : selectedWorkspaces) {
                if (item.isEmergency()) {
                    emergency = item;
                }
            }

            if (emergency != null) {
                selectedWorkspaces.remove(emergency);
            }

            // Tests the incoming list, emergency included, not the filtered copy. Emergency plus
            // one workspace gives "Emergency and 1 other workspace.", and a single entry gives
            // "Emergency.".
            if (value.list.size() > 1) {
                getViewState().showWorkspaceListText(generateWorkspaceListText());
            } else {
                getViewState().showWorkspaceListText("Emergency.");
            }
        }
    }

    /**
     * Filters the workspaces fetched by id the same way but tests the filtered copy. Three results
     * with one emergency give "Emergency and 2 other workspaces."; emergency alone or no results
     * give "Emergency.".
     */
    private void handleWorkspaceList(List<Workspace> list) {
        selectedWorkspaces = new ArrayList<>(list);

        Workspace emergency = null;

        for (Workspace item : selectedWorkspaces) {
            if (item.isEmergency()) {
                emergency = item;
            }
        }

        if (emergency != null) {
            selectedWorkspaces.remove(emergency);
        }

        if (selectedWorkspaces.size() > 0) {
            getViewState().showWorkspaceListText(generateWorkspaceListText());
        } else {
            getViewState().showWorkspaceListText("Emergency.");
        }
    }

    /**
     * Acts only on updates for this invite id. It re-reads the roles and the view, then fetches
     * the workspaces again without showing the loading state.
     */
    private void handleUpdateBranchInvitationMessage(UpdateBranchInvitationMessage value) {
        if (value.getInvitation().getBranchInviteId() == invitation.getBranchInviteId()) {
            initInvitation(value.getInvitation());
            updateInvitationDetails();
        }
    }

    private void handleAcceptBranchInvitationMessage(AcceptedBranchInvitationMessage value) {
        if (value.getBranchInviteId() == invitation.getBranchInviteId()) {
            getViewState().showInvitationAcceptedMessage();
        }
    }

    private void handleDeleteBranchInvitationMessage(DeleteBranchInvitationMessage value) {
        if (value.getBranchInviteId() == invitation.getBranchInviteId()) {
            getViewState().showInvitationDeletedMessage();
        }
    }

    /**
     * Uses the filtered list size and is singular only for exactly one: 1 gives "Emergency and 1
     * other workspace.", and 2 gives "Emergency and 2 other workspaces.".
     */
    private String generateWorkspaceListText() {
        StringBuilder builder = new StringBuilder();
        builder.append("Emergency and ");

        if (selectedWorkspaces.size() == 1) {
            builder.append(selectedWorkspaces.size() + " other workspace.");
        } else {
            builder.append(selectedWorkspaces.size() + " other workspaces.");
        }

        return builder.toString();
    }

    /**
     * Collects the invitation's workspace ids in their stored order. showContent runs after either
     * success or error, so the loader is dropped in both cases.
     */
    @SuppressLint("CheckResult")
    private void loadInvitationDetails() {
        getViewState().showLoading();

        List<Integer> ids = new ArrayList<>();
        for (LocalWorkspaceAndRole item : invitation.getWorkspaceIdsAndRoles()) {
            ids.add(item.workspaceId);
        }

        workspaceInteractor.getWorkspacesByIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().showContent())
                .subscribe(value -> {
                    handleWorkspaceList(value);
                }, error -> handleError(error));

    }

    @SuppressLint("CheckResult")
    private void updateInvitationDetails() {
        List<Integer> ids = new ArrayList<>();
        for (LocalWorkspaceAndRole item : invitation.getWorkspaceIdsAndRoles()) {
            ids.add(item.workspaceId);
        }

        workspaceInteractor.getWorkspacesByIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    handleWorkspaceList(value);
                }, error -> handleError(error));
    }

    /**
     * Sends the current selection and both roles for this invite id. On success the returned value
     * is broadcast as an update and the screen closes; progress hides once the call ends.
     */
    void handleResendInvitation() {
        getViewState().showProgress();

        invitationInteractor.updateInvitation(invitation.getBranchInviteId(), selectedWorkspaces, workspaceRole, branchRole)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(value -> {
                    bus.sendUpdateInvitationMessage(value);
                    getViewState().back();
                }, error -> handleError(error));
    }

    /**
     * Returns a copy, or an empty list if no list has arrived, so callers cannot change the
     * presenter's selection.
     */
    public ArrayList<Workspace> getSelectedWorkspaces() {
        return selectedWorkspaces == null ? new ArrayList<>() : new ArrayList<>(selectedWorkspaces);
    }
}
