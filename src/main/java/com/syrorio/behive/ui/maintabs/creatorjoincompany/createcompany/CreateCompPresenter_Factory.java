/*
 * Builds CreateCompPresenter instances for the dependency graph. get first constructs the
 * presenter with the bus, the user interactor and the company interactor, then sets the eleven
 * fields its MvpBasePresenter base class receives by injection, pulling each value from its
 * provider at that moment. create only stores the twelve providers, and newCreateCompPresenter
 * calls the constructor alone, with no base-class injection.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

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
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreateCompPresenter_Factory implements Factory<CreateCompPresenter> {
  /**
   * One provider per dependency; nothing is fetched until get runs.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CompanyInteractor> compInteractorProvider;

  /**
   * These providers feed only the base-class fields set in get, never the constructor.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * This RealTimeUpdateManager provider is the one passed to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved while the factory is built.
   */
  public CreateCompPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.compInteractorProvider = compInteractorProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public CreateCompPresenter get() {
    // The constructor gets its values first and the base-class fields come after, so the
    // presenter's constructor cannot use any base-class field.
    CreateCompPresenter instance =
        new CreateCompPresenter(
            busProvider.get(), userInteractorProvider.get(), compInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider and userInteractorProvider are each asked twice, once for the constructor and
    // once for the base-class field; the two references are the same object only if the provider
    // returns one shared instance.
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
    // The instance is complete only after all eleven base-class injections above.
    return instance;
  }

  /**
   * Static entry that builds the factory from the same twelve providers, in constructor order.
   */
  public static CreateCompPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyInteractor> compInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new CreateCompPresenter_Factory(
        busProvider,
        userInteractorProvider,
        compInteractorProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Builds a presenter from its three constructor arguments only; none of the base-class
   * injections done in get are applied.
   */
  public static CreateCompPresenter newCreateCompPresenter(
      RxBus bus, UserInteractor userInteractor, CompanyInteractor compInteractor) {
    return new CreateCompPresenter(bus, userInteractor, compInteractor);
  }
}
