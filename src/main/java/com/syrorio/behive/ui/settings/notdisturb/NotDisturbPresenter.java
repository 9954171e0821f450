/*
 * Keeps the do-not-disturb setting in step across the account settings, the paging manager, a
 * local preference and the switch on screen. On first attach it loads the account settings,
 * replaces their DND type with a locally saved value and applies the result. It also listens on
 * the bus for DND changes made elsewhere. Switch toggles send an update with DND type 1 or 0 and
 * apply the account settings that come back, and any error restores the switch from the preference
 * before the base class handles the error.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.App;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.message.DndStateChangedMessage;
import com.syrorio.behive.data.model.clean.user.AccountSettings;
import com.syrorio.behive.data.repository.NotificationRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class NotDisturbPresenter extends MvpBasePresenter<NotDisturbView> {

    private AccountSettingsManager accountSettingsManager;
    private NotificationRepo notificationRepo;
    private Context context;
    private PagingManager pagingManager;

    @Inject
    public NotDisturbPresenter(NotificationRepo notificationRepo,
                               AccountSettingsManager accountSettingsManager,
                               PagingManager pagingManager,
                               Context context) {
        this.accountSettingsManager = accountSettingsManager;
        this.notificationRepo = notificationRepo;
        this.pagingManager = pagingManager;
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().showProgressDialog();
        // Loading runs on a new thread and results arrive on the main thread. The progress dialog
        // is hidden after success and after error alike.
        compositeDisposable.add(accountSettingsManager.getAccountSettings().
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(accountSettings -> {
                    //Get saved dnd type
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                    // The loaded DND type is overwritten by the int stored locally under this key,
                    // or 0 when nothing is saved, so the screen starts from the local value.
                    accountSettings.setDndType(pref.getInt("not_disturb_changed_key", 0));
                    handleAccountSettings(accountSettings);
                }, this::handleError));

        // Bus messages keep the switch, the paging manager and the preference in step when DND
        // changes outside this screen.
        compositeDisposable.add(bus.getDndStateChangedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDndStateChange, this::handleError));
    }

    private void handleDndStateChange(DndStateChangedMessage message) {
        // Only type 1 counts as on. Any other value, such as 0, is handled as off.
        if (message.getDndType() == 1) {
            // Passing false makes the fragment set the switch with its listener detached, so no
            // new update request is sent.
            getViewState().updateDndState(true, false);
            pagingManager.mute();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // The value is stored inverted, false while DND is on, and reset turns it back into a
            // checked switch.
            editor.putBoolean(NotDisturbFragment.NOT_DISTURB_KEY, false);
            editor.apply();
        } else {
            getViewState().updateDndState(false, false);
            pagingManager.unmute();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(NotDisturbFragment.NOT_DISTURB_KEY, true);
            editor.apply();
        }
    }

    @SuppressLint("CheckResult")
    public void handleSwitchChanged(boolean isChecked) {
        // Example: the user turns the switch on, which sends updateDndType(1). Returned settings
        // with type 1 then mute paging and store false.
        if (isChecked)
            enableDND();
        else
            disableDND();
    }

    @Override
    protected void handleError(Throwable error) {
        //Restore the switch from saved preferences
        getViewState().reset();
        super.handleError(error);
    }

    @SuppressLint("CheckResult")
    private void enableDND() {
        getViewState().showProgressDialog();
        // Returned settings go through handleAccountSettings, so the screen follows the type that
        // comes back rather than the switch position.
        accountSettingsManager.updateDndType(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(this::handleAccountSettings, this::handleError);
    }

    @SuppressLint("CheckResult")
    private void disableDND() {
        getViewState().showProgressDialog();
        accountSettingsManager.updateDndType(0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgressDialog())
                .subscribe(this::handleAccountSettings, this::handleError);
        // This request starts alongside the DND update, not after it. Its error also goes through
        // handleError, which resets the switch.
        notificationRepo.sendRegistrationToServer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::handleError);
    }

    private void handleAccountSettings(AccountSettings accountSettings) {
        // Applies the same steps as handleDndStateChange, but for loaded or updated account
        // settings: type 1 mutes and stores false, and any other type unmutes and stores true.
        if (accountSettings.getDndType() == 1) {
            getViewState().updateDndState(true, false);
            pagingManager.mute();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(NotDisturbFragment.NOT_DISTURB_KEY, false);
            editor.apply();
        } else {
            getViewState().updateDndState(false, false);
            pagingManager.unmute();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(NotDisturbFragment.NOT_DISTURB_KEY, true);
            editor.apply();
        }
    }
}
