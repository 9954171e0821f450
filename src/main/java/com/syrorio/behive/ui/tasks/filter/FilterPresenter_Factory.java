/*
 * Dagger factory that builds FilterPresenter in two steps. It first calls the constructor with the
 * bus and user interactor. It then field-injects the base presenter's members through
 * MvpBasePresenter_MembersInjector. Every call to get() creates a new presenter and calls get() on
 * each provider. The bus and user-interactor providers are each asked twice, once for the
 * constructor and once for the base fields; whether both calls return the same object depends on
 * how those providers are scoped.
 */
package com.syrorio.behive.ui.tasks.filter;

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
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  /**
   * Providers are stored unresolved and are asked for values only inside get().
   */
  private final Provider<RxBus> busProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Typed RealTimeUpdateManager, but it is handed to injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the eleven providers; no dependency is resolved at construction time.
   */
  public FilterPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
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

  /**
   * The constructor runs before any base-field injection, so the base presenter's injected fields
   * are still unset while the FilterPresenter constructor runs. The constructor touches only its
   * own arguments and maps.
   */
  @Override
  public FilterPresenter get() {
    FilterPresenter instance =
        newFilterPresenter(busProvider.get(), userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // A second busProvider.get() call, this time for the base class field rather than the
    // constructor argument.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    // A second userInteractorProvider.get() call, this time for the base class field.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
    // Returned only after all eleven base members are injected, so callers never receive a
    // half-filled presenter.
    return instance;
  }

  /**
   * Static entry point that builds the same factory as the constructor, with the same parameter
   * order.
   */
  public static FilterPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new FilterPresenter_Factory(
        busProvider,
        userInteractorProvider,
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
   * Runs the constructor alone; no base member is injected, so a presenter made this way still
   * needs injectMembers or equivalent calls.
   */
  public static FilterPresenter newFilterPresenter(RxBus bus, UserInteractor userInteractor) {
    return new FilterPresenter(bus, userInteractor);
  }
}
