/*
 * Wraps WorkspaceApi calls for listing, fetching, creating, updating, deleting, joining and
 * leaving workspaces, and turns the responses into Workspace and User models. Every fetched
 * workspace goes through mapWorkspace, which also marks it favorite when FavoriteStorage contains
 * it. Local favorites can therefore add a favorite flag but never clear one that the server sent.
 * Write operations check isSuccess and either throw or emit an error, while the read methods map
 * data directly without that check.
 */
package com.syrorio.behive.data.repository;

import android.support.annotation.NonNull;

import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.LeaveWorkspaceNotAllowedException;
import com.syrorio.behive.data.model.req.AddMembersReq;
import com.syrorio.behive.data.model.req.AddWorkspaceReq;
import com.syrorio.behive.data.model.req.CreateWorkspaceReq;
import com.syrorio.behive.data.model.req.LeaveWorkspaceReq;
import com.syrorio.behive.data.model.req.UpdateWorkspaceReq;
import com.syrorio.behive.data.model.req.UserAndRoles;
import com.syrorio.behive.data.model.req.WorkIdsReq;
import com.syrorio.behive.data.model.req.WorkspaceAndRole;
import com.syrorio.behive.data.model.res.ContactRes;
import com.syrorio.behive.data.model.res.WorkspaceRes;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.util.CollectionUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WorkspaceRepo {

    private WorkspaceApi workspaceApi;
    /**
     * Local favorites list, read by mapWorkspace for every workspace it maps.
     */
    private FavoriteStorage favoriteStorage;

    @Inject
    public WorkspaceRepo(WorkspaceApi workspaceApi, FavoriteStorage favoriteStorage) {
        this.workspaceApi = workspaceApi;
        this.favoriteStorage = favoriteStorage;
    }

    public Single<List<Workspace>> getUserWorkspaceList(String code, String name, String userId) {
        return workspaceApi.getUserWorkspaceList(code, name, userId)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapWorkspace(res))
                .toList();
    }

    public Single<Workspace> getWorkspaceById(int workspaceId) {
        return workspaceApi.getWorkspaceById(workspaceId)
                .map(res -> mapWorkspace(res.data));
    }

    public Single<Workspace> getWorkspaceChatById(int workspaceId) {
        return workspaceApi.getWorkspaceChatById(workspaceId)
                .map(res -> mapWorkspace(res.data));
    }

    public Single<List<Workspace>> getCurrentUserWorkspaceList(String code, String name) {
        return workspaceApi.getCurrentUserWorkspaceList(code, name)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapWorkspace(res))
                .toList();
    }

    private Workspace mapWorkspace(WorkspaceRes res) {
        Workspace workspace = new Workspace(res.workspaceId, res.name, res.initials);
        workspace.setMembersCount(res.membersCount);
        workspace.setMuted(res.isMuted);
        workspace.setFavorite(res.isFavorite);
        workspace.setChatId(res.chatId);
        workspace.setEmergency(res.isEmergency);
        workspace.setImageUrl(res.imageUrl);
        // Storage can only turn the flag on. A stored favorite is marked even if the server says
        // otherwise, while a workspace missing from storage keeps the server value. The lookup
        // runs once per workspace, so mapping a list of 10 reads the favorites 10 times.
        if (favoriteStorage.getFavoriteWorkspaces().contains(workspace)) {
            workspace.setFavorite(true);
        }
        return workspace;
    }

    /**
     * roles maps each user id to a role id. A null map sends no member list at all, while an empty
     * map sends an empty list.
     */
    public Single<Workspace> createWorkspace(@NonNull Workspace workspace, Map<String, Integer> roles, int branchId) {
        CreateWorkspaceReq req = new CreateWorkspaceReq();
        req.setBranchId(branchId);
        req.setName(workspace.getName());
        req.setInitials(workspace.getInitials());
        req.setImageUrl(workspace.getImageUrl());
        if (roles != null) {
            List<UserAndRoles> list = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : roles.entrySet()) {
                list.add(UserAndRoles.newInstance(entry.getKey(), entry.getValue()));
            }
            req.setUserAndRoles(list);
        }
        // The Workspace is built from res.data before isSuccess is checked. On failure that object
        // is dropped and a Throwable is emitted instead. Muted, favorite and emergency flags are
        // not copied from the response.
        return workspaceApi.createWorkspace(req).flatMap(res -> {
            WorkspaceRes data = res.data;
            Workspace workspace1 = new Workspace(data.workspaceId, data.name, data.initials);
            workspace1.setChatId(data.chatId);
            workspace1.setMembersCount(data.membersCount);
            workspace1.setImageUrl(data.imageUrl);
            if (res.isSuccess()) {
                return Single.just(workspace1);
            } else {
                return Single.error(new Throwable("create workspace error"));
            }
        });
    }

    /**
     * Each map entry becomes one UserAndRoles pairing a user id with a role id. The map must not
     * be null because it is iterated directly.
     */
    public Completable addMembers(int workspaceId, Map<String, Integer> map) {
        List<UserAndRoles> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            list.add(UserAndRoles.newInstance(entry.getKey(), entry.getValue()));
        }
        return workspaceApi.addMembersToWorkspace(AddMembersReq.newInstance(workspaceId, list))
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new RuntimeException("add members to workspace error");
                    }
                    return response;
                }).toCompletable();
    }

    /**
     * Here the keys are workspace ids and the values are role ids. They are sent together with
     * branchId and code in a single request.
     */
    public Completable addWorkspaces(int branchId, String code, Map<Integer, Integer> map) {
        List<WorkspaceAndRole> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            list.add(WorkspaceAndRole.newInstance(entry.getKey(), entry.getValue()));
        }

        return workspaceApi.addWorkspaceToUser(AddWorkspaceReq.newInstance(branchId, code, list))
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new RuntimeException("add members to workspace error");
                    }
                    return response;
                }).toCompletable();
    }

    public Completable updateWorkspace(Workspace workspace) {
        // Only the id, name, initials and image url are sent; the other fields of the workspace
        // are not part of the request.
        UpdateWorkspaceReq req = UpdateWorkspaceReq.newInstance(workspace.getWorkspaceId(), workspace.getName(), workspace.getInitials(), workspace.getImageUrl());
        return workspaceApi.updateWorkspace(req)
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new Throwable());
                    }
                    return Completable.complete();
                });
    }

    public Completable deleteWorkspace(int workspaceId) {
        return workspaceApi.deleteWorkspace(workspaceId)
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new Throwable());
                    }
                    return Completable.complete();
                });
    }

    public Single<List<Workspace>> getWorkspacesByIds(List<Integer> workspaceIds) {
        return workspaceApi.getWorkspacesByIds(new WorkIdsReq(workspaceIds))
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(workspaces -> workspaces)
                .map(res -> mapWorkspace(res))
                .toList();
    }

    public Single<List<User>> getWorkspaceMembers(int workspaceId, String branchIds) {
        // Members are mapped with this class's own mapToUser, which keeps only the id, names,
        // phone, email and role id.
        return workspaceApi.getWorkspaceMembers(workspaceId, branchIds)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapToUser(res))
                .toList();
    }

    public Completable leaveWorkspace(int branchId, int workspaceId) {
        LeaveWorkspaceReq req = new LeaveWorkspaceReq();
        req.setBranchId(branchId);
        req.setWorkspaceId(workspaceId);
        return workspaceApi.leaveWorkspace(req)
                .map(response -> {
                    if (!response.isSuccess()) {
                        // A first error whose key is "last_admin" becomes
                        // LeaveWorkspaceNotAllowedException, so callers can tell this case apart.
                        // Any other failure, including an empty error list, is a RuntimeException.
                        if (CollectionUtils.isNotEmpty(response.errorList)
                                && "last_admin".equals(response.errorList.get(0).key)) {
                            throw new LeaveWorkspaceNotAllowedException();
                        }
                        throw new RuntimeException("Failed to leave workspace");
                    }

                    return response;
                }).toCompletable();
    }

    /**
     * Unlike the ContactRes mapping in UserRepoImpl, no user name, avatar or disconnect time is
     * copied.
     */
    private User mapToUser(ContactRes res) {
        User user = new User.UserBuilder()
                .setUserId(res.userId)
                .setFirstName(res.firstName)
                .setLastName(res.lastName)
                .setUserId(res.userId)
                .setPhoneNumber(res.phoneNumber)
                .setEmail(res.email)
                .build();
        user.setRoleId(res.getRoleId());
        return user;
    }

}
