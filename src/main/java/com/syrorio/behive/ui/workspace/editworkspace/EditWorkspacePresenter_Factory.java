/*
 * Builds EditWorkspacePresenter instances for dependency injection. It keeps one Provider per
 * dependency: three feed the presenter's constructor and the rest fill fields declared on the
 * MvpBasePresenter base class. get() constructs the presenter, then sets each base field through
 * MvpBasePresenter_MembersInjector, so the presenter it returns is fully wired before any screen
 * call reaches it. create wraps providers into a factory. newEditWorkspacePresenter only runs the
 * constructor and leaves the base fields unset.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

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

public final class EditWorkspacePresenter_Factory implements Factory<EditWorkspacePresenter> {
  /**
   * The providers up to uploadApiProvider match the presenter's constructor arguments. Those after
   * it are used for base-class field injection.
   */
  private final Provider<WorkspaceInteractor> workspaceInteractorProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<UploadApi> uploadApiProvider;

  /**
   * The router, task, company, user, context, account, call, paging and real-time providers are
   * read only in get(), for the base-class injection step.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * Stores each provider without calling it. No dependency is resolved until get() runs, so
   * whether each get() receives new or shared objects depends on the providers.
   */
  public EditWorkspacePresenter_Factory(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<RxBus> busProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.workspaceInteractorProvider = workspaceInteractorProvider;
    this.busProvider = busProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.globalRouterProvider = globalRouterProvider;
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
  public EditWorkspacePresenter get() {
    // Constructor injection comes first, so the presenter exists before any field is set.
    EditWorkspacePresenter instance =
        new EditWorkspacePresenter(
            workspaceInteractorProvider.get(), busProvider.get(), uploadApiProvider.get());
    // Each base-class field is set through the shared MvpBasePresenter_MembersInjector helpers, in
    // the same order as EditWorkspacePresenter_MembersInjector.injectMembers.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider is called a second time here. This call feeds the base-class bus field,
    // separately from the bus passed to the constructor; whether both are the same object depends
    // on the provider.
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
    // Returned only after all eleven base fields have been injected.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. Providers are passed through by position, so
   * the parameter order must match the constructor's.
   */
  public static EditWorkspacePresenter_Factory create(
      Provider<WorkspaceInteractor> workspaceInteractorProvider,
      Provider<RxBus> busProvider,
      Provider<UploadApi> uploadApiProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new EditWorkspacePresenter_Factory(
        workspaceInteractorProvider,
        busProvider,
        uploadApiProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        userInteractorProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Builds a presenter from objects that are already resolved. Base-class fields stay unset unless
   * they are injected afterwards, for example through EditWorkspacePresenter_MembersInjector.
   */
  public static EditWorkspacePresenter newEditWorkspacePresenter(
      WorkspaceInteractor workspaceInteractor, RxBus bus, UploadApi uploadApi) {
    return new EditWorkspacePresenter(workspaceInteractor, bus, uploadApi);
  }
}
