/*
 * Builds SignInPresenter for dependency injection in two stages. First, get creates the presenter
 * through its two-argument constructor, passing an auth interactor and a wizard callback. It then
 * sets eleven inherited base-presenter members one at a time. Each dependency is read from its own
 * Provider at the moment get runs, so every call returns a new presenter wired with whatever the
 * providers return at that time. create only stores the thirteen providers, while
 * newSignInPresenter makes a bare presenter whose inherited members are left unset.
 */
package com.syrorio.behive.ui.authorization.signin;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  /**
   * The first two providers feed the constructor; the other eleven feed the base-presenter setters
   * in get.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider;

  /**
   * Router handed to injectGlobalRouter; like the other dependencies, it is fetched anew on every
   * get call.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Typed as RealTimeUpdateManager but stored and injected under the userStatusManager name.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get runs.
   */
  public SignInPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.loginOrSignUpWizardPartProvider = loginOrSignUpWizardPartProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public SignInPresenter get() {
    // The constructor must run first because the setters below need an instance; both constructor
    // arguments are fetched before any setter value.
    SignInPresenter instance = new SignInPresenter(authInteractorProvider.get(), loginOrSignUpWizardPartProvider.get());
    // Each setter writes one field that SignInPresenter inherits from MvpBasePresenter; leaving
    // one out would leave that field unset on the returned presenter.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    // Each call is independent of the others, so changing their order only changes when each
    // provider is asked for its value.
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    // The returned presenter has both constructor fields and all eleven base fields set.
    return instance;
  }

  /**
   * Static factory that passes the thirteen providers unchanged and in the same order to the
   * constructor.
   */
  public static SignInPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new SignInPresenter_Factory(authInteractorProvider, loginOrSignUpWizardPartProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Builds a presenter without the base-presenter setters, so a caller must set those members
   * itself, for example through SignInPresenter_MembersInjector.
   */
  public static SignInPresenter newSignInPresenter(AuthInteractor authInteractor, LoginOrSignUpWizardPart loginOrSignUpWizardPart) {
    return new SignInPresenter(authInteractor, loginOrSignUpWizardPart);
  }
}
