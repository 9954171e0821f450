/*
 * Builds a fully wired ManageMembersPresenter for Dagger. get() passes the BadgesManager from its
 * provider to the constructor, then hands the other eleven provider values, one by one, to the
 * static inject methods of MvpBasePresenter_MembersInjector. The twelve providers are fixed when
 * the factory is made, either directly or through create(), and every get() reads them again.
 * newManageMembersPresenter runs only the constructor, so the eleven base-presenter dependencies
 * stay unset until something else supplies them.
 */
package com.syrorio.behive.ui.managemembers;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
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

public final class ManageMembersPresenter_Factory implements Factory<ManageMembersPresenter> {
  /**
   * Only this provider feeds the constructor; every provider below reaches the presenter after
   * construction through the base presenter's inject methods.
   */
  private final Provider<BadgesManager> badgesManagerProvider;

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
   * Typed as RealTimeUpdateManager, yet its value goes to injectUserStatusManager; the field name
   * follows that target, not the type.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public ManageMembersPresenter_Factory(
      Provider<BadgesManager> badgesManagerProvider,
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
    this.badgesManagerProvider = badgesManagerProvider;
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
  public ManageMembersPresenter get() {
    // Each get() builds a new presenter, while whether the dependencies are shared depends on how
    // each Provider is scoped. The constructor has to run first because every inject call below
    // needs the instance.
    ManageMembersPresenter instance = new ManageMembersPresenter(badgesManagerProvider.get());
    // Injection follows the provider order and reads each provider once; if any provider throws,
    // get() fails and no presenter is returned.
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
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor, which it calls unchanged.
   */
  public static ManageMembersPresenter_Factory create(
      Provider<BadgesManager> badgesManagerProvider,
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
    return new ManageMembersPresenter_Factory(badgesManagerProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
  }

  /**
   * Runs only the constructor, so none of the eleven injections done in get() happen here; the
   * caller has to supply them, for example with ManageMembersPresenter_MembersInjector.
   */
  public static ManageMembersPresenter newManageMembersPresenter(BadgesManager badgesManager) {
    return new ManageMembersPresenter(badgesManager);
  }
}
