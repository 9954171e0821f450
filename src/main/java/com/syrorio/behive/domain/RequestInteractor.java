/*
 * Handles branch join requests: listing and reading requests, accepting with a role, declining,
 * and cancelling the join request recorded on the current company. The request list uses the
 * current branch id from UserInteractor. Cancelling reads the join request id from the company
 * stored in CompanyRepo, so both depend on state that must be set before the call. Accepting
 * converts the chosen role into the same numeric ids that CompanyInteractor uses.
 */
package com.syrorio.behive.domain;

import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.RequestRepo;
import com.syrorio.behive.di.scope.PreMainTabs;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@PreMainTabs
public class RequestInteractor {
    private RequestRepo requestRepo;
    private UserInteractor userInteractor;
    private CompanyRepo companyRepo;

    @Inject
    public RequestInteractor(CompanyRepo companyRepo,
                             RequestRepo requestRepo,
                             UserInteractor userInteractor) {
        this.requestRepo = requestRepo;
        this.userInteractor = userInteractor;
        this.companyRepo = companyRepo;
    }

    public Single<List<Request>> getRequestList() {
        int branchId = userInteractor.getCurrentBranchId();
        return requestRepo.getJoinRequestList(branchId);
    }

    public Single<Request> getJoinRequest(int requestId) {
        return requestRepo.getJoinRequest(requestId);
    }

    /**
     * The role becomes 1 to 4 for OWNER, ADMIN, USER or SUPERVISOR, or -1 for anything else,
     * before the repository is called.
     */
    public Completable joinAccept(int requestId, UserType userType) {
        return requestRepo.joinAccept(requestId, userRoleToId(userType));
    }

    public Completable joinDecline(int requestId) {
        return requestRepo.joinDecline(requestId);
    }

    /**
     * Fails without any repository call when no current company is stored; otherwise it cancels by
     * the join request id held on that company.
     */
    public Completable joinCancel() {
        Company company = companyRepo.getCurrentCompany();
        if (company == null) {
            return Completable.error(new Throwable("current Company is null"));
        }
        int joinRequestId = company.getJoinRequestId();
        return requestRepo.joinCancel(joinRequestId);
    }

    /**
     * Uses the same mapping as CompanyInteractor; changing the ids in one place without the other
     * would make the two classes send different ids for the same role.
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

}
