package com.syrorio.behive.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserDetails;
import com.syrorio.behive.data.model.res.UserBranchRolesResData;
import com.syrorio.behive.data.model.wraper.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Cached reads are synchronous or wrapped in Optional. The *FromNet and list methods always go
 * through Singles.
 */
public interface UserRepo {

    void storeUserData(User user);

    /**
     * Returns user data without network request
     *
     * @return current user from cache
     */
    @Nullable
    User getCurrentUser();

    /**
     * Returns cached user data
     *
     * @return current user from cache, wrapped in Optional
     */
    Single<Optional<User>> getUserFromCache();

    /**
     * Returns user data. Always sends request to the net
     *
     * @return current user
     */
    Single<User> getUserDataFromNet();

    /**
     * A user is looked up by id within a given branch, so the same id may resolve per branch.
     */
    Single<User> getUser(String userId, int branchId);

    Single<UserDetails> getUserDetails(String userId, int branchId);

    /**
     * Returns list of roles for current branch without additional network request
     *
     * @return list of all current user roles for current branch
     */
    @Nullable
    UserBranchRolesResData getCurrentUserBranchRoles();

    /**
     * Stores all current user branch roles
     */
    void storeUserBranchRoles(UserBranchRolesResData responseData);

    /**
     * Overloads page through users. This one and the next filter by workspace id, the last by
     * branch id and sort type.
     */
    Single<List<User>> getUserList(String searchText,String workspaceId, int page, int pageSize);

    Single<List<User>> getUserListByIds(List<String> userIds);

    Single<List<User>> getUserList(String searchText,String workspaceId ,int page, int pageSize, boolean isActiveUser);

    Single<List<User>> getUserList(String searchText,int branchId,String sortType ,int page, int pageSize, boolean isActiveUser);

    /**
     * Both update methods require a user and take an optional image name.
     */
    Completable updateUser(@NonNull User user, @Nullable String imageName);

    Completable updateUserData(@NonNull User user, @Nullable String imageName);

    Completable changePass(String oldPass, String newPass);

    Completable signOutUser();

    Completable sendPanicAlert(int _branchId);

    Completable resendEmail();

    Completable deleteEmail();

    Single<UserBranchRolesResData> getUserBranchRoles();

    Single<List<Request>> getUserJoinRequestList();

    /**
     * Users are removed by token, scoped to a branch here and to a workspace below.
     */
    Completable removeUserFromCompany(String userToken, int branchId);

    Completable removeUserFromWorkspace(String userToken, int workspaceId);

}
