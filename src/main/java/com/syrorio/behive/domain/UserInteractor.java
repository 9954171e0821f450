/*
 * Gives the app one object for the signed-in user, their favorites, companies and branches, built
 * on the user, favorite and company repositories, the token holder, the invitation API and default
 * SharedPreferences. The current branch id comes from the company repository's current company, or
 * -1 when there is none. Many calls read it at call time to scope their requests. The saved
 * "BranchId" preference is kept separate, and setCurrentBranchById reconciles it with the stored
 * company list. signOutUser clears the preference, favorites, companies and tokens only after the
 * repository sign-out completes.
 */
package com.syrorio.behive.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserDetails;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.UserEmptyException;
import com.syrorio.behive.data.model.res.UserBranchRolesResData;
import com.syrorio.behive.data.model.wraper.Optional;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.FavoriteRepo;
import com.syrorio.behive.data.repository.UserRepo;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserInteractor {

    private Context context;
    private CompanyRepo companyRepo;
    private TokenHolder tokenHolder;
    private FavoriteRepo favoriteRepo;
    private UserRepo userRepo;
    private InvitationApi invitationApi;

    @Inject
    public UserInteractor(
            Context context,
            CompanyRepo companyRepo,
            FavoriteRepo favoriteRepo,
            InvitationApi invitationApi,
            UserRepo userRepo,
            TokenHolder tokenHolder) {
        this.context = context;
        this.userRepo = userRepo;
        this.favoriteRepo = favoriteRepo;
        this.companyRepo = companyRepo;
        this.invitationApi = invitationApi;
        this.tokenHolder = tokenHolder;

    }

    /**
     * Unwraps the cached user Optional with get.
     */
    public Single<User> getUser() {
        return userRepo.getUserFromCache()
                .map(Optional::get);
    }

    @Nullable
    public User getCurrentUser() {
        return userRepo.getCurrentUser();
    }


    @Nullable
    public UserBranchRolesResData getCurrentUserBranchRoles() {
        return userRepo.getCurrentUserBranchRoles();
    }

    /**
     * Reads the "UserId" preference; returns null if it was never written.
     */
    @Nullable
    public String getCurrentUserId() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return mPrefs.getString("UserId", null);
    }

    public Single<UserDetails> getUserDetails(String userId) {
        int currentBranchId = getCurrentBranchId();
        return userRepo.getUserDetails(userId, currentBranchId);
    }

    public Single<User> getUser(String userId) {
        return getUser(userId, getCurrentBranchId());
    }


    public Single<User> getUser(String userId, int branchId) {
        return userRepo.getUser(userId, branchId);
    }

    public Single<UserBranchRolesResData> getUserBranchRoles() {
        return userRepo.getUserBranchRoles();
    }

    /**
     * The roles are stored inside map, so the Completable finishes only after storing them. The
     * roles themselves are not emitted.
     */
    public Completable getAndStoreUserBranchRoles() {
        return userRepo.getUserBranchRoles()
                .map(rolesResData -> {
                    userRepo.storeUserBranchRoles(rolesResData);
                    return rolesResData;
                })
                .toCompletable();
    }

    public Single<UserDetails> getUserDetails(String userId, int branchId) {
        return userRepo.getUserDetails(userId, branchId);
    }

    /**
     * An empty result ends the stream with UserEmptyException, and nothing is stored.
     */
    public Completable getAndSaveUserData() {
        return userRepo.getUserDataFromNet()
                .map(user -> {
                    if (user.isEmpty()) {
                        throw new UserEmptyException();
                    }
                    userRepo.storeUserData(user);
                    return user;
                }).toCompletable();
    }

    public Completable removeFavorite(Favorite favorite) {
        return favoriteRepo.removeFavorite(favorite);
    }

    public Single<Favorite> addFavorite(Workspace workspace, Integer branchId) {
        return favoriteRepo.addFavorite(workspace, branchId);
    }

    public Single<Favorite> addFavorite(User user) {
        int currentBranchId = getCurrentBranchId();
        return favoriteRepo.addFavorite(currentBranchId, user);
    }

    public boolean hasRefreshToken() {
        return tokenHolder.getRefreshToken() != null;
    }

    public Completable updateUser(User user, String base64Img) {
        return userRepo.updateUser(user, base64Img);
    }

    public Completable updateUserData(User user, String base64Img) {
        return userRepo.updateUserData(user, base64Img);
    }

    /**
     * The cleanup runs only after the repository sign-out completes. If it errors, the branch
     * preference, favorites, companies and tokens are all left as they were. Saving -1 makes the
     * next setCurrentBranchById fall back to the first stored company.
     */
    public Completable signOutUser() {
        return userRepo.signOutUser()
                .doOnComplete(() -> {
                    saveBranchId(-1);
                    favoriteRepo.resetFavorites();
                    companyRepo.resetCompanyList();
                    tokenHolder.cleanAccessToken();
                    tokenHolder.cleanRefreshToken();

                });
    }

    /**
     * Flags the entry equal to the current user with setCurrent(true). getCurrentUser is called
     * once per user in the page.
     */
    public Single<List<User>> getCompanyUsers(int pageId, int sortBy, String searchName, int itemsOnPage, int pageSize, boolean isShowUnverified) {

        int branchId = getCurrentBranchId();

        return userRepo.getUserList(String.valueOf(branchId), sortBy, searchName, itemsOnPage, pageSize, isShowUnverified)
                .toObservable()
                .flatMapIterable(users -> users)
                .map(user -> {
                    if (user.equals(getCurrentUser())) {
                        user.setCurrent(true);
                    }
                    return user;
                }).toList();
    }

    /**
     * This overload takes searchName before sortBy, in the same order as the repository overload
     * it calls.
     */
    public Single<List<User>> getCompanyUsers(int pageId, String searchName, int sortBy, int itemsOnPage, boolean isShowUnverified) {

        int branchId = getCurrentBranchId();

        return userRepo.getUserList(String.valueOf(branchId), searchName, sortBy, itemsOnPage, isShowUnverified)
                .toObservable()
                .flatMapIterable(users -> users)
                .map(user -> {
                    if (user.equals(getCurrentUser())) {
                        user.setCurrent(true);
                    }
                    return user;
                }).toList();
    }

    public Single<List<User>> getCompanyUsers(String searchName, int itemsOnPage, int pageSize) {

        int branchId = getCurrentBranchId();

        return userRepo.getUserList(String.valueOf(branchId), searchName, itemsOnPage, pageSize)
                .toObservable()
                .flatMapIterable(users -> users)
                .map(user -> {
                    if (user.equals(getCurrentUser())) {
                        user.setCurrent(true);
                    }
                    return user;
                }).toList();
    }

    /**
     * Marks the current user in the fetched list in the same way as getCompanyUsers.
     */
    public Single<List<User>> getUserListByIds(List<String> ids) {
        return userRepo.getUserListByIds(ids)
                .toObservable()
                .flatMapIterable(users -> users)
                .map(user -> {
                    if (user.equals(getCurrentUser())) {
                        user.setCurrent(true);
                    }
                    return user;
                }).toList();
    }

    public Single<List<Favorite>> saveWorkspaceFavorite(List<Workspace> newFavoriteWorkspaces) {
        return favoriteRepo.saveWorkspaceFavorites(getCurrentBranchId(), newFavoriteWorkspaces);
    }

    public Single<List<Favorite>> saveUserFavorites(List<User> newFavoriteUsers) {
        return favoriteRepo.saveUserFavorites(getCurrentBranchId(), newFavoriteUsers);
    }

    public Single<List<Favorite>> saveFavorite(List<Favorite> newFavoriteList) {
        return favoriteRepo.saveFavorites(getCurrentBranchId(), newFavoriteList);
    }

    public Single<List<Favorite>> getFavoriteList() {
        return favoriteRepo.getFavoriteList(getCurrentBranchId());
    }

    /**
     * Returns -1 when there is no current company, and callers pass that value on unchanged.
     */
    public int getCurrentBranchId() {
        Company currentCompany = companyRepo.getCurrentCompany();
        return currentCompany == null ? -1 : currentCompany.getBranchId();
    }


    public Completable removeUserFromCompany(String id) {
        return userRepo.removeUserFromCompany(id, getCurrentBranchId());
    }

    public Completable removeUserFromWorkspace(String userId, int workspaceId) {
        return userRepo.removeUserFromWorkspace(userId, workspaceId);
    }

    public Completable changePassword(String currentPass, String newPass) {
        return userRepo.changePass(currentPass, newPass);
    }


    public Completable resendEmail() {
        return userRepo.resendEmail();
    }


    public Completable deleteEmail() {
        return userRepo.deleteEmail();
    }


    /**
     * Emits the branch id of the accepted invitation; an unsuccessful response becomes an error.
     */
    public Single<Integer> acceptInvite(int token) {
        return invitationApi.acceptInvite(token)
                .map(res -> {
                    if (res.isSuccess()) {
                        return res.invitesAccept.branchId;
                    } else {
                        throw new RuntimeException("accept Invitation error");
                    }

                });

    }

    /**
     * Stores the fetched branch list as a side effect inside map; the list itself is not emitted.
     */
    public Completable getAndStoreCompanyList() {
        return companyRepo.getBranchList()
                .map(companyList -> {
                    companyRepo.storeNewCompanyList(companyList);
                    return companyList;
                }).toCompletable();
    }


    /**
     * apply writes the preference in the background.
     */
    public void saveBranchId(int branchId) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("BranchId", branchId);
        editor.apply();
    }

    /**
     * Defaults to -1 when no branch was saved.
     */
    public int getBranchIdFromPref() {
        SharedPreferences mPrefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        return mPrefs.getInt("BranchId", -1);
    }

    /**
     * Fetches join requests and stores the companies of those requests whose status code is 2 or
     * 3.
     */
    public CompletableSource getStoreRequestListAndStoreCompanyList() {
        return userRepo.getUserJoinRequestList()
                .map(requestList -> {
                    companyRepo.storeCompanyList(getPendingCompanyList(requestList));
                    return requestList;
                }).toCompletable();
    }

    private List<Company> getPendingCompanyList(List<Request> requestList) {
        List<Company> companyList = new ArrayList<>();
        for (Request request : requestList) {
            if (request.getStatusCode() == 2 || request.getStatusCode() == 3) {
                companyList.add(request.getCompany());
            }
        }

        return companyList;
    }


    /**
     * Picks the current branch, preferring the saved one. A null or empty stored company list
     * means nothing changes. With no saved branch, or a saved branch not in the list, the first
     * company is saved and made current. For example, saved 12 with stored branches [5, 9] selects
     * and saves 5, while saved 9 keeps 9.
     */
    public void setCurrentBranchById() {
        int branchIdFromPref = getBranchIdFromPref();

        if (companyRepo.getCompanyListFromStorage() == null ||
                companyRepo.getCompanyListFromStorage().isEmpty()) {
            return;
        }

        if (branchIdFromPref != -1) {
            boolean isCurrentBranchExist = false;

            for (Company company : companyRepo.getCompanyListFromStorage()) {
                if (company.getBranchId() == branchIdFromPref) {
                    isCurrentBranchExist = true;
                    break;
                }
            }


            if (!isCurrentBranchExist) {
                if (companyRepo.getCompanyListFromStorage() != null &&
                        !companyRepo.getCompanyListFromStorage().isEmpty()) {
                    branchIdFromPref = companyRepo.getCompanyListFromStorage().get(0).getBranchId();
                    saveBranchId(branchIdFromPref);
                } else {
                    return;
                }
            }
        } else {
            branchIdFromPref = companyRepo.getCompanyListFromStorage().get(0).getBranchId();
            saveBranchId(branchIdFromPref);

        }

        companyRepo.setCurrentBranchById(branchIdFromPref);
    }

    /**
     * An empty lookup fails with a RuntimeException that carries no message.
     */
    public Single<Workspace> getWorkspaceByChatId(int workspaceChatId) {
        return favoriteRepo.getWorkspaceByChatId(workspaceChatId)
                .map(workspace -> {
                    if (workspace.isEmpty()) {
                        throw new RuntimeException();
                    }

                    return workspace.get();
                });
    }

    public Single<User> getUserByChatId(int interlocutorId) {
        return favoriteRepo.getUserByChatId(interlocutorId)
                .map(user -> {
                    if (user.isEmpty()) {
                        throw new RuntimeException();
                    }

                    return user.get();
                });
    }

    /**
     * Does nothing when there is no current user; otherwise the role change is written back to
     * storage.
     */
    public void updateUserRoleId(int roleId) {
        User user = getCurrentUser();
        if (user != null) {
            user.setRoleId(roleId);
            userRepo.storeUserData(user);
        }
    }

    public Completable sendPanicAlert(int branchId) {
        return userRepo.sendPanicAlert(branchId);
    }

}
