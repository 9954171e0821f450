/*
 * Holds the invitation form's state (email, two role codes, chosen workspaces) and turns view
 * events into view commands. On first view attach it subscribes to the bus for workspace lists,
 * keeps only those carrying InvitationDetailsPresenter's sender code, and shows a summary. On send
 * it checks the email, calls InvitationInteractor, publishes the result on the bus and closes the
 * screen. Subscriptions go into the base class's compositeDisposable.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.data.model.exception.InvitationSentException;
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class SendInvitationPresenter extends MvpBasePresenter<SendInvitationView> {

    private RxBus bus;
    private InvitationInteractor invitationInteractor;

    /**
     * Stays null until a list arrives; getSelectedWorkspaces then returns an empty list, while
     * sendInvitation receives the field as it is.
     */
    private List<Workspace> selectedWorkspaces;

    private String email;
    /**
     * Both role codes start at 3, the same values dialog item 0 sets.
     */
    private int branchRole = 3;
    private int workspaceRole = 3;

    @Inject
    public SendInvitationPresenter(RxBus bus, InvitationInteractor invitationInteractor) {
        this.bus = bus;
        this.invitationInteractor = invitationInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Subscribed once per presenter, with results observed on the main thread so view commands
        // run there.
        Disposable disposable =
                bus.getAddWorkspaceListObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleWorkspaceList, this::handleError);

        compositeDisposable.add(disposable);
    }

    void handleEmailChange(String email) {
        this.email = email;

        getViewState().hideInvalidEmailError();
        getViewState().hideEmailIsAlreadySentError();
        getViewState().hideFeildsAreEmptyError();
    }

    // Maps the selected dialog item to the branch and workspace role codes.
    void handleRoleChange(int roleId) {
        // Ids outside 0 to 2 leave both role codes unchanged.
        switch (roleId) {
            case 0:
                branchRole = 3;
                workspaceRole = 3;
                break;
            case 1:
                branchRole = 4;
                workspaceRole = 4;
                break;
            case 2:
                branchRole = 2;
                workspaceRole = 2;
                break;
        }
    }

    private void handleWorkspaceList(WorkspaceListDto workspaceListDto) {
        // Lists from other senders and null lists are ignored without touching the current
        // selection.
        if (workspaceListDto.sendCode != InvitationDetailsPresenter.SENDER_CODE) return;

        if (workspaceListDto.list != null) {

            selectedWorkspaces = new ArrayList<>(workspaceListDto.list);

            Workspace emergency = null;

            // If several workspaces are flagged as emergency, only the last one found is removed.
            for (Workspace workspace : selectedWorkspaces) {
                if (workspace.isEmergency()) {
                    emergency = workspace;
                }
            }

            if (emergency != null) {
                selectedWorkspaces.remove(emergency);
            }

            // The branch uses the incoming list size, which still counts the emergency workspace;
            // 3 incoming with one emergency gives "Emergency and 2 other workspaces.", while 1
            // incoming gives "Emergency.".
            if (workspaceListDto.list.size() > 1) {
                getViewState().showWorkspaceListText(generateWorkspaceListText());
            } else {
                getViewState().showWorkspaceListText("Emergency.");
            }
        }
    }

    /**
     * Counts the selection without emergency; a count of 1 reads "1 other workspace." and any
     * other count takes the plural.
     */
    private String generateWorkspaceListText() {
        StringBuilder textBuilder = new StringBuilder();

        textBuilder.append("Emergency and ");

        if (selectedWorkspaces.size() == 1) {
            textBuilder.append(selectedWorkspaces.size() + " other workspace.");
        } else {
            textBuilder.append(selectedWorkspaces.size() + " other workspaces.");
        }

        return textBuilder.toString();
    }

    public ArrayList<Workspace> getSelectedWorkspaces() {
        // Returns a new list in both cases, so callers cannot change the stored selection.
        return selectedWorkspaces == null
                ? new ArrayList<>()
                : new ArrayList<Workspace>(selectedWorkspaces);
    }

    void handleSendInvitation() {
        // The empty-field error needs both an empty email and workspaceRole 0; otherwise control
        // falls through to the email check.
        if (StringUtil.isEmpty(email) && workspaceRole == 0) {
            getViewState().showFieldsAreEmptyError();
            return;
        }

        // Only an email passing StringUtil.isValidEmail is sent; null or invalid input ends in the
        // invalid-email error below.
        if (email != null && StringUtil.isValidEmail(email)) {
            getViewState().showProgress();

            Disposable disposable =
                    invitationInteractor.sendInvitation(email, selectedWorkspaces, workspaceRole, branchRole)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> getViewState().hideProgress())
                            .subscribe(invitation -> {
                                // The sent invitation is published on the bus before the screen
                                // closes.
                                bus.sendInvitation(invitation);
                                getViewState().back();
                            }, this::handleError);

            compositeDisposable.add(disposable);

            return;
        }

        getViewState().showInvalidEmailError();
    }

    @Override
    protected void handleError(Throwable error) {
        // An InvitationSentException becomes the already-sent email error, and every other error
        // goes to the base handler.
        if (error instanceof InvitationSentException) {
            getViewState().showEmailIsAlreadySentError();
        } else {
            super.handleError(error);
        }
    }

}
