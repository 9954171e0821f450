/*
 * Sends a panic alert for the current branch: sendPanicAlert reads the branch id from
 * UserInteractor, puts it into a SendPanicAlertReq and returns the API's Single unchanged, with no
 * isSuccess() check, so a response reporting failure still arrives as a normal value.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.SupportApi;
import com.syrorio.behive.data.model.req.SendPanicAlertReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SupportRepo {

    private SupportApi supportApi;
    private UserInteractor userInteractor;

    @Inject
    public SupportRepo(SupportApi supportApi, UserInteractor userInteractor) {
        this.supportApi = supportApi;
        this.userInteractor = userInteractor;
    }

    public Single<BaseResponse> sendPanicAlert() {
        // Read at call time, before any subscription.
        int currentBranchId = userInteractor.getCurrentBranchId();
        SendPanicAlertReq req = new SendPanicAlertReq();
        req.setBranchId(currentBranchId);
        return supportApi.sendPanicAlert(req);
    }
}
