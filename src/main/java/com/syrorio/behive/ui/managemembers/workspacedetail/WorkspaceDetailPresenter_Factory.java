/*
 * Builds WorkspaceDetailPresenter for Dagger. get() constructs it with six constructor
 * dependencies, then sets eleven base-class fields through MvpBasePresenter_MembersInjector. Every
 * get() asks each provider again, so whether instances are shared depends on each provider's own
 * scoping. create wraps the fifteen providers into a factory, while newWorkspaceDetailPresenter
 * builds a presenter from constructor arguments alone.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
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

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WorkspaceDetailPresenter_Factory implements Factory<WorkspaceDetailPresenter> {
  /**
   * The first six providers feed the presenter's constructor; most of the rest feed only the
   * base-class field injections in get().
   */
  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<UserLocationRepo> userLocationRepoProvider;

  private final Provider<SafetyStatusRepo> safetyStatusRepoProvider;

  /**
   * userInteractorProvider and pagingManagerProvider are each called twice in get(), once for the
   * constructor and once for a base-class field, so an unscoped provider may hand out two separate
   * objects.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * From here on, the providers serve only the MvpBasePresenter field injections in get().
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Supplies a RealTimeUpdateManager, which is injected into the base class's userStatusManager
   * field.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public WorkspaceDetailPresenter_Factory(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<SafetyStatusRepo> safetyStatusRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.userLocationRepoProvider = userLocationRepoProvider;
    this.safetyStatusRepoProvider = safetyStatusRepoProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  @Override
  public WorkspaceDetailPresenter get() {
    // Constructor dependencies come first. The presenter is complete only after all eleven inject
    // calls below, which is why bus and globalRouter cannot be used inside its constructor.
    WorkspaceDetailPresenter instance =
        new WorkspaceDetailPresenter(
            workspaceInteractorProvider.get(),
            locationTrackingManagerProvider.get(),
            userLocationRepoProvider.get(),
            safetyStatusRepoProvider.get(),
            userInteractorProvider.get(),
            pagingManagerProvider.get());
    // Each injection pulls a fresh value from its provider, in the order listed.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    // The presenter's own userInteractor field came from the constructor; this call sets the base
    // class's separate field.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    // This sets the base class's pagingManager field; the presenter's own pagingManager field was
    // set by the constructor.
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Builds the factory from the same fifteen providers, in the same order as the constructor.
   */
  public static WorkspaceDetailPresenter_Factory create(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<UserLocationRepo> userLocationRepoProvider,
      Provider<SafetyStatusRepo> safetyStatusRepoProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new WorkspaceDetailPresenter_Factory(
        workspaceInteractorProvider,
        locationTrackingManagerProvider,
        userLocationRepoProvider,
        safetyStatusRepoProvider,
        userInteractorProvider,
        pagingManagerProvider,
        globalRouterProvider,
        busProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Builds a presenter from ready values without field injection, so base-class fields such as bus
   * and globalRouter stay unset. The caller must inject them before the view attaches, because
   * onFirstViewAttach reads bus.
   */
  public static WorkspaceDetailPresenter newWorkspaceDetailPresenter(
      WorkspaceInteractor workspaceInteractor,
      LocationTrackingManager locationTrackingManager,
      UserLocationRepo userLocationRepo,
      SafetyStatusRepo safetyStatusRepo,
      UserInteractor userInteractor,
      PagingManager pagingManager) {
    return new WorkspaceDetailPresenter(
        workspaceInteractor,
        locationTrackingManager,
        userLocationRepo,
        safetyStatusRepo,
        userInteractor,
        pagingManager);
  }
}
