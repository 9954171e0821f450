/*
 * Runs sign-in, sign-up and company onboarding as RxJava Completables and Singles, reading its
 * inputs from one mutable AuthInfo that callers fill through getAuthInfo before each step. Login
 * and sign-up store the returned token pair in TokenHolder. The company steps choose create, join
 * or invite-accept from the wizard flow type and save the resulting branch id to default
 * SharedPreferences. They then refresh the stored branch list and pending join requests, and
 * finally tell UserInteractor to select the current branch. That chain runs only for the
 * MISS_COMPANY complete-flow. Several steps fail with a bare Throwable when a required AuthInfo
 * field is null.
 */
package com.syrorio.behive.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.WorkerThread;

import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.common.wizard.auth.AuthWizardFlow;
import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.AuthInfo;
import com.syrorio.behive.data.model.exception.CompanyEmptyException;
import com.syrorio.behive.data.model.exception.PasswordValidationError;
import com.syrorio.behive.data.model.exception.UserCheckException;
import com.syrorio.behive.data.repository.AuthRepo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.util.StringUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerAuth
public class AuthInteractor {
    /**
     * Shared wizard state, created with the interactor and never reassigned in this class; callers
     * and verifyCompanyPin mutate it in place.
     */
    private AuthInfo authInfo = new AuthInfo();

    private AuthRepo authRepo;
    private UserRepo userRepo;
    private CompanyRepo companyRepo;
    private TokenHolder tokenHolder;
    private NotificationRepo notificationRepo;
    private InvitationApi invitationApi;
    private UserInteractor userInteractor;
    private Context context;

    @Inject
    public AuthInteractor(UserRepo userRepo, AuthRepo authRepo,
                          UserInteractor userInteractor,
                          CompanyRepo companyRepo,
                          Context context,
                          InvitationApi invitationApi,
                          NotificationRepo notificationRepo,
                          TokenHolder tokenHolder) {
        this.authRepo = authRepo;
        this.userRepo = userRepo;
        this.companyRepo = companyRepo;
        this.tokenHolder = tokenHolder;
        this.notificationRepo = notificationRepo;
        this.invitationApi = invitationApi;
        this.userInteractor = userInteractor;
        this.context = context;
    }

    /**
     * Fails before any network call: with a bare Throwable when the username or password is
     * missing, and with PasswordValidationError when StringUtil rejects the password.
     */
    public Completable login() {
        String username = authInfo.getUserName();
        String password = authInfo.getPassword();

        if(username == null || password == null)
            return Completable.error(new Throwable());

        if(!StringUtil.isValidPassword(password)) return Completable.error(new PasswordValidationError("incorrect password"));

        return authRepo.login(username, password).map(accessPair -> {
            // Order matters here: the pair's second value is stored as the access token and its
            // first as the refresh token, the same mapping signUp uses.
            tokenHolder.setAccessToken(accessPair.second);
            tokenHolder.setRefreshToken(accessPair.first);

            return accessPair;
        }).toCompletable();
    }

    public Completable forgotPassword(String email) {
        return authRepo.forgotPassword(email);
    }

    public Completable verifyCompanyPin() {
        String companyCode = authInfo.getCompanyCode();

        if(companyCode == null) return Completable.error(new Throwable());

        // The company id from the PIN check is written into authInfo before getAction runs,
        // because joinCompany reads it from there.
        return authRepo.verifyCompanyPin(companyCode).flatMapCompletable(companyId -> {
            authInfo.setCompanyId(companyId);
            return getAction();
        });
    }

    /**
     * Only the MISS_COMPANY flow does any work here. It resolves a branch id, saves it, reloads
     * the branch list and then the pending-request list, and only then selects the current branch.
     * Any failure ends the chain before setCurrentBranchById runs. Every other flow completes
     * immediately.
     */
    public Completable getAction() {
        if (authInfo.getAuthCompleteFlow() == AuthCompleteFlow.MISS_COMPANY) {
            return getDetectFlowAndCallAction()
                    .flatMapCompletable(branchId -> {
                        // saveBranchId commits synchronously inside this lambda, on whatever
                        // thread the Single emits on.
                        saveBranchId(branchId);
                        return getAndStoreCompanyList();
                    })
                    .andThen(getStoreRequestListAndStoreCompanyList())
                    .doOnComplete(userInteractor::setCurrentBranchById);
        }

        return Completable.complete();
    }

    public Completable checkUserName() {
        String username = authInfo.getUserName();

        if(username == null) return Completable.error(new Throwable());

        // True means the name is free, so this sign-up check passes on true. checkUsernameIsExist
        // uses the opposite sense.
        return authRepo.checkUsername(username).flatMapCompletable(available ->
                available
                ? Completable.complete()
                : Completable.error(new UserCheckException("Username is already taken.")));
    }

    public Completable checkCompanyName() {
        String companyName = authInfo.getCompanyName();

        if(companyName == null) return Completable.error(new Throwable());

        // Once the company-name check succeeds, the MISS_COMPANY onboarding chain from getAction
        // runs as well.
        return authRepo.checkCompanyName(companyName)
                .andThen(getAction());
    }

