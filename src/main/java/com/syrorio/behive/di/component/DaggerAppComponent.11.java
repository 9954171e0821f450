package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter_Factory;
import com.syrorio.behive.data.api.InvitationApi;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.data.repository.AuthRepo;
import com.syrorio.behive.data.repository.AuthRepoImpl;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.di.module.AuthModule_ProvideAuthRepoFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCompCodeVerifyWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreateCompanyWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreateOrJoinWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreatePassWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideCreateUserWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideEmailRegWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideLoginOrSignUpWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideLoginWizardPartFactory;
import com.syrorio.behive.di.module.AuthModule_ProvideResetPasswordWizardPartFactory;
import com.syrorio.behive.di.module.MainWizardNavigationModule;
import com.syrorio.behive.di.module.MainWizardNavigationModule_ProvideNavigatorHolderFactory;
import com.syrorio.behive.di.module.MainWizardNavigationModule_ProvideRouterFactory;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.AuthInteractor_Factory;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.authorization.AuthPresenter;
import com.syrorio.behive.ui.authorization.AuthPresenter_Factory;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter_Factory;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter_Factory;
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter_Factory;
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter_Factory;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter_Factory;
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;
import com.syrorio.behive.ui.authorization.login.LoginPresenter;
import com.syrorio.behive.ui.authorization.login.LoginPresenter_Factory;
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter_Factory;
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter_Factory;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter_Factory;
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter_Factory;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Holds the application-wide providers and hosts AuthComponentImpl. The inner class reads these
 * fields when it is built, so they must already be assigned by then.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * These outer providers are read by AuthComponentImpl.initialize. If one is still null when that
   * runs, the factory there keeps the null, and the failure only shows up on the first get().
   */
  private Provider<Context> provideContextProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<CompanyRepo> companyRepoProvider;

  private Provider<InvitationApi> invitationApiProvider;

  private Provider<NotificationRepo> notificationRepoProvider;

  private Provider<TokenHolder> tokenHolderProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<AuthRepoImpl> authRepoImplProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  /**
   * The app-level NavigatorHolder and Router. AuthComponentImpl declares fields with the same
   * names that hide these, so inside it they can only be reached as DaggerAppComponent.this.
   */
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<UserRepo> provideUserRepoProvider;

  /**
   * Scope for the authorization flow. Every DoubleCheck-wrapped provider here returns one shared
   * instance per AuthComponentImpl, so two instances of this class never share presenters, wizard
   * parts or the wizard router.
   */
  private final class AuthComponentImpl implements AuthComponent {
    private AuthModule authModule;

    private Provider<AuthRepo> provideAuthRepoProvider;

    /**
     * These hide the outer fields of the same name. An unqualified use inside this class means the
     * wizard-level navigation from mainWizardNavigationModule, not the app-level one.
     */
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<AuthInteractor> authInteractorProvider;

    private Provider<AuthWizardSmartRouter> authWizardSmartRouterProvider;

    private Provider<LoginOrSignUpWizardPart> provideLoginOrSignUpWizardPartProvider;

    private Provider<UsernameVerifyPresenter> usernameVerifyPresenterProvider;

    private Provider<UsernameWizardPart> provideEmailRegWizardPartProvider;

    private Provider<UsernameRegPresenter> usernameRegPresenterProvider;

    private Provider<CreateUserWizardPart> provideCreateUserWizardPartProvider;

    private Provider<CreateUserPresenter> createUserPresenterProvider;

    private Provider<CreatePassWizardPart> provideCreatePassWizardPartProvider;

    private Provider<CreatePassPresenter> createPassPresenterProvider;

    private Provider<CreateOrJoinWizardPart> provideCreateOrJoinWizardPartProvider;

    private Provider<CreateOrJoinPresenter> createOrJoinPresenterProvider;

    private Provider<LoginWizardPart> provideLoginWizardPartProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<ResetPasswordWizardPart> provideResetPasswordWizardPartProvider;

    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private Provider<CreateCompanyWizardPart> provideCreateCompanyWizardPartProvider;

    private Provider<CreateCompanyPresenter> createCompanyPresenterProvider;

    private Provider<CompCodeVerifyWizardPart> provideCompCodeVerifyWizardPartProvider;

    private Provider<CompCodeVerifyPresenter> compCodeVerifyPresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    /**
     * Created in initialize rather than passed in. Each AuthComponentImpl therefore gets its own
     * module and its own NavigatorHolder and Router.
     */
    private MainWizardNavigationModule mainWizardNavigationModule;

    /**
     * A null authModule fails at once in initialize with a NullPointerException.
     */
    private AuthComponentImpl(AuthModule authModule) {

      initialize(authModule);
    }

    /**
     * Builds a new PermissionsDispatcher on every call, with nothing cached. Only the Context
     * comes from the shared provider.
     */
    private PermissionsDispatcher getPermissionsDispatcher() {
      return new PermissionsDispatcher(DaggerAppComponent.this.provideContextProvider.get());
    }

    /**
     * Assignment order matters. Each factory keeps the Provider reference it is handed, so a
     * provider must be assigned before any later factory takes it. For example,
     * authWizardSmartRouterProvider is set before the wizard parts, and authInteractorProvider
     * before the presenters. Moving a line below one that uses it would pass null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModule) {

      // The check runs before authModule is handed to any module factory, so a null module never
      // ends up inside one.
      this.authModule = Preconditions.checkNotNull(authModule);
      // authRepoImplProvider is the outer field, because this class declares none. Every AuthRepo
      // request in this scope returns the same instance.
      this.provideAuthRepoProvider =
          DoubleCheck.provider(
              AuthModule_ProvideAuthRepoFactory.create(authModule, authRepoImplProvider));
      // Apart from provideAuthRepoProvider, all arguments here resolve to outer fields, even
      // without the DaggerAppComponent.this qualifier.
      this.authInteractorProvider =
          DoubleCheck.provider(
              AuthInteractor_Factory.create(
                  provideUserRepoProvider,
                  provideAuthRepoProvider,
                  userInteractorProvider,
                  companyRepoProvider,
                  provideContextProvider,
                  invitationApiProvider,
                  notificationRepoProvider,
                  tokenHolderProvider));
      // Must be assigned before the two navigation factories below, which take it as their
      // argument.
      this.mainWizardNavigationModule = new MainWizardNavigationModule();
      this.provideNavigatorHolderProvider =
          DoubleCheck.provider(
              MainWizardNavigationModule_ProvideNavigatorHolderFactory.create(
                  mainWizardNavigationModule));
      // The wizard Router scoped to this component, distinct from
      // DaggerAppComponent.this.provideRouterProvider.
      this.provideRouterProvider =
          DoubleCheck.provider(
              MainWizardNavigationModule_ProvideRouterFactory.create(mainWizardNavigationModule));
      // Receives both routers: first the unqualified wizard Router from this scope, then the
      // app-level Router. Swapping the qualifiers would compile, since both are Provider<Router>,
      // but would swap which navigation stack each argument drives.
      this.authWizardSmartRouterProvider =
          DoubleCheck.provider(
              AuthWizardSmartRouter_Factory.create(
                  provideRouterProvider, DaggerAppComponent.this.provideRouterProvider));
      // The same LoginOrSignUpWizardPart instance goes to UsernameVerifyPresenter,
      // CreateOrJoinPresenter and SignInPresenter below.
      this.provideLoginOrSignUpWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideLoginOrSignUpWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // Presenters get the app-level Router through the qualified field, not the wizard Router.
      // They reach wizard navigation only through their wizard part.
      this.usernameVerifyPresenterProvider =
          DoubleCheck.provider(
              UsernameVerifyPresenter_Factory.create(
                  authInteractorProvider,
                  provideLoginOrSignUpWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideEmailRegWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideEmailRegWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.usernameRegPresenterProvider =
          DoubleCheck.provider(
              UsernameRegPresenter_Factory.create(
                  authInteractorProvider,
                  provideEmailRegWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreateUserWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreateUserWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // Unlike most presenters here, userInteractorProvider comes first. Unqualified, it still
      // resolves to the outer field.
      this.createUserPresenterProvider =
          DoubleCheck.provider(
              CreateUserPresenter_Factory.create(
                  userInteractorProvider,
                  authInteractorProvider,
                  provideCreateUserWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreatePassWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreatePassWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.createPassPresenterProvider =
          DoubleCheck.provider(
              CreatePassPresenter_Factory.create(
                  authInteractorProvider,
                  provideCreatePassWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreateOrJoinWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreateOrJoinWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // Takes two wizard parts, its own CreateOrJoin part and the LoginOrSignUp part shared with
      // the sign-in presenters.
      this.createOrJoinPresenterProvider =
          DoubleCheck.provider(
              CreateOrJoinPresenter_Factory.create(
                  provideCreateOrJoinWizardPartProvider,
                  authInteractorProvider,
                  provideLoginOrSignUpWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideLoginWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideLoginWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      // The unqualified authInteractorProvider and the qualified userInteractorProvider come from
      // different scopes. The first is per AuthComponentImpl, the second is the outer field.
      this.loginPresenterProvider =
          DoubleCheck.provider(
              LoginPresenter_Factory.create(
                  authInteractorProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  provideLoginWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideResetPasswordWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideResetPasswordWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.resetPasswordPresenterProvider =
          DoubleCheck.provider(
              ResetPasswordPresenter_Factory.create(
                  authInteractorProvider,
                  provideResetPasswordWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCreateCompanyWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCreateCompanyWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.createCompanyPresenterProvider =
          DoubleCheck.provider(
              CreateCompanyPresenter_Factory.create(
                  authInteractorProvider,
                  provideCreateCompanyWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      this.provideCompCodeVerifyWizardPartProvider =
          DoubleCheck.provider(
              AuthModule_ProvideCompCodeVerifyWizardPartFactory.create(
                  authModule, authWizardSmartRouterProvider));
      this.compCodeVerifyPresenterProvider =
          DoubleCheck.provider(
              CompCodeVerifyPresenter_Factory.create(
                  authInteractorProvider,
                  provideCompCodeVerifyWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
      // Receives the same LoginOrSignUpWizardPart instance as UsernameVerifyPresenter, not a
      // separate one.
      this.signInPresenterProvider =
          DoubleCheck.provider(
              SignInPresenter_Factory.create(
                  authInteractorProvider,
                  provideLoginOrSignUpWizardPartProvider,
                  DaggerAppComponent.this.provideRouterProvider,
                  DaggerAppComponent.this.rxBusProvider,
                  DaggerAppComponent.this.taskLocationListManagerProvider,
                  DaggerAppComponent.this.taskLocationsRepoProvider,
                  DaggerAppComponent.this.companyListStorageProvider,
                  DaggerAppComponent.this.userInteractorProvider,
                  DaggerAppComponent.this.provideContextProvider,
                  DaggerAppComponent.this.accountSettingsManagerProvider,
                  DaggerAppComponent.this.callManagerProvider,
                  DaggerAppComponent.this.providePagingManagerProvider,
                  DaggerAppComponent.this.realTimeUpdateManagerProvider));
    }

    /**
     * Builds a new AuthPresenter on every call, because there is no memoizing provider for it. The
     * RxBus and AuthInteractor it receives are still the shared instances. The result goes through
     * injectAuthPresenter before it is returned.
     */
    @Override
    public AuthPresenter provideAuthPresenter() {
      // rxBusProvider here is the outer field, since this class declares none.
      return injectAuthPresenter(
          AuthPresenter_Factory.newAuthPresenter(
              rxBusProvider.get(), authInteractorProvider.get()));
    }

    /**
     * Returns the same UsernameVerifyPresenter on every call for the lifetime of this component. A
     * recreated fragment therefore gets back the presenter and its state.
     */
    @Override
    public UsernameVerifyPresenter provideEmailPresenter() {
      return usernameVerifyPresenterProvider.get();
    }

    /**
     * Memoized like the other presenters, so repeated calls return one instance.
     */
    @Override
    public UsernameRegPresenter provideEmailRegPresenter() {
      return usernameRegPresenterProvider.get();
    }

    @Override
    public CreateUserPresenter provideCreateUserPresenter() {
      return createUserPresenterProvider.get();
    }

    @Override
    public CreatePassPresenter provideCreatePassPresenter() {
      return createPassPresenterProvider.get();
    }

    /**
     * Each inject overload hands the target to a matching injectX helper. The helper used depends
     * on the static type of the argument.
     */
    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public void inject(UsernameVerifyFragment usernameVerifyFragment) {
      injectUsernameVerifyFragment(usernameVerifyFragment);
    }

    @Override
    public void inject(UsernameRegFragment usernameRegFragment) {
      injectUsernameRegFragment(usernameRegFragment);
    }

    @Override
    public void inject(CreateUserFragment createUserFragment) {
      injectCreateUserFragment(createUserFragment);
    }

    @Override
    public void inject(CreatePassFragment createPassFragment) {
      injectCreatePassFragment(createPassFragment);
    }
  }
}
