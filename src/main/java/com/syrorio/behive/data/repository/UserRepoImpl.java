/*
 * Implements UserRepo as a singleton that turns user, request, company and workspace API responses
 * into app models. It also holds the signed-in user and the branch roles in memory. Many network
 * methods check isSuccess(), then either throw or emit an error on failure, and convert to
 * Completable when no value is needed. The two profile update paths rebuild a User from the
 * response, carry role id and type over from the cached user, replace the cache, and push name,
 * email and phone to the Intercom client. storeUserData and storeUserBranchRoles fill the cache
 * that getCurrentUser and getCurrentUserBranchRoles read back.
 */
package com.syrorio.behive.data.repository;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syrorio.behive.data.api.CompanyApi;
import com.syrorio.behive.data.api.RequestApi;
import com.syrorio.behive.data.api.UserApi;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserDetails;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.ChangePassException;
import com.syrorio.behive.data.model.exception.EmailValidationError;
import com.syrorio.behive.data.model.req.GetAccountListReq;
import com.syrorio.behive.data.model.req.RemoveUserFromWorkspaceReq;
import com.syrorio.behive.data.model.req.RemoveUserReq;
import com.syrorio.behive.data.model.req.UpdatePassReq;
import com.syrorio.behive.data.model.req.UserUpdateReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.data.model.res.BranchRes;
import com.syrorio.behive.data.model.res.ContactRes;
import com.syrorio.behive.data.model.res.RequestRes;
import com.syrorio.behive.data.model.res.UserBranchRolesResData;
import com.syrorio.behive.data.model.res.UserRes;
import com.syrorio.behive.data.model.res.WorkspaceRes;
import com.syrorio.behive.data.model.wraper.Optional;
import com.syrorio.behive.util.CollectionUtils;
import com.syrorio.behive.util.StringUtil;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRepoImpl implements UserRepo {

    private UserApi userApi;
    private CompanyApi companyApi;
    private RequestApi requestApi;
    private NotificationRepo notificationRepo;
    private WorkspaceApi workspaceApi;
    /**
     * In-memory signed-in user. It is null until storeUserData, updateUser or updateUserData
     * stores one, and it is null again once signOutUser is called.
     */
    private User currentUser;

    private Context context;
    private TokenHolder tokenHolder;

    /**
     * Branch roles kept only in memory. Only storeUserBranchRoles assigns this field;
     * getUserBranchRoles does not fill it.
     */
    private UserBranchRolesResData currentUserBranchRolesResData;

    @Inject
    protected UserRepoImpl(Context context,
                           NotificationRepo notificationRepo,
                           UserApi userApi,
                           RequestApi requestApi,
                           CompanyApi companyApi,
                           WorkspaceApi workspaceApi,
                           TokenHolder tokenHolder) {
        this.context = context;
        this.userApi = userApi;
        this.companyApi = companyApi;
        this.requestApi = requestApi;
        this.notificationRepo = notificationRepo;
        this.workspaceApi = workspaceApi;
        this.tokenHolder = tokenHolder;
    }

    @Override
    public Single<Optional<User>> getUserFromCache() {
        // fromCallable reads currentUser when the Single is subscribed, not when this method is
        // called. Wrapping the value lets the Single emit even when no user is cached, instead of
        // failing on a null return.
        return Single.fromCallable(() -> new Optional<>(currentUser));
    }

    @Override
    public Single<UserDetails> getUserDetails(String userId, int branchId) {
        // getUserDetails and getUser call the same endpoint. This one keeps the workspace list,
        // and getUser keeps role and contact fields instead. Neither makes a success check.
        return userApi.getUserDetails(userId, branchId)
                .map(res -> mapToUserDetail(res.data));
    }

    @Override
    public Single<User> getUser(String userId, int branchId) {
        return userApi.getUserDetails(userId, branchId)
                .map(res -> mapToUser(res.data));
    }

    @Override
    public Single<UserBranchRolesResData> getUserBranchRoles() {
        // The identity map passes the response through unchanged. The result is not stored here,
        // so getCurrentUserBranchRoles sees it only after a caller passes it to
        // storeUserBranchRoles.
        return userApi.getUserBranchRoles()
                .map(data -> data);
    }

    @Override
    public Single<User> getUserDataFromNet() {
        return userApi.getUser()
                .map(res -> {
                    // A failed response becomes an onError before the second map runs, so
                    // mapToUser only sees data from successful calls.
                    if (!res.isSuccess()) {
                        throw new RuntimeException("get user from network error");
                    }
                    return res.data;
                })
                .map(res -> mapToUser(res));
    }

    @Override
    public Single<List<Request>> getUserJoinRequestList() {
        return requestApi.getUserJoinRequestList()
                .map(res -> {
                    if (!res.isSuccess()) {
                        throw new RuntimeException("get current user join request error");
                    }
                    // mapToRequestList turns a null data list into an empty list instead of
                    // failing.
                    return mapToRequestList(res.data);
                });
    }

    @Override
    public Completable changePass(final String oldPassword, final String newPassword) {
        return userApi.updatePassword(UpdatePassReq.newInstance(oldPassword, newPassword))
                .map(response -> {
                    if (!response.isSuccess()) {
                        // A distinct exception type lets callers tell a rejected password change
                        // apart from the plain RuntimeException used elsewhere. toCompletable then
                        // drops the response.
                        throw new ChangePassException("change password error");
                    }
                    return response;
                }).toCompletable();
    }

    @Override
    public Completable updateUser(@NonNull User user, String countryIso) {
        // Without a country the user is patched, otherwise fully updated
        return (countryIso == null
                ? userApi.patchUser(UserUpdateReq.newInstance(user))
                : userApi.updateUser(UserUpdateReq.newInstance(user, countryIso)))
                .map(res -> {
                    if (!res.isSuccess()) {
                        // getError turns the first server error message into a typed exception, so
                        // an already confirmed email surfaces as EmailValidationError. Any other
                        // failure falls back to RuntimeException.
                        Exception error = getError(res);
                        if (error != null) {
                            throw error;
                        } else {
                            throw new RuntimeException("get current user error");
                        }
                    }
                    return res.data;
                })
                .map(res -> {
                    User newUser = new User.UserBuilder()
                            .setUserId(res.userId)
                            .setFirstName(res.firstName)
                            .setLastName(res.lastName)
                            .setEmail(res.email)
                            .setPhoneNumber(res.phoneNumber)
                            .setAvatarUrl(res.imageUrl)
                            .build();
                    newUser.setEmailConfirmed(res.emailConfirmed);
                    newUser.setUserName(res.username);
                    // The mapping reads no role id or type from the response, so both are copied
                    // from the previous cached user. With no cached user, they keep the User
                    // defaults.
                    if (currentUser != null) {
                        newUser.setRoleId(currentUser.getRoleId());
                        newUser.setType(currentUser.getType());
                    }
                    // The cache is replaced only after a successful response and only once the
                    // Completable is subscribed. The Intercom update then uses the new cached
                    // user.
                    currentUser = newUser;
                    updateIntercom(currentUser);
                    return res;
                })
                .toCompletable();
    }

    /**
     * Always a full update. Like updateUser, it copies role id and type from the previous cached
     * user, so the cached user keeps them.
     */
    @Override
    public Completable updateUserData(@NonNull User user, String countryIso) {
        return userApi.updateUser(UserUpdateReq.newInstance(user, countryIso))
                .map(res -> {
                    // Unlike updateUser, any failure here is a plain RuntimeException, and the
                    // error list is not inspected.
                    if (!res.isSuccess()) {
                        throw new RuntimeException("update User data error");
                    }
                    return res.data;
                })
                .map(res -> {
                    User newUser = new User.UserBuilder()
                            .setUserId(res.userId)
                            .setFirstName(res.firstName)
                            .setLastName(res.lastName)
                            .setEmail(res.email)
                            .setPhoneNumber(res.phoneNumber)
                            .setAvatarUrl(res.imageUrl)
                            .build();
                    newUser.setEmailConfirmed(res.emailConfirmed);
                    newUser.setUserName(res.username);
                    if (currentUser != null) {
                        newUser.setRoleId(currentUser.getRoleId());
                        newUser.setType(currentUser.getType());
                    }
                    currentUser = newUser;
                    updateIntercom(currentUser);
                    return res;
                }).toCompletable();
    }

    /**
     * The full name is always sent. Email and phone are added only when they are not blank, so
     * blank values are left out of the attributes sent to the Intercom client.
     */
    private void updateIntercom(User newUser) {
        UserAttributes.Builder builder = new UserAttributes.Builder()
                .withName(newUser.getFullName());
        if (!StringUtil.isBlank(newUser.getEmail())) {
            builder.withEmail(newUser.getEmail());
        }
        if (!StringUtil.isBlank(newUser.getPhoneNumber())) {
            builder.withPhone(newUser.getPhoneNumber());
        }
        Intercom.client().updateUser(builder.build());
    }

    @Override
    public Completable signOutUser() {
        // The cache is cleared and the refresh token is read at call time, before anything
        // subscribes. Notifications are deleted first, and signOut is subscribed only after that
        // Completable completes, so an error in the deletion skips the server sign-out.
        currentUser = null;
        String refreshToken = tokenHolder.getRefreshToken();
        return Completable.fromSingle(notificationRepo.deleteNotifications())
                .andThen(Completable.fromSingle(userApi.signOut(refreshToken)));
    }

    @Override
    @Nullable
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    @Nullable
    public UserBranchRolesResData getCurrentUserBranchRoles() {
        return currentUserBranchRolesResData;
    }

    @Override
    public void storeUserData(User currentUser) {
        // Besides caching the user, this persists its id under the "UserId" key in the default
        // shared preferences, and apply writes in the background. The argument must not be null
        // because its id is read.
        this.currentUser = currentUser;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("UserId", this.currentUser.getUserId())
                .apply();
    }

    @Override
    public void storeUserBranchRoles(UserBranchRolesResData currentUserBranchRolesResData) {
        this.currentUserBranchRolesResData = currentUserBranchRolesResData;
    }

    @Override
    public Single<List<User>> getUserList(String branchIds, int page, String sortDir, int size, int roles, boolean sort) {
        // Both branch-scoped overloads pass a fixed first argument of 2 to _getUserList and unwrap
        // data.itemsList. They map each item through the matching mapToUser overload, and toList
        // collects the results in server order into one Single.
        return userApi._getUserList(2, branchIds, page, sortDir, size, roles, sort)
                .map(res -> res.data.itemsList)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapToUser(res))
                .toList();
    }

    @Override
    public Single<List<User>> getUserList(String branchIds, String userId, int page, int size, boolean sort) {
        return userApi._getUserList(2, branchIds, userId, page, size, sort)
                .map(res -> res.data.itemsList)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapToUser(res))
                .toList();
    }

    @Override
    public Single<List<User>> getUserList(String userIds, String firstName, int page, int size) {
        // This overload and getUserListByIds read data as the list itself, with no itemsList
        // wrapper and no success check.
        return userApi.getUserList(userIds, firstName, page, size)
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapToUser(res))
                .toList();
    }

    @Override
    public Single<List<User>> getUserListByIds(List<String> userIds) {
        return userApi.getUserListByIds(new GetAccountListReq(userIds))
                .map(res -> res.data)
                .toObservable()
                .flatMapIterable(list -> list)
                .map(res -> mapToUser(res))
                .toList();
    }

    @Override
    public Completable removeUserFromCompany(String userId, int branchId) {
        return companyApi.removeUserFromCompany(RemoveUserReq.newInstance(userId, branchId))
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        // A failed response becomes an error carrying no message or cause, so
                        // subscribers learn only that the removal failed.
                        return Completable.error(new Throwable());
                    }
                    return Completable.complete();
                });
    }

    @Override
    public Completable removeUserFromWorkspace(String userId, int workspaceId) {
        return workspaceApi.removeUserFromWorkspace(RemoveUserFromWorkspaceReq.newInstance(userId, workspaceId))
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new Throwable());
                    }
                    return Completable.complete();
                });
    }

    /**
     * Builds one Request per response entry, in order. Each Request gets the mapped user and a
     * Company that also carries the join request id. A null input gives an empty list.
     */
    private List<Request> mapToRequestList(List<RequestRes> list) {
        List<Request> requests = new ArrayList<>();
        if (list == null) {
            return requests;
        }
        for (RequestRes res : list) {
            Request request = new Request(res.joinRequestId, res.branchId);
            request.setStatusCode(res.statusCode);
            request.setUser(mapToUser(res.user));

            Company company = mapToCompany(res.branch);
            company.setJoinRequestId(res.joinRequestId);
            request.setCompany(company);
            requests.add(request);
        }
        return requests;
    }

    private Company mapToCompany(BranchRes res) {
        Company company = new Company(res.branchId, res.name, res.code);
        company.setImageUrl(res.imageUrl);
        return company;
    }

    private User mapToUser(UserRes res) {
        // A null user yields a default User instead of null, so request entries without a user
        // still map.
        if (res == null) {
            return new User();
        }
        User user = new User.UserBuilder()
                .setUserId(res.userId)
                .setFirstName(res.firstName)
                .setLastName(res.lastName)
                .setEmail(res.email)
                .setPhoneNumber(res.phoneNumber)
                .setAvatarUrl(res.imageUrl)
                .setDisconnectedAt(res.disconnectedAt)
                .build();
        user.setRoleId(res.getRoleId());
        user.setEmailConfirmed(res.emailConfirmed);
        user.setUserName(res.username);
        return user;
    }

    /**
     * Unlike the UserRes overload, this one sets the user name through the builder and never sets
     * the email-confirmed flag.
     */
    private User mapToUser(ContactRes res) {
        User user = new User.UserBuilder()
                .setFirstName(res.firstName)
                .setLastName(res.lastName)
                .setUserName(res.username)
                .setUserId(res.userId)
                .setPhoneNumber(res.phoneNumber)
                .setEmail(res.email)
                .setDisconnectedAt(res.disconnectedAt)
                .setAvatarUrl(res.imageUrl)
                .build();
        user.setRoleId(res.getRoleId());
        return user;
    }

    /**
     * Keeps only the id, names, email and workspaces. res.workspaces is walked in order, and each
     * entry is converted with mapWorkspace.
     */
    private UserDetails mapToUserDetail(UserRes res) {
        UserDetails details = new UserDetails();
        details.setUserId(res.userId);
        details.setFirstName(res.firstName);
        details.setLastName(res.lastName);
        details.setEmail(res.email);
        List<Workspace> list = new ArrayList<>();
        for (WorkspaceRes res1 : res.workspaces) {
            list.add(mapWorkspace(res1));
        }
        details.setWorkspaces(list);
        return details;
    }

    /**
     * This copy sets no image url and does not consult favorite storage, unlike
     * WorkspaceRepo.mapWorkspace, so the favorite flag comes only from the response.
     */
    private Workspace mapWorkspace(WorkspaceRes res) {
        Workspace workspace = new Workspace(res.workspaceId, res.name, res.initials);
        workspace.setMembersCount(res.membersCount);
        workspace.setMuted(res.isMuted);
        workspace.setFavorite(res.isFavorite);
        workspace.setChatId(res.chatId);
        workspace.setEmergency(res.isEmergency);
        return workspace;
    }

    @Override
    public Completable deleteEmail() {
        return userApi.deleteEmail()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new RuntimeException("delete email error");
                    }
                    return response;
                }).toCompletable();
    }

    @Override
    public Completable resendEmail() {
        return userApi.resendEmail()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new RuntimeException("resend email error");
                    }
                    return response;
                }).toCompletable();
    }

    @Override
    public Completable sendPanicAlert(int branchId) {
        return userApi.sendPanicAlert(branchId)
                .map(response  -> {
                    // As in deleteEmail and resendEmail, the response is checked and then dropped
                    // by toCompletable, so subscribers learn only success or failure.
                    if(!response.isSuccess()){
                        throw new RuntimeException("send panic alert error");
                    }
                    return response;
                }).toCompletable();

    }

    /**
     * Looks only at the first entry of errorList and recognises one message,
     * "email.already.confirmed". Any other message, or an empty list, returns null, which
     * updateUser turns into a RuntimeException.
     */
    @Nullable
    private Exception getError(BaseResponse response) {
        if (CollectionUtils.isNotEmpty(response.errorList)) {
            String message = response.errorList.get(0).message;
            switch (message) {
                case "email.already.confirmed": {
                    return new EmailValidationError();
                }
            }
        }
        return null;
    }

}
