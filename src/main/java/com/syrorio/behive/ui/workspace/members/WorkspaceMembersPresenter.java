/*
 * Drives the workspace members screen: it loads member ids for a workspace from the API, turns
 * them into users and shows them, and it deletes members or starts video calls on request. Bus
 * messages subscribed on first attach add picked members to the workspace and refresh favourite
 * marks. intWorkspaceId must be called before adds and deletes, since workspaceId stays -1 until
 * then and handleMembersList drops lists while it is below 1. After a successful load the
 * presenter listens for availability changes, which push the online user list to the view, and it
 * stops listening on destroy. Each subscription is kept in compositeDisposable.
 */
package com.syrorio.behive.ui.workspace.members;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.AddUserWorkspaceRoleMessage;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.RemoveFavoriteMessage;
import com.syrorio.behive.data.model.dto.UserDto;
import com.syrorio.behive.data.model.dto.WorkspaceMembersCountDot;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@InjectViewState
public class WorkspaceMembersPresenter extends MvpBasePresenter<WorkspaceMembersView> implements RealTimeUpdateManager.StatusUpdateListener {
    /**
     * Request code put on the member count message sent after members are added.
     */
    public static final int WORKSPECE_COUNT_REQUEST_CODE = 309;
    /**
     * Member-list bus messages are acted on only when they carry this send code.
     */
    public static final int WORKSPECE_REQUEST_CODE = 319;
    /**
     * Send code on the UserDto posted after a member is removed.
     */
    public static final int SEND_CODE = 2;


    /**
     * Stays -1 until intWorkspaceId runs, and a value below 1 makes handleMembersList drop
     * incoming lists.
     */
    private int workspaceId = -1;
    /**
     * When true, the manage-members icon is not shown after a load.
     */
    private boolean isEmergency;
    /**
     * Search text sent with each member load; it is null until searchContacts sets it.
     */
    private String search;
    private WorkspaceApi workspaceApi;
    private WorkspaceInteractor workspaceInteractor;
    private UserInteractor userInteractor;
    private RxBus bus;
    private RealTimeUpdateManager usersStatusManager;

