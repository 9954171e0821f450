/*
 * Drives the support entry on the settings screen. A click reads the account settings on a new
 * thread and handles the result on the main thread. When the optimization flag is 0, it first
 * stores 1 through the settings manager and registers the current user with the Intercom client.
 * Either way it then refreshes the user's Intercom attributes and opens the support screen.
 * Failures in either chain go to the inherited handleError.
 */
package com.syrorio.behive.ui.settings;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.HmacSha256Util;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class SettingsPresenter extends MvpBasePresenter<SettingsView> {

    private static final String CONVERSATION_TYPE = "conversationType";

    private UserInteractor userInteractor;
    private AccountSettingsManager accountSettingsManager;

    @Inject
    public SettingsPresenter(UserInteractor userInteractor, AccountSettingsManager accountSettingsManager) {
        this.userInteractor = userInteractor;
        this.accountSettingsManager = accountSettingsManager;
    }

    /**
     * The Disposable from subscribe is not kept, so nothing here cancels the request once it has
     * started; the lint check for that is suppressed.
     */
    @SuppressLint("CheckResult")
    void handleSupportClick() {
        // The dialog is shown only when the manager says a fetch is needed, yet the non-zero
        // branch below calls hideProgressDialog whether or not it was shown.
        if (accountSettingsManager.shouldFetchAccountSettings()) {
            getViewState().showProgressDialog();
        }
        accountSettingsManager.getAccountSettings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountSettings -> {
                    // Only 0 takes the setup path, and any other value skips registration: 0 calls
                    // enableIntercom, while 2 goes straight to the support screen.
                    if (accountSettings.getIntercomOptimization() == 0) {
                        enableIntercom();
                    } else {
                        getViewState().hideProgressDialog();
                        updateIntercomUser();
                        getViewState().showSupportScreen();
                    }
                }, this::handleError);
    }

    @SuppressLint("CheckResult")
    private void enableIntercom() {
        // doAfterTerminate hides this dialog once the update chain ends, by success or by error.
        getViewState().showProgressDialog();
        accountSettingsManager.updateIntercomOptimization(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(accountSettings -> {
                    // Registration runs inside the subscriber, so it happens only after the
                    // manager has emitted the updated settings.
                    registerIntercom();
                    updateIntercomUser();
                    getViewState().showSupportScreen();
                }, this::handleError);
    }

    private void registerIntercom() {
        User user = userInteractor.getCurrentUser();

        // The hash comes from the user id and a fixed key string, and it is set on the client
        // before registerIdentifiedUser is called.
        Intercom.client().setUserHash(HmacSha256Util.encript(user.getUserId(), "INTERCOM_SECRET_PLACEHOLDER"));

        Registration registration = Registration.create().withUserId(user.getUserId());
        Intercom.client().registerIdentifiedUser(registration);
    }

    private void updateIntercomUser() {
        User user = userInteractor.getCurrentUser();

        // This runs on every support open, so a changed full name reaches Intercom the next time
        // support is opened.
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withCustomAttribute(CONVERSATION_TYPE, "customerSupport")
                .withName(user.getFullName())
                .build();

        Intercom.client().updateUser(userAttributes);
    }

}
