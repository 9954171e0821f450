/*
 * Wraps InvitationApi calls for sending, updating, deleting, listing and fetching invitations, and
 * turns their responses into Invitation models. Each call checks the response's success flag and
 * converts a failure into an exception inside the returned Single. Every invitation read goes
 * through mapToInvitation, which copies the workspace and role pairs into local objects. The class
 * keeps no state beyond the API client.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.invitation.LocalWorkspaceAndRole;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.InvitationAcceptedException;
import com.syrorio.behive.data.model.exception.InvitationNotAvailableException;
import com.syrorio.behive.data.model.exception.InvitationSentException;
import com.syrorio.behive.data.model.req.SendInviteRequest;
import com.syrorio.behive.data.model.req.UpdateInviteRequest;
import com.syrorio.behive.data.model.req.WorkspaceAndRole;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.InvitationRes;
import com.syrorio.behive.util.CollectionUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InvitationRepo {
    private InvitationApi invitationApi;

    @Inject
    public InvitationRepo(InvitationApi invitationApi) {
        this.invitationApi = invitationApi;
    }

    /**
     * Every workspace in the invitation gets the same workspaceRoleId. The branch role is set
     * separately.
     */
    public Single<Invitation> sendInvitation(String branchId,
                                             String email,
                                             List<Workspace> workspaces,
                                             int workspaceRoleId,
                                             int branchRoleId) {
        SendInviteRequest invitationRequest = new SendInviteRequest();
        invitationRequest.setBranchId(branchId);
        invitationRequest.setEmail(email);
        invitationRequest.setBranchRoleId(branchRoleId);
        if (!CollectionUtils.isEmpty(workspaces)) {
            List<WorkspaceAndRole> workspaceAndRoles = new ArrayList<>(workspaces.size());
            for (Workspace workspace : workspaces) {
                workspaceAndRoles.add(WorkspaceAndRole.newInstance(workspace.getWorkspaceId(),
                        workspaceRoleId));
            }
            invitationRequest.setWorkspaceAndRoles(workspaceAndRoles);
        } else {
            // With no workspaces, an empty list is sent rather than leaving the field unset.
            invitationRequest.setWorkspaceAndRoles(new ArrayList<>());
        }
        return this.invitationApi.sendInvite(invitationRequest)
                .map(invitationRes -> {
                    if (invitationRes.isSuccess()) {
                        return mapToInvitation(invitationRes.invitation);
                    } else {
                        // Any unsuccessful response is reported as an already-invited error,
                        // whatever the server's actual reason.
                        throw new InvitationSentException("This person has already been invited to your company");
                    }
                });
    }

    public Single<Invitation> update(int branchInviteId,
                                     List<Workspace> workspaces,
                                     int workspaceRoleId,
                                     Integer branchRoleId) {
        UpdateInviteRequest invitationRequest = new UpdateInviteRequest();
        invitationRequest.setBranchInviteId(branchInviteId);
        // A null branchRoleId leaves that field unset on the update request. Workspace roles are
        // built the same way as in sendInvitation.
        if (branchRoleId != null) {
            invitationRequest.setBranchRoleId(branchRoleId);
        }
        if (!CollectionUtils.isEmpty(workspaces)) {
            List<WorkspaceAndRole> workspaceAndRoles = new ArrayList<>(workspaces.size());
            for (Workspace workspace : workspaces) {
                workspaceAndRoles.add(WorkspaceAndRole.newInstance(workspace.getWorkspaceId(),
                        workspaceRoleId));
            }
            invitationRequest.setWorkspaceAndRoles(workspaceAndRoles);
        } else {
            invitationRequest.setWorkspaceAndRoles(new ArrayList<>());
        }
        return this.invitationApi.updateInvite(invitationRequest)
                .map(invitationRes -> {
                    if (invitationRes.isSuccess()) {
                        return mapToInvitation(invitationRes.invitation);
                    } else {
                        // A failure here is reported as a plain RuntimeException, not a typed
                        // exception.
                        throw new RuntimeException("Update Invitation error");
                    }
                });
    }


    public Single<BaseResponse> deleteInvite(int id) {
        return this.invitationApi.deleteInvite(id)
                .map(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return baseResponse;
                    } else {
                        throw new RuntimeException("delete Invite error");
                    }
                });
    }

    public Single<List<Invitation>> getInvitationList(int id) {
        // The branch id is sent as a String. Items are mapped one by one and collected in the
        // server's order, because map keeps order.
        return this.invitationApi.getBranchInvites(String.valueOf(id))
                .map((listInvitationRes) -> {
                    if (listInvitationRes.isSuccess()) {
                        return listInvitationRes.data;
                    } else {
                        throw new RuntimeException("get Invitation list error");
                    }
                })
                .toObservable()
                .flatMapIterable(invitations -> invitations)
                .map(this::mapToInvitation)
                .toList();
    }

    public Single<Invitation> getInvitation(int inviteId) {
        return this.invitationApi.getInvitation(inviteId)
                .map(singleInvitationRes -> {
                    if (singleInvitationRes.isSuccess()) {
                        return mapToInvitation(singleInvitationRes.invitation);
                    } else {
                        // Only the first error's message is examined. "Accepted" gives
                        // InvitationAcceptedException, and any other message, or an empty error
                        // list, gives InvitationNotAvailableException.
                        if (CollectionUtils.isNotEmpty(singleInvitationRes.errorList)) {
                            switch (singleInvitationRes.errorList.get(0).message) {
                                case "Accepted":
                                    throw new InvitationAcceptedException();
                            }
                        }
                        throw new InvitationNotAvailableException();
                    }

                });
    }


    private Invitation mapToInvitation(InvitationRes invitationRes) {
        Invitation invitation = new Invitation(invitationRes.branchInviteId,
                invitationRes.branchId,
                invitationRes.email);
        List<LocalWorkspaceAndRole> list = new ArrayList<>();
        // Each workspace id and role id pair is copied into a LocalWorkspaceAndRole, keeping the
        // response's order.
        for (WorkspaceAndRole workspaceAndRole : invitationRes.workspaceAndRoles) {
            list.add(new LocalWorkspaceAndRole(workspaceAndRole.workspaceId,
                    workspaceAndRole.workspaceRoleId));
        }
        invitation.setWorkspaceIdsAndRoles(list);
        invitation.setBranchRoleId(invitationRes.branchRoleId);
        return invitation;
    }

}
