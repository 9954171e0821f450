/*
 * Dagger factory that builds UsernameVerifyPresenter. It stores thirteen providers. Two of them
 * feed the injecting constructor, and the other eleven feed fields declared on MvpBasePresenter.
 * get() creates a new presenter on every call, then sets those eleven base fields one by one
 * through MvpBasePresenter_MembersInjector before returning it. The static create method builds
 * the factory the same way the constructor does. newUsernameVerifyPresenter calls only the
 * constructor, so presenters built through it get no base fields. Providers are resolved only
 * inside get(), never when the factory is built, so each dependency is fetched again for every
 * presenter created.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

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

public final class UsernameVerifyPresenter_Factory implements Factory<UsernameVerifyPresenter> {
  /**
   * Passed as the first constructor argument of the presenter.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Passed as the second constructor argument of the presenter.
   */
  private final Provider<LoginOrSignUpWizardPart> loginOrSignUpWizardPartProvider;

  /**
   * This provider and the ten after it feed only MvpBasePresenter fields, through the members
   * injector in get().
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
   * Despite the name, this provider has type RealTimeUpdateManager; it is passed to
   * injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; no dependency is requested here.
   */
  public UsernameVerifyPresenter_Factory(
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
  public UsernameVerifyPresenter get() {
    // The constructor runs before any field injection, so the eleven base fields are still unset
    // while it executes.
    UsernameVerifyPresenter instance =
        new UsernameVerifyPresenter(
            authInteractorProvider.get(), loginOrSignUpWizardPartProvider.get());
    // The eleven base fields are then set in a fixed order, with one provider.get() call each per
    // presenter created.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it builds a factory from the same thirteen providers in
   * the same order.
   */
  public static UsernameVerifyPresenter_Factory create(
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
    return new UsernameVerifyPresenter_Factory(
        authInteractorProvider,
        loginOrSignUpWizardPartProvider,
        globalRouterProvider,
        busProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        userInteractorProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /** Proxies {@link UsernameVerifyPresenter#UsernameVerifyPresenter(AuthInteractor, LoginOrSignUpWizardPart)}. */
  public static UsernameVerifyPresenter newUsernameVerifyPresenter(
      AuthInteractor authInteractor, LoginOrSignUpWizardPart loginOrSignUpWizardPart) {
    return new UsernameVerifyPresenter(authInteractor, loginOrSignUpWizardPart);
  }
}
