/*
 * Handles company and branch operations: role changes, branch updates, company creation and
 * joining, and company name and PIN checks. Branch-scoped calls take the current branch id from
 * UserInteractor at call time and pass it to CompanyRepo. Name and PIN checks go straight to
 * AuthApi and turn its response into either success or a typed error. User roles are sent to the
 * repository as numeric ids produced by userRoleToId. Getting and setting the current company and
 * reading the stored company list are plain delegations to CompanyRepo.
 */
package com.syrorio.behive.domain;

import android.support.annotation.Nullable;

import com.syrorio.behive.data.api.AuthApi;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.data.model.res.BranchRole;
import com.syrorio.behive.data.model.res.BranchRoleListRes;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.di.scope.PreMainTabs;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@PreMainTabs
public class CompanyInteractor {
    private CompanyRepo companyRepo;
    private UserInteractor userInteractor;
    private AuthApi authApi;

    @Inject
    public CompanyInteractor(CompanyRepo companyRepo,
        AuthApi authApi,
        UserInteractor userInteractor) {
        this.companyRepo = companyRepo;
        this.userInteractor = userInteractor;
        this.authApi = authApi;
    }

    /**
     * Converts the role to its numeric id first; a role outside the four mapped ones is sent as
     * -1.
     */
    public Completable addUserRole(UserType userType, String userId) {
        int branchId = userInteractor.getCurrentBranchId();
        return companyRepo.addUserRole(
                userRoleToId(userType),
                branchId,
                userId);
    }

    /**
     * The old and new roles go through the same mapping, so the repository receives two role ids
     * plus the current branch id.
     */
    public Completable replaceUserRole(UserType currentRole, UserType newRole, String userId) {
        int branchId = userInteractor.getCurrentBranchId();
        return companyRepo.replaceUserRole(
                userRoleToId(currentRole),
                userRoleToId(newRole),
                branchId,
                userId);
    }

    /**
     * The branch id is passed to the repository as a string, so branch 12 is sent as "12".
     */
    public Single<BranchRoleListRes> getUserRoles(String userId) {
        int branchId = userInteractor.getCurrentBranchId();
        return companyRepo.getUserRoles(userId, String.valueOf(branchId));
    }

    public Single<String> changeBranchCode(int roleId) {
        return companyRepo.changeBranchCode(roleId);
    }

    /**
     * This overload targets the current branch; the overload below takes an explicit branch id.
     */
    public Single<Company> updateBranch(String branchName, String branchCode, String description) {
        int currentBranchId = userInteractor.getCurrentBranchId();
        return companyRepo.updateBranch(currentBranchId, branchName, branchCode, description);
    }

    public Single<Company> updateBranch(int branchId, String branchName, String branchCode, String description) {
        return companyRepo.updateBranch(branchId, branchName, branchCode, description);
    }

    /**
     * Maps OWNER to 1, ADMIN to 2, USER to 3 and SUPERVISOR to 4, and any other constant to -1. A
     * null role throws NullPointerException, because a Java switch on an enum calls ordinal().
     */
    private int userRoleToId(UserType userType) {
        int id;
        switch (userType) {
            case OWNER:
                id = 1;
                break;
            case ADMIN:
                id = 2;
                break;
            case USER:
                id = 3;
                break;
            case SUPERVISOR:
                id = 4;
                break;
            default:
                id = -1;
        }
        return id;
    }

    /**
     * Resolves to the first branch role id listed for the current user, or -1 when no user is
     * stored or the role list is null or empty. Only the first entry is used, so the order of the
     * list decides the result.
     */
    public Single<Integer> getCurrentUserRoles() {
        User user = userInteractor.getCurrentUser();
        if (user != null) {
            return getUserRoles(user.getUserId())
                    .map(res -> {
                        List<BranchRole> list = res.getBranchRoles();
                        if (list != null && !list.isEmpty()) {
                            return list.get(0).getBranchRoleId();
                        }
                        return -1;
                    });
        } else {
            return Single.just(-1);
        }
    }

    /**
     * A null name fails at once with a bare Throwable carrying no message. The access code may be
     * null and is passed through unchanged.
     */
    public Single<Company> createCompany(String compName, @Nullable String accessCode) {
        if (compName == null) {
            return Single.error(new Throwable());
        }
        return companyRepo.createCompany(compName, accessCode);
    }

    /**
     * Produces three outcomes: a plain Throwable when the response is unsuccessful,
     * CompanyCheckException when result is false (name already exists), and completion when result
     * is true. Callers can tell the failure cases apart by exception type.
     */
    public Completable checkCompanyName(String compName) {
        if (compName == null) {
            return Completable.error(new Throwable());
        }
        return authApi.checkCompanyName(compName)
                .flatMapCompletable(res -> {
                    if (!res.isSuccess()) {
                        return Completable.error(new Throwable());
                    }
                    if (!res.data.result) {
                        return Completable.error(new CompanyCheckException("Company Name Already Exists"));
                    }
                    return Completable.complete();
                });
    }

    /**
     * An unsuccessful response is thrown inside map, which RxJava delivers as a
     * CompanyCheckException error. On success, the result number from the response is emitted.
     */
    public Single<Integer> verifyCompanyPin(String pin) {
        if (pin == null) {
            return Single.error(new Throwable());
        }
        return authApi.verifyCompanyPin(pin)
                .map(res -> {
                    if (!res.isSuccess()) {
                        throw new CompanyCheckException("incorrect company code");
                    }
                    return res.data.result;
                });
    }

    public Single<Request> joinCompany(int companyId) {
        return companyRepo.joinCompany(companyId);
    }

    public Company getCurrentCompany() { return companyRepo.getCurrentCompany(); }

    public List<Company> getCompanyList() { return companyRepo.getCompanyListFromStorage(); }

    public void setCurrentCompany(Company company) {
        companyRepo.setCurrentCompany(company);
    }

}