    /**
     * Picks the branch-id source from the wizard flow: CREATE creates a company, JOIN and JOIN_QR
     * join by the stored company id, and INVITE accepts the stored invite. Any other flow yields
     * -1, and getAction then saves that value as the branch id.
     */
    public Single<Integer> getDetectFlowAndCallAction() {
        if(authInfo.getAuthWizardFlowType() == AuthWizardFlow.CREATE)
            return createCompany();

        if(authInfo.getAuthWizardFlowType() == AuthWizardFlow.JOIN || authInfo.getAuthWizardFlowType() == AuthWizardFlow.JOIN_QR)
            return joinCompany();

        if(authInfo.getAuthWizardFlowType() == AuthWizardFlow.INVITE)
            return acceptInvite(authInfo.getInviteId());

        return Single.fromCallable(() -> -1);
    }

    /**
     * Inverse of checkUserName: it passes only when the name is already taken, meaning the account
     * exists.
     */
    public Completable checkUsernameIsExist() {
        String username = authInfo.getUserName();

        if(username == null) return Completable.error(new Throwable());

        return authRepo.checkUsername(username).flatMapCompletable(available ->
                !available ? Completable.complete() : Completable.error(new UserCheckException("incorrect username")));
    }

    /**
     * A missing password gets the same error message as one rejected by StringUtil.
     */
    public Completable checkPassIsValid(){
        String pass = authInfo.getPassword();

        if(pass == null)
            return Completable.error(new PasswordValidationError("Password must be at least 6 characters"));

        boolean isValid = StringUtil.isValidPassword(pass);

        if(!isValid) {
            return Completable.error(new PasswordValidationError("Password must be at least 6 characters"));
        }

        return Completable.complete();
    }

    /**
     * Returns the live object, not a copy, so whatever the caller sets on it is what later steps
     * read.
     */
    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Under MISS_COMPANY or MISS_USER_INFO, no sign-up request is sent and the step simply
     * succeeds.
     */
    public Completable signUp(){
        if(authInfo.getAuthCompleteFlow() == AuthCompleteFlow.MISS_COMPANY || authInfo.getAuthCompleteFlow() == AuthCompleteFlow.MISS_USER_INFO){
            return Completable.complete();
        } else {
            String username = authInfo.getUserName();
            String pass = authInfo.getPassword();
            if(username == null || pass == null) return Completable.error(new Throwable());

            return authRepo.signUp(username, pass).map(accessPair -> {
                tokenHolder.setAccessToken(accessPair.second);
                tokenHolder.setRefreshToken(accessPair.first);
                return accessPair;
            }).toCompletable();
        }
    }

    public Single<Integer> createCompany() {
        String companyName = authInfo.getCompanyName();

        if(companyName == null) return Single.error(new Throwable());

        // The branch id of the created company becomes the result; the base64 value is passed
        // through as stored.
        return companyRepo.createCompany(companyName, authInfo.getCompanyBase64()).map(Company::getBranchId);
    }

    public Single<Integer> joinCompany() {
        // The company id is read when this method is called, not when the Single is subscribed, so
        // authInfo must already hold it, as verifyCompanyPin ensures.
        int companyId = Integer.valueOf(authInfo.getCompanyId());
        return companyRepo.joinCompany(companyId).map(Request::getBranchId);
    }

    public Single<Integer> acceptInvite(int inviteId) {
        // A response not marked successful becomes a RuntimeException inside map, which the Single
        // emits as an error; otherwise the result is the accepted invite's branch id.
        return invitationApi.acceptInvite(inviteId).map(res -> {
            if(!res.isSuccess()) throw new RuntimeException("accept Invitation error");
            return res.invitesAccept.branchId;
        });
    }

    public Completable getAndStoreCompanyList() {
        // The fetched list is stored through storeNewCompanyList and then discarded when converted
        // to a Completable.
        return companyRepo.getBranchList().map(companies -> {
            companyRepo.storeNewCompanyList(companies);
            return companies;
        }).toCompletable();
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    public void saveBranchId(int branchId) {
        // commit writes synchronously and blocks its thread, which is why the method is marked
        // @WorkerThread.
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.putInt("BranchId", branchId);
        pref.commit();
    }

    public CompletableSource getStoreRequestListAndStoreCompanyList() {
        return userRepo.getUserJoinRequestList().map(joinRequestList -> {
            // Only companies from requests with status 2 or 3 are stored, and through
            // storeCompanyList rather than storeNewCompanyList.
            companyRepo.storeCompanyList(getPendingCompanyList(joinRequestList));
            return joinRequestList;
        }).toCompletable();
    }

    /**
     * Keeps the company of each request whose status code is 2 or 3, in request order; an empty
     * request list gives an empty result.
     */
    private List<Company> getPendingCompanyList(List<Request> requestList){
        List<Company> companies = new ArrayList<>();
        for (Request request : requestList) {
            if(request.getStatusCode() == 2 || request.getStatusCode() == 3){
                companies.add(request.getCompany());
            }
        }

        return companies;
    }

    /**
     * Turns a false hasCompany into CompanyEmptyException, so callers receive the missing-company
     * case as an error; true completes.
     */
    public Completable hasCompanyMissFlow() {
        return companyRepo.hasCompany().map(hasCompany -> {
            if (!hasCompany) throw new CompanyEmptyException();
            return hasCompany;
        }).toCompletable();
    }

    /**
     * Only the repo's stored list is reset; authInfo is left unchanged.
     */
    public void clearCompanyList() {
        companyRepo.resetCompanyList();
    }
}
