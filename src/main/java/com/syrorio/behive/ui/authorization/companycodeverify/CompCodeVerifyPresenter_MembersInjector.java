/*
 * Implements Dagger's MembersInjector for CompCodeVerifyPresenter. It keeps one Provider per
 * dependency and, on injectMembers, takes a value from each and passes it to the static setters of
 * MvpBasePresenter_MembersInjector, so all eleven values are set through the base presenter's
 * injector. The constructor and create only store providers, so no dependency is resolved until
 * injection. Each injectMembers call runs get() on every provider again, so whether a presenter
 * gets a shared or a fresh instance depends on how each provider is bound, not on this class.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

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

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CompCodeVerifyPresenter_MembersInjector implements MembersInjector<CompCodeVerifyPresenter> {
  /**
   * Providers are stored instead of values so that resolution is deferred to injectMembers; each
   * field feeds exactly one base-presenter setter.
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
   * A RealTimeUpdateManager provider kept under the name userStatusManager, matching the
   * injectUserStatusManager setter it is passed to.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only assigns the eleven providers; none is called here, so building the injector never
   * triggers dependency creation.
   */
  public CompCodeVerifyPresenter_MembersInjector(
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

  /**
   * Static factory that returns a new injector on every call, with parameters in the same order as
   * the constructor it forwards to.
   */
  public static MembersInjector<CompCodeVerifyPresenter> create(
      Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider
      ) {
    return new CompCodeVerifyPresenter_MembersInjector(globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  @Override
  public void injectMembers(CompCodeVerifyPresenter instance) {
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
  }
}
