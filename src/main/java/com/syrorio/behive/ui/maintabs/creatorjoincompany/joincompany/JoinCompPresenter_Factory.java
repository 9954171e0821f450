/*
 * Dagger factory that builds JoinCompPresenter. It holds one provider per dependency and
 * constructs the presenter with the bus, user interactor and company interactor. It then sets the
 * eleven fields inherited from MvpBasePresenter through the base-class injector. The static create
 * wraps the providers, and newJoinCompPresenter builds a presenter through the constructor alone.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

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

public final class JoinCompPresenter_Factory implements Factory<JoinCompPresenter> {
  /**
   * Queried twice in get: once for the constructor argument and once for the inherited bus field.
   */
  private final Provider<RxBus> busProvider;

  /**
   * Also queried twice in get: once for the constructor and once for the inherited user interactor
   * field.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CompanyInteractor> compInteractorProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Supplies RealTimeUpdateManager values, which go into the base field named userStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  public JoinCompPresenter_Factory(Provider<RxBus> busProvider,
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
  public JoinCompPresenter get() {
    // Construction comes first, so the inherited fields are still unset while the constructor
    // runs. Only the three constructor arguments are usable there.
    JoinCompPresenter instance = new JoinCompPresenter(busProvider.get(), userInteractorProvider.get(), compInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // This is the second get on the bus provider. With an unscoped binding, the inherited field
    // and the presenter's own bus field can hold different objects; with a scoped one they are the
    // same.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // The same double lookup as the bus: the inherited user interactor and the one passed to the
    // constructor match only if the binding is scoped.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    // Each get returns a new presenter built from fresh provider lookups.
    return instance;
  }

  public static JoinCompPresenter_Factory create(Provider<RxBus> busProvider,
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
    // Plain wrapper over the constructor, with the argument order unchanged.
    return new JoinCompPresenter_Factory(busProvider, userInteractorProvider, compInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  public static JoinCompPresenter newJoinCompPresenter(RxBus bus, UserInteractor userInteractor,
      CompanyInteractor compInteractor) {
    // Uses the constructor only, so none of the inherited fields are set. A caller using this must
    // inject them separately, for example with JoinCompPresenter_MembersInjector.
    return new JoinCompPresenter(bus, userInteractor, compInteractor);
  }
}
