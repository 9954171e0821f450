/*
 * Builds WorkspacePresenter instances for Dagger in two stages: constructor injection, then
 * base-class member injection. The constructor only stores seventeen javax.inject providers. Each
 * call to get() first resolves eight of them and passes them to the WorkspacePresenter constructor
 * through newWorkspacePresenter. It then resolves the remaining providers and hands each value to
 * a static setter on MvpBasePresenter_MembersInjector. Because the setters run only after
 * construction, the constructor body cannot rely on those base-class members yet.
 */
package com.syrorio.behive.ui.workspace;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.util.NetworkStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WorkspacePresenter_Factory implements Factory<WorkspacePresenter> {
  /**
   * The first eight providers, from this one through networkStatusCheckerProvider, supply the
   * constructor arguments in the order newWorkspacePresenter expects them.
   */
  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SafetyStatusRepo> safetyStatusRepoProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<UserLocationRepo> userLocationRepoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  /**
   * The providers from here down, together with busProvider and userInteractorProvider, supply the
   * base-class members set after construction.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is resolved until
   * get() runs; parameter order must match create().
   */
  public WorkspacePresenter_Factory(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SafetyStatusRepo> safetyStatusRepoProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<RxBus> busProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.safetyStatusRepoProvider = safetyStatusRepoProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.userLocationRepoProvider = userLocationRepoProvider;
    this.busProvider = busProvider;
    this.networkStatusCheckerProvider = networkStatusCheckerProvider;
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
  public WorkspacePresenter get() {
    // newWorkspacePresenter always calls new, so every get() call returns a fresh presenter rather
    // than a cached one.
    WorkspacePresenter instance =
        newWorkspacePresenter(
            workspaceInteractorProvider.get(),
            userInteractorProvider.get(),
            safetyStatusRepoProvider.get(),
            badgesManagerProvider.get(),
            locationTrackingManagerProvider.get(),
            userLocationRepoProvider.get(),
            busProvider.get(),
            networkStatusCheckerProvider.get());
    // Member injection has to follow construction because the setters need an existing instance;
    // these eleven calls mirror WorkspacePresenter_MembersInjector.injectMembers and should be
    // changed together with it.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider.get() runs a second time here; unless the RxBus binding is scoped, this may
    // yield a different object from the one passed to the constructor.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // userInteractorProvider is also read twice, once for the constructor and once here, so the
    // same scoping caveat as for the bus applies.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // The RealTimeUpdateManager value goes into the base member the injector calls
    // UserStatusManager, so the provider name follows the member rather than the type.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    // At this point every one of the eleven base-class members has been assigned, in the same
    // order as the members injector uses.
    return instance;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor in the same order, so a
   * swapped argument of the same type would go unnoticed.
   */
  public static WorkspacePresenter_Factory create(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SafetyStatusRepo> safetyStatusRepoProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<RxBus> busProvider,
      Provider<NetworkStatusChecker> networkStatusCheckerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new WorkspacePresenter_Factory(
        workspaceInteractorProvider,
        userInteractorProvider,
        safetyStatusRepoProvider,
        badgesManagerProvider,
        locationTrackingManagerProvider,
        userLocationRepoProvider,
        busProvider,
        networkStatusCheckerProvider,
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
   * Constructs the presenter from already-resolved values but performs no member injection, so a
   * caller using it directly must still set the base-class members, for example through
   * WorkspacePresenter_MembersInjector.
   */
  public static WorkspacePresenter newWorkspacePresenter(
      WorkspaceInteractor workspaceInteractor,
      UserInteractor userInteractor,
      SafetyStatusRepo safetyStatusRepo,
      BadgesManager badgesManager,
      LocationTrackingManager locationTrackingManager,
      UserLocationRepo userLocationRepo,
      RxBus bus,
      NetworkStatusChecker networkStatusChecker) {
    return new WorkspacePresenter(workspaceInteractor, userInteractor, safetyStatusRepo, badgesManager, locationTrackingManager, userLocationRepo, bus, networkStatusChecker);
  }
}
