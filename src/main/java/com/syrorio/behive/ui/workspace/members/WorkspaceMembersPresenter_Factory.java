/*
 * Builds WorkspaceMembersPresenter instances for Dagger. The five constructor dependencies come
 * from their providers, and then eleven base-class fields are set through
 * MvpBasePresenter_MembersInjector. The providers are kept from construction and read again on
 * each get(). create is the static way to build the factory. newWorkspaceMembersPresenter calls
 * only the constructor and skips the field step.
 */
package com.syrorio.behive.ui.workspace.members;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.WorkspaceApi;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WorkspaceMembersPresenter_Factory implements Factory<WorkspaceMembersPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<WorkspaceApi> workspaceApiProvider;

  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  /**
   * One provider feeds both the constructor's status manager argument and the base class's user
   * status manager field.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * This provider and the ones after it serve only base-class field injection.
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
   * Stores each provider unchanged, and nothing is resolved until get().
   */
  public WorkspaceMembersPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<WorkspaceApi> workspaceApiProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    this.busProvider = busProvider;
    this.workspaceApiProvider = workspaceApiProvider;
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.userStatusManagerAndUsersStatusManagerProvider =
        userStatusManagerAndUsersStatusManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  /**
   * Each call builds a new presenter rather than returning a stored one.
   */
  @Override
  public WorkspaceMembersPresenter get() {
    // Construction comes first because field injection needs the instance.
    WorkspaceMembersPresenter instance =
        new WorkspaceMembersPresenter(
            busProvider.get(),
            workspaceApiProvider.get(),
            workspaceInteractorProvider.get(),
            userStatusManagerAndUsersStatusManagerProvider.get(),
            userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider is read a second time here, and so are userInteractorProvider and the status
    // manager provider below. Whether each read gives the same object the constructor received
    // depends on those providers.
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
    // The status manager field is set last from the same provider as the constructor's fourth
    // argument.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerAndUsersStatusManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same parameter order as the constructor and passes every provider through unchanged.
   */
  public static WorkspaceMembersPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<WorkspaceApi> workspaceApiProvider,
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    return new WorkspaceMembersPresenter_Factory(
        busProvider,
        workspaceApiProvider,
        workspaceInteractorProvider,
        userStatusManagerAndUsersStatusManagerProvider,
        userInteractorProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider);
  }

  /**
   * Builds a presenter with only the constructor dependencies. None of the eleven base-class
   * fields are set, so callers must inject them separately, for example through
   * WorkspaceMembersPresenter_MembersInjector.
   */
  public static WorkspaceMembersPresenter newWorkspaceMembersPresenter(
      RxBus bus,
      WorkspaceApi workspaceApi,
      WorkspaceInteractor workspaceInteractor,
      RealTimeUpdateManager usersStatusManager,
      UserInteractor userInteractor) {
    return new WorkspaceMembersPresenter(
        bus, workspaceApi, workspaceInteractor, usersStatusManager, userInteractor);
  }
}