    @Inject
    public WorkspaceMembersPresenter(RxBus bus, WorkspaceApi workspaceApi, WorkspaceInteractor workspaceInteractor, RealTimeUpdateManager usersStatusManager, UserInteractor userInteractor) {
        this.bus = bus;
        this.workspaceApi = workspaceApi;
        this.userInteractor = userInteractor;
        this.workspaceInteractor = workspaceInteractor;
        this.usersStatusManager = usersStatusManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The member-list and favourite streams subscribe on the io scheduler, while the role
        // stream only moves delivery to the main thread, so all four handlers update the view on
        // the main thread.
        Disposable membersSubscribe = bus.getAddMembersListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> handleMembersList(item), e -> handleError(e));
        Disposable baseSubscribe = bus.getAddUserWorkspaceRoleMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> handleAddUserWorkspaceRole(item), e -> handleError(e));
        Disposable removeFavSubscribe = bus.getRemoveFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> handleRemoveFavorite(item), e -> handleError(e));
        Disposable addFavSubscribe = bus.getAddFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> handleAddFavorite(item), e -> handleError(e));
        // Kept in compositeDisposable together with the later request subscriptions.
        compositeDisposable.add(membersSubscribe);
        compositeDisposable.add(baseSubscribe);
        compositeDisposable.add(removeFavSubscribe);
        compositeDisposable.add(addFavSubscribe);
    }

    /**
     * Both favourite handlers only ask the view to refresh the mark for that user id, and they
     * ignore favourites without a user.
     */
    private void handleRemoveFavorite(RemoveFavoriteMessage message) {
        Favorite favorite = message.favorite;
        if (favorite.getUser() != null) {
            getViewState().updateFavoriteStatus(favorite.getUser().getId());
        }
    }

    private void handleAddFavorite(AddFavoriteMessage message) {
        Favorite favorite = message.favorite;
        if (favorite.getUser() != null) {
            getViewState().updateFavoriteStatus(favorite.getUser().getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener that getWorkspaceMembers registers after a successful load.
        usersStatusManager.removeStatusUpdateListener(this);
    }

    /**
     * The guards run in order: wrong send code, null or empty list, then unset workspace. For
     * example, a message with sendCode 309 returns at once. A message with 319 and two users,
     * while workspaceId is 12, sends a two-entry map; on success it appends both users to the view
     * and posts a count message of (309, 12, 2).
     */
    private void handleMembersList(MembersListDto dto) {
        if(dto.sendCode != WORKSPECE_REQUEST_CODE) {
            return;
        }
        List<User> list =dto.list;
        if (list == null || list.isEmpty()) {
            return;
        }
        if (workspaceId < 1) {
            return;
        }
        Disposable addMembersSubscribe = workspaceInteractor.addMembersToWorkspace(workspaceId, generateUserAndRoleMap(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    getViewState().addMoreMembersMembers(list);
                    bus.sendWorkspaceMembersCount(new WorkspaceMembersCountDot(WORKSPECE_COUNT_REQUEST_CODE,workspaceId,list.size()));
                },e->handleError(e));
        compositeDisposable.add(addMembersSubscribe);
    }

    private void handleAddUserWorkspaceRole(AddUserWorkspaceRoleMessage message) {
        if (message.getWorkspaceId() == workspaceId) {
        }
    }

    /**
     * Keys are user ids and values are role ids. A user id that appears twice keeps the role from
     * its last occurrence, so the map can hold fewer entries than the list.
     */
    private Map<String, Integer> generateUserAndRoleMap(List<User> list) {
        Map<String, Integer> ret = new HashMap<>();
        for (User it : list) {
            ret.put(it.getUserId(), it.getRoleId());
        }
        return ret;
    }

    /**
     * Returns the type of the current user, or NONE when there is no current user.
     */
    public UserType getUserType() {
        final User currentUser = userInteractor.getCurrentUser();
        if(currentUser != null) {
            return currentUser.getType();
        } else {
            return UserType.NONE;
        }
    }

    /**
     * The response fails unless isSuccess is true; it is then flattened to member ids, collected
     * into one list and resolved through a single getUserListByIds call. A failed response becomes
     * a RuntimeException routed to handleError. Loading is hidden after either outcome. Only
     * success registers the availability listener, so online updates reach the view only after a
     * load has worked.
     */
    @SuppressLint("CheckResult")
    void getWorkspaceMembers(int workspaceId) {
        getViewState().showLoading();
        Disposable membersLoadSubscribe = workspaceApi.getWorkspaceMembers(workspaceId, search)
                     .map(listResponse -> {
                          if(listResponse.isSuccess()) return listResponse.data;
                          else throw new RuntimeException("workspace members load error");})
                     .toObservable()
                     .flatMapIterable(items -> items)
                     .map(workspaceRes -> workspaceRes.userId)
                     .toList()
                     .flatMap(userInteractor::getUserListByIds)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .doAfterTerminate(() -> getViewState().hideLoading())
                     .subscribe((List<User> members) -> {
                                 if (!isEmergency) {
                                     getViewState().showMangeMembersIcon();
                                 }
                                 getViewState().showMembers(members);
                                 usersStatusManager.addStatusUpdateListener(this);
                     }, error -> handleError(error));
        compositeDisposable.add(membersLoadSubscribe);
    }

    /**
     * Null users are ignored. The view deletes the user once the request ends, whether it
     * succeeded or failed, but the UserDto with SEND_CODE goes on the bus only on success.
     */
    public void handleDeleteAction(User user) {
        if (user == null) {
            return;
        }
        Disposable sub = userInteractor.removeUserFromWorkspace(user.getUserId(), workspaceId)
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .doAfterTerminate(() -> getViewState().deleteUser(user))
                                       .subscribe(() -> bus.sendUserModel(new UserDto(SEND_CODE, user)), error -> handleError(error));
        compositeDisposable.add(sub);
    }

    public void intWorkspaceId(int workspaceId) {
        this.workspaceId = workspaceId;
    }

    public void setEmergency(boolean emergency) {
        this.isEmergency = emergency;
    }

    @Override
    public void onUserAvailabilityChanged(String userId, boolean isAvailable) {
        // The arguments are not used: the view always gets the whole current online list from the
        // status manager's storage.
        getViewState().setOnlineUsersList(usersStatusManager.getOnlineUserListStorage().getOnlineUsers());
    }

    /**
     * Stores the search text and reloads with the stored workspaceId, so later loads keep this
     * filter.
     */
    public void searchContacts(String search) {
        this.search = search;
        getWorkspaceMembers(workspaceId);
    }

    /**
     * Method for start video call
     */
    public void startVideoCall(User user) {
        // Looks up the user's chat on a new thread and passes both user and chat to the view; the
        // progress dialog is hidden after success or failure.
        Disposable subscribe = workspaceInteractor.getChatId(user.getUserId())
                                                  .subscribeOn(Schedulers.newThread())
                                                  .observeOn(AndroidSchedulers.mainThread())
                                                  .doAfterTerminate(() -> getViewState().hideProgressDialog())
                                                  .subscribe((ChatItem chat) -> getViewState().onVideoCallClicked(user, chat),
                                                          error -> handleError(error));
        compositeDisposable.add(subscribe);
    }

    /**
     * True only when a current user exists and its role id equals 3.
     */
    public boolean isRoleUser() {
        return  userInteractor.getCurrentUser()!=null && userInteractor.getCurrentUser().getRoleId() == 3;
    }
}
