/*
 * Builds RequestPresenter instances for dependency injection and keeps one provider per
 * dependency. get first constructs the presenter with the bus, request interactor and company
 * storage. It then sets eleven base-class fields of MvpBasePresenter through its members injector:
 * the router, context, managers and repositories. The bus and company storage providers are each
 * asked twice per get, once for the constructor and once for the base field; whether both calls
 * return the same instance depends on how those bindings are scoped. The static
 * newRequestPresenter builds a presenter without the base-class injection.
 */
package com.syrorio.behive.ui.managemembers.request;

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
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RequestPresenter_Factory implements Factory<RequestPresenter> {
  /**
   * Feeds both the constructor's bus argument and the base class's bus field.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<RequestInteractor> requestInteractorProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  /**
   * Supplies the base presenter's global router; the presenter constructor does not use it.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Typed RealTimeUpdateManager, and passed to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public RequestPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<RequestInteractor> requestInteractorProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.busProvider = busProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public RequestPresenter get() {
    // Constructor dependencies are resolved first, so the presenter's own fields are set before
    // any base-class field.
    RequestPresenter instance =
        new RequestPresenter(
            busProvider.get(),
            requestInteractorProvider.get(),
            companyListStorageProvider.get());
    // These fields are set after construction, so the presenter constructor cannot use any of
    // them.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // The bus is fetched again for the base-class field, separately from the constructor argument
    // above.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    // Company storage is likewise fetched a second time for the base-class field.
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Static factory matching the constructor, for callers that hold the twelve providers.
   */
  public static RequestPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<RequestInteractor> requestInteractorProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new RequestPresenter_Factory(
        busProvider,
        requestInteractorProvider,
        companyListStorageProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        userInteractorProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Builds a presenter with only its constructor dependencies; the eleven base-class fields that
   * get injects stay unset.
   */
  public static RequestPresenter newRequestPresenter(
      RxBus inBus,
      RequestInteractor inRequestInteractor,
      CompanyListStorage inCompanyListStorage) {
    return new RequestPresenter(inBus, inRequestInteractor, inCompanyListStorage);
  }
}
