/*
 * Builds UsernameRegPresenter instances for Dagger. get passes the two constructor dependencies,
 * then fills the eleven fields the presenter inherits from MvpBasePresenter through
 * MvpBasePresenter_MembersInjector. Each call to get asks every provider again, so whether objects
 * are shared between presenters depends only on the providers' own scopes. create only wraps the
 * thirteen providers. newUsernameRegPresenter builds a presenter with none of the base-class
 * fields set.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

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
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class UsernameRegPresenter_Factory implements Factory<UsernameRegPresenter> {
  /**
   * These two providers feed the constructor, and the other eleven feed base-class fields after
   * construction.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UsernameWizardPart> usernameWizardPartProvider;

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
   * Typed as RealTimeUpdateManager but passed to injectUserStatusManager, so its name follows the
   * base-class field, not its type.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * The providers are only stored here and not called, so no dependency is created until get runs.
   */
  public UsernameRegPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<UsernameWizardPart> usernameWizardPartProvider,
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.usernameWizardPartProvider = usernameWizardPartProvider;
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
  public UsernameRegPresenter get() {
    // Construction must come first, because the member injection below writes into this instance.
    UsernameRegPresenter instance =
        new UsernameRegPresenter(
            authInteractorProvider.get(),
            usernameWizardPartProvider.get());
    // Each line calls its provider's get, which may create a new object or return a shared one,
    // depending on how that provider is bound.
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
    // If any provider throws, the exception propagates and no presenter is returned.
    return instance;
  }

  /**
   * Every parameter has a different Provider type, so passing the providers in the wrong order
   * fails at compile time instead of injecting the wrong object.
   */
  public static UsernameRegPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UsernameWizardPart> usernameWizardPartProvider,
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new UsernameRegPresenter_Factory(
        authInteractorProvider,
        usernameWizardPartProvider,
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

  /**
   * Leaves all eleven base-class fields unset. UsernameRegPresenter_MembersInjector.injectMembers
   * is the counterpart that fills them on an existing instance.
   */
  public static UsernameRegPresenter newUsernameRegPresenter(
      AuthInteractor authInteractor, UsernameWizardPart usernameWizardPart) {
    return new UsernameRegPresenter(authInteractor, usernameWizardPart);
  }
}
