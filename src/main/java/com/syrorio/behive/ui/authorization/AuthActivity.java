/*
 * Hosts the authentication wizard. onCreate inflates the layout and injects the navigator holder
 * and the wizard router from the shared auth component, which also supplies the presenter through
 * providePresenter. onResume attaches an AuthNavigator and, once per fresh instance, picks the
 * wizard entry point from the start intent. onPause detaches the navigator, and onDestroy clears
 * the router and the auth component. The static getStartIntent helpers build intents that clear
 * the existing task.
 */
package com.syrorio.behive.ui.authorization;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.AuthComponent;

import javax.inject.Inject;
import javax.inject.Named;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class AuthActivity extends BaseActivity implements AuthView {
    public static final String TAG = "AuthActivity";

    public static final String MISS_COMPANY = "miss_company";
    public static final String EXTRA_INVITE_ID = "extra_invite_id";
    public static final String EXTRA_SHOW_INVITATION_MESSAGE = "show_invitation_message";

    @Inject
    @Named("authNavigation")
    NavigatorHolder navigatorHolder;

    @Inject
    AuthWizardSmartRouter authWizardSmartRouter;

    @InjectPresenter
    AuthPresenter presenter;

    /**
     * Built once when the activity object is constructed, and reused on every resume.
     */
    private Navigator navigator = this.getNavigator();

    /**
     * Set from savedInstanceState in onCreate, so an instance restored from saved state never
     * starts the wizard again.
     */
    private boolean wizardStarted;

    /**
     * A null inviteId leaves the extra absent, so onResume takes the MISS_COMPANY branch or the
     * default start. The task-clearing flags make this activity the only one in the new task.
     */
    public static Intent getStartIntent(Context context, Integer inviteId, AuthCompleteFlow flow) {
        Intent intent = new Intent(context, AuthActivity.class);
        if (inviteId != null) {
            intent.putExtra(EXTRA_INVITE_ID, inviteId);
        }
        intent.putExtra(MISS_COMPANY, flow == AuthCompleteFlow.MISS_COMPANY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * The invitation-message flag is stored only together with an invite id, because onResume
     * reads it only in the invite branch.
     */
    public static Intent getStartIntent(Context context, Integer inviteId, boolean showInvitationMessage) {
        Intent intent = new Intent(context, AuthActivity.class);
        if (inviteId != null) {
            intent.putExtra(EXTRA_INVITE_ID, inviteId);
            intent.putExtra(EXTRA_SHOW_INVITATION_MESSAGE, showInvitationMessage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * No paging notification and no status line is shown on this screen; these view callbacks do
     * nothing.
     */
    @Override
    public void showIncomingPagingStartedNotification(String text, String avatarUrl) {
    }

    @Override
    public void showExternalPagingStartedNotification(String text, String avatarUrl) {
    }

    @Override
    public void showStatusLine() {
    }

    /**
     * The presenter binder calls this to obtain the presenter instance from the auth component.
     */
    @ProvidePresenter
    AuthPresenter providePresenter() {
        return getAuthComponent().provideAuthPresenter();
    }

    @NonNull
    private AuthComponent getAuthComponent() {
        return ComponentManager.getInstance().getAuthComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        wizardStarted = savedInstanceState != null;
        getAuthComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideIncomingPagingStartedNotification();
        // Cicerone queues router commands while no navigator is attached, so the wizard start
        // below runs once this navigator is set.
        navigatorHolder.setNavigator(navigator);
        Intent intent = getIntent();
        if (intent != null && !wizardStarted) {
            wizardStarted = true;
            // An invite id takes priority over MISS_COMPANY. The wizard start is issued once per
            // fresh activity; a restored instance keeps its fragments.
            if (intent.hasExtra(EXTRA_INVITE_ID)) {
                authWizardSmartRouter.startInviteWizardPart();
                int inviteId = intent.getIntExtra(EXTRA_INVITE_ID, -1);
                presenter.initInviteId(inviteId);
                if (intent.getBooleanExtra(EXTRA_SHOW_INVITATION_MESSAGE, false)) {
                    createAndShowAlert();
                }
            } else if (intent.getBooleanExtra(MISS_COMPANY, false)) {
                authWizardSmartRouter.startMissCompanyWizardPart();
            } else {
                authWizardSmartRouter.startWizard();
            }
        }
    }

    @Override
    public void onPause() {
        // Detached before super.onPause, so router commands issued while paused wait until the
        // next resume.
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the wizard router and then the shared auth component as the activity goes away.
        authWizardSmartRouter.clear();
        ComponentManager.getInstance().clearAuthComponent();
        super.onDestroy();
    }

    private Navigator getNavigator() {
        // The navigator swaps fragments inside the auth_container view.
        return new AuthNavigator(this, getSupportFragmentManager(), getContainerLayoutId());
    }

    @Override
    protected int getContainerLayoutId() {
        return R.id.auth_container;
    }

    private void createAndShowAlert() {
        // The dialog's single button only dismisses it.
        new AlertDialog.Builder(this)
                .setTitle("Accept Invitation")
                .setMessage("You can join the hive by logging into an existing account or by signing up.")
                .setNegativeButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
