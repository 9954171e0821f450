/*
 * Manages invitations through InvitationRepo, adding the current branch id from UserInteractor
 * where the repository needs it. Sending and listing use the branch that is current at call time.
 * Deleting, updating and fetching a single invitation work by invitation id alone. Each call
 * returns the repository's Single directly, with no mapping or validation here.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.di.scope.PreMainTabs;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@PreMainTabs
public class InvitationInteractor {
    private InvitationRepo invitationRepo;
    private UserInteractor userInteractor;

    @Inject
    public InvitationInteractor(InvitationRepo invitationRepo,
                                UserInteractor userInteractor) {
        this.invitationRepo = invitationRepo;
        this.userInteractor = userInteractor;
    }

    /**
     * The branch id is converted to a string for the repository; the role ids are passed through
     * as given.
     */
    public Single<Invitation> sendInvitation(String email,
                                            List<Workspace> workspaces,
                                            int branchRoleId,
                                            int workspaceRole) {
        int branchId = userInteractor.getCurrentBranchId();
        return invitationRepo.sendInvitation(
                String.valueOf(branchId),
                email,
                workspaces,
                branchRoleId,
                workspaceRole);
    }

    public Single<BaseResponse> deleteInvitation(int invitationId) {
        return invitationRepo.deleteInvite(invitationId);
    }

    /**
     * Unlike sendInvitation, the update is addressed by invitation id and sends no branch id.
     */
    public Single<Invitation> updateInvitation(int invitationId,
                                               List<Workspace> workspaces,
                                               int branchRoleId,
                                               int workspaceId) {
        return invitationRepo.update(
                invitationId,
                workspaces,
                branchRoleId,
                workspaceId);
    }

    /**
     * Lists invitations for the branch current when this method is called; a later branch switch
     * does not change a Single that is already built.
     */
    public Single<List<Invitation>> getInvitationList() {
        int branchId = userInteractor.getCurrentBranchId();
        return invitationRepo.getInvitationList(branchId);
    }

    public Single<Invitation> getInvitation(int invitationId) {
        return invitationRepo.getInvitation(invitationId);
    }

}
