/*
 * Drives a member's profile screen. After initUser sets the shown member, the first view attach
 * loads that member's workspaces, role, favorite status and chat, and subscribes to bus streams
 * for added workspaces, added favorites and paging starts. Results land in the shared fields
 * tempUser, tempWorkspaces, favorite and chatItem, which the button handlers later read to start
 * calls or paging, edit the role or workspaces, toggle the favorite, or remove the member.
 * Interactor calls run on background schedulers and deliver results on the Android main thread,
 * and most subscriptions are kept in compositeDisposable.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserDetails;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.AddFavoriteMessage;
import com.syrorio.behive.data.model.dto.UserDto;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.data.model.res.BranchRole;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.player.AudioPlayer;
import com.syrorio.behive.util.NetworkStatusChecker;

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
public class UserProfilePresenter extends MvpBasePresenter<UserProfileView>{

    private static final String TAG = "UserProfilePresenter";

    private RxBus bus;
    private UserInteractor userInteractor;
    private ChatInteractor chatInteractor;
    private CompanyInteractor compInteractor;
    private FavoriteStorage favoriteStorage;
    private WorkspaceInteractor workspaceInteractor;
    private PagingManager pagingManager;
    private NetworkStatusChecker networkStatusChecker;
    /**
     * Taken from AudioPlayer.getInstance rather than injected; it is paused before paging starts
     * and whenever the external-paging check finds an active session.
     */
    private AudioPlayer audioPlayer;

    /**
     * The member shown on this screen. It is set by initUser and read by most methods, so it must
     * be set before the first view attach. Its role id and type are updated in place after loading
     * and after a role change.
     */
    private User tempUser;
    /**
     * Workspaces the member belongs to. It starts empty, is replaced after loading and after
     * workspaces are added, and is shown as a comma-separated list.
     */
    private List<Workspace> tempWorkspaces = new ArrayList<>();
    /**
     * The member's favorite entry, or null when the member is not a favorite; handleFavoriteAction
     * uses null to choose between adding and removing.
     */
    private Favorite favorite;

    /**
     * Chat with the member, set once getChatId emits; while it is null the PTT button is frozen.
     */
    private ChatItem chatItem;

    /**
     * Code sent with UserDto when a member is removed.
     */
    public final static int SEND_CODE = 2;

    /**
     * Only stores dependencies; the context is used just to fetch the shared AudioPlayer instance.
     */
    @Inject
    public UserProfilePresenter(Context context,
                                RxBus bus,
                                ChatInteractor chatInteractor,
                                CompanyInteractor compInteractor,
                                UserInteractor userInteractor,
                                FavoriteStorage favoriteStorage,
                                WorkspaceInteractor workspaceInteractor,
                                PagingManager pagingManager,
                                NetworkStatusChecker networkStatusChecker) {
        this.bus = bus;
        this.chatInteractor = chatInteractor;
        this.userInteractor = userInteractor;
        this.compInteractor = compInteractor;
        this.favoriteStorage = favoriteStorage;
        this.workspaceInteractor = workspaceInteractor;
        this.pagingManager = pagingManager;
        audioPlayer = AudioPlayer.getInstance(context);
        this.networkStatusChecker = networkStatusChecker;
    }

    /**
     * Shows progress and then starts the user and chat loads side by side. It then subscribes to
     * four bus streams. The two paging streams have no subscribeOn, so only their delivery is
     * moved to the main thread.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().showProgress();

        loadUserData();
        loadChatData();

        Disposable wsDisposable = bus.getAddWorkspaceListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWorkspaceList, this::handleError);
        compositeDisposable.add(wsDisposable);

        Disposable favDisposable = bus.getAddFavoriteObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavoriteAdd, this::handleError);
        compositeDisposable.add(favDisposable);

        compositeDisposable.add(bus.getIncomingPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallDuringPaging, this::handleError));

        compositeDisposable.add(bus.getExternalPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallsDuringExternalPaging, this::handleError));
    }

    /**
     * Runs on each view attach, unlike onFirstViewAttach, and re-checks paging so audio is paused
     * if a session is already active.
     */
    @Override
    public void attachView(UserProfileView view) {
        super.attachView(view);
        disableCallDuringPaging();
        disableCallsDuringExternalPaging();
    }

    /**
     * Bus-message variant with the same logic as the public overload below; the message content is
     * not read.
     */
    private boolean disableCallsDuringExternalPaging(ExternalPagingStartedMessage message) {
        if (userHasActivePagingSession()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }

            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            return activeSessionInfo.isExternal()
                    && activeSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;

        }
        return true;
    }

    /**
     * Pauses playback whenever any paging session is active. It then returns true only for an
     * active session that is external and outgoing, and returns true when no session exists.
     * Example: an active internal incoming session gives false.
     */
    public boolean disableCallsDuringExternalPaging() {
        if (userHasActivePagingSession()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }

            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            return activeSessionInfo.isExternal()
                    && activeSessionInfo.getPagingSessionType() == PagingSessionType.OUTGOING;

        }
        return true;
    }

    /**
     * Bus-message variant with the same logic as the overload below, ignoring the message.
     */
    private boolean disableCallDuringPaging(InternalPagingStartedMessage message) {
        if (userHasActivePagingSession()) {
            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            return !activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
        }
        return true;
    }

    /**
     * Returns true when no session is active. With an active session it returns true only for one
     * that is internal and incoming, so an active external outgoing session gives false. Unlike
     * the external check, it does not touch audio.
     */
    public boolean disableCallDuringPaging() {
        if (userHasActivePagingSession()) {
            PagingSessionInfo activeSessionInfo = pagingManager.getActiveSessionInfo();
            return !activeSessionInfo.isExternal() && activeSessionInfo.getPagingSessionType() == PagingSessionType.INCOMING;
        }
        return true;
    }

    public boolean userHasActivePagingSession() {
        return pagingManager.hasActiveSession();
    }

    private void handleFavoriteAdd(AddFavoriteMessage message) {
        // Only ADD_FAVORITE_SEND_CODE is handled, and only USER favorites change the button state.
        // All other messages are ignored.
        switch (message.sendCode) {
            case FavoriteStorage.ADD_FAVORITE_SEND_CODE: {
                // Matches the favorite by user id against the shown member. A favorite with no
                // user is skipped before the id comparison, and tempUser must already be set.
                if (message.favorite.getType().equals(FavType.USER)
                        && message.favorite.getUser() != null
                        && message.favorite.getUser().getUserId().equals(tempUser.getUserId())) {
                    getViewState().showUnfavoriteButton();
                    // Storing the favorite lets a later tap remove it instead of adding it again.
                    favorite = message.favorite;
                }
                break;
            }
        }
    }

    /**
     * Chains two requests. User details are flattened into one workspace list and stored, then the
     * member's roles are fetched. All view updates happen in the success callback on the main
     * thread, and a failure of either request goes to handleError.
     */
    @SuppressLint("CheckResult")
    private void loadUserData(){
        compositeDisposable.add(userInteractor.getUserDetails(tempUser.getUserId())
                .toObservable()
                .flatMapIterable(UserDetails::getWorkspaces)
                .toList()
                .flatMap(wsList -> {
                    // Written inside the chain, before the roles request, so the workspace text
                    // built later already reflects the loaded list.
                    tempWorkspaces = wsList;
                    return compInteractor.getUserRoles(tempUser.getUserId());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(branchRoleListRes -> {

                    // Progress is hidden before the role check, so it is also hidden when the role
                    // list turns out empty.
                    getViewState().hideProgress();

                    List<BranchRole> roles = branchRoleListRes.getBranchRoles();
                    // Only the first role is used. An empty role list goes to handleError.
                    if (roles.isEmpty()) {
                        handleError(new IllegalStateException("No role for user"));
                        return;
                    }
                    BranchRole userRole = roles.get(0);

                    tempUser.setRoleId(userRole.getBranchRoleId());

                    // The role id maps to a type through userRoleIdToType. Example: id 2 gives
                    // ADMIN, and an unknown id such as 7 gives NONE.
                    UserType type = userRoleIdToType(userRole.getBranchRoleId());
                    tempUser.setType(type);

                    getViewState().showUserRole(userRole);

                    // Favorites load only after a successful role result, so if the chain fails no
                    // favorite button state is set.
                    getFavorites();

                    getViewState().showWorkspaceListText(generateWorkspaceListText());

                    // Only when the viewing user is an admin; the flag passed is true unless the
                    // shown member is an OWNER.
                    if (userInteractor.getCurrentUser().isAdmin()) {
                        getViewState().showCompanyAdminMod(tempUser.getType() != UserType.OWNER);
                    }

                }, this::handleError));
    }

    /**
     * Refreshes the shared FavoriteStorage with the server list, then checks the shown member
     * against it. Errors are only logged, so a failure leaves the favorite buttons untouched.
     */
    private void getFavorites() {
        Disposable favDisposable = userInteractor.getFavoriteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    favoriteStorage.setFavoriteList(list);
                    checkIsFavorite();
                }, e -> Log.e(TAG, "getFavorites: ", e));

        compositeDisposable.add(favDisposable);
    }

    /**
     * Stores the chat in chatItem as a side effect inside the chain, before looking up the chat's
     * user by id.
     */
    private void loadChatData(){
        compositeDisposable.add(chatInteractor.getChatId(tempUser.getUserId())
            .flatMap(chatItem -> {
                this.chatItem = chatItem;
                return userInteractor.getUserListByIds(Collections.singletonList(chatItem.getUserId()));
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(users -> {

            }, this::handleError));
    }

    /**
     * A voice call needs only the member, with no chat lookup.
     */
    void handleVoiceCallClick() {
        getViewState().startVoiceCall(tempUser);
    }

    /**
     * Looks up the chat again instead of reading chatItem, on a new thread. doAfterTerminate hides
     * the progress dialog after either success or error.
     */
    @SuppressLint("CheckResult")
    void handleVideoCallClick() {
        getViewState().showProgressDialog();
        chatInteractor.getChatId(tempUser.getUserId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(
                        item -> getViewState().startVideoCall(tempUser, item),
                        this::handleError
                );
    }

    /**
     * Stops at the first stored favorite whose user id matches, remembering it and showing the
     * unfavorite button. Otherwise the favorite button is shown, unless the list already holds 10
     * or more entries. Example: 10 favorites with no match return without either button call. A
     * null list still shows the favorite button.
     */
    private void checkIsFavorite(){
        List<Favorite> favoriteList = favoriteStorage.getFavoriteList();
        if(favoriteList != null){
            for(Favorite favorite: favoriteList){
                if(favorite.getUser() != null
                        && favorite.getUser().getUserId().equals(tempUser.getUserId())){
                    this.favorite = favorite;
                    getViewState().showUnfavoriteButton();
                    return;
                }
            }
            if(favoriteList.size() >= 10) return;
        }
        getViewState().showFavoriteButton();
    }

    private void handleWorkspaceList(WorkspaceListDto dto){
        switch (dto.sendCode) {
            // Only UserProfileFragment.REQUEST_CODE is handled. A null list is ignored, but an
            // empty list is still sent.
            case UserProfileFragment.REQUEST_CODE: {
                if(dto.list == null) return;
                getViewState().showProgressDialog();
                // Every chosen workspace gets the member's current role id, and the shown names
                // change only after the server confirms.
                workspaceInteractor.addWorkspaceToUser(tempUser.getUserId(),
                        generateWorkspaceAndRoleMap(dto.list, tempUser.getRoleId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(() -> getViewState().hideProgressDialog())
                        .subscribe(() -> showWorkspaceNames(dto),
                                this::handleError);
                break;
            }
        }
    }

    /**
     * Copying into a new ArrayList means tempWorkspaces no longer shares the message's list.
     */
    private void showWorkspaceNames(WorkspaceListDto dto){
        tempWorkspaces = new ArrayList<>(dto.list);
        getViewState().showWorkspaceListText(generateWorkspaceListText());
    }

    /**
     * Joins names with a comma and a space. Example: workspaces A, B and C give "A, B, C", and an
     * empty list gives an empty string.
     */
    public String generateWorkspaceListText() {
        if (tempWorkspaces.isEmpty()) return "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(tempWorkspaces.get(0).getName());
        for (int count = 1; count < tempWorkspaces.size(); count++) {
            stringBuilder.append(", ");
            stringBuilder.append(tempWorkspaces.get(count).getName());
        }
        return stringBuilder.toString();
    }

    /**
     * Maps each workspace id to the same role id, and duplicate ids collapse into one entry.
     * Example: ids 5 and 8 with role 3 give {5=3, 8=3}.
     */
    private Map<Integer, Integer> generateWorkspaceAndRoleMap(List<Workspace> workspaces, int roleId) {
        Map<Integer, Integer> map = new HashMap<>();
        for (Workspace workspace : workspaces) {
            map.put(workspace.getWorkspaceId(), roleId);
        }
        return map;
    }

    /**
     * Passes a copy, so the add-workspace screen cannot change tempWorkspaces through it.
     */
    public void handleAddWorkspaceOpenAction() {
        getViewState().openAddWorkspaceScreen(new ArrayList<>(tempWorkspaces));
    }

    /**
     * Screen actions stay disabled while the removal runs. On success, the member is posted on the
     * bus with SEND_CODE before navigating back. On failure, handleError re-enables the actions.
     */
    public void handleDeleteAction() {
        if (tempUser == null) return;
        getViewState().disableScreenActions();
        Disposable disposable = userInteractor.removeUserFromCompany(tempUser.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    bus.sendUserModel(new UserDto(SEND_CODE, tempUser));
                    getViewState().back();
                }, this::handleError);
        compositeDisposable.add(disposable);
    }

    /**
     * Must be called before the first view attach, since both loads read the member's id.
     */
    public void initUser(User tempUser) {
        this.tempUser = tempUser;
    }

    /**
     * Converts the menu text to a type and asks the server to replace the old type with the new
     * one. Type and role id change locally only after success. Example: SUPERVISOR sets role id 4,
     * while a type with no id keeps the previous role id.
     */
    public void changeUserRole(String userRole) {
        if (tempUser == null) return;
        UserType userType = UserType.fromString(userRole);
        getViewState().showProgressDialog();
        Disposable disposable = compInteractor
                .replaceUserRole(tempUser.getType(), userType, tempUser.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(() -> {
                    tempUser.setType(userType);
                    tempUser.setRoleId(userTypeToRoleId(userType, tempUser.getRoleId()));
                }, this::handleError);
        compositeDisposable.add(disposable);
    }

    /**
     * Before the shared handling, it re-enables screen actions and resets the shown role text to
     * tempUser's stored type, so the text matches the member after a failed change.
     */
    @Override
    protected void handleError(Throwable e) {
        getViewState().enableScreenActions();
        getViewState().setUserRoleText(tempUser.getType().getText());
        super.handleError(e);
    }

    /**
     * Each of USER and SUPERVISOR clears one of the three flags, OWNER and ADMIN both clear the
     * first flag, and NONE clears none. Any other type makes no menu call.
     */
    public void handleUserRoleAction() {
        if (tempUser == null) return;
        switch (tempUser.getType()) {
            case OWNER:
            case ADMIN:
                getViewState().showUserRoleMenu(false, true, true);
                break;
            case USER:
                getViewState().showUserRoleMenu(true, false, true);
                break;
            case SUPERVISOR:
                getViewState().showUserRoleMenu(true, true, false);
                break;
            case NONE:
                getViewState().showUserRoleMenu(true, true, true);
                break;
        }
    }

    /**
     * Inverse of userRoleIdToType for the four known types; any other type returns the fallback,
     * which callers pass as the current role id.
     */
    private int userTypeToRoleId(UserType type, int fallback) {
        switch (type) {
            case OWNER:
                return 1;
            case ADMIN:
                return 2;
            case USER:
                return 3;
            case SUPERVISOR:
                return 4;
            default:
                return fallback;
        }
    }

    /**
     * Any id outside 1 to 4, including 0 and negatives, maps to NONE.
     */
    private UserType userRoleIdToType(int id) {
        switch (id) {
            case 1:
                return UserType.OWNER;
            case 2:
                return UserType.ADMIN;
            case 3:
                return UserType.USER;
            case 4:
                return UserType.SUPERVISOR;
            default:
                return UserType.NONE;
        }
    }

    /**
     * Adds the member as a favorite when none is known, and removes the favorite otherwise.
     * Returns false only when adding is refused because storage holds exactly 10 favorites. A
     * request that fails later still returns true.
     */
    public boolean handleFavoriteAction() {
        if(favorite == null){
            if(favoriteStorage.getFavoriteList().size() == 10){
                getViewState().showLimitIsFullNotification();
                return false;
            }
            compositeDisposable.add(
                    userInteractor.addFavorite(tempUser)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> getViewState().hideAddProgress())
                            .subscribe(favorite -> {
                                    // Keeping the returned favorite lets the next tap remove it.
                                    this.favorite = favorite;
                                    getViewState().showUnfavoriteButton();
                            }, this::handleError)
            );
        } else {
            compositeDisposable.add(
                    userInteractor.removeFavorite(favorite)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> getViewState().hideAddProgress())
                            .subscribe(() -> {
                                this.favorite = null;
                                getViewState().showFavoriteButton();
                            }, this::handleError)
            );
        }
        return true;
    }

    void handleMessageAction() {
        // Uses getId(), a different accessor from the getUserId() used elsewhere in this class.
        getViewState().showChatScreen(tempUser.getId());
    }

    /**
     * Type of the current user from the interactor, not of the shown member; NONE when there is no
     * current user.
     */
    UserType getUserType() {
        User user = userInteractor.getCurrentUser();
        return user == null ? UserType.NONE : user.getType();
    }

    void handlePttButtonPress() {
        Log.d(TAG, "handlePttButtonPress: Paging button press");
        // Without a connection, with a session already active, or before the chat is loaded, the
        // PTT button is frozen
        if (chatItem == null || !(pagingManager.isConnected() && !pagingManager.hasActiveSession())) {
            // The log reports the paging connection and general network availability separately.
            Log.d(TAG, "handlePttButtonPress: Network issue: " + pagingManager.isConnected() + " , " + networkStatusChecker.isNetworkAvailable());
            getViewState().freezePTTButton();
            return;
        }
        Log.d(TAG, "handlePttButtonPress: Start timer");
        // startPaging re-checks the connection, so the timer and animation may already be running
        // when it freezes the button.
        getViewState().startTimer();
        getViewState().startPTTButtonAnimation();
        pagingManager.playPagingAlert();
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        Log.d(TAG, "handlePttButtonPress: Start paging session");
        startPaging();
        // User actions stay disabled until handlePttButtonCancel re-enables them.
        getViewState().disableUserActions();
    }

    private void startPaging() {
        if (!pagingManager.isConnected()) {
            getViewState().freezePTTButton();
            return;
        }
        pagingManager.startPaging(chatItem);
    }

    /**
     * Clears the timer, animation and topic alert before telling PagingManager to stop.
     */
    private void stopPaging() {
        getViewState().stopTimer();
        getViewState().stopPTTButtonAnimation();
        getViewState().hideTopicExistAlert();
        pagingManager.stopPaging();
    }

    /**
     * Pairs with handlePttButtonPress. It stops paging and re-enables user actions even when
     * paging never started.
     */
    void handlePttButtonCancel() {
        Log.d(TAG, "handlePttButtonCancel: Stop paging session");
        stopPaging();
        getViewState().enableUserActions();
    }
}
