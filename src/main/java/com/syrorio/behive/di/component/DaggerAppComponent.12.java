package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.di.module.WorkspaceModule;
import com.syrorio.behive.domain.InvitationInteractor;
import com.syrorio.behive.domain.InvitationInteractor_Factory;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.authorization.AuthActivity_MembersInjector;
import com.syrorio.behive.ui.authorization.AuthPresenter;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment_MembersInjector;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.login.LoginPresenter;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter_Factory;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter_Factory;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter_Factory;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity_MembersInjector;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * App-wide providers live here. The nested components read these fields directly, so every object
 * they inject from them comes from the same outer providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<InvitationRepo> invitationRepoProvider;

  private Provider<WorkspaceApi> workspaceApiProvider;

  private Provider<WorkspaceInteractor> workspaceInteractorProvider;

  /**
   * Scoped to the authorization flow. It declares its own navigator-holder and router providers
   * with the same names as the outer fields, so unqualified uses inside this class resolve to its
   * own fields.
   */
  private final class AuthComponentImpl implements AuthComponent {
    private Provider<AuthWizardSmartRouter> authWizardSmartRouterProvider;

    private Provider<CreateOrJoinPresenter> createOrJoinPresenterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private Provider<CreateCompanyPresenter> createCompanyPresenterProvider;

    private Provider<CompCodeVerifyPresenter> compCodeVerifyPresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    /**
     * Shadows the outer field of the same name. The auth activity's navigator holder therefore
     * comes from this component, not from the app one.
     */
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;

    /**
     * Shadows the outer router provider. Code here that needs the app router must qualify it with
     * DaggerAppComponent.this.
     */
    private Provider<Router> provideRouterProvider;

    @Override
    public CreateOrJoinPresenter provideCreateOrJoinPresenter() {
      return createOrJoinPresenterProvider.get();
    }

    @Override
    public void inject(CreateOrJoinFragment createOrJoinFragment) {
      injectCreateOrJoinFragment(createOrJoinFragment);
    }

    @Override
    public LoginPresenter provideLoginPresenter() {
      return loginPresenterProvider.get();
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public ResetPasswordPresenter provideResetPasswordFragment() {
      return resetPasswordPresenterProvider.get();
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment(resetPasswordFragment);
    }

    @Override
    public CreateCompanyPresenter provideCreateCompanyPresenter() {
      return createCompanyPresenterProvider.get();
    }

    @Override
    public void inject(CreateCompanyFragment createCompanyFragment) {
      injectCreateCompanyFragment(createCompanyFragment);
    }

    @Override
    public CompCodeVerifyPresenter provideCompCodeVerifyPresenter() {
      return compCodeVerifyPresenterProvider.get();
    }

    @Override
    public void inject(CompCodeVerifyFragment compCodeVerifyFragment) {
      injectCompCodeVerifyFragment(compCodeVerifyFragment);
    }

    @Override
    public SignInPresenter provideSignInPresenter() {
      return signInPresenterProvider.get();
    }

    @Override
    public void inject(SignInFragment signInFragment) {
      injectSignInFragment(signInFragment);
    }

    /**
     * Fields are set after the presenter is constructed, so none of them can be used from its
     * constructor.
     */
    private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
      // The global router comes from the app component, not from this component's own router
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, DaggerAppComponent.this.provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      // The user-status slot is filled from the real-time update manager provider, not from a
      // provider of its own.
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Base-class fields are set first, then the activity's own. The navigator holder here is this
     * component's, because the field is shadowed.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      AuthActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
      AuthActivity_MembersInjector.injectAuthWizardSmartRouter(instance, authWizardSmartRouterProvider.get());
      return instance;
    }

    /**
     * The username, password, login and company fragments below each receive only the user
     * interactor, through the base fragment injector.
     */
    private UsernameVerifyFragment injectUsernameVerifyFragment(UsernameVerifyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private UsernameRegFragment injectUsernameRegFragment(UsernameRegFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CreateUserFragment injectCreateUserFragment(CreateUserFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CreatePassFragment injectCreatePassFragment(CreatePassFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Apart from the base user interactor, this is the only auth fragment that also receives a
     * permissions dispatcher.
     */
    private CreateOrJoinFragment injectCreateOrJoinFragment(CreateOrJoinFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      CreateOrJoinFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CreateCompanyFragment injectCreateCompanyFragment(CreateCompanyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private CompCodeVerifyFragment injectCompCodeVerifyFragment(CompCodeVerifyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

  }

  /**
   * Scoped to workspace and member management. It has no router or navigator fields of its own, so
   * unqualified router uses here read the outer app-wide provider.
   */
  private final class BranchComponentImpl implements BranchComponent {
    private Provider<InvitationInteractor> invitationInteractorProvider;

    /**
     * initialize must run before any provide method, because invitationInteractorProvider stays
     * null until it does.
     */
    private BranchComponentImpl(WorkspaceModule workspaceModuleParam) {

      initialize(workspaceModuleParam);
    }

    /**
     * A new dispatcher is built on every call. Each injected activity gets its own instance, not a
     * shared one.
     */
    private PermissionsDispatcher getPermissionsDispatcher() {
      return new PermissionsDispatcher(provideContextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkspaceModule workspaceModuleParam) {
      // DoubleCheck wraps the factory so that this component creates at most one
      // InvitationInteractor, lazily on the first get, even under concurrent calls. The
      // send-invitation and invitation-details presenters built by the same component share that
      // instance.
      this.invitationInteractorProvider = DoubleCheck.provider(InvitationInteractor_Factory.create(invitationRepoProvider, userInteractorProvider));
    }

    @Override
    public WorkspaceMembersPresenter provideWorkspaceMembersPresenter() {
      // Nothing here caches the result. Every call goes through the factory with freshly fetched
      // dependencies and then through member injection, so callers should keep the returned
      // presenter rather than calling this again.
      return injectWorkspaceMembersPresenter(WorkspaceMembersPresenter_Factory.newWorkspaceMembersPresenter(rxBusProvider.get(), workspaceApiProvider.get(), workspaceInteractorProvider.get(), realTimeUpdateManagerProvider.get(), userInteractorProvider.get()));
    }

    @Override
    public void inject(WorkspaceMembersActivity workspaceMembersActivity) {
      injectWorkspaceMembersActivity(workspaceMembersActivity);
    }

    @Override
    public SendInvitationPresenter provideSendInvitationPresenter() {
      // The bus reaches this presenter twice: once as a constructor argument and again as a
      // base-presenter field during member injection. Both come from the same provider.
      return injectSendInvitationPresenter(SendInvitationPresenter_Factory.newSendInvitationPresenter(rxBusProvider.get(), invitationInteractorProvider.get()));
    }

    @Override
    public void inject(SendInvitationActivity sendInvitationActivity) {
      injectSendInvitationActivity(sendInvitationActivity);
    }

    @Override
    public InvitationDetailsPresenter provideInvitationDetailsPresenter() {
      // Uses the same component-scoped invitation interactor as the send-invitation presenter.
      return injectInvitationDetailsPresenter(InvitationDetailsPresenter_Factory.newInvitationDetailsPresenter(rxBusProvider.get(), invitationInteractorProvider.get(), workspaceInteractorProvider.get()));
    }

    @Override
    public void inject(InvitationDetailsActivity invitationDetailsActivity) {
      injectInvitationDetailsActivity(invitationDetailsActivity);
    }

    @Override
    public EditWorkspacePresenter provideEditWorkspacePresenter() {
      return injectEditWorkspacePresenter(EditWorkspacePresenter_Factory.newEditWorkspacePresenter(workspaceInteractorProvider.get(), rxBusProvider.get(), uploadApiProvider.get()));
    }

    @Override
    public void inject(EditWorkspaceActivity editWorkspaceActivity) {
      injectEditWorkspaceActivity(editWorkspaceActivity);
    }

    private WorkspaceMembersPresenter injectWorkspaceMembersPresenter(WorkspaceMembersPresenter instance) {
      // No router field shadows this one here, so the global router is the app component's, the
      // same one the auth presenter receives.
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * The base activity's bus is set first, then the subclass fields. The subclass keeps its own
     * bus field, which is filled from the same provider a second time.
     */
    private WorkspaceMembersActivity injectWorkspaceMembersActivity(WorkspaceMembersActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      // Gets a new permissions dispatcher per injection, as noted on getPermissionsDispatcher.
      WorkspaceMembersActivity_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      WorkspaceMembersActivity_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      WorkspaceMembersActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

    private SendInvitationPresenter injectSendInvitationPresenter(SendInvitationPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Only the base-activity bus is injected into this activity. It has no fields of its own to
     * fill.
     */
    private SendInvitationActivity injectSendInvitationActivity(SendInvitationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }
  }

}
