/*
 * Builds CreateWorkspacePresenter instances for dependency injection. get() first calls the
 * presenter constructor with its four own dependencies. It then fills the inherited base-class
 * fields through MvpBasePresenter_MembersInjector, in a fixed order. Each call to get() asks every
 * provider again and returns a new presenter. Providers are held as fields, so their lookups
 * happen only when get() is called, not when the factory is built.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreateWorkspacePresenter_Factory
    implements Factory<CreateWorkspacePresenter> {
  /**
   * The first four providers feed the constructor; the remaining ones feed only base-class member
   * injection.
   */
  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<UploadApi> uploadApiProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * The provider is named for a user-status manager but supplies a RealTimeUpdateManager, matching
   * the base class's injectUserStatusManager.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Parameter order must match create and the injector calls; a swap between two providers of the
   * same type would still compile but inject the wrong object.
   */
  public CreateWorkspacePresenter_Factory(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RxBus> busProvider,
      Provider<UploadApi> uploadApiProvider,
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
    this.busProvider = busProvider;
    this.uploadApiProvider = uploadApiProvider;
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
   * Construction comes before member injection, so base-class fields are still unset while the
   * constructor runs.
   */
  @Override
  public CreateWorkspacePresenter get() {
    // Provider lookups happen here on each call, so an unscoped binding yields fresh dependencies
    // for every presenter.
    CreateWorkspacePresenter instance = new CreateWorkspacePresenter(
        workspaceInteractorProvider.get(), userInteractorProvider.get(), busProvider.get(), uploadApiProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider is queried a second time here, so the constructor's bus and the base class's bus
    // are the same object only if the binding is scoped.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    // userInteractorProvider is likewise read twice, once for the constructor and once for the
    // base-class field.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static CreateWorkspacePresenter_Factory create(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RxBus> busProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new CreateWorkspacePresenter_Factory(
        workspaceInteractorProvider,
        userInteractorProvider,
        busProvider,
        uploadApiProvider,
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
   * Builds a presenter from ready dependencies without base-class member injection, so fields such
   * as the router and context stay unset unless the caller injects them.
   */
  public static CreateWorkspacePresenter newCreateWorkspacePresenter(
      WorkspaceInteractor workspaceInteractor,
      UserInteractor userInteractor,
      RxBus bus,
      UploadApi uploadApi) {
    return new CreateWorkspacePresenter(workspaceInteractor, userInteractor, bus, uploadApi);
  }
}
