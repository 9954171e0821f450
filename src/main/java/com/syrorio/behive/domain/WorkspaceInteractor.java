/*
 * Exposes workspace, chat and favorite operations as RxJava Single and Completable values by
 * passing calls to WorkspaceRepo, ChatRepo and FavoriteRepo. Calls scoped to a branch read the
 * current branch id from UserInteractor inside the method body. Each such call therefore uses the
 * branch that is current when the method is called, not when the stream is subscribed.
 * Unfavoriting and muting act on the workspace's chat id rather than its workspace id. getChatId
 * is the only method that reshapes data: it turns the repository's ChatItemRes into a ChatItem,
 * converting the last message's time text and numeric type code.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.message.MessageType;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.ChatItemRes;
import com.syrorio.behive.data.repository.ChatRepo;
import com.syrorio.behive.data.repository.FavoriteRepo;
import com.syrorio.behive.data.repository.WorkspaceRepo;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WorkspaceInteractor {

    private WorkspaceRepo workspaceRepo;
    /**
     * Source of the current branch id for the branch-scoped calls and of the current user id
     * stamped on mapped messages.
     */
    private UserInteractor userInteractor;
    private ChatRepo chatRepo;
    private FavoriteRepo favoriteRepo;

    @Inject
    public WorkspaceInteractor(UserInteractor userInteractor,
                               WorkspaceRepo workspaceRepo,
                               ChatRepo chatRepo,
                               FavoriteRepo favoriteRepo) {
        this.workspaceRepo = workspaceRepo;
        this.userInteractor = userInteractor;
        this.chatRepo = chatRepo;
        this.favoriteRepo = favoriteRepo;
    }

    public Single<List<Workspace>> getUserWorkspaceList(String query) {
        int companyId = userInteractor.getCurrentBranchId();
        // The query goes in the second argument and the first is null; getBranchWorkspaceList
        // passes the query in the first argument instead. Both pass the branch id as a decimal
        // string.
        return workspaceRepo.getUserWorkspaceList(null, query, String.valueOf(companyId));
    }

    public Single<Workspace> getWorkspaceById(int workId) {
        return workspaceRepo.getWorkspaceById(workId);
    }

    public Single<Workspace> getWorkspaceChatById(int workspaceId) {
        return workspaceRepo.getWorkspaceChatById(workspaceId);
    }

    public Single<List<Workspace>> getBranchWorkspaceList(String query) {
        int companyId = userInteractor.getCurrentBranchId();
        return workspaceRepo.getUserWorkspaceList(query, null, String.valueOf(companyId));
    }

    public Single<List<Workspace>> getCurrentUserWorkspaceList(String query) {
        int companyId = userInteractor.getCurrentBranchId();
        // Uses a separate repository query from the two list methods above, but takes the same
        // string form of the branch id.
        return workspaceRepo.getCurrentUserWorkspaceList(query, String.valueOf(companyId));
    }

    public Single<Workspace> createWorkspace(String name, String description, Map<String, Integer> members, String imageUrl) {
        int companyId = userInteractor.getCurrentBranchId();
        Workspace workspace = new Workspace(-1, name, description);
        workspace.setImageUrl(imageUrl);
        // The members map is passed on unchanged. Here the branch id goes to the repository as an
        // int, not as the string the list queries use.
        return workspaceRepo.createWorkspace(workspace, members, companyId);
    }

    public Completable addMembersToWorkspace(int workspaceId, Map<String, Integer> members) {
        return workspaceRepo.addMembers(workspaceId, members);
    }

    public Completable addWorkspaceToUser(String userId, Map<Integer, Integer> workspaceId) {
        int companyId = userInteractor.getCurrentBranchId();
        // Unlike addMembersToWorkspace, this call is scoped to the current branch and adds
        // workspaces to one user rather than users to one workspace.
        return workspaceRepo.addWorkspaces(companyId, userId, workspaceId);
    }

    public Completable updateWorkspace(int workspaceId, String name, String description, String image) {
        // The object sent for update carries only the id, name, description and image set here.
        Workspace workspace = new Workspace(workspaceId, name, description);
        workspace.setImageUrl(image);
        return workspaceRepo.updateWorkspace(workspace);
    }

    public Completable deleteWorkspace(int workspaceId) {
        return workspaceRepo.deleteWorkspace(workspaceId);
    }

    public Single<Favorite> favoriteWorkspace(Workspace workspace) {
        // The whole workspace is passed with a null second argument; removal in
        // unfavoriteWorkspace is keyed differently.
        return favoriteRepo.addFavorite(workspace, null);
    }

    public Completable leaveWorkspace(Workspace workspace) {
        int companyId = userInteractor.getCurrentBranchId();
        // Leaving is identified by branch id plus workspace id, not by the workspace's chat id.
        return workspaceRepo.leaveWorkspace(companyId, workspace.getWorkspaceId());
    }

    public Completable unfavoriteWorkspace(Workspace workspace) {
        // The favorite to remove is rebuilt from the workspace's chat id and tagged as
        // FavType.WORKSPACE with the workspace attached, so callers need only the Workspace and
        // not the Favorite returned by favoriteWorkspace.
        Favorite favorite = new Favorite(workspace.getChatId(),null);
        favorite.setFavType(FavType.WORKSPACE);
        favorite.setWorkspace(workspace);
        return favoriteRepo.removeFavorite(favorite);
    }

    public Single<List<Workspace>> getWorkspacesByIds(List<Integer> ids) {
        return workspaceRepo.getWorkspacesByIds(ids);
    }

    public Single<List<User>> getWorkspaceMembers(int workspaceId, String name) {
        return workspaceRepo.getWorkspaceMembers(workspaceId, name);
    }

    public Single<BaseResponse> muteWorkspace(Workspace workspace) {
        // Muting goes through the chat layer using the workspace's chat id, with a null second
        // argument.
        return chatRepo.muteChat(workspace.getChatId(), null);
    }

    public Single<BaseResponse> unmuteWorkapce(Workspace workspace) {
        return chatRepo.unmuteChat(workspace.getChatId());
    }

    public Single<ChatItem> getChatId(String userId) {
        int companyId = userInteractor.getCurrentBranchId();
        // The branch id is read now, and the response's data field is converted once the
        // repository emits. If mapToChatItem throws, for example on a null data field, the map
        // operator turns that into an error on the returned Single.
        return chatRepo.getChatId(companyId, userId)
                .map(res -> mapToChatItem(res.data));
    }

    /**
     * Copies the chat id, user id, image URL and username. A Message is built only when the
     * response has a last message; otherwise lastMessage is never set on the item.
     */
    private ChatItem mapToChatItem(ChatItemRes chatItemRes) {
        ChatItem item = new ChatItem();
        item.setChatId(chatItemRes.getChatId());
        item.setUserId(chatItemRes.getUserId());
        item.setImageUrl(chatItemRes.getImageUrl());
        item.setUsername(chatItemRes.getUsername());

        if (chatItemRes.getLastMessage() != null) {
            // The pattern has no fraction or zone part, and the UTC zone makes a time string with
            // no offset read as UTC. A new formatter is made on each call because SimpleDateFormat
            // instances are not thread-safe.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Message message = new Message();
            message.setCurrentUserId(userInteractor.getCurrentUserId());
            message.setSenderId(chatItemRes.getLastMessage().getUserId());
            message.setId(chatItemRes.getLastMessage().getChatMessageId());
            message.setContent(chatItemRes.getLastMessage().getContent());
            try {
                // On a parse failure the stack trace is printed and the message keeps no time, but
                // the item is still returned with that message attached.
                message.setTime(simpleDateFormat.parse(chatItemRes.getLastMessage().getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Server message type codes; unknown codes leave the type unset
            switch (chatItemRes.getLastMessage().getType()) {
                case 1:
                    message.setType(MessageType.TEXT);
                    break;
                case 3:
                    message.setType(MessageType.AUDIO);
                    break;
                case 2:
                    message.setType(MessageType.PHOTO);
                    break;
                case 8:
                    message.setType(MessageType.CALL_HISTORY);
                    break;
                case 10:
                    message.setType(MessageType.EMERGENCY_ALERT);
                    break;
                case 7:
                    message.setType(MessageType.SOS);
                    break;
            }

            item.setLastMessage(message);
        }

        return item;
    }

    public Boolean hasReachedTheLimit() {
        // The favorite limit check lives entirely in FavoriteRepo; this returns its boxed Boolean
        // as is.
        return favoriteRepo.hasReachedTheFavouriteMaxLimit();
    }

    public int getCurrentCompanyId(){
        // The value named company id here is the same branch id the branch-scoped calls send.
        return userInteractor.getCurrentBranchId();
    }
}
